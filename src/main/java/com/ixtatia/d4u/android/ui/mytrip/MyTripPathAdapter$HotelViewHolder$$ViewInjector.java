/*
 * Wires a HotelViewHolder to the thirteen views of a hotel row and clears them on reset. Each id
 * must exist under source, or inject throws. Plain View fields are assigned directly, while the
 * text fields and the address container go through castView, which checks the declared type. The
 * path view stored here is passed by the adapter to a PathViewHolder, whose injector then finds
 * the line and circle views inside it.
 */
package com.ixtatia.d4u.android.ui.mytrip;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class MyTripPathAdapter$HotelViewHolder$$ViewInjector<T extends MyTripPathAdapter.HotelViewHolder>
		implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.cardDistanceTop, "field 'cardDistanceTop'");
		target.cardDistanceTop = view;
		view = finder.findRequiredView(source, R.id.passedIndicator, "field 'passedIndicator'");
		target.passedIndicator = view;
		view = finder.findRequiredView(source, R.id.nights, "field 'nights'");
		target.nights = finder.castView(view, R.id.nights, "field 'nights'");
		view = finder.findRequiredView(source, R.id.type, "field 'type'");
		target.type = finder.castView(view, R.id.type, "field 'type'");
		view = finder.findRequiredView(source, R.id.hotelName, "field 'hotelName'");
		target.hotelName = finder.castView(view, R.id.hotelName, "field 'hotelName'");
		view = finder.findRequiredView(source, R.id.confirmationNumberContainer, "field 'confirmationNumberContainer'");
		// Unlike in the flight row, the confirmation container here is a plain View field, so no
		// cast is made and any container type in the layout is accepted.
		target.confirmationNumberContainer = view;
		view = finder.findRequiredView(source, R.id.confirmationNumber, "field 'confirmationNumber'");
		target.confirmationNumber = finder.castView(view, R.id.confirmationNumber, "field 'confirmationNumber'");
		view = finder.findRequiredView(source, R.id.address, "field 'address'");
		target.address = finder.castView(view, R.id.address, "field 'address'");
		view = finder.findRequiredView(source, R.id.addressContainer, "field 'addressContainer'");
		// addressContainer must be a LinearLayout; the adapter puts the map click listener on it.
		target.addressContainer = finder.castView(view, R.id.addressContainer, "field 'addressContainer'");
		view = finder.findRequiredView(source, R.id.checkin, "field 'checkin'");
		target.checkin = finder.castView(view, R.id.checkin, "field 'checkin'");
		view = finder.findRequiredView(source, R.id.checkout, "field 'checkout'");
		target.checkout = finder.castView(view, R.id.checkout, "field 'checkout'");
		view = finder.findRequiredView(source, R.id.touchArea, "field 'touchArea'");
		target.touchArea = view;
		view = finder.findRequiredView(source, R.id.path, "field 'path'");
		target.path = view;
	}

	@Override public void reset(T target) {
		// Nulls the same thirteen fields that inject set.
		target.cardDistanceTop = null;
		target.passedIndicator = null;
		target.nights = null;
		target.type = null;
		target.hotelName = null;
		target.confirmationNumberContainer = null;
		target.confirmationNumber = null;
		target.address = null;
		target.addressContainer = null;
		target.checkin = null;
		target.checkout = null;
		target.touchArea = null;
		target.path = null;
	}
}
