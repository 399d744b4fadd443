package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google Sign-In's client-based API, which cannot run here.
 */
public interface GoogleSignInApi {
    void signOut(GoogleApiClient client);
}
