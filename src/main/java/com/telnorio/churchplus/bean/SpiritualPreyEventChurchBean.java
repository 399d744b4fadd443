/*
 * Serializable holder for one church event with dates, image, count and status Strings, plus a
 * nested list of SpiritualPreyEventChurchUsersBean entries.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SpiritualPreyEventChurchBean implements Serializable {

    public String event_id;
    public String oid;
    public String title;
    public String description;
    public String start_date;
    public String end_date;
    public String image;
    public String total_prey;
    public String created_at;
    public String event_status;
    public String is_prayed;
    /**
     * Starts empty, so an event with no user entries yields an empty list rather than null.
     */
    public ArrayList<SpiritualPreyEventChurchUsersBean> arrayListUserBean = new ArrayList<>();

}
