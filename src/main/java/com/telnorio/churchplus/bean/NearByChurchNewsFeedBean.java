/*
 * Serializable holder for one nearby church's news item, tied to its church through oid and
 * churchName. Casing is mixed (Description, CommentCount, news_url), and CommentCount must be
 * parsed before use as a number.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * News feed item of a nearby church; actType tells its kind.
 */
public class NearByChurchNewsFeedBean implements Serializable {
    public String newsId;
    public String title;
    public String Description;
    public String image;
    public String postCreatedDate;
    public String CommentCount;
    public String actType;
    public String oid;
    public String churchName;
    public String activityTime;
    public String speakerName;
    public String serviceDate;
    public String video;
    public String categoryName;
    public String news_url;
}
