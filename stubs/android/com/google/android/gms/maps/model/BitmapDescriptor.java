/*
 * Stand-in for the Google Maps BitmapDescriptor (play-services-maps): the image of a marker.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
