/*
 * Serializable holder for one church team and the current user's apply and participant status,
 * both kept as Strings.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Church team with the user's participation status.
 */
public class GetChurchTeamBean implements Serializable {
    public String oid;
    public String team_id;
    public String title;
    public String description;
    public String created_at;
    public String participant_apply_status;
    public String participant_status;
}
