package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Text of a verse in a compared version.
 */
public class BibleCompareDataBean implements Serializable {
    /**
     * Holds one compared version's text, listed in BibleVerseBean.arrayListCompareData.
     */
    public String compareData;
}
