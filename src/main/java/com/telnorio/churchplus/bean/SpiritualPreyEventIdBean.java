/*
 * Serializable wrapper carrying a single event_id String.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class SpiritualPreyEventIdBean implements Serializable {

    public String event_id;

}
