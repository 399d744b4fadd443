package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Comment on a news item; fields use camelCase, unlike the sibling beans.
 */
public class NewsFeedCommentBean implements Serializable {

    /**
     * commentId identifies the comment, and userId is its author.
     */
    public String commentId;
    public String userId;
    public String userName;
    public String commentCreateDate;
    public String comments;

}
