/*
 * Binds the start screen's splash image, fragment container and title bar from the layout to the
 * activity's fields, failing if any of these ids is missing. reset sets those three fields back to
 * null.
 */
package com.ixtatia.d4u.android;

import android.view.View;

import butterknife.ButterKnife;

public class StartActivity$$ViewInjector<T extends com.ixtatia.d4u.android.StartActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.splashImage, "field 'splashImage'");
        // Cast to the field's RelativeLayout type; titleBar below needs no cast because its field
        // is a plain View.
        target.splashImage = finder.castView(view, R.id.splashImage, "field 'splashImage'");
        view = finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
        target.fragmentContainer = finder.castView(view, R.id.fragmentContainer, "field 'fragmentContainer'");
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = view;
    }

    @Override public void reset(T target) {
        target.splashImage = null;
        target.fragmentContainer = null;
        target.titleBar = null;
    }
}
