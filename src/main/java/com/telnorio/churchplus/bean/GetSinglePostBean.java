/*
 * Serializable holder for one team post. Its four lists start empty, so they can be filled or
 * looped over without null checks.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Team post with its prayers, comments, participants and rejections.
 */
public class GetSinglePostBean implements Serializable {
    public String post_id;
    public String team_leader_image;
    public String team_leader_name;
    public String team_leader_email;
    public String owner_id;
    public String team_title;
    public String title;
    public String description;
    public String image;
    public String created_at;
    public String post_type;
    public String is_close;
    public String close_reason;
    /**
     * Flags such as is_team_leader, is_close and is_prayed are Strings, so they must be compared
     * as text, not as booleans.
     */
    public String is_team_leader;
    public String is_applied_for_join;
    public String total_comments;
    public String total_prey;
    public String activity_date;
    public String is_prayed;
    public ArrayList<PostParticipantBean> arrayListParticipant = new ArrayList<>();
    public ArrayList<PostRejectedBean> arrayListRejected = new ArrayList<>();
    /**
     * The field is spelled arrayLisPrey, without the t, and code must use it exactly as spelled.
     */
    public ArrayList<PostPreyBean> arrayLisPrey = new ArrayList<>();
    public ArrayList<PostCommentBean> arrayListComment = new ArrayList<>();
}
