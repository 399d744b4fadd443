/*
 * Like GetMyChurchTeamRquestDetailBean, but it carries participant_id instead of request_id and
 * has no status or team title. All values, birthdate included, are Strings.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Pending request to join one of the user's teams.
 */
public class MyChurchTeamRequestListBean implements Serializable {
    public String participant_id;
    public String oid;
    public String team_id;
    public String user_id;
    public String display_name;
    public String real_name;
    public String email;
    public String phone;
    public String gender;
    public String birthdate;
    public String marriage;
    public String state_of_belief;
    public String created_at;
}
