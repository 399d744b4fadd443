/*
 * Shows video posts in a RecyclerView, each row with a title, date, comment count and a thumbnail
 * chosen by the kind of video link. Rows are inflated from fragment_video_service_raw. Each bind
 * stores the row position as a tag on rlMain and gives it the single click listener passed to the
 * constructor, so the listener can tell which row was tapped. Data arrive through addData and can
 * be read back with getData; the list is null until the first addData, and getItemCount and
 * onBindViewHolder read it without a check.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.VideoBean;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class VideoServiceAdapter extends RecyclerView.Adapter<VideoServiceAdapter.ViewHolder> {
    Context context;
    ArrayList<VideoBean> videoBeanArrayList;
    /**
     * One listener instance is shared by every row; it can learn the row from the Integer tag set
     * in onBindViewHolder.
     */
    View.OnClickListener clickListener;

    public VideoServiceAdapter(Context context, View.OnClickListener clickListener) {
        videoBeanArrayList = null;

        this.context = context;
        this.clickListener = clickListener;
    }


    @Override
    public VideoServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_video_service_raw, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is reset on every bind, so a recycled row always carries its current position,
        // not the one it had before.
        holder.rlMain.setTag(position);
        holder.rlMain.setOnClickListener(clickListener);
        holder.txtChurchTitle.setText(StringEscapeUtils.unescapeJava(videoBeanArrayList.get(position).title) + "");
        holder.txtDate.setText(Utils.parseDate(videoBeanArrayList.get(position).created_at) + "");
        // Adding an empty string makes a String; passing the int alone would pick
        // TextView.setText(int), which treats it as a resource id.
        holder.txtCommentCount.setText(videoBeanArrayList.get(position).total_comments + "");

        // The id is worked out for every row, but only the YouTube branch below uses it.
        String videoId = Utils.getYoutubeVideoIdFromUrl(videoBeanArrayList.get(position).video);
        Utils.print("videoId==================" + videoId);

        // With no link, the post's own image is shown and both the spinner and the play icon are
        // hidden.
        if (videoBeanArrayList.get(position).video == null || videoBeanArrayList.get(position).video.length() == 0) {
            Picasso.get().load(videoBeanArrayList.get(position).image).into(holder.imgPlaceHolder);
            holder.progress.setVisibility(View.GONE);
            holder.imgVideoPlay.setVisibility(View.INVISIBLE);
        } else {
            if (videoBeanArrayList.get(position).video != null && videoBeanArrayList.get(position).video.length() > 0) {
                // A link containing youtu, such as a youtu.be short link, also takes this branch.
                if (videoBeanArrayList.get(position).video.contains("youtube") || videoBeanArrayList.get(position).video.contains("youtu")) {
                    holder.imgVideoPlay.setVisibility(View.VISIBLE);
                    // The thumbnail address is the fixed prefix, then the id, then /0.jpg, so an
                    // id abc123 ends in abc123/0.jpg; the spinner is hidden whether the load
                    // succeeds or fails.
                    Picasso.get().load("http://img.youtube.com/vi/" + videoId + "/0.jpg").into(holder.imgPlaceHolder, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.progress.setVisibility(View.GONE);
                        }

                    });
                } else {
                    // Non-YouTube link: show a generic video placeholder
                    holder.progress.setVisibility(View.GONE);
                    // The play icon is hidden only in this branch and the empty-link branch, and
                    // the YouTube branch shows it again.
                    holder.imgVideoPlay.setVisibility(View.INVISIBLE);
                    // Every link that is not YouTube gets this same fixed image.
                    Picasso.get().load("https://media.example/server-dev/public/front/img/color/videotutorial.jpg").into(holder.imgPlaceHolder);
                }
            } else {
                holder.progress.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return videoBeanArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.txtChurchTitle)
        TextView txtChurchTitle;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.imgPlaceHolder)
        ImageView imgPlaceHolder;
        @BindView(R.id.imgVideoPlay)
        ImageView imgVideoPlay;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.rlVideoView)
        RelativeLayout rlVideoView;
        @BindView(R.id.txtCategory)
        TextView txtCategory;
        @BindView(R.id.txtCommentCount)
        TextView txtCommentCount;
        @BindView(R.id.lblComment)
        TextView lblComment;
        @BindView(R.id.llComment)
        LinearLayout llComment;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;


        public ViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view);

        }
    }

    /**
     * isClear or a null list starts a new list; otherwise data is appended, so two calls of 5
     * items each with isClear false leave 10. The adapter is not notified here.
     */
    public void addData(ArrayList<VideoBean> data, boolean isClear) {
        if (videoBeanArrayList == null || isClear) {
            videoBeanArrayList = new ArrayList<>();
        }

        videoBeanArrayList.addAll(data);
    }

    /**
     * The adapter's own list is returned, not a copy, and it is null before any addData.
     */
    public ArrayList<VideoBean> getData() {
        return videoBeanArrayList;
    }
}
