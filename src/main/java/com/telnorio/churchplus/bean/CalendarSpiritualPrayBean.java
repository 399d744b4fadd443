package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Prayer counts of a calendar day.
 */
public class CalendarSpiritualPrayBean implements Serializable {
    /**
     * These counts are strings, so parse them before adding or comparing.
     */
    public String church;
    public String team;
    public String total_read;
}
