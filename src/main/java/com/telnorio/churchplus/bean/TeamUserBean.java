/*
 * Serializable display row for a team member's post, with image, name, title, activity date, an
 * int post type and the content.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class TeamUserBean implements Serializable{

    public String image;
    public String realName;
    public String title;
    public String activity_date;
    /**
     * The only int field, defaulting to 0 when not assigned.
     */
    public int postType;
    public String postContent;

}
