package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google's Maps SDK, which cannot run here: it draws nothing and keeps the markers and
 * the camera position it is given.
 */
public class GoogleMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public LatLng target;
    public float zoom;

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * Returns no Marker, unlike the Maps SDK.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    /** No location layer is drawn here. */
    public void setMyLocationEnabled(boolean enabled) {
    }
}
