/*
 * Binds and clears the view fields of MyTripInformationFragment. inject looks up each required
 * view by id within source and casts it into the fragment's field, and reset sets both fields back
 * to null.
 */
package com.ixtatia.d4u.android.ui.mytrip;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

/**
 * This was created by ButterKnife to inject the views of a certain fragment
 *
 * @param <T> the certain fragment
 */
public class MyTripInformationFragment$$ViewInjector<T extends MyTripInformationFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, and the quoted field name identifies the
        // field in that error.
        view = finder.findRequiredView(source, R.id.informationContainer, "field 'informationContainer'");
        target.informationContainer = finder.castView(view, R.id.informationContainer, "field 'informationContainer'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
    }

    @Override
    public void reset(T target) {
        target.informationContainer = null;
        target.title = null;
    }
}
