/*
 * Binds the single delete view of a HeaderViewHolder, throwing if the id is missing or the view is
 * not a RelativeLayout, and reset clears it again.
 */
package com.ixtatia.d4u.android.ui.mytrip;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class MyTripPathAdapter$HeaderViewHolder$$ViewInjector<T extends MyTripPathAdapter.HeaderViewHolder>
		implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
		target.delete = finder.castView(view, R.id.delete, "field 'delete'");
	}

	@Override public void reset(T target) {
		target.delete = null;
	}
}
