/*
 * Binds the stored trips to list rows, each showing the destination name and the start and end
 * dates as "dd.MM.yyyy - dd.MM.yyyy" in the default locale. A tap opens the trip's path fragment
 * through the main activity's pager handler, passing the tap's absolute screen position. The list
 * is held by reference and swapped by updateData.
 */
package com.ixtatia.d4u.android.ui.mytrip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.model.external.mytrip.AppTrip;
import com.ixtatia.d4u.android.navigation.OnClickListenerWithAbsoluteCoordinates;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * List adapter for the stored trips: one row per trip with its destination and dates. A tap on a
 * row shows the trip's path.
 */
class MyTripAdapter extends BaseAdapter {

    private Context context;
    private List<AppTrip> trips;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    MyTripAdapter(Context context, List<AppTrip> trips) {
        this.context = context;
        this.trips = trips;
    }

    /**
     * Replaces the list by reference without notifying; the caller must call notifyDataSetChanged
     * afterwards, or the list view keeps using the old count.
     */
    void updateData(List<AppTrip> trips) {
        this.trips = trips;
    }

    @Override
    public int getCount() {
        return trips.size();
    }

    @Override
    public AppTrip getItem(int position) {
        return trips.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across a data change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.mytrip_list_item, parent, false);
        }
        final AppTrip trip = getItem(position);

        TextView destination = (TextView) rowView.findViewById(R.id.tripDestination);
        TextView dates = (TextView) rowView.findViewById(R.id.tripDates);
        // Assumes each trip has its to, start and end locations; a missing one throws a
        // NullPointerException while the row is bound.
        destination.setText(trip.getTo().getLocationName());
        dates.setText(dateFormat.format(new Date(trip.getStart().getDateTime())) + " - "
                + dateFormat.format(new Date(trip.getEnd().getDateTime())));

        // The listener is set on every bind, because a recycled row would otherwise still open the
        // trip it showed before.
        OnClickListenerWithAbsoluteCoordinates.setOnClickListener(rowView, new OnClickListenerWithAbsoluteCoordinates.Callback() {
            @Override
            public void onClicked(int absoluteX, int absoluteY) {
                BaseFragment fragment = MyTripPathFragment.createInstance(trip.getTripId());
                MainActivity.getInstance().getPagerFragmentHandler().showFragment(fragment, absoluteX, absoluteY);
            }
        });
        return rowView;
    }
}
