/*
 * Serializable record of one comment, tied to a serving item by serving_id and carrying the user,
 * the text and a creation time.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class ServingChurchCommentBean implements Serializable {

    public String comment_id ;
    public String serving_id ;
    public String oid ;
    public String user_id ;
    public String user_name ;
    public String comments ;
    public String created_at ;
}
