/*
 * Pairs a version's display name with whether it is currently selected.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Selectable Bible version.
 */
public class BibleVersionBean implements Serializable {
    public String version;
    public boolean isSelect;
}
