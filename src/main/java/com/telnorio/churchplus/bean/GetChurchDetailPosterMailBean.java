package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Message sent to a church's pastors.
 */
public class GetChurchDetailPosterMailBean implements Serializable {
    public String user_id;
    /**
     * oid ties the message to the church whose pastors receive it.
     */
    public String oid;
    public String message;
    public String created_at;
}
