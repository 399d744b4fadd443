/*
 * Serializable holder for one material article due on a day. Flags such as is_read and counts such
 * as total_read arrive as Strings, not numbers.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Material article due on a calendar day.
 */
public class CalendarSpiritualMaterialBean implements Serializable {
    public String type;
    public String material_id;
    public String article_id;
    public String article_name;
    public String material_name;
    public String is_read;
    public String total_read;
    public String article_date;
    public String status;
}
