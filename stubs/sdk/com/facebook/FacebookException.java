package com.facebook;

/**
 * Stand-in for the Facebook SDK's error, which cannot reach Facebook here.
 */
public class FacebookException extends RuntimeException {
}
