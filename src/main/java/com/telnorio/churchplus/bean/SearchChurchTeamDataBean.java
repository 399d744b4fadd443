/*
 * Serializable holder for one team post returned by a search, with owner and leader details, close
 * state, counters as Strings, and two nested lists.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchChurchTeamDataBean implements Serializable {

    public String post_id;
    public String owner_id;
    public String post_type;
    public String title;
    public String created_at;
    public String description;
    public String image;
    public String is_close;
    public String close_reason;
    public String team_leader_email;
    public String team_leader_name;
    public String team_leader_image;
    public String total_comments;
    /**
     * total_comments and total_prey are Strings, so callers must parse them before doing
     * arithmetic.
     */
    public String total_prey;
    public String is_allow_to_add_post;
    /**
     * Both lists start empty, so a new instance never holds null here; Java serialization also
     * writes their elements, which must be serializable themselves.
     */
    public ArrayList<NewsFeedCommentBean> arrayListComment = new ArrayList<>();
    public ArrayList<PostPreyBean> arrayLisPrey = new ArrayList<>();

}
