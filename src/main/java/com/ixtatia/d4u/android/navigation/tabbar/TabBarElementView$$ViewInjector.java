/*
 * Binds TabBarElementView's child views. inject looks up each id in the source, casts it to the
 * field's type and assigns it straight into the target's fields, so those fields cannot be
 * private. reset clears the same five fields.
 */
package com.ixtatia.d4u.android.navigation.tabbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class TabBarElementView$$ViewInjector<T extends com.ixtatia.d4u.android.navigation.tabbar.TabBarElementView> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every
    // listed id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tabBarElementIcon, "field 'tabBarElementIcon'");
    target.tabBarElementIcon = finder.castView(view, R.id.tabBarElementIcon, "field 'tabBarElementIcon'");
    view = finder.findRequiredView(source, R.id.tabBarElementIconSelected, "field 'tabBarElementIconSelected'");
    target.tabBarElementIconSelected = finder.castView(view, R.id.tabBarElementIconSelected, "field 'tabBarElementIconSelected'");
    view = finder.findRequiredView(source, R.id.tabBarElementName, "field 'tabBarElementName'");
    target.tabBarElementName = finder.castView(view, R.id.tabBarElementName, "field 'tabBarElementName'");
    view = finder.findRequiredView(source, R.id.tabBarElementNameSelected, "field 'tabBarElementNameSelected'");
    target.tabBarElementNameSelected = finder.castView(view, R.id.tabBarElementNameSelected, "field 'tabBarElementNameSelected'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  /**
   * Only drops the references; the views themselves are left untouched.
   */
  @Override public void reset(T target) {
    target.tabBarElementIcon = null;
    target.tabBarElementIconSelected = null;
    target.tabBarElementName = null;
    target.tabBarElementNameSelected = null;
    target.progress = null;
  }
}
