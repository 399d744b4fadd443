/*
 * Holds a colour's code, its display name and whether it is selected.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Selectable colour.
 */
public class ColorBean implements Serializable {
    public String colorCode;
    public String colorName;
    public boolean isSelected;
}
