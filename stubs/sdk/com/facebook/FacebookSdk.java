package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK, which cannot reach Facebook here: there is nothing to initialise.
 */
public class FacebookSdk {
    /**
     * Does no setup here, unlike the SDK.
     */
    public static void sdkInitialize(Context context) {
    }
}
