/*
 * Serializable reference to a passage: book_code, Chinese and English book names, chapter and
 * verse, all as Strings.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class SpritualMaterialSingleBooksBean implements Serializable {

    public String book_code ;
    public String book_name_cn ;
    public String book_name_en ;
    public String chapter ;
    public String verse ;
}
