package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Dedication text and images of a church.
 */
public class DedicationBean implements Serializable {
    /**
     * Every field stays null until it is filled, since none has a default.
     */
    public String consecration;
    public String devote;
    public String ocname;
    public String image_devote;
    public String image_admin_devote;
}
