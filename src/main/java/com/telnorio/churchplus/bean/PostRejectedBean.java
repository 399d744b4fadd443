package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Rejected participant of a team post.
 */
public class PostRejectedBean implements Serializable {
    /**
     * The whole rejected entry is this one string field.
     */
    public String rejected;
}
