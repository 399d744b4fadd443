package com.telnorio.churchplus.base;

import java.io.Serializable;

/**
 * The status and message every server reply carries, read by Gson.
 */
public class BaseEntity implements Serializable {

    /**
     * Both fields stay null when the reply lacks the key.
     */
    public String status;
    public String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
