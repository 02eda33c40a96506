/*
 * Stand-in for the Google Maps Marker (play-services-maps): a marker placed on a GoogleMap.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    public Marker() {
    }
}
