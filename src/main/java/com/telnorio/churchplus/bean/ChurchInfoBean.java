package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Row of church information; a phone or url row opens the dialer or browser.
 */
public class ChurchInfoBean implements Serializable {
    public String title;
    public String childTitle;
    /**
     * When both flags are false, the row is plain text and opens nothing.
     */
    public boolean isPhone;
    public boolean isUrl;
}
