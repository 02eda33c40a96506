/*
 * Binds MyTripPathFragment's listView. inject finds the required view with that id in source and
 * casts it into the field, and reset sets the field back to null, which the fragment does in
 * onDestroyView.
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
public class MyTripPathFragment$$ViewInjector<T extends MyTripPathFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    }

    @Override
    public void reset(T target) {
        target.listView = null;
    }
}
