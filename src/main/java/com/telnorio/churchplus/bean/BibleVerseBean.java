package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bible verse with the user's colour and the texts of compared versions.
 */
public class BibleVerseBean implements Serializable {
    public String book;
    public String chapter;
    public String verse;
    public String data;
    public String compare_data;
    public String extra1;
    public String extra2;
    public String color;
    public String is_user_verse;
    /**
     * isSelected is screen state only; the list below starts empty, not null, on a new instance.
     */
    public boolean isSelected;
    public ArrayList<BibleCompareDataBean> arrayListCompareData = new ArrayList<>();
}
