package com.ixtatia.d4u.android;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector<T extends com.ixtatia.d4u.android.MainActivity> implements ButterKnife.Injector<T> {
    /**
     * Binds each annotated field to its view by id. A missing view fails immediately, naming the
     * field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.pagerTouchHandler, "field 'pagerTouchHandler'");
        target.pagerTouchHandler = view;
        view = (View) finder.findRequiredView(source, R.id.pager, "field 'pager'");
        // castView checks the found view against the field's type, here ViewPager. Plain View
        // fields are assigned without a cast.
        target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
        view = (View) finder.findRequiredView(source, R.id.tabBar, "field 'tabBar'");
        target.tabBar = view;
        view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = view;
        view = (View) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
        target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
        view = (View) finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
        target.fragmentContainer = (FrameLayout) finder.castView(view, R.id.fragmentContainer, "field 'fragmentContainer'");
        view = (View) finder.findRequiredView(source, R.id.fragmentContainerTouchCatcher, "field 'fragmentContainerTouchCatcher'");
        target.fragmentContainerTouchCatcher = view;
        view = (View) finder.findRequiredView(source, R.id.killedWebview, "field 'killedWeb'");
        target.killedWeb = (WebView) finder.castView(view, R.id.killedWebview, "field 'killedWeb'");
        view = (View) finder.findRequiredView(source, R.id.killContainer, "field 'killContainer'");
        target.killContainer = view;
    }

    /**
     * Clears every injected field so the views can be released. Using any of them after this
     * throws a NullPointerException.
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
