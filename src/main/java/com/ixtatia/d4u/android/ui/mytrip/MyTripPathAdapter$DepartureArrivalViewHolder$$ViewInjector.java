/*
 * Binds the seven views of one departure or arrival block to the fields of a
 * DepartureArrivalViewHolder, and clears them again. ButterKnife.inject on such a holder runs
 * inject, which looks up each id under the given source view. The adapter does this twice per
 * flight row, once under the departure view and once under the arrival view, so both blocks must
 * carry the same ids. reset nulls every field, so the holder no longer refers to those views.
 */
package com.ixtatia.d4u.android.ui.mytrip;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.views.DaimlerTextView;

public class MyTripPathAdapter$DepartureArrivalViewHolder$$ViewInjector<T extends MyTripPathAdapter.DepartureArrivalViewHolder>
		implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws with a message naming the field when the id is absent under
		// source, so a layout lacking any of these ids fails here instead of leaving a null field.
		view = finder.findRequiredView(source, R.id.departureArrivalIcon, "field 'departureArrivalIcon'");
		// castView converts the view to the field's declared type, here ImageView, and reports the
		// same field description if the view has another type.
		target.departureArrivalIcon = finder.castView(view, R.id.departureArrivalIcon, "field 'departureArrivalIcon'");
		view = finder.findRequiredView(source, R.id.departureArrivalTime, "field 'departureArrivalTime'");
		target.departureArrivalTime = finder.castView(view, R.id.departureArrivalTime, "field 'departureArrivalTime'");
		view = finder.findRequiredView(source, R.id.departureArrivalType, "field 'departureArrivalType'");
		target.departureArrivalType = finder.castView(view, R.id.departureArrivalType, "field 'departureArrivalType'");
		view = finder.findRequiredView(source, R.id.departureArrivalDate, "field 'departureArrivalDate'");
		target.departureArrivalDate = finder.castView(view, R.id.departureArrivalDate, "field 'departureArrivalDate'");
		view = finder.findRequiredView(source, R.id.departureArrivalAirport, "field 'departureArrivalAirport'");
		target.departureArrivalAirport = finder.castView(view, R.id.departureArrivalAirport, "field 'departureArrivalAirport'");
		view = finder.findRequiredView(source, R.id.departureArrivalTerminal, "field 'departureArrivalTerminal'");
		target.departureArrivalTerminal = finder.castView(view, R.id.departureArrivalTerminal, "field 'departureArrivalTerminal'");
		view = finder.findRequiredView(source, R.id.departureArrivalTerminalContainer, "field 'departureArrivalTerminalContainer'");
		target.departureArrivalTerminalContainer = finder.castView(view, R.id.departureArrivalTerminalContainer, "field 'departureArrivalTerminalContainer'");
	}

	@Override public void reset(T target) {
		target.departureArrivalIcon = null;
		target.departureArrivalTime = null;
		target.departureArrivalType = null;
		target.departureArrivalDate = null;
		target.departureArrivalAirport = null;
		target.departureArrivalTerminal = null;
		target.departureArrivalTerminalContainer = null;
	}
}
