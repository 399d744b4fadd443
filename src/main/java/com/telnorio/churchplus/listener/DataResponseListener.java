package com.telnorio.churchplus.listener;

/**
 * Raw outcome of one WebInterface request; exactly one method is called, on a background thread.
 */
public interface DataResponseListener {

    /**
     * The reply body of an HTTP 2xx answer.
     */
    void onResponse(String body);

    /**
     * The server answered with a status other than 2xx.
     */
    void onFailure(String error);

    /**
     * The request failed with e; error is e's simple class name, e.g. "SocketTimeoutException".
     */
    void onFailure(String error, Exception e);
}
