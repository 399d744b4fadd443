/*
 * Serializable holder for one notification. post_id, team_id and request_id point at what it
 * concerns, and is_read is a String flag, not a boolean.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Notification; notification_type tells which screen opens it.
 */
public class NotificationBean implements Serializable {
    public String notification_id;
    public String sender_id;
    public String sender_image;
    public String sender_name;
    public String notification_type;
    public String post_id;
    public String team_id;
    public String request_id;
    public String team_title;
    public String owner_id;
    public String message;
    public String is_read;
    public String created_at;
    public String reason;
}
