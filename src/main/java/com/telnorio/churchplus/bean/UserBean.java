/*
 * Serializable holder for a user's profile, contact, credential and sign-in fields, including
 * check fields for email and phone and a device type.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    public String user_id;
    public String firstName;
    public String lastName;
    public String phone;
    public String emailAddress;
    public String gender;
    public String stateOfBelief;
    public String birthDate;
    public String marriage;
    public String password;
    public String confirmPassword;
    public String authProvider;
    public String authID;
    public String fullName;
    public String image;
    public String emailCheck;
    public String phoneCheck;
    public String deviceType;
    /**
     * oldPassword and newPassword start as ""; every other field stays null until it is assigned.
     */
    public String oldPassword = "";
    public String newPassword = "" ;
}
