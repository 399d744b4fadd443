package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

/**
 * Stand-in for Google Play services' Auth entry points, which cannot run here. The sign-in stand-in keeps no
 * account, so signing out through a GoogleApiClient has nothing to clear.
 */
public final class Auth {
    public static final Object GOOGLE_SIGN_IN_API = new Object();
    public static final GoogleSignInApi GoogleSignInApi = client -> { };
}
