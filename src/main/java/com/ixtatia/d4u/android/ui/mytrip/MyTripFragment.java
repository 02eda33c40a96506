/*
 * Shows the user's stored trips as a pull-to-refresh list over a map, and a button swaps between
 * the two. Trips are added through a dialog that asks for a booking number and a last name, then
 * requests the trip from `MyTripService`. The list can also be refreshed from the network.
 * Whenever a request returns a non-empty list, it is saved, and `loadTripsOffline` reloads
 * everything from storage and redraws both the list and the map markers. The map view only works
 * if the fragment lifecycle calls are forwarded to it, and the injected views are only valid
 * between `onCreateView` and `onDestroyView`.
 */
package com.ixtatia.d4u.android.ui.mytrip;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.generic.views.DaimlerButton;
import com.ixtatia.d4u.android.model.external.mytrip.Address;
import com.ixtatia.d4u.android.model.external.mytrip.AppFlight;
import com.ixtatia.d4u.android.model.external.mytrip.AppHotel;
import com.ixtatia.d4u.android.model.external.mytrip.AppTrip;
import com.ixtatia.d4u.android.model.external.mytrip.TripRequest;
import com.ixtatia.d4u.android.navigation.OnClickListenerWithAbsoluteCoordinates;
import com.ixtatia.d4u.android.services.MyTripService;
import com.ixtatia.d4u.android.util.AnimationUtil;
import com.ixtatia.d4u.android.util.KeyboardUtil;
import com.ixtatia.d4u.android.util.NetworkUtil;
import com.ixtatia.d4u.android.util.ToastUtil;
import com.ixtatia.d4u.android.util.UiUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "My Trip" {@link android.support.v4.app.Fragment} that provides several functions,
 * like adding a new trip.
 *
 * @see MainActivity
 */
public class MyTripFragment extends BaseFragment {

    @InjectView(R.id.mapView)
    MapView mapView;

    @InjectView(R.id.tripList)
    ListView tripList;

    @InjectView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    @InjectView(R.id.addTrip)
    DaimlerButton addTrip;

    @InjectView(R.id.toggleMap)
    FloatingActionButton toggleMap;

    @InjectView(R.id.securityInformation)
    FloatingActionButton securityInformation;

    /**
     * Created on the first `loadTripsOffline` call and reused after that, so later loads only swap
     * its data.
     */
    MyTripAdapter adapter;
    /**
     * Null until the first asynchronous map callback arrives, so any code outside that callback
     * must check it before use.
     */
    GoogleMap googleMap;
    /**
     * Holds the fade animation currently running, so a fast second tap can stop it before the
     * opposite fade starts.
     */
    YoYo.YoYoString listAnimation;
    /**
     * False means the list is in front. Each tap on `toggleMap` flips it.
     */
    boolean mapShowing = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle
            savedInstanceState) {
        // Views are inflated and injected before any listener is attached, because the listeners
        // use the injected fields.
        final View view = inflater.inflate(R.layout.mytrip_fragment, container, false);
        ButterKnife.inject(this, view);
        addTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null for both values opens the dialog with empty inputs.
                addTrip(container, null, null);
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refreshes the trips already held in storage, not new ones.
                refreshTrips(MyTripService.loadAllTrips());
            }
        });
        UiUtil.initSwipeRefreshLayout(swipeContainer);

        // The map view has to receive `onCreate` before `loadTripsOffline` calls `getMapAsync` on
        // it two lines later.
        mapView.onCreate(savedInstanceState);

        loadTripsOffline();

        toggleMap.setImageResource(R.drawable.ic_map_white_24dp);
        toggleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a fade that is still running, so two animations never fight over the same
                // container.
                if (listAnimation != null && listAnimation.isRunning()) {
                    listAnimation.stop(false);
                }

                // toggle
                mapShowing = !mapShowing;

                if (mapShowing) {
                    // Fades the list container out over 150 ms, with an end listener bound to
                    // `swipeContainer`. The icon then switches to the list icon, which is the
                    // target of the next tap.
                    listAnimation = YoYo.with(Techniques.FadeOut).duration(150)
                            .withListener(new AnimationUtil.SetGoneAfterEndAnimatorListener
                                    (swipeContainer)).playOn
                                    (swipeContainer);
                    toggleMap.setImageResource(R.drawable.ic_list_white_24dp);
                } else {
                    // The container is made visible first, so the fade-in can be seen whatever
                    // visibility the fade-out path left behind.
                    swipeContainer.setVisibility(View.VISIBLE);
                    listAnimation = YoYo.with(Techniques.FadeIn).duration(150).playOn(swipeContainer);
                    toggleMap.setImageResource(R.drawable.ic_map_white_24dp);
                }


                if (googleMap != null) {
                    // Map panning is enabled only while the map is in front. `initMap` turns it
                    // off on every redraw.
                    googleMap.getUiSettings().setScrollGesturesEnabled(mapShowing);
                }
            }
        });

        // The tap's screen coordinates are passed on to `showFragment` for the new fragment.
        OnClickListenerWithAbsoluteCoordinates.setOnClickListener(securityInformation, new OnClickListenerWithAbsoluteCoordinates.Callback() {
            @Override
            public void onClicked(int absoluteX, int absoluteY) {
                BaseFragment fragment = new MyTripSecurityInformationFragment();
                MainActivity.getInstance().getPagerFragmentHandler().showFragment(fragment,
                        absoluteX, absoluteY);
            }
        });

        return view;
    }

    private void addDebugTrips() {
        try {
            addTrip("TEST01", "DOE");
            Thread.sleep(500);
            addTrip("TEST02", "ROE");
            Thread.sleep(500);
            addTrip("TEST03", "MUSTERMANN");
            Thread.sleep(500);
            addTrip("TEST04", "MUSTERFRAU");
            Thread.sleep(500);
            addTrip("TEST05", "BEISPIEL");
            Thread.sleep(500);
            addTrip("TEST06", "SAMPLE");
            Thread.sleep(500);
            addTrip("TEST07", "EXAMPLE");
            Thread.sleep(500);
            addTrip("TEST08", "TESTER");
            Thread.sleep(500);
            addTrip("TEST09", "PROBE");
            Thread.sleep(500);
            addTrip("TEST10", "MODEL");
            Thread.sleep(500);
            addTrip("TEST11", "DUMMY");
            Thread.sleep(500);
            addTrip("TEST12", "PLACEHOLDER");
            Thread.sleep(500);
            addTrip("TEST13", "FICTION");
            Thread.sleep(500);
            addTrip("TEST14", "SPECIMEN");
            Thread.sleep(500);
            addTrip("TEST15", "PATTERN");
            Thread.sleep(500);
            addTrip("TEST16", "MOCK");
            Thread.sleep(500);
            addTrip("TEST17", "STUB");
            Thread.sleep(500);
            addTrip("TEST18", "FAKE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Along with the next three overrides, this forwards the fragment lifecycle to the map
        // view, which does not follow it by itself.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
        // Releases the injected views by nulling the fields through the generated injector.
        ButterKnife.reset(this);
    }

    /**
     * Opens the input dialog pre-filled with the given values. They are null on the first open,
     * and hold the rejected input when reopened from the error dialog's edit button.
     */
    private void addTrip(@Nullable ViewGroup container, @Nullable String bookingNumberValue,
                         @Nullable String lastNameValue) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogStyle);
        builder.setTitle(R.string.mytrip_add_trip);
        View content = LayoutInflater.from(getActivity()).inflate(R.layout
                .mytrip_add_trip_dialog, container, false);
        final EditText bookingNumber = (EditText) content.findViewById(R.id.inputBookingCode);
        final EditText lastName = (EditText) content.findViewById(R.id.inputLastName);
        // Each field is filled from its value, so both inputs start empty when null is passed in.
        bookingNumber.setText(bookingNumberValue);
        lastName.setText(lastNameValue);
        builder.setView(content);
        // A positive button has to exist here so `getButton` can return it later. Its real handler
        // is attached in `onShow`.
        builder.setPositiveButton(R.string.actions_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // is overwritten either way, this is done to make sure that the void
                // positive button is created
            }
        });

        builder.setNegativeButton(R.string.actions_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog alertDialog = builder.create();
        // show dialog so that the positive button can be overwritten
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // The button's click listener is replaced after the dialog is shown. The dialog
                // then stays open on invalid input, because only this code calls `dismiss`.
                Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Input is trimmed and upper-cased, so " ab12 " becomes "AB12" before it
                        // is checked and sent.
                        String bookingNumberText = bookingNumber.getText().toString().trim()
                                .toUpperCase();
                        String lastNameText = lastName.getText().toString().trim().toUpperCase();
                        // All three checks run before any early exit, so an empty booking number
                        // and an empty last name are flagged together.
                        boolean error = false;
                        if (bookingNumberText.isEmpty()) {
                            bookingNumber.setError(getString(R.string
                                    .mytrip_add_trip_booking_number_error));
                            error = true;
                        }
                        if (lastNameText.isEmpty()) {
                            lastName.setError(getString(R.string.mytrip_add_trip_last_name_error));
                            error = true;
                        }
                        // Network is checked here as well, so the dialog stays open with the
                        // user's input instead of closing on a request that cannot be sent.
                        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                            ToastUtil.showNoNetworkConnection(getActivity());
                            error = true;
                        }
                        if (!error) {
                            addTrip(bookingNumberText, lastNameText);
                            alertDialog.dismiss();
                        }
                    }
                });
            }
        });

        // Resizes the dialog for the soft keyboard so the inputs stay visible.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Showing the dialog fires the listener above, which attaches the validating handler.
        alertDialog.show();
    }


    /**
     * Sends one request for a single trip, and the result arrives in the callback. An empty list
     * counts as failure just like an HTTP error or a network failure: the error dialog appears,
     * and nothing is saved.
     */
    private void addTrip(final String bookingNumber, final String lastName) {
        KeyboardUtil.hideKeyboard(getActivity());
        final TripRequest request = new TripRequest(bookingNumber, lastName);
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            // The spinner shows while the request runs. Both callback paths stop it again.
            swipeContainer.setRefreshing(true);
            MyTripService.getTrips(getActivity(), new Callback<List<AppTrip>>() {
                @Override
                public void onResponse(Call<List<AppTrip>> call, Response<List<AppTrip>> response) {
                    if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                        MyTripService.saveTrips(response.body());
                        // The list and map are rebuilt from storage, so they also show trips saved
                        // earlier.
                        loadTripsOffline();
                    } else {
                        displayAddTripError(bookingNumber, lastName);
                    }
                    swipeContainer.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<List<AppTrip>> call, Throwable t) {
                    swipeContainer.setRefreshing(false);
                    displayAddTripError(bookingNumber, lastName);
                }
            }, this, request);
        } else {
            ToastUtil.showNoNetworkConnection(getActivity());
        }
    }

    /**
     * Re-requests every stored trip at once, using each trip's id and last name as the request
     * pair. For example, two stored trips produce one call carrying two `TripRequest`s.
     */
    private void refreshTrips(List<AppTrip> trips) {
        // An empty list means no request is sent, and the spinner the pull started is simply
        // stopped.
        if (trips.isEmpty()) {
            // nothing to update
            swipeContainer.setRefreshing(false);
        } else if (NetworkUtil.isNetworkAvailable(getActivity())) {
            swipeContainer.setRefreshing(true);
            List<TripRequest> requests = new ArrayList<>();
            for (AppTrip trip : trips) {
                requests.add(new TripRequest(trip.getTripId(), trip.getLastName()));
            }
            MyTripService.getTrips(getActivity(), new Callback<List<AppTrip>>() {
                @Override
                public void onResponse(Call<List<AppTrip>> call, Response<List<AppTrip>> response) {
                    // Unlike adding a trip, a failed or empty refresh shows no error and keeps the
                    // stored data.
                    if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                        MyTripService.saveTrips(response.body());
                        loadTripsOffline();
                    }
                    swipeContainer.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<List<AppTrip>> call, Throwable t) {
                    swipeContainer.setRefreshing(false);
                }
            }, this, requests);
        } else {
            // the pull already started the spinner
            swipeContainer.setRefreshing(false);
            ToastUtil.showNoNetworkConnection(getActivity());
        }
    }

    /**
     * Reads all stored trips and pushes them into the list adapter, then asks for the map. The map
     * is redrawn later in the callback, where the `googleMap` field is set after `initMap` has
     * run. `addTrip` and `refreshTrips` both call this after saving.
     */
    public void loadTripsOffline() {
        final List<AppTrip> trips = MyTripService.loadAllTrips();
        if (this.adapter == null) {
            adapter = new MyTripAdapter(getActivity(), trips);
            tripList.setAdapter(adapter);
        } else {
            this.adapter.updateData(trips);
            this.adapter.notifyDataSetChanged();
        }
        // Runs asynchronously. The `trips` list is captured, so the map shows the same data the
        // adapter received.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                initMap(trips, googleMap);
                MyTripFragment.this.googleMap = googleMap;
            }
        });
        // Stops any spinner, whatever started it, and runs before the map callback fires.
        swipeContainer.setRefreshing(false);
    }

    /**
     * Clears old markers and puts one marker on each known coordinate: trip destinations, hotels,
     * and flight start and end points. Any address that is null is skipped. The camera is then
     * fitted to the box around all placed markers.
     */
    private void initMap(List<AppTrip> trips, GoogleMap googleMap) {
        googleMap.clear();
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        List<Address> addresses = new ArrayList<>();
        for (AppTrip trip : trips) {
            if (trip.getTo().getAddress() != null) {
                addresses.add(trip.getTo().getAddress());
            }
            for (AppHotel hotel : trip.getHotels()) {
                if (hotel.getAddress() != null) {
                    addresses.add(hotel.getAddress());
                }
            }
            for (AppFlight flight : trip.getFlights()) {
                if (flight.getStart().getAddress() != null) {
                    addresses.add(flight.getStart().getAddress());
                }
                if (flight.getEnd().getAddress() != null) {
                    addresses.add(flight.getEnd().getAddress());
                }
            }
        }
        // Initial values lie outside every valid latitude and longitude, so the first parsed point
        // overwrites all four. For example, points (10, 20) and (30, -5) give latitudes 10 to 30
        // and longitudes -5 to 20.
        double minLat = 1000;
        double minLong = 1000;
        double maxLat = -1000;
        double maxLong = -1000;
        int markerAdded = 0;
        for (Address address : addresses) {
            try {
                // If converting a coordinate throws, that address gets no marker and is not
                // counted. The bounds are left unchanged, because the conversion happens before
                // any of them are updated.
                LatLng addressLatLng = new LatLng(Double.valueOf(address.getLatitude()),
                        Double.valueOf(address.getLongitude()));
                if (addressLatLng.latitude < minLat) {
                    minLat = addressLatLng.latitude;
                }
                if (addressLatLng.latitude > maxLat) {
                    maxLat = addressLatLng.latitude;
                }
                if (addressLatLng.longitude < minLong) {
                    minLong = addressLatLng.longitude;
                }
                if (addressLatLng.longitude > maxLong) {
                    maxLong = addressLatLng.longitude;
                }
                googleMap.addMarker(new MarkerOptions().position(addressLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_big)));

                markerAdded++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no markers placed, the four bounds still hold their start values, so the camera is
        // not moved.
        if (markerAdded != 0) {
            LatLngBounds bounds = new LatLngBounds(new LatLng(minLat, minLong), new LatLng
                    (maxLat, maxLong));
            // Keeps a 96 dp margin between the outermost markers and the edge of the map.
            int paddingPx = UiUtil.dpToPx(getContext(), 96);
            googleMap.moveCamera
                    (CameraUpdateFactory.newLatLngBounds(bounds, paddingPx));
        }
    }

    /**
     * Shows which booking number and last name failed, by passing both as the two arguments of the
     * message's format string. The edit button reopens the input dialog with those same values
     * filled in, so the user can correct them and send again.
     */
    private void displayAddTripError(final String bookingNumber, final String lastName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.alert_error);
        builder.setMessage(String.format(getString(R.string.mytrip_add_trip_error), bookingNumber,
                lastName));
        builder.setPositiveButton(R.string.actions_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNeutralButton(R.string.actions_edit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A null container is allowed because the dialog's layout does not need a parent
                // here.
                addTrip(null, bookingNumber, lastName);
            }
        });
        builder.show();
    }
}
