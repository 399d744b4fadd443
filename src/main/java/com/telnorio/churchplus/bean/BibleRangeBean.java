/*
 * Pairs a range's display label with whether the user selected it.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Selectable search range.
 */
public class BibleRangeBean implements Serializable {
    public String range;
    public boolean isSelect;
}
