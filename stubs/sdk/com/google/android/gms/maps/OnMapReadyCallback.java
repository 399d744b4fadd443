package com.google.android.gms.maps;

/**
 * Stand-in for Google's Maps SDK, which cannot run here.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
