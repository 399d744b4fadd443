/*
 * Serializable holder for one news feed item with its comments. Like the nearby-church item it
 * mixes casing, and it adds a start and end date, an event status and a prayed flag.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * News feed item; actType tells its kind.
 */
public class NewsFeedBean implements Serializable {
    public String newsId;
    public String title;
    public String Description;
    public String image;
    public String postCreatedDate;
    public String CommentCount;
    public String actType;
    public String post_user;
    public String activityTime;
    public String speakerName;
    public String serviceDate;
    public String video;
    public String categoryName;
    public String news_url;
    public String startDate;
    public String endDate;
    public String eventStatus;
    public String is_prayed;
    /**
     * The list starts empty, so an item without comments gives an empty list, not null.
     */
    public ArrayList<NewsFeedCommentBean> commentArraylist = new ArrayList<>();
}
