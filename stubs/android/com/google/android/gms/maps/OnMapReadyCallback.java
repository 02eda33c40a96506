/*
 * Stand-in for the Google Maps OnMapReadyCallback (play-services-maps); see MapView.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
