/*
 * Serializable holder for one church's details, with two lists for its pastors and the mail sent
 * to them. Every value, the coordinates included, is a String.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Church details with its pastors and pastor mails.
 */
public class GetChurchDetailBean implements Serializable {
    public String id;
    public String oid;
    public String ocname;
    public String ocnick;
    public String oename;
    public String oenick;
    public String tel;
    public String email1;
    public String code;
    public String country;
    public String city;
    public String town;
    public String zipcode;
    public String address;
    public String address2;
    /**
     * lat and lng must be parsed before use as coordinates. Parsing a null value throws
     * NullPointerException, and an empty one throws NumberFormatException.
     */
    public String lat;
    public String lng;
    public String meet;
    public String about;
    public String history;
    public String miracle;
    public String website;
    public String image;
    public String is_bind;
    public String is_admin;
    /**
     * Both lists start empty, so a church without pastors reads as zero entries rather than null.
     */
    public ArrayList<GetChurchDetailPosterBean> arrayListPastor = new ArrayList<>();
    public ArrayList<GetChurchDetailPosterMailBean> arrayListPastorMail = new ArrayList<>();
}
