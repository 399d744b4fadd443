package com.google.android.gms.maps.model;

/**
 * Stand-in for Google's Maps SDK, which cannot run here.
 */
public class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
