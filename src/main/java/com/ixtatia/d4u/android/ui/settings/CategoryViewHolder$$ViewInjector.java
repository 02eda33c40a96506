/*
 * Binds each view field of a CategoryViewHolder to the view with the matching id under source, and
 * clears them again. Each lookup uses findRequiredView, so a layout lacking any of these ids fails
 * with the quoted field description. Seven fields are converted with castView to their declared
 * types, while separator is kept as a plain View. reset nulls every field.
 */
package com.ixtatia.d4u.android.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class CategoryViewHolder$$ViewInjector<T extends CategoryViewHolder>
    implements ButterKnife.Injector<T> {
  /**
   * Called from the CategoryViewHolder constructor with the row view as source, so all ids must be
   * inside that view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View headerView = finder.findRequiredView(source, R.id.header, "field 'header'");


    target.header = finder.castView(headerView, R.id.header, "field 'header'");
    View textBoxView = finder.findRequiredView(source, R.id.textBox, "field 'textBox'");

    target.textBox = finder.castView(textBoxView, R.id.textBox, "field 'textBox'");
    View iconView = finder.findRequiredView(source, R.id.icon, "field 'icon'");

    target.icon = finder.castView(iconView, R.id.icon, "field 'icon'");
    View iconContainerView = finder.findRequiredView(source, R.id.iconContainer, "field 'iconContainer'");

    target.iconContainer = finder.castView(iconContainerView, R.id.iconContainer, "field 'iconContainer'");
    View arrowView = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");

    target.arrow = finder.castView(arrowView, R.id.arrow, "field 'arrow'");
    View titleView = finder.findRequiredView(source, R.id.title, "field 'title'");

    target.title = finder.castView(titleView, R.id.title, "field 'title'");
    View view = finder.findRequiredView(source, R.id.content, "field 'content'");

    target.content = finder.castView(view, R.id.content, "field 'content'");
    // separator is declared as View, so no castView is needed.
    view = finder.findRequiredView(source, R.id.separator, "field 'separator'");
    target.separator = view;
  }

  /**
   * After this the holder's fields no longer reference views, though its rootView is left
   * untouched.
   */
  @Override public void reset(T target) {
    target.header = null;
    target.textBox = null;
    target.icon = null;
    target.iconContainer = null;
    target.arrow = null;
    target.title = null;
    target.content = null;
    target.separator = null;
  }
}
