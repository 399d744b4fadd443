/*
 * Serializable holder for one search hit, with book, title, chapter, verse and data, all kept as
 * Strings.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class SearchBibleBookBean implements Serializable {

    public String book ;
    public String title ;
    public String chapter ;
    public String verse ;
    public String data ;

}
