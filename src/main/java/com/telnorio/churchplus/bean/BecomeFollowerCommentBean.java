package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Comment on a follower course, linked through follower_id.
 */
public class BecomeFollowerCommentBean implements Serializable {
    public String comment_id;
    /**
     * Matches the follower_id of the BecomeFollowerBean that holds this comment.
     */
    public String follower_id;
    public String user_id;
    public String user_name;
    public String comments;
    public String created_at;
}
