/*
 * Serializable summary of one article within a material, carrying its category, name, date,
 * description, status, creation time and the owning material_id.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class SpiritualMaterialArticleBean implements Serializable {

    public String article_id ;
    public String material_name ;
    public String article_image ;
    public String category ;
    public String category_id ;
    public String article_name ;
    public String article_date ;
    public String article_description ;
    /**
     * status is a String, so comparisons against it must use String equality, not a boolean or
     * number check.
     */
    public String status ;
    public String created_at ;
    public String material_id ;

}
