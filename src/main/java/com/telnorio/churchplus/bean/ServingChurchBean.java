/*
 * Serializable holder for one serving item, with its activity time, location, flags, comment count
 * and a nested list of ServingChurchCommentBean entries.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ServingChurchBean implements Serializable {

    public String serving_id ;
    public String title ;
    public String description;
    public String image;
    public String activity_time;
    public String oid;
    public String isregistration;
    public String isClose;
    public String service_location;
    public String created_at;
    public String total_comments;
    /**
     * Only registratable starts as ""; the other String fields stay null until they are assigned.
     */
    public String registratable="";
    /**
     * Starts empty, so iteration is safe on a new bean.
     */
    public ArrayList<ServingChurchCommentBean> arrayListComment = new ArrayList<>();

}
