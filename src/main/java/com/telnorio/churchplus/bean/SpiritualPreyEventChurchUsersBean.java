/*
 * Serializable record of one user's entry under an event, with event_id, user details, the prey
 * text and a creation time.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class SpiritualPreyEventChurchUsersBean implements Serializable {

    public String prey_id;
    public String event_id;
    public String user_id;
    public String user_name;
    public String prey;
    public String created_at;
}
