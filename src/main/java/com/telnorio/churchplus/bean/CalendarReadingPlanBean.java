package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reading plan due on a calendar day, with its books.
 */
public class CalendarReadingPlanBean implements Serializable {
    public String type;
    public String rp_id;
    public String rp_title;
    /**
     * number_of_day and total_read are counts held as strings, so parse them before any
     * arithmetic.
     */
    public String number_of_day;
    public String total_read;
    public String date;
    public ArrayList<CalendarReadingBoookBean> arrayListCalenderBook = new ArrayList<>();
}
