/*
 * Binds the eight @InjectView fields of NewsChannelsAdapter.ViewHolder to views found by id under
 * the given source. inject looks up each id with findRequiredView, which reports the quoted field
 * description when the id is missing. castView then converts the view to the field's type. reset
 * sets all the fields back to null so the holder drops its view references.
 */
package com.ixtatia.d4u.android.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class NewsChannelsAdapter$ViewHolder$$ViewInjector<T extends NewsChannelsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.textBox, "field 'textBox'");
    target.textBox = finder.castView(view, R.id.textBox, "field 'textBox'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.iconContainer, "field 'iconContainer'");
    target.iconContainer = finder.castView(view, R.id.iconContainer, "field 'iconContainer'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.separator, "field 'separator'");
    // separator is declared as a plain View, so it is assigned without a cast.
    target.separator = view;
  }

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
