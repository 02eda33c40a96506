/*
 * Wires a FlightViewHolder to the views of a flight row and can unwire it. inject looks up sixteen
 * required ids under source and stops with an exception at the first one that is missing. reset
 * sets the same sixteen fields back to null. The departure, arrival and path views stored here are
 * later handed by the adapter to their own holders, whose injectors look up ids inside those
 * sub-trees.
 */
package com.ixtatia.d4u.android.ui.mytrip;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class MyTripPathAdapter$FlightViewHolder$$ViewInjector<T extends MyTripPathAdapter.FlightViewHolder>
		implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.cardDistanceTop, "field 'cardDistanceTop'");
		// Fields declared as plain View take the found view as it is; only fields of a narrower
		// type go through castView.
		target.cardDistanceTop = view;
		view = finder.findRequiredView(source, R.id.passedIndicator, "field 'passedIndicator'");
		target.passedIndicator = view;
		view = finder.findRequiredView(source, R.id.fromTo, "field 'fromTo'");
		// castView checks the view against the field's text view type and throws, naming the
		// field, on a mismatch.
		target.fromTo = finder.castView(view, R.id.fromTo, "field 'fromTo'");
		view = finder.findRequiredView(source, R.id.company, "field 'company'");
		target.company = finder.castView(view, R.id.company, "field 'company'");
		view = finder.findRequiredView(source, R.id.confirmationNumber, "field 'confirmationNumber'");
		target.confirmationNumber = finder.castView(view, R.id.confirmationNumber, "field 'confirmationNumber'");
		view = finder.findRequiredView(source, R.id.confirmationNumberContainer, "field 'confirmationNumberContainer'");
		// The container fields of this row are declared as LinearLayout, so a layout that uses
		// another container type for them fails at this cast.
		target.confirmationNumberContainer = finder.castView(view, R.id.confirmationNumberContainer, "field 'confirmationNumberContainer'");
		view = finder.findRequiredView(source, R.id.bookingStatus, "field 'bookingStatus'");
		target.bookingStatus = finder.castView(view, R.id.bookingStatus, "field 'bookingStatus'");
		view = finder.findRequiredView(source, R.id.bookingStatusContainer, "field 'bookingStatusContainer'");
		target.bookingStatusContainer = finder.castView(view, R.id.bookingStatusContainer, "field 'bookingStatusContainer'");
		view = finder.findRequiredView(source, R.id.flightNumber, "field 'flightNumber'");
		target.flightNumber = finder.castView(view, R.id.flightNumber, "field 'flightNumber'");
		view = finder.findRequiredView(source, R.id.flightNumberContainer, "field 'flightNumberContainer'");
		target.flightNumberContainer = finder.castView(view, R.id.flightNumberContainer, "field 'flightNumberContainer'");
		view = finder.findRequiredView(source, R.id.seat, "field 'seat'");
		target.seat = finder.castView(view, R.id.seat, "field 'seat'");
		view = finder.findRequiredView(source, R.id.seatContainer, "field 'seatContainer'");
		target.seatContainer = finder.castView(view, R.id.seatContainer, "field 'seatContainer'");
		view = finder.findRequiredView(source, R.id.touchArea, "field 'touchArea'");
		target.touchArea = view;
		view = finder.findRequiredView(source, R.id.departure, "field 'departure'");
		// departure and arrival are kept as plain roots because the adapter injects a
		// DepartureArrivalViewHolder into each; for that reason both sub-trees repeat the same
		// ids.
		target.departure = view;
		view = finder.findRequiredView(source, R.id.arrival, "field 'arrival'");
		target.arrival = view;
		view = finder.findRequiredView(source, R.id.path, "field 'path'");
		target.path = view;
	}

	@Override public void reset(T target) {
		// Clears every field that inject set, in the same order, so the holder drops its
		// references to the row's views.
		target.cardDistanceTop = null;
		target.passedIndicator = null;
		target.fromTo = null;
		target.company = null;
		target.confirmationNumber = null;
		target.confirmationNumberContainer = null;
		target.bookingStatus = null;
		target.bookingStatusContainer = null;
		target.flightNumber = null;
		target.flightNumberContainer = null;
		target.seat = null;
		target.seatContainer = null;
		target.touchArea = null;
		target.departure = null;
		target.arrival = null;
		target.path = null;
	}
}
