/*
 * Binds the main screen's layout views to the activity's fields. inject looks up each required
 * view by id in the source and assigns it, casting the view where the field's type is narrower
 * than View. reset clears the same nine fields back to null.
 */
package com.ixtatia.d4u.android;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector<T extends com.ixtatia.d4u.android.MainActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout missing any of these ids stops injection instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.pagerTouchHandler, "field 'pagerTouchHandler'");
        target.pagerTouchHandler = view;
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        // castView turns the found View into the field's declared type, ViewPager here, and
        // reports the same description if the types do not match.
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.tabBar, "field 'tabBar'");
        target.tabBar = view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = view;
        view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
        target.fragmentContainer = finder.castView(view, R.id.fragmentContainer, "field 'fragmentContainer'");
        view = finder.findRequiredView(source, R.id.fragmentContainerTouchCatcher, "field 'fragmentContainerTouchCatcher'");
        target.fragmentContainerTouchCatcher = view;
        // The layout id killedWebview fills the field killedWeb; the description string names the
        // field, not the id.
        view = finder.findRequiredView(source, R.id.killedWebview, "field 'killedWeb'");
        target.killedWeb = finder.castView(view, R.id.killedWebview, "field 'killedWeb'");
        view = finder.findRequiredView(source, R.id.killContainer, "field 'killContainer'");
        target.killContainer = view;
    }

    /**
     * Sets to null every reference that inject assigned, one for one, so the target no longer
     * holds the views.
     */
    @Override public void reset(T target) {
        target.pagerTouchHandler = null;
        target.pager = null;
        target.tabBar = null;
        target.titleBar = null;
        target.drawerLayout = null;
        target.fragmentContainer = null;
        target.fragmentContainerTouchCatcher = null;
        target.killedWeb = null;
        target.killContainer = null;
    }
}
