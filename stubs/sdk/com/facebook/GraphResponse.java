package com.facebook;

/**
 * Stand-in for a Facebook Graph API response, which cannot be had here.
 */
public class GraphResponse {
    private final GraphRequest request;
    private final FacebookRequestError error;

    GraphResponse(GraphRequest request, FacebookRequestError error) {
        this.request = request;
        this.error = error;
    }

    public GraphRequest getRequest() {
        return request;
    }

    public FacebookRequestError getError() {
        return error;
    }
}
