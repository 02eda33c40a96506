/*
 * Stand-in for the Google Maps MarkerOptions (play-services-maps): where a marker goes and its icon.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
