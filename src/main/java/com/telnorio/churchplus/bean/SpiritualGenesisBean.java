/*
 * Serializable pairing of a title with a selection flag, which defaults to false.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class SpiritualGenesisBean implements Serializable{

    public String title;
    public boolean isSelected;
}
