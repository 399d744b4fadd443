/*
 * Feeds a RecyclerView a mixed list of NewsFeedBean items and picks one of eight row layouts for
 * each item from its numeric actType. getItemViewType parses actType, onCreateViewHolder inflates
 * the matching layout into a holder, and onBindViewHolder chooses its fill-in code by the holder's
 * class, reading the item at the same position from the list that addData builds. Several rows
 * attach the single click listener passed to the constructor and store the row position as the
 * view's tag, so that listener can tell which item was tapped. Images load asynchronously through
 * Picasso.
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
import com.telnorio.churchplus.bean.NewsFeedBean;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.StringEscapeUtils;

public class NewsFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for string, drawable and preference lookups while binding.
     */
    Context context;
    /**
     * Backing list for every callback here; it stays null until addData first runs, so addData
     * must be called before the RecyclerView asks for a count or a type.
     */
    ArrayList<NewsFeedBean> newsFeedBeanArrayList;
    /**
     * One listener shared by all clickable views; it receives only the view, so it must read the
     * view's Integer tag to find the position.
     */
    View.OnClickListener clickListener;


    /**
     * Stores only the context and listener; items arrive later through addData.
     */
    public NewsFeedAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Maps each type value to a layout and holder: 1 church activity, 2 Sunday service, 3 video
     * service, 4 become follower, 5 serving church, 6 PreyViewHolder, 7 news feed, 8 news post.
     * Each layout is inflated with attachToRoot false, so the parent's layout params apply while
     * the RecyclerView stays in charge of adding the view. Any other value matches no case and
     * null is returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // viewType is the item's actType
        switch (viewType) {
            case 1:
                vh = new ChurchActivityViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_church_activity_raw, viewGroup, false));
                break;
            case 7:
                vh = new NewsFeedViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_news_feed_raw, viewGroup, false));
                break;
            case 2:
                vh = new SundayServiceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_sunday_service_raw, viewGroup, false));
                break;
            case 3:
                vh = new VideoServiceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_video_service_raw, viewGroup, false));
                break;
            case 4:
                vh = new BecomeFollowerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_become_follower_raw, viewGroup, false));
                break;
            case 5:
                vh = new ServingChurchViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_service_church_raw, viewGroup, false));
                break;
            case 6:
                vh = new PreyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_prey_for_church_raw, viewGroup, false));
                break;
            case 8:
                vh = new NewsPostViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_news_post_raw, viewGroup, false));
                break;

        }
        return vh;
    }


    /**
     * Branches on the holder's runtime class, which onCreateViewHolder fixed from the item's type,
     * so the item read at position matches the branch as long as the list has not changed in
     * between. Text fields pass through StringEscapeUtils.unescapeJava, which turns escape
     * sequences stored in the text into real characters: for example, a backslash followed by n
     * becomes a line break.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NewsFeedViewHolder) {
            NewsFeedViewHolder newsFeedHolder = (NewsFeedViewHolder) holder;
            // Concatenating an empty string converts the result to a String, so a null title shows
            // as the word null rather than clearing the view.
            newsFeedHolder.txtChurchTitle.setText(StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).title) + "");
            newsFeedHolder.txtDate.setText(Utils.parseDate(newsFeedBeanArrayList.get(position).postCreatedDate) + "");
            newsFeedHolder.txtDesc.setText(StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).Description) + "");
            newsFeedHolder.txtCommentCount.setText(newsFeedBeanArrayList.get(position).CommentCount + "");

            // The tag is rewritten on every bind because a recycled holder may still carry the
            // position of the row it showed before.
            newsFeedHolder.imgMore.setTag(position);
            newsFeedHolder.imgMore.setOnClickListener(clickListener);

            newsFeedHolder.txtDesc.setTag(position);
            newsFeedHolder.txtDesc.setOnClickListener(clickListener);

            newsFeedHolder.txtChurchTitle.setTag(position);
            newsFeedHolder.txtChurchTitle.setOnClickListener(clickListener);

            // The more icon appears only when post_user equals the user id saved under
            // PREF_USER_ID. Both branches set visibility because a recycled holder may have shown
            // the icon for another row.
            if(newsFeedBeanArrayList.get(position).post_user.equals(Pref.getStringValue(context, Const.PREF_USER_ID, ""))){
                newsFeedHolder.imgMore.setVisibility(View.VISIBLE);
            } else {
                newsFeedHolder.imgMore.setVisibility(View.GONE);
            }

            Utils.print("IMAGE URL : " + newsFeedBeanArrayList.get(position).image);
            // Picasso shows ic_placeholder until the download finishes, and loading into the same
            // ImageView replaces any request still pending for it from an earlier bind.
            Picasso.get()
                    .load(newsFeedBeanArrayList.get(position).image)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(newsFeedHolder.imgChurch);
        } else if (holder instanceof ChurchActivityViewHolder) {
            ChurchActivityViewHolder churchActivityHolder = (ChurchActivityViewHolder) holder;
            churchActivityHolder.txtChurchTitle.setText(StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).title) + "");
            churchActivityHolder.txtDate.setText(Utils.parseDate(newsFeedBeanArrayList.get(position).postCreatedDate) + "");
            churchActivityHolder.txtDesc.setText(StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).Description) + "");

            Utils.print("IMAGE URL : " + newsFeedBeanArrayList.get(position).image);
            Picasso.get()
                    .load(newsFeedBeanArrayList.get(position).image)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(churchActivityHolder.imgChurch);

            // activityTime is read as year-month-day followed by 24-hour time with seconds.
            Date eventDate = Utils.convertStringToDate( newsFeedBeanArrayList.get(position).activityTime, "yyyy-MM-dd HH:mm:ss");

            Date today = new Date();

            // The overlay appears once the current moment is later than the activity time. For
            // example, an activity at 10:00 viewed at 10:01 on the same day shows it, while at
            // exactly 10:00 after() is false and the overlay stays hidden.
            if(today.after(eventDate)){
                churchActivityHolder.rlActivityOver.setVisibility(View.VISIBLE);
            }else {
                churchActivityHolder.rlActivityOver.setVisibility(View.GONE);
            }
        } else if (holder instanceof VideoServiceViewHolder) {
            VideoServiceViewHolder videoServiceHolder = (VideoServiceViewHolder) holder;
            // Here the whole row is the click target, tagged with its position for the shared
            // listener.
            videoServiceHolder.rlMain.setTag(position);
            videoServiceHolder.rlMain.setOnClickListener(clickListener);
            videoServiceHolder.txtChurchTitle.setText(StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).title) + "");
            videoServiceHolder.txtDate.setText(Utils.parseDate(newsFeedBeanArrayList.get(position).postCreatedDate) + "");
            // The category line is the localized label followed directly by the unescaped name,
            // with no separator added here.
            videoServiceHolder.txtCategory.setText(context.getString(R.string.category) + StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).categoryName));
            videoServiceHolder.txtCommentCount.setText(newsFeedBeanArrayList.get(position).CommentCount + "");

            // The id is extracted before the code knows whether the URL is a YouTube link, and it
            // is used only in the YouTube branch below.
            final String videoId = Utils.getYoutubeVideoIdFromUrl(newsFeedBeanArrayList.get(position).video);
            Utils.print("videoId==================" + videoId);

            // Three outcomes follow from the video field. A URL containing youtu, which also
            // covers youtube, shows the play icon and a YouTube thumbnail built from the id. Any
            // other non-empty URL shows a fixed fallback picture with the play icon made
            // invisible, so it keeps its layout space. A null or empty value shows the item's own
            // image.
            if (newsFeedBeanArrayList.get(position).video != null && newsFeedBeanArrayList.get(position).video.length() != 0) {
                if (newsFeedBeanArrayList.get(position).video != null && newsFeedBeanArrayList.get(position).video.length() > 0) {
                    if (newsFeedBeanArrayList.get(position).video.contains("youtube") || newsFeedBeanArrayList.get(position).video.contains("youtu")) {
                        videoServiceHolder.imgVideoPlay.setVisibility(View.VISIBLE);
                        // The spinner is hidden from the Picasso callback on success and on
                        // failure alike, so it stays up only while the thumbnail downloads.
                        Picasso.get()
                                .load("http://img.youtube.com/vi/" + videoId + "/0.jpg")
                                .into(videoServiceHolder.imgPlaceHolder, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        videoServiceHolder.progress.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        videoServiceHolder.progress.setVisibility(View.GONE);
                                    }
                                });

                    } else {
                        videoServiceHolder.progress.setVisibility(View.GONE);
                        videoServiceHolder.imgVideoPlay.setVisibility(View.INVISIBLE);
                        Picasso.get()
                                .load("https://media.example/church-server-dev/public/front/img/color/videotutorial.jpg")
                                .into(videoServiceHolder.imgPlaceHolder);

                    }
                } else {
                    videoServiceHolder.progress.setVisibility(View.GONE);
                }
            } else {
                Picasso.get()
                        .load(newsFeedBeanArrayList.get(position).image)
                        .into(videoServiceHolder.imgPlaceHolder);
                videoServiceHolder.progress.setVisibility(View.GONE);
                videoServiceHolder.imgVideoPlay.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof SundayServiceViewHolder) {
            SundayServiceViewHolder sundayServiceHolder = (SundayServiceViewHolder) holder;
            // Handles video the same three ways as the video rows, but with a different fallback
            // picture. The date is serviceDate as stored rather than a parsed creation date, and
            // the speaker line is the localized label joined to speakerName before unescaping.
            sundayServiceHolder.rlMainSunday.setTag(position);
            sundayServiceHolder.rlMainSunday.setOnClickListener(clickListener);
            sundayServiceHolder.txtChurchTitle.setText(StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).title));
            sundayServiceHolder.txtDate.setText(StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).serviceDate) + "");
            sundayServiceHolder.txtSpeaker.setText(StringEscapeUtils.unescapeJava(context.getString(R.string.speaker) + newsFeedBeanArrayList.get(position).speakerName));
            sundayServiceHolder.txtCommentCount.setText(newsFeedBeanArrayList.get(position).CommentCount);

            final String videoId = Utils.getYoutubeVideoIdFromUrl(newsFeedBeanArrayList.get(position).video);
            Utils.print("videoId==================" + videoId);

            if (newsFeedBeanArrayList.get(position).video != null && newsFeedBeanArrayList.get(position).video.length() != 0) {
                if (newsFeedBeanArrayList.get(position).video != null && newsFeedBeanArrayList.get(position).video.length() > 0) {
                    if (newsFeedBeanArrayList.get(position).video.contains("youtube") || newsFeedBeanArrayList.get(position).video.contains("youtu")) {
                        sundayServiceHolder.imgVideoPlay.setVisibility(View.VISIBLE);
                        Picasso.get()
                                .load("http://img.youtube.com/vi/" + videoId + "/0.jpg")
                                .into(sundayServiceHolder.imgPlaceHolder, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        sundayServiceHolder.progress.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        sundayServiceHolder.progress.setVisibility(View.GONE);
                                    }
                                });

                    } else {
                        sundayServiceHolder.progress.setVisibility(View.GONE);
                        sundayServiceHolder.imgVideoPlay.setVisibility(View.INVISIBLE);
                        Picasso.get()
                                .load("https://media.example/church-server-dev/public/front/img/color/sundayservice.jpg")
                                .into(sundayServiceHolder.imgPlaceHolder);

                    }
                } else {
                    sundayServiceHolder.progress.setVisibility(View.GONE);
                }
            } else {
                Picasso.get()
                        .load(newsFeedBeanArrayList.get(position).image)
                        .into(sundayServiceHolder.imgPlaceHolder);
                sundayServiceHolder.progress.setVisibility(View.GONE);
                sundayServiceHolder.imgVideoPlay.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof BecomeFollowerViewHolder) {
            BecomeFollowerViewHolder becomeFollowerHolder = (BecomeFollowerViewHolder) holder;
            becomeFollowerHolder.txtChurchTitle.setText(StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).title) + "");
            becomeFollowerHolder.txtDate.setText(Utils.parseDate(newsFeedBeanArrayList.get(position).postCreatedDate) + "");
            becomeFollowerHolder.txtDesc.setText(StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).Description) + "");
            // CommentCount is a String, since unescapeJava accepts only one; plain digits pass
            // through unchanged, so 12 stays 12.
            becomeFollowerHolder.txtCommentCount.setText(StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).CommentCount) + "");

            Utils.print("IMAGE URL : " + newsFeedBeanArrayList.get(position).image);
            Picasso.get()
                    .load(newsFeedBeanArrayList.get(position).image)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(becomeFollowerHolder.imgChurch);
        } else if (holder instanceof ServingChurchViewHolder) {
            // Filled like the become-follower rows with title, parsed date, description, count and
            // image, but no views here get a click listener.
            ServingChurchViewHolder servingChurchHolder = (ServingChurchViewHolder) holder;
            servingChurchHolder.txtChurchTitle.setText(StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).title) + "");
            servingChurchHolder.txtDate.setText(Utils.parseDate(newsFeedBeanArrayList.get(position).postCreatedDate) + "");
            servingChurchHolder.txtDesc.setText(StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).Description) + "");
            servingChurchHolder.txtCommentCount.setText(newsFeedBeanArrayList.get(position).CommentCount + "");

            Utils.print("IMAGE URL : " + "");
            Picasso.get()
                    .load(newsFeedBeanArrayList.get(position).image)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(servingChurchHolder.imgChurch);
        }  else if (holder instanceof NewsPostViewHolder) {
            NewsPostViewHolder newsPostHolder = (NewsPostViewHolder) holder;
            newsPostHolder.txtChurchTitle.setText(StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).title) + "");
            newsPostHolder.txtDate.setText(Utils.parseDate(newsFeedBeanArrayList.get(position).postCreatedDate) + "");
            newsPostHolder.txtDesc.setText(StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).Description) + "");


            Utils.print("IMAGE URL : " + "");
            // An image URL ending in "/" carries no file name, so the image is hidden
            try {
                if (!newsFeedBeanArrayList.get(position).image.substring( newsFeedBeanArrayList.get(position).image.length() - 1).equals("/")) {
                    // Set back to VISIBLE because a recycled holder may have been hidden for an
                    // earlier item.
                    newsPostHolder.imgChurch.setVisibility(View.VISIBLE);
                    Picasso.get()
                            .load(newsFeedBeanArrayList.get(position).image)
                            .placeholder(R.drawable.ic_placeholder)
                            .into(newsPostHolder.imgChurch);
                }else {
                    newsPostHolder.imgChurch.setVisibility(View.GONE);
                }
            }
            catch (Exception e){
                newsPostHolder.imgChurch.setVisibility(View.GONE);
            }

        } else {
            // Reached by any holder class not matched above; with the mapping in
            // onCreateViewHolder, only type 6 creates a PreyViewHolder, so that is the class this
            // cast expects.
            final PreyViewHolder preyHolder = (PreyViewHolder) holder;
            // Both the status text and the image are click targets tagged with the position.
            preyHolder.txtPreying.setTag(position);
            preyHolder.txtPreying.setOnClickListener(clickListener);
            preyHolder.imgChurch.setTag(position);
            preyHolder.imgChurch.setOnClickListener(clickListener);
            preyHolder.txtChurchTitle.setText(StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).title) + "");
            preyHolder.txtDate.setText(Utils.parseDate(newsFeedBeanArrayList.get(position).postCreatedDate) + "");
            preyHolder.txtDesc.setText(StringEscapeUtils.unescapeJava(newsFeedBeanArrayList.get(position).Description) + "");
            // For an empty image string nothing is loaded, and cancelRequest stops any download
            // still pending for this recycled ImageView so it cannot overwrite the placeholder set
            // next.
            if (newsFeedBeanArrayList.get(position).image.length() != 0) {
                Picasso.get()
                        .load(newsFeedBeanArrayList.get(position).image)
                        .placeholder(R.drawable.ic_placeholder)
                        .into(preyHolder.imgChurch);
            } else {
                Picasso.get().cancelRequest(preyHolder.imgChurch);
                preyHolder.imgChurch.setImageResource(R.drawable.ic_placeholder);
            }
            // Text and background come from two string flags. eventStatus 1 with is_prayed 0 gives
            // the orange preying button, and eventStatus 1 with is_prayed 1 gives the blue
            // already_pray_for_it button. Every other pair, such as eventStatus 0 with anything,
            // gives the gray end button. The comparisons are exact, so a value with surrounding
            // spaces falls to the gray case.
            if (newsFeedBeanArrayList.get(position).eventStatus.equals("1")
                    && newsFeedBeanArrayList.get(position).is_prayed.equals("0")) {
                preyHolder.txtPreying.setText(R.string.preying);
                preyHolder.txtPreying.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_orange));
            } else if (newsFeedBeanArrayList.get(position).eventStatus.equals("1")
                    && newsFeedBeanArrayList.get(position).is_prayed.equals("1")) {
                preyHolder.txtPreying.setText(R.string.already_pray_for_it);
                preyHolder.txtPreying.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_blue));
            } else {
                preyHolder.txtPreying.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_gray));
                preyHolder.txtPreying.setText(R.string.end);
            }
        }
    }

    /**
     * Reads the list size directly, so the list must already exist; it counts every item added
     * since the last refresh.
     */
    @Override
    public int getItemCount() {
        return newsFeedBeanArrayList.size();
    }

    /**
     * The item's actType string becomes the view type: for example, "3" gives 3 and a video
     * service holder. Text that is not a whole number throws NumberFormatException.
     */
    @Override
    public int getItemViewType(int position) {
        return Integer.parseInt(newsFeedBeanArrayList.get(position).actType);
    }


    /**
     * On the first call, or with isRefresh true, a new list replaces the old one; otherwise the
     * items are appended, so 10 loaded and then 10 more without refresh gives 20. The adapter is
     * not notified here, so the caller must signal the change to the RecyclerView afterwards, and
     * a null argument throws from addAll.
     */
    public void addData(ArrayList<NewsFeedBean> newsFeedBeans, boolean isRefresh) {
        if (newsFeedBeanArrayList == null || isRefresh) {
            newsFeedBeanArrayList = new ArrayList<NewsFeedBean>();
        }
        newsFeedBeanArrayList.addAll(newsFeedBeans);
    }

    /**
     * Returns the adapter's own list object, so changes the caller makes to it are seen on the
     * next bind.
     */
    public ArrayList<NewsFeedBean> getData() {
        return newsFeedBeanArrayList;
    }

    /**
     * Holder for type 1 rows, wired with plain findViewById; an id missing from the layout leaves
     * its field null instead of failing at creation.
     */
    public class ChurchActivityViewHolder extends RecyclerView.ViewHolder {
        TextView txtChurchTitle;
        TextView txtDate;
        TextView txtDesc;
        ImageView imgChurch;
        /**
         * Overlay that onBindViewHolder shows once the activity time has passed.
         */
        RelativeLayout rlActivityOver;

        public ChurchActivityViewHolder(View itemView) {
            super(itemView);
            txtChurchTitle = (TextView) itemView.findViewById(R.id.txtChurchTitle);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtDesc = (TextView) itemView.findViewById(R.id.txtDesc);
            imgChurch = (ImageView) itemView.findViewById(R.id.imgChurch);
            rlActivityOver = (RelativeLayout) itemView.findViewById(R.id.rlActivityOver);
        }
    }

    public class SundayServiceViewHolder extends RecyclerView.ViewHolder {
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

        public SundayServiceViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 3 rows; its eleven annotated views are bound the same way as the Sunday
     * holder's.
     */
    public class VideoServiceViewHolder extends RecyclerView.ViewHolder {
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
        Unbinder unbinder;

        public VideoServiceViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 4 rows, bound through ButterKnife like the other annotated holders.
     */
    public class BecomeFollowerViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txtChurchTitle)
        TextView txtChurchTitle;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.imgChurch)
        ImageView imgChurch;
        @BindView(R.id.txtCommentCount)
        TextView txtCommentCount;
        @BindView(R.id.lblComment)
        TextView lblComment;
        @BindView(R.id.llComment)
        LinearLayout llComment;
        Unbinder unbinder;

        public BecomeFollowerViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 5 rows, with the same seven bound fields as the type 4 holder.
     */
    public class ServingChurchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtChurchTitle)
        TextView txtChurchTitle;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.imgChurch)
        ImageView imgChurch;
        @BindView(R.id.txtCommentCount)
        TextView txtCommentCount;
        @BindView(R.id.lblComment)
        TextView lblComment;
        @BindView(R.id.llComment)
        LinearLayout llComment;
        Unbinder unbinder;

        public ServingChurchViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 8 rows; onBindViewHolder sets only the title, date, description and image on
     * it.
     */
    public class NewsPostViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtChurchTitle)
        TextView txtChurchTitle;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.imgChurch)
        ImageView imgChurch;
        @BindView(R.id.txtCommentCount)
        TextView txtCommentCount;
        @BindView(R.id.lblComment)
        TextView lblComment;
        @BindView(R.id.llComment)
        LinearLayout llComment;
        Unbinder unbinder;

        public NewsPostViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 6 rows, the only one carrying the txtPreying status view.
     */
    public class PreyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtChurchTitle)
        TextView txtChurchTitle;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.imgChurch)
        ImageView imgChurch;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtPreying)
        TextView txtPreying;
        Unbinder unbinder;

        public PreyViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 7 rows and the only one with the imgMore icon; its views are found with
     * findViewById, as in the church activity holder.
     */
    public class NewsFeedViewHolder extends RecyclerView.ViewHolder {
        TextView txtChurchTitle;
        TextView txtDate;
        TextView txtDesc;
        TextView txtCommentCount;
        TextView lblComment;
        ImageView imgChurch;
        LinearLayout llComment;
        ImageView imgMore;


        public NewsFeedViewHolder(View itemView) {
            super(itemView);
            txtChurchTitle = (TextView) itemView.findViewById(R.id.txtChurchTitle);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtDesc = (TextView) itemView.findViewById(R.id.txtDesc);
            txtCommentCount = (TextView) itemView.findViewById(R.id.txtCommentCount);
            lblComment = (TextView) itemView.findViewById(R.id.lblComment);
            imgChurch = (ImageView) itemView.findViewById(R.id.imgChurch);
            llComment = (LinearLayout) itemView.findViewById(R.id.llComment);
            imgMore = (ImageView) itemView.findViewById(R.id.imgMore);

        }
    }
}
