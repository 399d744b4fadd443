/*
 * Serializable holder for one video item with category details, media links, a comment count, and
 * three nested lists for comments, category-related items and book references.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoBean implements Serializable {

    public String tutorial_id;
    public String title;
    public String category_name;
    public String category_description;
    public String video_intro;
    public String video;
    public String image;
    public String category_id;
    public String created_at;
    /**
     * total_comments is a String, so it must be parsed before arithmetic.
     */
    public String total_comments;
    /**
     * All three lists start empty per instance, so an item without comments, related items or
     * books yields empty lists rather than null.
     */
    public ArrayList<VideoCommentBean> arrayListComment = new ArrayList<>();
    public ArrayList<VideoServiceCategoryRelatedBean> videoServiceCategoryRelatedBeanArrayList = new ArrayList<>();
    public ArrayList<VideoBookBean> arrayListBooks = new ArrayList<>();
}
