/*
 * Serializable holder for one event record with its dates, counts and status flags, plus a nested
 * list of per-user entries; every scalar is kept as a String.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PreyChurchEventBean implements Serializable{

    public String event_id;
    public String title;
    public String total_prey;
    public String image;
    public String description;
    public String created_at;
    public String start_date;
    public String end_date;
    public String is_prayed;
    public String event_status;
    public String oid;
    public String service_location;
    public String total_comments;

    /**
     * Starts empty with each new bean, so callers can add to it or loop over it without a null
     * check.
     */
    public ArrayList<PreyUserChurchEventBean> arrayListPreyList = new ArrayList<>();

}
