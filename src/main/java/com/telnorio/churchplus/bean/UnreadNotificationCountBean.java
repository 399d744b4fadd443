/*
 * Serializable wrapper holding a single count String.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class UnreadNotificationCountBean implements Serializable{

    public String count;
}
