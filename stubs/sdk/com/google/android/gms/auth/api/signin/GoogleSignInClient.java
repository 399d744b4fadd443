package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Stand-in for Google Sign-In's client, which cannot run here. Its sign-in Intent opens nothing; the
 * account comes back only in a result Intent that a test hands in (see GoogleSignIn).
 */
public class GoogleSignInClient {
    /**
     * Returns no Task, unlike Play services.
     */
    public void signOut() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
