/*
 * Pairs a church range's display label with its selection flag.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Selectable church search range.
 */
public class ChurchRangeBean implements Serializable {
    public String range;
    public boolean isSelect;
}
