/*
 * Binds the three title bar views of a TitleBarHandler by id from the given source, and clears
 * them again on reset.
 */
package com.ixtatia.d4u.android.navigation.titlebar;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class TitleBarHandler$$ViewInjector<T extends com.ixtatia.d4u.android.navigation.titlebar.TitleBarHandler> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so every one
    // of the three ids must exist in the source layout.
    view = finder.findRequiredView(source, R.id.titleBarFavorite, "field 'titleBarFavorite'");
    target.titleBarFavorite = view;
    view = finder.findRequiredView(source, R.id.titleBarNavigate, "field 'titleBarNavigate'");
    target.titleBarNavigate = view;
    view = finder.findRequiredView(source, R.id.titleBarInformation, "field 'titleBarInformation'");
    target.titleBarInformation = view;
  }

  /**
   * Nulls the same three fields that inject set, so the handler stops holding the views.
   */
  @Override public void reset(T target) {
    target.titleBarFavorite = null;
    target.titleBarNavigate = null;
    target.titleBarInformation = null;
  }
}
