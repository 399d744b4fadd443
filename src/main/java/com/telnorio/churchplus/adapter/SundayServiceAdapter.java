/*
 * Shows Sunday service entries from SundayServiceBean items, each row with a title, date, speaker,
 * comment count and thumbnail. onBindViewHolder picks the thumbnail from the item's video field.
 * An empty video uses the item image, a link containing "youtu" gets a YouTube still built from
 * the video id, and any other link gets a fixed picture. The play icon and progress bar are set to
 * match. Row clicks go to the listener passed to the constructor, with the row position in the
 * root view's tag. The holder field read by onInfoToPlayStateListener refers to the holder bound
 * last.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.media.MediaPlayer;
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
import com.telnorio.churchplus.bean.SundayServiceBean;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class SundayServiceAdapter extends RecyclerView.Adapter<SundayServiceAdapter.ViewHolder> {
    Context context;
    View.OnClickListener clickListener;

    /**
     * Overwritten on every bind. onInfoToPlayStateListener shows and hides the progress bar of
     * whichever holder this is when the event arrives.
     */
    ViewHolder holder = null;
    /**
     * Reports buffering state on the progress bar. It returns true for the three events it handles
     * and false for all others.
     */
    final MediaPlayer.OnInfoListener onInfoToPlayStateListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {

            // Buffering start shows the spinner, while buffering end and the first rendered video
            // frame both hide it.
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    holder.progress.setVisibility(View.VISIBLE);
                    return true;

                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    holder.progress.setVisibility(View.GONE);
                    return true;

                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    holder.progress.setVisibility(View.GONE);
                    return true;

            }
            return false;
        }
    };
    /**
     * Stays null until addData runs, and both getItemCount and onBindViewHolder read it directly.
     */
    ArrayList<SundayServiceBean> sundayServiceBeanArrayList = null;

    public SundayServiceAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_sunday_service_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Records this holder in the shared field used by onInfoToPlayStateListener.
        this.holder = holder;
        holder.rlMainSunday.setTag(position);
        // Every row shares the same listener, which tells rows apart by the position tag set just
        // above.
        holder.rlMainSunday.setOnClickListener(clickListener);
        holder.txtChurchTitle.setText(StringEscapeUtils.unescapeJava(sundayServiceBeanArrayList.get(position).title));
        // Concatenating with an empty string turns a null result from unescapeJava into the text
        // "null" rather than passing null to setText.
        holder.txtDate.setText(""+StringEscapeUtils.unescapeJava(sundayServiceBeanArrayList.get(position).service_date));
        // The speaker prefix is joined to speaker_name before unescaping, so escape sequences in
        // either part are decoded.
        holder.txtSpeaker.setText(StringEscapeUtils.unescapeJava(context.getString(R.string.speaker)+sundayServiceBeanArrayList.get(position).speaker_name));
        holder.txtCommentCount.setText(sundayServiceBeanArrayList.get(position).total_comments);
        // Computed for every row but only used when the video link is a YouTube one.
        final String videoId = Utils.getYoutubeVideoIdFromUrl(sundayServiceBeanArrayList.get(position).video);
        Utils.print("videoId==================" + videoId);

        // With no video, the item image is loaded, the spinner is hidden, and the play icon is
        // made INVISIBLE, which keeps its space in the layout.
        if (sundayServiceBeanArrayList.get(position).video == null || sundayServiceBeanArrayList.get(position).video.length() == 0) {
            Picasso.get().load(sundayServiceBeanArrayList.get(position).image).into(holder.imgPlaceHolder);
            holder.progress.setVisibility(View.GONE);
            holder.imgVideoPlay.setVisibility(View.INVISIBLE);
        } else {
            if (sundayServiceBeanArrayList.get(position).video != null && sundayServiceBeanArrayList.get(position).video.length() > 0) {
                // Any link containing "youtu" counts as YouTube. For such links the play icon and
                // spinner are shown while the still image loads into the placeholder.
                if (sundayServiceBeanArrayList.get(position).video.contains("youtube") ||
                        sundayServiceBeanArrayList.get(position).video.contains("youtu")) {
                    holder.imgVideoPlay.setVisibility(View.VISIBLE);
                    holder.progress.setVisibility(View.VISIBLE);
                    // The spinner is hidden on both success and failure, so it does not stay
                    // visible once this load finishes either way.
                    Picasso.get().load("http://img.youtube.com/vi/" + videoId + "/0." + "jpg").into(holder.imgPlaceHolder, new Callback() {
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
                    // Non-YouTube video: show a fixed placeholder thumbnail
                    holder.progress.setVisibility(View.GONE);
                    holder.imgVideoPlay.setVisibility(View.INVISIBLE);
                   Picasso.get().load("https://media-host.example/public/front/img/color/sundayservice.jpg").into(holder.imgPlaceHolder);
                }
            }else{
                holder.progress.setVisibility(View.GONE);
            }
        }
        
    }

    @Override
    public int getItemCount() {
        // Throws a NullPointerException if addData has not been called yet.
        return sundayServiceBeanArrayList.size();
    }

    /**
     * A first call, or isClear true, starts a new list. Otherwise entries are appended, so two
     * pages of 10 give 20 rows. The adapter is not notified, so callers must call a notify method
     * themselves.
     */
    public void addData(ArrayList<SundayServiceBean> sundayServiceBeanArrayList, boolean isClear) {
        if (this.sundayServiceBeanArrayList == null || isClear) {
            this.sundayServiceBeanArrayList = new ArrayList<>();
        }
        this.sundayServiceBeanArrayList.addAll(sundayServiceBeanArrayList);
    }

    /**
     * Returns the live list, so the position tag from a clicked row indexes it directly.
     */
    public ArrayList<SundayServiceBean> getData() {
        return sundayServiceBeanArrayList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtChurchTitle)
        TextView txtChurchTitle;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.imgPlaceHolder)
        ImageView imgPlaceHolder;
        @BindView(R.id.txtSpeaker)
        TextView txtSpeaker;
        @BindView(R.id.txtCommentCount)
        TextView txtCommentCount;
        @BindView(R.id.lblComment)
        TextView lblComment;
        @BindView(R.id.llComment)
        LinearLayout llComment;
        @BindView(R.id.imgVideoPlay)
        ImageView imgVideoPlay;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.rlMainSunday)
        RelativeLayout rlMainSunday;
        Unbinder unbinder;

        public ViewHolder(View itemView) {
            super(itemView);
            // The returned Unbinder is stored on the holder so the views can be released later.
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
