/*
 * Serializable holder for one note, naming the book by its code and in Chinese and English.
 * GetMyNotesListBean extends it with the verses joined into one string.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * User's note on Bible verses.
 */
public class NotesListBean implements Serializable {
    public String book_name_cn;
    public String book_name_en;
    public String book_code;
    public String chapter;
    public String verse;
    public String note_id;
    public String note;
    public String created_at;
}
