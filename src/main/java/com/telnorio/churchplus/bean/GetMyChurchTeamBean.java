/*
 * Holds one of the user's teams with its church name. isSelected is a boolean, while every other
 * value is a String.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Team the user belongs to.
 */
public class GetMyChurchTeamBean implements Serializable {
    public String oid;
    public String team_id;
    public String title;
    public String description;
    public String created_at;
    public String ocname;
    public boolean isSelected;
}
