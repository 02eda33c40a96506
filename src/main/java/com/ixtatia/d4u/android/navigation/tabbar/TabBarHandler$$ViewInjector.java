/*
 * Binds the tab bar's slider view and its five tab element views from a source view into the
 * matching fields of a TabBarHandler. It also clears those fields again. TabBarHandler.init calls
 * ButterKnife.inject with the tab bar view, and ButterKnife then runs inject here; reset undoes
 * that binding.
 */
package com.ixtatia.d4u.android.navigation.tabbar;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class TabBarHandler$$ViewInjector<T extends com.ixtatia.d4u.android.navigation.tabbar.TabBarHandler>
        implements ButterKnife.Injector<T> {

    /**
     * Each lookup uses the Finder, which fails with the quoted field description if the id is
     * absent from the source. The five element views also go through castView, which fails the
     * same way if the found view is not the field's type. The slider needs no cast because its
     * field is a plain View.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabBarSlider, "field 'tabBarSlider'");
        target.tabBarSlider = view;

        view = finder.findRequiredView(source, R.id.tabBarElement1, "field 'tabBarElementView1'");
        target.tabBarElementView1 = finder.castView(view, R.id.tabBarElement1, "field 'tabBarElementView1'");

        view = finder.findRequiredView(source, R.id.tabBarElement2, "field 'tabBarElementView2'");
        target.tabBarElementView2 = finder.castView(view, R.id.tabBarElement2, "field 'tabBarElementView2'");

        view = finder.findRequiredView(source, R.id.tabBarElement3, "field 'tabBarElementView3'");
        target.tabBarElementView3 = finder.castView(view, R.id.tabBarElement3, "field 'tabBarElementView3'");

        view = finder.findRequiredView(source, R.id.tabBarElement4, "field 'tabBarElementView4'");
        target.tabBarElementView4 = finder.castView(view, R.id.tabBarElement4, "field 'tabBarElementView4'");

        view = finder.findRequiredView(source, R.id.tabBarElement5, "field 'tabBarElementView5'");
        target.tabBarElementView5 = finder.castView(view, R.id.tabBarElement5, "field 'tabBarElementView5'");
    }

    /**
     * Nulls all six bound fields. After this the handler's methods that touch the slider or
     * elements cannot be used until the views are injected again.
     */
    @Override public void reset(T target) {
        target.tabBarSlider = null;
        target.tabBarElementView1 = null;
        target.tabBarElementView2 = null;
        target.tabBarElementView3 = null;
        target.tabBarElementView4 = null;
        target.tabBarElementView5 = null;
    }
}
