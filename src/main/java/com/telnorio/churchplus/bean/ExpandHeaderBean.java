package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Header of an expandable list with its child rows.
 */
public class ExpandHeaderBean implements Serializable {
    public String title;
    /**
     * Starts empty on a new instance, so a header can have no children.
     */
    public ArrayList<ExpandChildBean> arrayListChild = new ArrayList<>();
}
