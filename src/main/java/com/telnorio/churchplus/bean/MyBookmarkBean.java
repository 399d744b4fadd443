/*
 * Holds one bookmark with the book's code and its Chinese and English names. isSelected is the
 * only field that is not a String.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Bible bookmark of the user.
 */
public class MyBookmarkBean implements Serializable {
    public String bookmark_id;
    public String book;
    public String chapter;
    public String book_name_cn;
    public String book_name_en;
    public String verse;
    public boolean isSelected;
}
