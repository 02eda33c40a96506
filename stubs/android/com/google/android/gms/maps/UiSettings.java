/*
 * Stand-in for the Google Maps UiSettings (play-services-maps); see MapView.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }
}
