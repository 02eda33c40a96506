/*
 * Binds the navigation control and the two link rows of a StartLoginInfoFragment by id, and nulls
 * all three again in reset.
 */
package com.ixtatia.d4u.android.ui.start;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class StartLoginInfoFragment$$ViewInjector<T extends com.ixtatia.d4u.android.ui.start.StartLoginInfoFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toLogin, "field 'toLogin'");
        // This field is a plain View, so no cast is needed and any view type at toLogin is
        // accepted. The other two fields go through castView to LinearLayout.
        target.toLogin = view;
        view = finder.findRequiredView(source, R.id.viewCareer, "field 'viewCareer'");
        target.viewCareer = finder.castView(view, R.id.viewCareer, "field 'viewCareer'");
        view = finder.findRequiredView(source, R.id.viewDaimler, "field 'viewDaimler'");
        target.viewDaimler = finder.castView(view, R.id.viewDaimler, "field 'viewDaimler'");
    }

    @Override public void reset(T target) {
        target.toLogin = null;
        target.viewCareer = null;
        target.viewDaimler = null;
    }
}
