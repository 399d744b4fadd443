/*
 * Serializable comment linked by ss_id, with user, text and creation time.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class VideoServiceCommentBean implements Serializable {

    public String comment_id ;
    public String ss_id ;
    public String user_id ;
    public String user_name ;
    public String comments ;
    public String created_at ;
}
