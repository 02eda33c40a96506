/*
 * Stand-in for the Google Maps CameraUpdate (play-services-maps); see MapView.
 */
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
