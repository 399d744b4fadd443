/*
 * Holds one church news post with its link in news_url. created_at stays a String.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Church news post.
 */
public class NewsPostBean implements Serializable {
    public String oid;
    public String news_post_id;
    public String title;
    public String image;
    public String description;
    public String created_at;
    public String news_url;
}
