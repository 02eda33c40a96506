/*
 * Wires the webview and download views of an imprint fragment's layout into its fields on inject,
 * and clears both fields on reset.
 */
package com.ixtatia.d4u.android.ui.imprint;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

// Generated code from Butter Knife. Do not modify!
public class ImprintFragment$$ViewInjector<T extends com.ixtatia.d4u.android.ui.imprint.ImprintFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description if the id is missing, and castView
    // then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.download, "field 'download'");
    target.download = finder.castView(view, R.id.download, "field 'download'");
  }

  @Override public void reset(T target) {
    target.webview = null;
    target.download = null;
  }
}
