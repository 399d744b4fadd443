package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Bible book with its names and its number of chapters.
 */
public class BibleBookListBean implements Serializable {
    public String id;
    public String code;
    public String chinese;
    public String chinese_cn;
    public String english;
    public String description;
    /**
     * Held as a string, so parse it before using it as a chapter count.
     */
    public String maxchapter;
}
