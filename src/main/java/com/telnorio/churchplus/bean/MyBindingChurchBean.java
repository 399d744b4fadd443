package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Church the user is bound to.
 */
public class MyBindingChurchBean implements Serializable {
    /**
     * oid identifies the church, and the other strings are for display.
     */
    public String oid;
    public String ocname;
    public String oename;
    public boolean isSelected;
}
