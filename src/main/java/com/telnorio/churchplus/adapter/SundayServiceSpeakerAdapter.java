/*
 * Shows service entries in a RecyclerView, one row per SundayServiceSpeakerRelatedBean in
 * arrayListSpeakerRelated. Callers fill that list through addData before the adapter is asked for
 * items. Each bind writes the title, date, speaker and comment count. It then picks a thumbnail
 * from the entry's video link or image and wires two taps. The whole row goes to the listener
 * given at construction, with the row position as its tag, while the play icon opens the video
 * link through an ACTION_VIEW intent.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.SundayServiceSpeakerRelatedBean;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SundayServiceSpeakerAdapter extends RecyclerView.Adapter<SundayServiceSpeakerAdapter.ViewHolder> {

    /**
     * Stays null until the first addData call, and getItemCount and onBindViewHolder read it
     * directly, so addData has to run before the adapter is attached.
     */
    ArrayList<SundayServiceSpeakerRelatedBean> arrayListSpeakerRelated = null;
    Context context;
    /**
     * One listener serves every row; the position stored as the row view's tag is what lets it
     * tell rows apart.
     */
    View.OnClickListener clickListener;

    public SundayServiceSpeakerAdapter(Context context, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout's size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_sunday_service_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The tag is rewritten on every bind because a recycled view still carries the position of
        // the row it showed before.
        holder.rlMainSunday.setTag(position);
        holder.rlMainSunday.setOnClickListener(clickListener);

        // unescapeJava turns Java escape sequences in the text into real characters, for example a
        // backslash followed by n becomes a line break.
        holder.txtChurchTitle.setText(org.apache.commons.lang3.StringEscapeUtils.unescapeJava(arrayListSpeakerRelated.get(position).title));
        // Concatenating with an empty string turns service_date into text whatever its type; a
        // null value shows as the word null.
        holder.txtDate.setText("" + arrayListSpeakerRelated.get(position).service_date);
        holder.txtSpeaker.setText(context.getString(R.string.speaker) + " " + org.apache.commons.lang3.StringEscapeUtils.unescapeJava(arrayListSpeakerRelated.get(position).speaker_name));
        holder.txtCommentCount.setText(arrayListSpeakerRelated.get(position).total_comments);

        // The id is computed for every row, even when the video field is empty, and is only used
        // to build the thumbnail address below.
        String videoId = Utils.getYoutubeVideoIdFromUrl(arrayListSpeakerRelated.get(position).video);
        Utils.print("videoId==================" + videoId);

        // Three outcomes: a link containing "youtu" (which also covers "youtube") gets that
        // video's thumbnail and a visible play icon; any other non-empty link gets a fixed service
        // picture with the icon hidden; a null or empty video field falls back to the entry's own
        // image.
        if (arrayListSpeakerRelated.get(position).video != null && arrayListSpeakerRelated.get(position).video.length() != 0) {

            if (arrayListSpeakerRelated.get(position).video != null && arrayListSpeakerRelated.get(position).video.length() > 0) {
                if (arrayListSpeakerRelated.get(position).video.contains("youtube") || arrayListSpeakerRelated.get(position).video.contains("youtu")) {
                    holder.imgVideoPlay.setVisibility(View.VISIBLE);
                    // The progress bar stays visible until Picasso reports success or failure, and
                    // both callbacks hide it, so a failed download does not leave the spinner
                    // running.
                    Picasso.get().load("http://img.youtube.com/vi/" + videoId + "/0.jpg")
                            .into(holder.imgPlaceHolder, new Callback() {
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
                    // Not a YouTube link: show the default service image instead of a thumbnail
                    holder.progress.setVisibility(View.GONE);
                    holder.imgVideoPlay.setVisibility(View.INVISIBLE);

                    Picasso.get()
                            .load("https://www.congregation.example/app-server-dev/public/front/img/color/sundayservice.jpg")
                            .into(holder.imgPlaceHolder);
                }

            } else {
                holder.progress.setVisibility(View.GONE);
            }

        } else {
            // Here the progress bar and play icon are hidden at once, without waiting for the
            // image load to finish.
            Picasso.get()
                    .load(arrayListSpeakerRelated.get(position).image)
                    .into(holder.imgPlaceHolder);
            holder.progress.setVisibility(View.GONE);
            holder.imgVideoPlay.setVisibility(View.INVISIBLE);
        }
        // A fresh listener replaces the one a recycled view had. It captures this position and
        // starts an activity only when the video field is non-empty, so tapping the icon on an
        // entry without video does nothing.
        holder.imgVideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrayListSpeakerRelated.get(position).video != null && arrayListSpeakerRelated.get(position).video.length() > 0) {
                    String videoUrl = arrayListSpeakerRelated.get(position).video;
                    // ACTION_VIEW with the raw link lets the system choose whichever installed app
                    // handles that URL.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayListSpeakerRelated.size();
    }

    /**
     * On the first call, or when isclear is true, a new list replaces the old one, so earlier
     * entries are dropped; otherwise data is appended. For example, a first call with 10 entries
     * and isclear true, then a second with 10 entries and isclear false, gives 20 rows. The
     * adapter is not notified here, so the caller has to trigger a refresh.
     */
    public void addData(ArrayList<SundayServiceSpeakerRelatedBean> data, boolean isclear) {
        if (arrayListSpeakerRelated == null || isclear) {
            arrayListSpeakerRelated = new ArrayList<SundayServiceSpeakerRelatedBean>();
        }
        // addAll keeps duplicates and throws if data is null.
        arrayListSpeakerRelated.addAll(data);
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the annotated fields
     * through the matching ViewHolder_ViewBinding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Returned by ButterKnife.bind; calling unbind on it nulls the view fields below.
         */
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

        @BindView(R.id.txtSpeaker)
        TextView txtSpeaker;

        @BindView(R.id.txtCommentCount)
        TextView txtCommentCount;

        @BindView(R.id.lblComment)
        TextView lblComment;

        @BindView(R.id.llComment)
        LinearLayout llComment;

        @BindView(R.id.rlMainSunday)
        RelativeLayout rlMainSunday;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
