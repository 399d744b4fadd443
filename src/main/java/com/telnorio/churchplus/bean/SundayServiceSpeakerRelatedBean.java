/*
 * Serializable summary of a related service item with speaker and media fields, a comment count,
 * and its own nested comment list.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SundayServiceSpeakerRelatedBean implements Serializable {

    public String ss_id ;
    public String title ;
    public String service_date ;
    public String speaker_name ;
    public String speaker_description ;
    public String content_and_outline ;
    public String video ;
    public String image ;
    public String speaker_photo ;
    public String speaker_id ;
    public String created_at ;
    public String total_comments ;
    /**
     * Starts empty, so a related item with no comments yields an empty list rather than null.
     */
    public ArrayList<SundayServiceSpeakerRelatedCommentsBean> arrayListComment = new ArrayList<>();

}
