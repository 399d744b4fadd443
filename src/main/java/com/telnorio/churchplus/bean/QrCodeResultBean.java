/*
 * Serializable holder for one scan result, covering identifiers, name fields, contact details,
 * address parts, coordinates and two integer flags.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class QrCodeResultBean implements Serializable {

    /**
     * Every String field starts as "" rather than null, so a field that was never assigned reads
     * as empty instead of failing on a method call.
     */
    public String id="";
    public String oid="";
    public String ocname="";
    public String ocnick="";
    public String oename="";
    public String oenick="";
    public String tel="";
    public String email1="";
    public String code="";
    public String country="";
    public String city="";
    public String town="";
    public String zipcode="";
    public String address="";
    public String address2="";
    public String lat="";
    public String lng="";
    public String meet="";
    /**
     * isBind and is_registered default to 0 when not assigned.
     */
    public int isBind;
    public int is_registered;

}
