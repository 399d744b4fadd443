package com.google.android.gms.maps.model;

/**
 * Stand-in for Google's Maps SDK, which cannot run here: a marker icon, known by its hue.
 */
public class BitmapDescriptor {
    public final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
