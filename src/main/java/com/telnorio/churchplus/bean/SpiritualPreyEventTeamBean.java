/*
 * Serializable holder for one team post with leader details, close state and counters, plus
 * several flag-like fields kept as Strings.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class SpiritualPreyEventTeamBean implements Serializable {

    public String post_id;
    public String owner_id;
    public String post_type;
    public String title;
    public String description;
    public String created_at;
    public String image;
    public String is_close;
    public String close_reason;
    public String team_leader_email;
    public String team_leader_name;
    public String team_leader_image;
    public String total_prey;
    /**
     * is_applied_for_join, is_prayed and is_team_leader are Strings rather than booleans, so each
     * check must compare text values.
     */
    public String is_applied_for_join;
    public String is_prayed;
    public String is_team_leader;
    public String team_title;

}
