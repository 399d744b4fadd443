/*
 * Serializable holder for unread counters: one total, one per section, an admin message count and
 * a badge number.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class UnreadMessageCountBean implements Serializable{

    /**
     * All counters are Strings, so summing or comparing them needs parsing first.
     */
    public String total_unread;
    public String sundayservise_unread;
    public String videotutorial_unread;
    public String becomefollower_unread;
    public String preyforcommunity_unread;
    public String servingchurch_unread;
    public String activity_unread;
    public String admin_msg_unread;
    public String badge_number;
}
