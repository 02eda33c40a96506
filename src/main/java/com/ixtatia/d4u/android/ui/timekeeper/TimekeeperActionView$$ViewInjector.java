/*
 * Binds TimekeeperActionView's image field to the timekeeperActionImage id found in the source,
 * casting it to the field's type. reset sets that field back to null.
 */
package com.ixtatia.d4u.android.ui.timekeeper;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class TimekeeperActionView$$ViewInjector<T extends TimekeeperActionView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timekeeperActionImage, "field 'timekeeperActionImage'");
    target.timekeeperActionImage = finder.castView(view, R.id.timekeeperActionImage, "field 'timekeeperActionImage'");
  }

  @Override public void reset(T target) {
    target.timekeeperActionImage = null;
  }
}
