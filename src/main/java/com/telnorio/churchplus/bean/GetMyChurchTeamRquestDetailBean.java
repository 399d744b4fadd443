/*
 * Serializable holder for one join request, carrying the team, the applicant's profile and the
 * request status. Every value, the dates and status included, is a String, so any parsing falls to
 * the caller.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Request to join a team, with the applicant's profile.
 */
public class GetMyChurchTeamRquestDetailBean implements Serializable {
    public String request_id;
    public String oid;
    public String team_id;
    public String teamTitle;
    public String user_id;
    public String display_name;
    public String real_name;
    public String email;
    public String phone;
    public String gender;
    public String birthdate;
    public String marriage;
    public String state_of_belief;
    public String status;
    public String created_at;
}
