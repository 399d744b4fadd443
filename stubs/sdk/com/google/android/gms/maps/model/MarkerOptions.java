package com.google.android.gms.maps.model;

/**
 * Stand-in for Google's Maps SDK, which cannot run here: a marker's position, title and icon.
 */
public class MarkerOptions {
    /**
     * Fields are public here, while the Maps SDK's MarkerOptions keeps them behind getPosition,
     * getTitle and getIcon.
     */
    public LatLng position;
    public String title;
    public BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
