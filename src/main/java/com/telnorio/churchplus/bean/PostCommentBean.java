package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Comment on a team post, linked through post_id.
 */
public class PostCommentBean implements Serializable {
    public String comment_id;
    /**
     * Matches the post_id of the GetSinglePostBean that holds this comment.
     */
    public String post_id;
    public String user_id;
    public String user_name;
    public String comments;
    public String created_at;
}
