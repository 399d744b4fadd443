/*
 * Serializable holder for one follower course and its comments, so it can be put into an Intent or
 * Bundle as one object.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Follower course; the flags and counts are strings.
 */
public class BecomeFollowerBean implements Serializable {
    public String follower_id;
    public String title;
    public String image;
    public String description;
    public String course_content;
    public String course_time;
    public String course_location;
    public String created_at;
    public String total_comments;
    public String isClose;
    public String isregistration;
    public String registratable;
    /**
     * The list starts empty, so callers can add or loop over comments without a null check.
     */
    public ArrayList<BecomeFollowerCommentBean> arrayListComment = new ArrayList<>();
}
