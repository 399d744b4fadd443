/*
 * Serializable holder for one article with its category, date and description, plus a nested list
 * of SpritualMaterialSingleBooksBean references.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SpritualMaterialSingleArticleBean implements Serializable {

    public String article_id ;
    public String material_id ;
    public String article_image ;
    public String category ;
    public String category_id ;
    public String article_name ;
    public String article_date ;
    public String article_description ;
    public String created_at ;
    /**
     * Starts empty, so an article with no book references yields an empty list, not null.
     */
    public ArrayList<SpritualMaterialSingleBooksBean> arrayListBooks = new ArrayList<>();

}
