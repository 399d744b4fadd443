package com.telnorio.churchplus.listener;

import com.telnorio.churchplus.utils.Const;

/**
 * Receives the outcome of an API call on the UI thread. tag is the Const endpoint constant itself,
 * so it may be compared by reference; data is usually the server status (Integer), or a String.
 */
public interface ResponseListener {

    /**
     * Called on the UI thread, and casting data to int needs it to be an Integer.
     */
    void onResponse(String tag, Const.API_RESULT result, Object data);
}
