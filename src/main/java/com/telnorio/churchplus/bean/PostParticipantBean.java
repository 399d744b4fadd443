package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Participant of a team post.
 */
public class PostParticipantBean implements Serializable {
    /**
     * The whole participant entry is this one string field.
     */
    public String participant;
}
