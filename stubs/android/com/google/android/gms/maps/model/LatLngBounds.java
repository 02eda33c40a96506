/*
 * Stand-in for the Google Maps LatLngBounds (play-services-maps): the rectangle between two corners.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    public LatLngBounds(LatLng southwest, LatLng northeast) {
    }
}
