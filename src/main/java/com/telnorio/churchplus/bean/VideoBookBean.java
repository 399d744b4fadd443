/*
 * Serializable reference to a passage with Chinese and English book names, book_code, chapter and
 * verse.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class VideoBookBean implements Serializable {

    public String book_name_cn ;
    public String book_name_en ;
    public String book_code ;
    public String chapter ;
    public String verse ;

}
