package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Holds only a title, which is used as the display text for one menu entry.
 */
public class MenuBean implements Serializable{

    /**
     * This is the only field, so the bean carries no id or action.
     */
    public String title;
}
