/*
 * Shows the videos of one category with title, date, category name, comment count and a YouTube
 * thumbnail, and opens the video link outside the app when the play icon is tapped. Rows use the
 * same fragment_video_service_raw layout as VideoServiceAdapter. addData creates or extends the
 * backing list, which stays null until then and is read unchecked by getItemCount and
 * onBindViewHolder. Unlike VideoServiceAdapter, this adapter sets the category text, treats every
 * non-empty link as YouTube, and wires its own click handler per row instead of taking one from
 * the caller.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.telnorio.churchplus.bean.VideoServiceCategoryRelatedBean;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class VideoServiceCategoryAdapter extends RecyclerView.Adapter<VideoServiceCategoryAdapter.ViewHolder> {
    Context context;
    ArrayList<VideoServiceCategoryRelatedBean> videoServiceCategoryRelatedBeanArrayList;

    public VideoServiceCategoryAdapter(Context context) {

        this.context = context;
    }


    @Override
    public VideoServiceCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_video_service_raw, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtChurchTitle.setText(StringEscapeUtils.unescapeJava(videoServiceCategoryRelatedBeanArrayList.get(position).title) + "");
        holder.txtDate.setText(Utils.parseDate(videoServiceCategoryRelatedBeanArrayList.get(position).created_at) + "");
        // The category name is filled in here, while VideoServiceAdapter leaves txtCategory as the
        // layout sets it.
        holder.txtCategory.setText(StringEscapeUtils.unescapeJava(videoServiceCategoryRelatedBeanArrayList.get(position).category_name) + "");
        // Joined to an empty string so the int count is shown as text, not taken as a resource id
        // by setText(int).
        holder.txtCommentCount.setText(videoServiceCategoryRelatedBeanArrayList.get(position).total_comments + "");

        String videoId = Utils.getYoutubeVideoIdFromUrl(videoServiceCategoryRelatedBeanArrayList.get(position).video);
        Utils.print("videoId==================" + videoId);

        // Empty link: the post image is loaded, and the spinner and play icon are hidden.
        if (videoServiceCategoryRelatedBeanArrayList.get(position).video == null || videoServiceCategoryRelatedBeanArrayList.get(position).video.length() == 0) {
            Picasso.get().load(videoServiceCategoryRelatedBeanArrayList.get(position).image).into(holder.imgPlaceHolder);
            holder.progress.setVisibility(View.GONE);
            holder.imgVideoPlay.setVisibility(View.INVISIBLE);
        } else {
            // Rows are recycled, so a holder last used for an empty-link row would still have
            // these hidden; making both visible here restores them before the thumbnail loads.
            holder.progress.setVisibility(View.VISIBLE);
            holder.imgVideoPlay.setVisibility(View.VISIBLE);
            if (videoServiceCategoryRelatedBeanArrayList.get(position).video != null && videoServiceCategoryRelatedBeanArrayList.get(position).video.length() > 0) {
                // No host check is made, so every non-empty link asks for a YouTube thumbnail
                // built from videoId; success and failure both hide the spinner.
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
            }
        }

        // A new listener is set on each bind, replacing the last one; it captures this bind's
        // position and reads the list again at tap time.
        holder.imgVideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on a row whose link is null or empty do nothing.
                if (videoServiceCategoryRelatedBeanArrayList.get(position).video != null && videoServiceCategoryRelatedBeanArrayList.get(position).video.length() > 0) {
                    String url = videoServiceCategoryRelatedBeanArrayList.get(position).video;
                    // ACTION_VIEW with the link as its data lets the system pick an app, such as a
                    // browser, to open it.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    context.startActivity(i);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return videoServiceCategoryRelatedBeanArrayList.size();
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
     * isClear or a null list starts over; otherwise the items are appended. Callers must notify
     * the adapter themselves.
     */
    public void addData(ArrayList<VideoServiceCategoryRelatedBean> videoServiceCategoryRelatedBeans, boolean isClear) {
        if (videoServiceCategoryRelatedBeanArrayList == null || isClear) {
            videoServiceCategoryRelatedBeanArrayList = new ArrayList<>();
        }

        videoServiceCategoryRelatedBeanArrayList.addAll(videoServiceCategoryRelatedBeans);
    }
}
