package com.facebook;

/**
 * Stand-in for a Facebook access token, which cannot be had here: it carries the profile JSON that
 * the login result handed in, which the "me" Graph request answers with.
 */
public class AccessToken {
    final String me;

    AccessToken(String me) {
        this.me = me;
    }
}
