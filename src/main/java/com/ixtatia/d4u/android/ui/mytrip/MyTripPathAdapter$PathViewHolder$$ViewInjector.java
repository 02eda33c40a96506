/*
 * Binds the upper line, lower line and circle of a path column to a PathViewHolder as plain Views,
 * with no cast, and reset nulls all three. Each id must exist under the given path view, or inject
 * throws.
 */
package com.ixtatia.d4u.android.ui.mytrip;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class MyTripPathAdapter$PathViewHolder$$ViewInjector<T extends MyTripPathAdapter.PathViewHolder>
		implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.pathUpperLine, "field 'pathUpperLine'");
		target.pathUpperLine = view;
		view = finder.findRequiredView(source, R.id.pathLowerLine, "field 'pathLowerLine'");
		target.pathLowerLine = view;
		view = finder.findRequiredView(source, R.id.pathCircle, "field 'pathCircle'");
		target.pathCircle = view;
	}

	@Override public void reset(T target) {
		target.pathUpperLine = null;
		target.pathLowerLine = null;
		target.pathCircle = null;
	}
}
