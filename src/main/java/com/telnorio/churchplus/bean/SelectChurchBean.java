package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Holds only a title, which is used as the display text for one choice.
 */
public class SelectChurchBean implements Serializable{

    public String title;
}
