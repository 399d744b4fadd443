/*
 * Serializable holder for one Sunday service item, covering speaker details, media links and PDFs,
 * a comment count, and three nested lists for comments, book references and speaker-related items.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SundayServiceBean implements Serializable {

    public String ss_id;
    public String title;
    public String service_date;
    public String speaker_name;
    public String speaker_description;
    public String content_and_outline;
    public String image;
    public String speaker_photo;
    public String speaker_id;
    public String video;
    public String pdf;
    public String bulletin_pdf;
    public String created_at;
    /**
     * total_comments is a String, so it has to be parsed before any arithmetic.
     */
    public String total_comments;

    /**
     * All three lists start empty on each new bean, so callers can add to or loop over any of them
     * without a null check.
     */
    public ArrayList<SundayServiceCommentBean> arrayListComment = new ArrayList<>();
    public ArrayList<SundayServiceBooksBean> arrayListBooks = new ArrayList<>();
    public ArrayList<SundayServiceSpeakerRelatedBean> arrayListSpeakerRelated = new ArrayList<>();
}
