package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Activity the user registered for; type tells which module it comes from.
 */
public class GetMyActivityBean implements Serializable {
    public String activity_id;
    public String title;
    public String description;
    public String image;
    public String created_at;
    public String is_close;
    public String activity_time;
    public String activity_location;
    /**
     * type tells the source module, and both it and module_type are compared as strings.
     */
    public String type;
    public String module_type;
}
