package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One day of the spiritual calendar with its reading plans, prayers and materials.
 */
public class CalendarBean implements Serializable {
    public String date;
    public String color;
    public boolean isSelected;
    /**
     * The three lists start empty on a new instance, so a day with nothing due has empty lists,
     * not null ones.
     */
    public ArrayList<CalendarReadingPlanBean> arrayListReadingPlan = new ArrayList<>();
    public ArrayList<CalendarSpiritualPrayBean> arrayListPray = new ArrayList<>();
    public ArrayList<CalendarSpiritualMaterialBean> arrayListSpiritualMaterial = new ArrayList<>();
}
