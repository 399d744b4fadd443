/*
 * Shows a mixed feed of nearby-church posts in a RecyclerView, choosing one of seven row layouts
 * for each item. Items arrive through addData and are held in one list. getItemViewType turns each
 * item's actType string into an int, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder picks its fill-in code by the holder's class. Two row kinds find their
 * views with findViewById and five through ButterKnife.bind. Video-style rows load a YouTube
 * thumbnail, open the video URL when the play icon is tapped, and pass clicks on their outer
 * layout, tagged with the row position, to the listener given at construction.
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
import com.telnorio.churchplus.bean.NearByChurchNewsFeedBean;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.StringEscapeUtils;

public class NearByChurchNewsFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for string resources in the speaker and category labels, and to start the activity that
     * views a video URL.
     */
    Context context;
    /**
     * Backing list for every position. It stays null until the first addData call, so getItemCount
     * and every list read need that call first.
     */
    ArrayList<NearByChurchNewsFeedBean> nearByChurchNewsFeedBeanArrayList;
    /**
     * Shared listener attached to the outer layout of Sunday-service and video rows. Each of those
     * views carries its adapter position as a tag.
     */
    View.OnClickListener clickListener;

    /**
     * The list isn't created here, so addData has to run before the adapter is attached to a
     * RecyclerView.
     */
    public NearByChurchNewsFeedAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // viewType is the parsed actType from getItemViewType: 1 activity, 2 Sunday service, 3
        // video, 4 become follower, 5 serving church, 7 news feed, 8 news post. No case handles 6
        // or any other value, which leaves viewHolder null, so every actType in the data must be
        // one of these seven numbers.
        switch (viewType) {
            case 1:
                // Inflating with attachToRoot false lets RecyclerView add the row itself while
                // still applying the parent's layout params.
                viewHolder = new ChurchActivityViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_church_activity_raw, parent, false));
                break;

            case 2:
                viewHolder = new SundayServiceViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_sunday_service_raw, parent, false));
                break;

            case 3:
                viewHolder = new VideoServiceViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_video_service_raw, parent, false));
                break;

            case 4:
                viewHolder = new BecomeFollowerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_become_follower_raw, parent, false));
                break;

            case 5:
                viewHolder = new ServingChurchViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_service_church_raw, parent, false));
                break;

            case 7:
                viewHolder = new NewsFeedViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_news_feed_raw, parent, false));
                break;
            case 8:
                viewHolder = new NewsPostViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_news_post_raw, parent, false));
                break;

        }
        return viewHolder;
    }

    /**
     * Holder for activity rows (type 1). Its views are found directly with findViewById, so a
     * missing id leaves that field null instead of failing when the holder is created.
     */
    public class ChurchActivityViewHolder extends RecyclerView.ViewHolder {
        TextView txtChurchTitle;
        TextView txtDate;
        TextView txtDesc;
        ImageView imgChurch;
        RelativeLayout rlActivityOver;
        TextView txtProvider;

        public ChurchActivityViewHolder(View itemView) {
            super(itemView);
            txtChurchTitle = itemView.findViewById(R.id.txtChurchTitle);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtDesc = itemView.findViewById(R.id.txtDesc);
            imgChurch = itemView.findViewById(R.id.imgChurch);
            // rlActivityOver is the overlay that onBindViewHolder shows once the activity time has
            // passed.
            rlActivityOver = itemView.findViewById(R.id.rlActivityOver);
            txtProvider = itemView.findViewById(R.id.txtProvider);
        }
    }

    /**
     * Holder for news feed rows (type 7), built with findViewById like the activity holder.
     * Binding fills its texts and image but not its comment label or layout.
     */
    public class NewsFeedViewHolder extends RecyclerView.ViewHolder {
        TextView txtChurchTitle;
        TextView txtDate;
        TextView txtDesc;
        TextView txtCommentCount;
        TextView lblComment;
        ImageView imgChurch;
        LinearLayout llComment;
        TextView txtProvider;

        public NewsFeedViewHolder(View itemView) {
            super(itemView);
            txtChurchTitle = itemView.findViewById(R.id.txtChurchTitle);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtDesc = itemView.findViewById(R.id.txtDesc);
            txtCommentCount = itemView.findViewById(R.id.txtCommentCount);
            lblComment = itemView.findViewById(R.id.lblComment);
            imgChurch = itemView.findViewById(R.id.imgChurch);
            llComment = itemView.findViewById(R.id.llComment);
            txtProvider = itemView.findViewById(R.id.txtProvider);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NewsFeedViewHolder) {
            ((NewsFeedViewHolder) holder).txtChurchTitle.setText("" + StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).title));
            ((NewsFeedViewHolder) holder).txtDate.setText("" + Utils.parseDate(nearByChurchNewsFeedBeanArrayList.get(position).postCreatedDate));

            ((NewsFeedViewHolder) holder).txtDesc.setText("" + StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).Description));
            ((NewsFeedViewHolder) holder).txtCommentCount.setText("" + nearByChurchNewsFeedBeanArrayList.get(position).CommentCount);
            ((NewsFeedViewHolder) holder).txtProvider.setText("" + nearByChurchNewsFeedBeanArrayList.get(position).churchName);
            Utils.print("IMAGE URL : " + nearByChurchNewsFeedBeanArrayList.get(position).image);
            // Picasso shows ic_placeholder while the image loads. Because the request targets the
            // ImageView, a newer request for a recycled row replaces the older one for the same
            // view.
            Picasso.get().load(nearByChurchNewsFeedBeanArrayList.get(position).image)
                    .placeholder(R.drawable.ic_placeholder).into(((NewsFeedViewHolder) holder).imgChurch);

        } else if (holder instanceof ChurchActivityViewHolder) {
            ((ChurchActivityViewHolder) holder).txtChurchTitle.setText("" + StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).title));
            ((ChurchActivityViewHolder) holder).txtDate.setText("" + Utils.parseDate(nearByChurchNewsFeedBeanArrayList.get(position).postCreatedDate));
            ((ChurchActivityViewHolder) holder).txtDesc.setText("" + StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).Description));
            ((ChurchActivityViewHolder) holder).txtProvider.setText("" + StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).churchName));
            Utils.print("IMAGE URL : " + nearByChurchNewsFeedBeanArrayList.get(position).image);
            Picasso.get().load(nearByChurchNewsFeedBeanArrayList.get(position).image)
                    .placeholder(R.drawable.ic_placeholder).into(((ChurchActivityViewHolder) holder).imgChurch);
            // activityTime is parsed with the pattern yyyy-MM-dd HH:mm:ss: a 24-hour clock with
            // seconds.
            Date activityDate = Utils.convertStringToDate(nearByChurchNewsFeedBeanArrayList.get(position).activityTime, "yyyy-MM-dd HH:mm:ss");
            // When the current time is past the activity time, the overlay is shown. Both branches
            // set visibility because a recycled holder keeps the state left by its previous item.
            if (new Date().after(activityDate)) {
                ((ChurchActivityViewHolder) holder).rlActivityOver.setVisibility(View.VISIBLE);
            } else {
                ((ChurchActivityViewHolder) holder).rlActivityOver.setVisibility(View.GONE);
            }
        } else if (holder instanceof SundayServiceViewHolder) {
            // Kept in a final local so the thumbnail callback and the play-icon listener below can
            // reach these views. The row position is stored as the tag of rlMainSunday before the
            // shared clickListener is attached, so the listener can map the clicked view back to a
            // list item.
            final SundayServiceViewHolder sundayServiceViewHolder = ((SundayServiceViewHolder) holder);
            ((SundayServiceViewHolder) holder).rlMainSunday.setTag(position);
            ((SundayServiceViewHolder) holder).rlMainSunday.setOnClickListener(clickListener);
            // Title, speaker, count and provider are set without the "" + prefix. A null value
            // therefore leaves the TextView empty rather than showing "null".
            sundayServiceViewHolder.txtChurchTitle.setText(StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).title));
            // serviceDate is shown as stored, only unescaped. Other rows format postCreatedDate
            // through Utils.parseDate instead.
            sundayServiceViewHolder.txtDate.setText("" + StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).serviceDate));
            // The localized speaker label is joined to the name before unescaping, so escape
            // handling also applies to the label text.
            sundayServiceViewHolder.txtSpeaker.setText(StringEscapeUtils.unescapeJava(context.getString(R.string.speaker) + nearByChurchNewsFeedBeanArrayList.get(position).speakerName));
            // CommentCount is a String, as the become-follower row passes it to unescapeJava, so
            // this calls the text overload of setText, not the resource-id one.
            sundayServiceViewHolder.txtCommentCount.setText(nearByChurchNewsFeedBeanArrayList.get(position).CommentCount);
            sundayServiceViewHolder.txtProvider.setText(nearByChurchNewsFeedBeanArrayList.get(position).churchName);
            // The id is taken from the video URL before the emptiness check below, and it is used
            // only to build the thumbnail URL.
            String videoId = Utils.getYoutubeVideoIdFromUrl(nearByChurchNewsFeedBeanArrayList.get(position).video);
            Utils.print("videoId==================" + videoId);
            // A non-empty video URL shows the play icon and a progress bar while the thumbnail
            // loads. The thumbnail URL is built by placing the video id between the vi/ path
            // segment and /0.jpg on the YouTube image host.
            if (nearByChurchNewsFeedBeanArrayList.get(position).video != null && nearByChurchNewsFeedBeanArrayList.get(position).video.length() != 0) {
                if (nearByChurchNewsFeedBeanArrayList.get(position).video != null && nearByChurchNewsFeedBeanArrayList.get(position).video.length() > 0) {
                    sundayServiceViewHolder.imgVideoPlay.setVisibility(View.VISIBLE);
                    sundayServiceViewHolder.progress.setVisibility(View.VISIBLE);
                    // The Callback hides the progress bar on both success and error, so it stops
                    // once Picasso reports either outcome.
                    Picasso.get().load("http://img.youtube.com/vi/" + videoId + "/0.jpg").into(sundayServiceViewHolder.imgPlaceHolder, new Callback() {
                        @Override
                        public void onSuccess() {
                            sundayServiceViewHolder.progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception exception) {
                            sundayServiceViewHolder.progress.setVisibility(View.GONE);
                        }
                    });
                } else {
                    sundayServiceViewHolder.progress.setVisibility(View.GONE);
                }
            } else {
                // With no video, the item's own image is loaded instead. The play icon becomes
                // INVISIBLE, which keeps its layout space, unlike GONE.
                Picasso.get().load(nearByChurchNewsFeedBeanArrayList.get(position).image).into(sundayServiceViewHolder.imgPlaceHolder);
                sundayServiceViewHolder.progress.setVisibility(View.GONE);
                sundayServiceViewHolder.imgVideoPlay.setVisibility(View.INVISIBLE);
            }
            // The listener rechecks the URL because it is attached whether or not the row has a
            // video. When tapped, it reads the list at the captured position and hands the URL to
            // whichever app handles ACTION_VIEW.
            sundayServiceViewHolder.imgVideoPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (nearByChurchNewsFeedBeanArrayList.get(position).video != null && nearByChurchNewsFeedBeanArrayList.get(position).video.length() > 0) {
                        String url = nearByChurchNewsFeedBeanArrayList.get(position).video;
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(i);
                    }
                }
            });
        } else if (holder instanceof VideoServiceViewHolder) {
            // Same flow as the Sunday row, with three differences: rlMain takes the position tag
            // and the shared listener, postCreatedDate goes through Utils.parseDate, and a
            // category line is added.
            final VideoServiceViewHolder videoServiceViewHolder = ((VideoServiceViewHolder) holder);
            ((VideoServiceViewHolder) holder).rlMain.setTag(position);
            ((VideoServiceViewHolder) holder).rlMain.setOnClickListener(clickListener);
            ((VideoServiceViewHolder) holder).txtChurchTitle.setText("" + StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).title));
            ((VideoServiceViewHolder) holder).txtDate.setText("" + Utils.parseDate(nearByChurchNewsFeedBeanArrayList.get(position).postCreatedDate));
            // Only the category name is unescaped. The resource label is joined after unescaping,
            // the reverse of the speaker label in the Sunday row.
            videoServiceViewHolder.txtCategory.setText(context.getString(R.string.category) + StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).categoryName));
            ((VideoServiceViewHolder) holder).txtCommentCount.setText("" + nearByChurchNewsFeedBeanArrayList.get(position).CommentCount);
            ((VideoServiceViewHolder) holder).txtProvider.setText("" + nearByChurchNewsFeedBeanArrayList.get(position).churchName);

            String videoId = Utils.getYoutubeVideoIdFromUrl(nearByChurchNewsFeedBeanArrayList.get(position).video);
            Utils.print("videoId==================" + videoId);
            // A non-empty video URL gets the play icon, progress bar and YouTube thumbnail. A null
            // or empty one falls through to the item's own image.
            if (nearByChurchNewsFeedBeanArrayList.get(position).video != null && nearByChurchNewsFeedBeanArrayList.get(position).video.length() != 0) {
                if (nearByChurchNewsFeedBeanArrayList.get(position).video != null && nearByChurchNewsFeedBeanArrayList.get(position).video.length() > 0) {
                    videoServiceViewHolder.imgVideoPlay.setVisibility(View.VISIBLE);
                    videoServiceViewHolder.progress.setVisibility(View.VISIBLE);
                    // The progress bar is hidden whether the thumbnail load succeeds or fails.
                    Picasso.get().load("http://img.youtube.com/vi/" + videoId + "/0.jpg").into(videoServiceViewHolder.imgPlaceHolder, new Callback() {
                        @Override
                        public void onSuccess() {
                            videoServiceViewHolder.progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception exception) {
                            videoServiceViewHolder.progress.setVisibility(View.GONE);
                        }
                    });
                } else {
                    videoServiceViewHolder.progress.setVisibility(View.GONE);
                }
            } else {
                // This image loads without a placeholder, unlike the image views of the text rows.
                Picasso.get().load(nearByChurchNewsFeedBeanArrayList.get(position).image).into(videoServiceViewHolder.imgPlaceHolder);

                videoServiceViewHolder.progress.setVisibility(View.GONE);
                videoServiceViewHolder.imgVideoPlay.setVisibility(View.INVISIBLE);
            }
            // Tapping the play icon opens the video URL with ACTION_VIEW through context, after
            // the same non-empty check.
            videoServiceViewHolder.imgVideoPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (nearByChurchNewsFeedBeanArrayList.get(position).video != null && nearByChurchNewsFeedBeanArrayList.get(position).video.length() > 0) {
                        String url = nearByChurchNewsFeedBeanArrayList.get(position).video;
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(i);
                    }
                }
            });
        } else if (holder instanceof BecomeFollowerViewHolder) {
            ((BecomeFollowerViewHolder) holder).txtChurchTitle.setText("" + StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).title));
            ((BecomeFollowerViewHolder) holder).txtDate.setText("" + Utils.parseDate(nearByChurchNewsFeedBeanArrayList.get(position).postCreatedDate));
            ((BecomeFollowerViewHolder) holder).txtDesc.setText("" + StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).Description));
            ((BecomeFollowerViewHolder) holder).txtCommentCount.setText("" + StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).CommentCount));
            ((BecomeFollowerViewHolder) holder).txtProvider.setText("" + StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).churchName));
            // Become-follower rows (type 4) fill the same fields as serving-church rows, but their
            // comment count and provider also go through unescapeJava.
            Utils.print("IMAGE URL : " + nearByChurchNewsFeedBeanArrayList.get(position).image);
            Picasso.get().load(nearByChurchNewsFeedBeanArrayList.get(position).image)
                    .placeholder(R.drawable.ic_placeholder).into(((BecomeFollowerViewHolder) holder).imgChurch);
        } else if (holder instanceof ServingChurchViewHolder) {
            ((ServingChurchViewHolder) holder).txtChurchTitle.setText("" + StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).title));
            ((ServingChurchViewHolder) holder).txtDate.setText("" + Utils.parseDate(nearByChurchNewsFeedBeanArrayList.get(position).postCreatedDate));
            ((ServingChurchViewHolder) holder).txtDesc.setText("" + StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).Description));
            ((ServingChurchViewHolder) holder).txtCommentCount.setText("" + nearByChurchNewsFeedBeanArrayList.get(position).CommentCount);
            ((ServingChurchViewHolder) holder).txtProvider.setText("" + nearByChurchNewsFeedBeanArrayList.get(position).churchName);
            // Serving-church rows (type 5) log only the label, not the URL.
            Utils.print("IMAGE URL : ");
            Picasso.get().load(nearByChurchNewsFeedBeanArrayList.get(position).image)
                    .placeholder(R.drawable.ic_placeholder).into(((ServingChurchViewHolder) holder).imgChurch);
        } else if (holder instanceof NewsPostViewHolder) {
            ((NewsPostViewHolder) holder).txtChurchTitle.setText("" + StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).title));
            ((NewsPostViewHolder) holder).txtDate.setText("" + Utils.parseDate(nearByChurchNewsFeedBeanArrayList.get(position).postCreatedDate));
            ((NewsPostViewHolder) holder).txtDesc.setText("" + StringEscapeUtils.unescapeJava(nearByChurchNewsFeedBeanArrayList.get(position).Description));
            ((NewsPostViewHolder) holder).txtProvider.setText(nearByChurchNewsFeedBeanArrayList.get(position).churchName);
            // For news-post rows (type 8), the provider is set without the "" + prefix, so a null
            // name leaves the text empty.
            Utils.print("IMAGE URL : ");
            // The catch covers a null image, which throws NullPointerException, and an empty one,
            // where substring(-1) throws; both end with the image hidden. For example, photo.jpg
            // ends in g and is shown. Setting VISIBLE is needed because a recycled holder may have
            // been hidden for an earlier item.
            try {
                // An image URL ending in "/" carries no file name, so the image is hidden
                if (!nearByChurchNewsFeedBeanArrayList.get(position).image.substring(nearByChurchNewsFeedBeanArrayList.get(position).image.length() - 1).equals("/")) {
                    ((NewsPostViewHolder) holder).imgChurch.setVisibility(View.VISIBLE);
                    Picasso.get().load(nearByChurchNewsFeedBeanArrayList.get(position).image)
                            .placeholder(R.drawable.ic_placeholder).into(((NewsPostViewHolder) holder).imgChurch);
                } else {
                    ((NewsPostViewHolder) holder).imgChurch.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ((NewsPostViewHolder) holder).imgChurch.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if called before addData, since the list starts null.
        return nearByChurchNewsFeedBeanArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // actType must be a decimal integer string. For example, "3" gives 3 and a video row,
        // while non-numeric text makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(nearByChurchNewsFeedBeanArrayList.get(position).actType);
    }

    /**
     * Starts a fresh list when clear is true or no list exists yet, then appends the given items
     * in order. It doesn't notify the RecyclerView, so the caller has to call a notify method
     * afterwards for rows to update. After a clear, a list obtained earlier from getData no longer
     * reflects the adapter.
     */
    public void addData(ArrayList<NearByChurchNewsFeedBean> nearByChurchNewsFeedBeanList, boolean clear) {
        if (nearByChurchNewsFeedBeanArrayList == null || clear) {
            nearByChurchNewsFeedBeanArrayList = new ArrayList<>();
        }
        // addAll copies element references: later changes to the argument list don't reach the
        // adapter, but changes to the beans themselves do. A null argument throws here.
        nearByChurchNewsFeedBeanArrayList.addAll(nearByChurchNewsFeedBeanList);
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
        @BindView(R.id.txtProvider)
        TextView txtProvider;
        /**
         * Unbinder returned by ButterKnife.bind. Calling its unbind nulls these fields and can be
         * done only once.
         */
        Unbinder unbinder;

        public SundayServiceViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for video rows (type 3), filled through ButterKnife.bind. Its rlMain carries the
     * position tag and the shared click listener.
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
        @BindView(R.id.txtProvider)
        TextView txtProvider;
        Unbinder unbinder;

        public VideoServiceViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for become-follower rows (type 4), filled through ButterKnife.bind from the row's
     * eight ids.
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
        @BindView(R.id.txtProvider)
        TextView txtProvider;
        Unbinder unbinder;

        public BecomeFollowerViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for serving-church rows (type 5), filled through ButterKnife.bind with the same eight
     * fields as the become-follower holder.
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
        @BindView(R.id.txtProvider)
        TextView txtProvider;
        Unbinder unbinder;

        public ServingChurchViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for news-post rows (type 8). Its imgChurch is shown or hidden per item, depending on
     * the image URL.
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
        @BindView(R.id.txtProvider)
        TextView txtProvider;
        Unbinder unbinder;

        public NewsPostViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the adapter's live backing list, not a copy, and null before the first addData.
     * Edits made through it change what the adapter shows, without any notify call.
     */
    public ArrayList<NearByChurchNewsFeedBean> getData() {
        return nearByChurchNewsFeedBeanArrayList;
    }
}
