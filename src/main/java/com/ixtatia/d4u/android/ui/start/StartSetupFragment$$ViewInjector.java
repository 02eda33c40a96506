/*
 * Binds StartSetupFragment's view fields from its layout. inject looks up each id in the source
 * and assigns the result to the matching field, and reset sets those same five fields back to
 * null.
 */
package com.ixtatia.d4u.android.ui.start;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.views.DaimlerButton;

public class StartSetupFragment$$ViewInjector<T extends StartSetupFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the given field description, when the id is absent. Only the
    // complete view is cast to the field's button type; the four category views are stored as
    // plain Views.
    view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
    target.complete = finder.castView(view, R.id.complete, "field 'complete'");
    view = finder.findRequiredView(source, R.id.category1, "field 'category1'");
    target.category1 = view;
    view = finder.findRequiredView(source, R.id.category2, "field 'category2'");
    target.category2 = view;
    view = finder.findRequiredView(source, R.id.category3, "field 'category3'");
    target.category3 = view;
    view = finder.findRequiredView(source, R.id.category4, "field 'category4'");
    target.category4 = view;
  }

  @Override public void reset(T target) {
    target.complete = null;
    target.category1 = null;
    target.category2 = null;
    target.category3 = null;
    target.category4 = null;
  }
}
