package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Child row of an expandable list.
 */
public class ExpandChildBean implements Serializable {
    /**
     * The text of one child row, which has no id of its own.
     */
    public String childTitle;
}
