package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Number of the user's notes on a chapter.
 */
public class NotesBean implements Serializable {
    /**
     * A count held as a string, so parse it before comparing it with zero.
     */
    public String total_notes;
}
