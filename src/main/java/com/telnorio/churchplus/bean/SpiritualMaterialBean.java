/*
 * Serializable holder for one material with its provider, public_type, article count and
 * subscribe_status, a UI selection flag, and a nested list of SpiritualMaterialArticleBean
 * entries.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SpiritualMaterialBean implements Serializable{

    public String material_id ;
    public String material_image ;
    public String material_name ;
    public String material_description ;
    public String material_provider ;
    public String public_type ;
    public String oid ;
    public String total_article ;
    public String created_at ;
    public String subscribe_status ;
    /**
     * Plain boolean that defaults to false; it is the only non-String scalar field here.
     */
    public boolean isSelected;

    /**
     * Starts empty on each new bean, so adding or iterating needs no null check.
     */
    public ArrayList<SpiritualMaterialArticleBean> arrayListArticle = new ArrayList<>();
}
