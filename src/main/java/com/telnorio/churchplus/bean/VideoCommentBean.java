/*
 * Serializable comment with id, user, text and creation time; the related-item bean reuses it for
 * its nested comments.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class VideoCommentBean implements Serializable {

    public String comment_id ;
    public String user_id ;
    public String user_name ;
    public String comments ;
    public String created_at ;
}
