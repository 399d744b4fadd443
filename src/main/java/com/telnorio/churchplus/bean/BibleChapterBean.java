/*
 * Serializable holder for one chapter-list row; every field, including the numbers, is a String.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Row of a chapter list.
 */
public class BibleChapterBean implements Serializable {
    public String book;
    public String chapter;
    public String verse;
    public String data;
    public String extra1;
    public String extra2;
}
