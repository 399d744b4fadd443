package com.telnorio.churchplus.bean;

/**
 * Reading plan entry due on a calendar day; isSelected marks the entry picked on screen.
 */
public class CalendarReadingBoookBean extends SpiritualGetReadingPlanDetailBooksBean {
    /**
     * Screen selection only, and false until the entry is picked.
     */
    public boolean isSelected;
}
