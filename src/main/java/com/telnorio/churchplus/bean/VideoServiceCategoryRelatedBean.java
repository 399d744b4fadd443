/*
 * Serializable summary of one related video item, carrying tutorial_id, ss_id, category details,
 * media links, a comment count and its own comment list.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoServiceCategoryRelatedBean implements Serializable {

    public String tutorial_id ;
    public String ss_id ;
    public String category_id ;
    public String category_name ;
    public String category_description ;
    public String title ;
    public String video_intro ;
    public String video ;
    public String image ;
    public String created_at ;
    public String total_comments ;
    /**
     * Starts empty and holds VideoCommentBean entries, the same element type that VideoBean uses
     * for its comments.
     */
    public ArrayList<VideoCommentBean> arrayListRelatedComment = new ArrayList<>();
}
