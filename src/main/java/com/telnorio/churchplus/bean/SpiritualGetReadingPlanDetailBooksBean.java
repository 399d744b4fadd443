/*
 * Serializable entry for one book and chapter within a plan day, with English and Chinese book
 * names; is_read is a String, not a boolean.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class SpiritualGetReadingPlanDetailBooksBean implements Serializable {

    public String rpd_id ;
    public String book ;
    public String chapter ;
    public String is_read ;
    public String book_name_en ;
    public String book_name_cn ;
}
