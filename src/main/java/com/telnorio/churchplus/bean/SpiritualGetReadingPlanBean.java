/*
 * Serializable summary of one reading plan, carrying rp_id, oid, the ocname and oename names,
 * title, description, start time, day, creation time and subscribe_status.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class SpiritualGetReadingPlanBean implements Serializable {

    public String rp_id ;
    public String oid ;
    public String ocname ;
    public String oename ;
    public String title ;
    public String description ;
    public String start_time ;
    public String day ;
    public String created_at ;
    public String subscribe_status ;

}
