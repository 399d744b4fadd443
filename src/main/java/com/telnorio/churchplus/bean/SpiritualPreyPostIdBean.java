/*
 * Serializable wrapper carrying a single post_id String.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class SpiritualPreyPostIdBean implements Serializable {

    public String post_id ;
}
