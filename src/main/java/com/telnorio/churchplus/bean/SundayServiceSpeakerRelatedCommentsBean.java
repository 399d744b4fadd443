/*
 * Serializable comment with id, user, text and creation time; unlike the similar comment beans, it
 * has no ss_id link field.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class SundayServiceSpeakerRelatedCommentsBean implements Serializable {

    public String comment_id ;
    public String user_id ;
    public String user_name ;
    public String comments ;
    public String created_at ;
}
