/*
 * Binds six views of the trip screen's layout to the fragment's fields by resource id, and later
 * clears those fields again. `inject` runs once the view exists. `reset` runs when the view is
 * torn down, so the fragment stops holding on to it.
 */
package com.ixtatia.d4u.android.ui.mytrip;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class MyTripFragment$$ViewInjector<T extends com.ixtatia.d4u.android.ui.mytrip.MyTripFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.tripList, "field 'tripList'");
        target.tripList = finder.castView(view, R.id.tripList, "field 'tripList'");
        view = finder.findRequiredView(source, R.id.swipeContainer, "field 'swipeContainer'");
        target.swipeContainer = finder.castView(view, R.id.swipeContainer, "field 'swipeContainer'");
        view = finder.findRequiredView(source, R.id.addTrip, "field 'addTrip'");
        target.addTrip = finder.castView(view, R.id.addTrip, "field 'addTrip'");
        view = finder.findRequiredView(source, R.id.toggleMap, "field 'toggleMap'");
        target.toggleMap = finder.castView(view, R.id.toggleMap, "field 'toggleMap'");
        view = finder.findRequiredView(source, R.id.securityInformation, "field 'securityInformation'");
        target.securityInformation = finder.castView(view, R.id.securityInformation, "field 'securityInformation'");
    }

    @Override
    public void reset(T target) {
        target.mapView = null;
        target.tripList = null;
        target.swipeContainer = null;
        target.addTrip = null;
        target.toggleMap = null;
        target.securityInformation = null;
    }
}
