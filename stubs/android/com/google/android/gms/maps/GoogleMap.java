/*
 * Stand-in for the Google Maps GoogleMap (play-services-maps); see MapView. It takes the markers
 * and camera moves the app hands it and draws nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

    private final UiSettings uiSettings = new UiSettings();

    GoogleMap() {
    }

    public void clear() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }

    public void moveCamera(CameraUpdate update) {
    }
}
