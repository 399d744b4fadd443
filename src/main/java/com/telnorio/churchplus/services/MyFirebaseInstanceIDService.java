/*
 * Handles a Firebase instance ID token refresh by reading the current token, storing it in shared
 * preferences under Const.PREF_FIREBASE_TOKEN through Pref, and then passing it to
 * sendRegistrationToServer.
 */
package com.telnorio.churchplus.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        // The token is read after the superclass call, so the stored value is the one current when
        // this refresh is handled.
        super.onTokenRefresh();


        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Saving reg id to shared preferences
        storeRegIdInPref(refreshedToken);

        sendRegistrationToServer(refreshedToken);

    }

    private void sendRegistrationToServer(String token) {
        Log.e(TAG, "sendRegistrationToServer");
    }

    /**
     * The application context is used for the preference write rather than the service itself.
     */
    private void storeRegIdInPref(String refreshedToken) {
        Pref.setStringValue(getApplicationContext(), Const.PREF_FIREBASE_TOKEN, refreshedToken);
    }


}
