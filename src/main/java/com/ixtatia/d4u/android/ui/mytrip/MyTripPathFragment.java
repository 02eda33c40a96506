/*
 * Shows one trip as a single chronological list that mixes hotel and flight bookings, and lets the
 * user delete the trip. The factory stores the trip id in the arguments, and onCreate loads the
 * trip through MyTripService. onCreateView sorts the trip's hotels and flights into one list for
 * MyTripPathAdapter. The trip field is shared by the list building and deleteTrip, and the view
 * field bound in onCreateView is cleared again in onDestroyView.
 */
package com.ixtatia.d4u.android.ui.mytrip;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.model.external.mytrip.AppFlight;
import com.ixtatia.d4u.android.model.external.mytrip.AppHotel;
import com.ixtatia.d4u.android.model.external.mytrip.AppTrip;
import com.ixtatia.d4u.android.model.external.mytrip.ProductAirStartEnd;
import com.ixtatia.d4u.android.services.MyTripService;
import com.ixtatia.d4u.android.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MyTripPathFragment extends BaseFragment {

    public static final String PARAM_TRIP_ID = "PARAM_TRIP_ID";

    @InjectView(R.id.listView)
    ListView listView;

    /**
     * Loaded in onCreate, and null when the fragment has no arguments.
     */
    AppTrip trip;

    /**
     * @param tripId id of the trip to load
     * @return instance of this fragment
     */
    public static MyTripPathFragment createInstance(String tripId) {
        MyTripPathFragment pathFragment = new MyTripPathFragment();

        Bundle arguments = new Bundle();
        arguments.putString(PARAM_TRIP_ID, tripId);

        pathFragment.setArguments(arguments);

        return pathFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            trip = MyTripService.loadTrip(getArguments().getString(PARAM_TRIP_ID));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mytrip_path_fragment, container, false);
        ButterKnife.inject(this, view);

        // The adapter receives this fragment itself along with the sorted list.
        final MyTripPathAdapter adapter = new MyTripPathAdapter(getActivity(), getHotelsAndFlightsSorted(trip), this);

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        return view;
    }

    /**
     * Builds an Object list because hotels and flights share no type. Hotels are added before
     * flights, and because Collections.sort is stable, entries with equal keys keep that order.
     */
    private List<Object> getHotelsAndFlightsSorted(final AppTrip trip) {
        final List<Object> hotelsAndFlights = new ArrayList<>();
        for (final AppHotel appHotel : trip.getHotels()) {
            hotelsAndFlights.add(appHotel);
        }
        for (final AppFlight appFlight : trip.getFlights()) {
            hotelsAndFlights.add(appFlight);
        }
        Collections.sort(hotelsAndFlights, new Comparator<Object>() {
            // One time for the whole sort, so that flights without start information compare
            // equal to each other.
            private final long now = new Date().getTime();

            @Override
            public int compare(Object object1, Object object2) {
                // Sorts ascending by the key from getStart, compared as long values.
                return Long.valueOf(getStart(object1)).compareTo(getStart(object2));
            }

            // Computes an entry's sort key in milliseconds.
            private long getStart(Object object) {
                if (object instanceof AppHotel) {
                    AppHotel appHotel = (AppHotel) object;
                    // A hotel sorts by the date TimeUtil.addOneDay returns for its start date,
                    // minus 60,000 ms. For example, if that date is 00:00 the next day, the key is
                    // 23:59 on the start day, after that day's flights.
                    final Date date = new Date(appHotel.getStartDate());
                    final Date end = TimeUtil.addOneDay(date);
                    final Date endOfDay = new Date(end.getTime() - 1000 * 60);
                    return endOfDay.getTime();
                } else if (object instanceof AppFlight) {
                    final AppFlight appFlight = (AppFlight) object;
                    final ProductAirStartEnd start = appFlight.getStart();
                    if (start != null) {
                        return start.getDateTime();
                    } else {
                        return now;
                    }

                } else {
                    // Any other type aborts the sort with IllegalArgumentException.
                    throw new IllegalArgumentException("Object not supported: " + object.getClass().getName());
                }
            }
        });

        return hotelsAndFlights;
    }

    /**
     * Public so that code outside the fragment can trigger it. It asks for confirmation first, and
     * only the yes button deletes the trip.
     */
    public void deleteTrip() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.alert_info);
        builder.setMessage(R.string.mytrip_trip_list_delete_message);
        builder.setPositiveButton(R.string.actions_yes, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                // The trip is deleted before the screen is left, and the dialog is dismissed last.
                MyTripService.deleteTrip(trip);
                // Goes back a screen, since the trip shown here no longer exists.
                getActivity().onBackPressed();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.actions_cancel, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears listView through the injector's reset, so the fragment no longer holds the
        // destroyed view.
        ButterKnife.reset(this);
    }
}
