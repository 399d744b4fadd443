/*
 * Lists related Sunday services, filling each row with an unescaped title, the service date, a
 * speaker line and a thumbnail. Row taps go to one listener supplied by the caller. The tapped
 * row's position is stored as the tag of rlMain, so the listener reads that tag to find which bean
 * in getData was chosen. The thumbnail depends on the bean's video value: an empty one shows the
 * bean's own image, a YouTube link shows that video's still frame with a play icon, and any other
 * link shows a fixed placeholder picture.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class RelatedSundayServiceAdapter extends RecyclerView.Adapter<RelatedSundayServiceAdapter.ViewHolder> {

    /**
     * Null until addData runs; addData then either appends to it or swaps in a new list.
     */
    ArrayList<SundayServiceBean> sundayServiceBeanArrayList = null;
    Context context;
    /**
     * Shared by every row; it receives the rlMain view, whose tag holds the adapter position from
     * the latest bind.
     */
    View.OnClickListener clickListener;

    public RelatedSundayServiceAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_related_sunday_service_raw, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedSundayServiceAdapter.ViewHolder viewHolder, final int i) {

        // The tag is rewritten on every bind because holders are recycled and would otherwise
        // report the position of an earlier item.
        viewHolder.rlMain.setTag(i);
        viewHolder.rlMain.setOnClickListener(clickListener);
        // unescapeJava turns escape sequences in the stored text, such as a backslash followed by
        // n, into the real characters.
        viewHolder.txtChurchTitle.setText(StringEscapeUtils.unescapeJava(sundayServiceBeanArrayList.get(i).title));
        // Appending an empty string turns service_date into text through string concatenation.
        viewHolder.txtDate.setText(sundayServiceBeanArrayList.get(i).service_date + "");
        // The speaker line is the speaker string resource, a space, then the unescaped speaker
        // name.
        viewHolder.txtSpeaker.setText(context.getString(R.string.speaker) + " " + StringEscapeUtils.unescapeJava(sundayServiceBeanArrayList.get(i).speaker_name));

        // The id is taken before the video value is checked, and only the YouTube branch below
        // uses it.
        final String videoId = Utils.getYoutubeVideoIdFromUrl(sundayServiceBeanArrayList.get(i).video);
        Utils.print("videoId==================" + videoId);

        // With no video, the row shows the bean's own image and hides both the spinner and the
        // play icon.
        if (sundayServiceBeanArrayList.get(i).video == null || sundayServiceBeanArrayList.get(i).video.length() == 0) {
            Picasso.get()
                    .load(sundayServiceBeanArrayList.get(i).image)
                    .into(viewHolder.imgPlaceHolder);

            viewHolder.progress.setVisibility(View.GONE);
            viewHolder.imgVideoPlay.setVisibility(View.INVISIBLE);
        } else {

            if ((sundayServiceBeanArrayList.get(i).video != null) && (sundayServiceBeanArrayList.get(i).video.length() > 0)) {

                // Any link containing youtu, which covers youtube.com as well as shortened
                // youtu.be forms, takes the YouTube thumbnail path.
                if (sundayServiceBeanArrayList.get(i).video.contains("youtube") || sundayServiceBeanArrayList.get(i).video.contains("youtu")) {
                    viewHolder.imgVideoPlay.setVisibility(View.VISIBLE);
                    // The spinner stays visible while the frame loads and is hidden in both
                    // callbacks, so a failed load does not leave it showing.
                    Picasso.get()
                            .load("http://img.youtube.com/vi/" + videoId + "/0.jpg")
                            .into(viewHolder.imgPlaceHolder, new Callback() {
                                @Override
                                public void onSuccess() {
                                    viewHolder.progress.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    viewHolder.progress.setVisibility(View.GONE);
                                }
                            });
                } else {
                    // Links that are not YouTube get no play icon and no spinner, and a fixed
                    // placeholder picture is shown in place of a thumbnail.
                    viewHolder.progress.setVisibility(View.GONE);
                    viewHolder.imgVideoPlay.setVisibility(View.INVISIBLE);

                    Picasso.get()
                            .load("https://media.example/public/front/img/color/sundayservice.jpg")
                            .into(viewHolder.imgPlaceHolder);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return sundayServiceBeanArrayList.size();
    }

    /**
     * A missing list or isNewSearch true replaces the rows; otherwise the beans append. The caller
     * must notify the adapter afterwards.
     */
    public void addData(ArrayList<SundayServiceBean> sundayServiceBeans, boolean isNewSearch) {
        if (sundayServiceBeanArrayList == null || isNewSearch)
            sundayServiceBeanArrayList = new ArrayList<>();

        sundayServiceBeanArrayList.addAll(sundayServiceBeans);

    }


    /**
     * Returns the live list, so a click listener can map the rlMain tag position straight to its
     * bean.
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

        @BindView(R.id.imgVideoPlay)
        ImageView imgVideoPlay;

        Unbinder unbinder;

        @BindView(R.id.progress)
        ProgressBar progress;

        @BindView(R.id.rlVideoView)
        RelativeLayout rlVideoView;

        @BindView(R.id.txtSpeaker)
        TextView txtSpeaker;

        @BindView(R.id.rlMain)
        RelativeLayout rlMain;

        public ViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
