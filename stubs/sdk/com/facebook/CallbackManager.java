package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginResult;

/**
 * Stand-in for the Facebook SDK's callback manager, which cannot reach Facebook here. A login result
 * Intent with the extra "me" (the profile as JSON) signs in; any other result is a cancel.
 */
public class CallbackManager {
    /** Set by LoginManager.registerCallback. */
    public FacebookCallback<LoginResult> loginCallback;

    /**
     * Always returns true, whatever the request code, unlike the SDK.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && data.hasExtra("me")) {
            loginCallback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra("me"))));
        } else {
            loginCallback.onCancel();
        }
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
