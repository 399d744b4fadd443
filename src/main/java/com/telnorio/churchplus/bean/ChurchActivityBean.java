/*
 * Serializable holder for one church activity. The names mix camelCase and snake_case, and
 * Description starts with a capital, so any mapping by name must match them exactly.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Church activity; the flags are strings.
 */
public class ChurchActivityBean implements Serializable {
    public String activityId;
    public String title;
    public String Description;
    public String image;
    public String postCreatedDate;
    public String activityTime;
    public String activityLocation;
    public String isClose;
    public String isregistration;
    public String registratable;
}
