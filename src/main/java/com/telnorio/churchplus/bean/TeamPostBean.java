/*
 * Serializable holder for one team post with leader details, close state, counters, and permission
 * and status flags, all as Strings.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class TeamPostBean implements Serializable {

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
    /**
     * total_comments and total_prey are Strings, so callers must parse them before doing
     * arithmetic.
     */
    public String total_comments;
    public String total_prey;
    public String is_allow_to_add_post;
    public String is_applied_for_join;
    public String is_prayed;

}
