package com.telnorio.churchplus.bean;

/**
 * User's note as listed on the my-notes screen, with its verses as one string.
 */
public class GetMyNotesListBean extends NotesListBean {
    /**
     * All the note's verses joined in one string for display.
     */
    public String verse_string;
    public boolean isSelected;
}
