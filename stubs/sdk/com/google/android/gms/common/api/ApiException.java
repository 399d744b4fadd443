package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' failure of a call, which cannot run here; it carries the status code.
 */
public class ApiException extends Exception {
    private final int statusCode;

    /**
     * Takes a bare code; Play services takes a Status.
     */
    public ApiException(int statusCode) {
        super(String.valueOf(statusCode));
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
