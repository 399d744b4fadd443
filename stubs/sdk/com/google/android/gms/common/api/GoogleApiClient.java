package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Stand-in for Play services' API client, which cannot connect here: connecting does nothing.
 */
public class GoogleApiClient {
    public void connect() {
    }

    public void disconnect() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Object api, Object options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
