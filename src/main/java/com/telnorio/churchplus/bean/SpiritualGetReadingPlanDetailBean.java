/*
 * Serializable holder for one day of a reading plan, keyed by rp_id and day, with a list of its
 * book entries.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SpiritualGetReadingPlanDetailBean implements Serializable {

    public String rp_id ;
    public String day ;
    public String created_at ;
    /**
     * Starts empty, so a day with no books yields an empty list instead of null.
     */
    public ArrayList<SpiritualGetReadingPlanDetailBooksBean> arrayListBooks = new ArrayList<>();

}
