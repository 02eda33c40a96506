/*
 * Feeds a list view with a trip timeline: a header row with a delete control, followed by hotel
 * and flight cards. Each card has a path column whose colour shows whether that stop is passed, is
 * the latest passed, or is still coming up. The constructor computes one status per item from the
 * current time, then inserts a null header at position 0 of the caller's list and mirrors it in
 * the status list so that positions line up. getView dispatches on the item type to a builder for
 * each row kind. Each builder reuses the recycled row, binds fresh holders through ButterKnife,
 * and fills in text, visibility and click handlers.
 */
package com.ixtatia.d4u.android.ui.mytrip;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.generic.views.DaimlerTextView;
import com.ixtatia.d4u.android.model.external.mytrip.AppFlight;
import com.ixtatia.d4u.android.model.external.mytrip.AppHotel;
import com.ixtatia.d4u.android.model.external.mytrip.ProductAirStartEnd;
import com.ixtatia.d4u.android.navigation.OnClickListenerWithAbsoluteCoordinates;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Adapter over a mixed list in which null means the header, AppHotel a hotel card and AppFlight a
 * flight card; any other element makes type, id and view lookups throw IllegalArgumentException.
 */
class MyTripPathAdapter extends BaseAdapter {

    /**
     * View type ids returned by getItemViewType; the list view expects them to lie between 0 and
     * VIEW_TYPE_COUNT - 1, so a new row kind needs a new id here and a higher VIEW_TYPE_COUNT.
     */
    private static int TYPE_HEADER = 0;
    private static int TYPE_HOTEL = 1;
    private static int TYPE_FLIGHT = 2;
    private static int VIEW_TYPE_COUNT = 3;

    /**
     * The caller's own list, not a copy; after construction it holds the header null at index 0.
     */
    private List<Object> hotelsAndFlights;
    /**
     * One status per position, header included, so statuses.get(position) matches
     * hotelsAndFlights.get(position) whenever the trip has at least one item.
     */
    private List<PathStatus> statuses;
    private Context context;
    /**
     * Both formats use the device locale as it is at construction; in an English locale a date
     * reads like Mon 05. March and a time like 14.05.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd. MMMM", Locale.getDefault());
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH.mm", Locale.getDefault());
    /**
     * Receives deleteTrip when the header's delete view is clicked.
     */
    private MyTripPathFragment fragment;

    MyTripPathAdapter(Context context, List<Object> hotelsAndFlights, MyTripPathFragment fragment) {
        this.context = context;
        // Statuses must be computed before the header is inserted, because calculateStatuses
        // throws on any element that is neither hotel nor flight, and null is neither.
        this.statuses = calculateStatuses(hotelsAndFlights);
        this.hotelsAndFlights = hotelsAndFlights;
        // This changes the list that was passed in, so the caller also sees the extra leading
        // null.
        this.hotelsAndFlights.add(0, null); //adding header
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return hotelsAndFlights.size();
    }

    @Override
    public Object getItem(int position) {
        return hotelsAndFlights.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        Object object = hotelsAndFlights.get(position);
        int type;
        // null is the header placeholder that the constructor inserted.
        if (object == null) type = TYPE_HEADER;
        else {
            if (object instanceof AppHotel) type = TYPE_HOTEL;
            else if (object instanceof AppFlight) type = TYPE_FLIGHT;
            else
                throw new IllegalArgumentException("Object Type not supported");
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public long getItemId(int position) {
        long id;
        Object item = getItem(position);
        // The header has no model id, so its position, 0, serves as its id; other rows use the
        // hash of their hotel or flight id, an int widened to long.
        if (item == null) id = position;
        else {
            if (item instanceof AppHotel) {
                AppHotel hotel = (AppHotel) item;
                id = hotel.getHotelId().hashCode();
            } else if (item instanceof AppFlight) {
                AppFlight flight = (AppFlight) item;
                id = flight.getFlightId().hashCode();
            } else throw new IllegalArgumentException("Object Type not supported");
        }
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        Object item = getItem(position);
        // Dispatches on the same rule as getItemViewType, so the recycled convertView the list
        // passes in comes from a row of the same kind.
        if (item == null) view = getHeaderView(position, convertView, parent);
        else {
            if (item instanceof AppHotel) {
                AppHotel hotel = (AppHotel) item;
                view = getHotelView(position, hotel, convertView, parent);
            } else if (item instanceof AppFlight) {
                AppFlight flight = (AppFlight) item;
                view = getFlightView(position, flight, convertView, parent);
            } else throw new IllegalArgumentException("Object Type not supported");
        }
        return view;
    }

    private View getHeaderView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.mytrip_path_list_item_header, parent, false);
        }
        // A new holder is bound on every call instead of being cached on the row, and the click
        // listener is replaced each time, so a recycled header never keeps an old listener.
        HeaderViewHolder viewHolder = new HeaderViewHolder(rowView);
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.deleteTrip();
            }
        });
        return rowView;
    }

    private View getHotelView(int position, final AppHotel hotel, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.mytrip_path_list_item_hotel, parent, false);
        }
        // bind view fields into the holder
        HotelViewHolder viewHolder = new HotelViewHolder(rowView);
        // The path column is a sub-tree of the row, and its own holder binds the line and circle
        // views inside it.
        PathViewHolder pathHolder = new PathViewHolder(viewHolder.path);

        //card setup
        if (position == 1) viewHolder.cardDistanceTop.setVisibility(View.VISIBLE);
        else viewHolder.cardDistanceTop.setVisibility(View.GONE);
        // Position 1 is the first card under the header and the only one that shows the top
        // spacer; setPathStatus colours the column from the status at this same position.
        setPathStatus(position, pathHolder);

        //hotel
        viewHolder.nights.setText(getNightsText(hotel));
        viewHolder.hotelName.setText(hotel.getName());

        //conf number
        String confirmNumber = hotel.getConfirmNumber();
        // A null or empty confirmation number hides its whole container instead of showing a blank
        // label.
        if (confirmNumber == null || confirmNumber.isEmpty()) viewHolder.confirmationNumberContainer.setVisibility(View.GONE);
        else{
            viewHolder.confirmationNumberContainer.setVisibility(View.VISIBLE);
            viewHolder.confirmationNumber.setText(confirmNumber);
        }

        //address
        viewHolder.address.setText(hotel.getAddress().toString());
        // Check-in and check-out are epoch milliseconds rendered with dateFormat; the address line
        // above takes its display text from the address object's toString.
        viewHolder.checkin.setText(dateFormat.format(new Date(hotel.getStartDate())));
        viewHolder.checkout.setText(dateFormat.format(new Date(hotel.getEndDate())));

        //map onclick
        viewHolder.addressContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a geo URI with origin 0,0 and the encoded address as its query, so an app
                // that handles ACTION_VIEW on geo URIs searches for that address; Uri.encode turns
                // spaces and commas into percent escapes.
                String geoUri = "geo:0,0?q=" + Uri.encode(hotel.getAddress().toString());
                Uri gmmIntentUri = Uri.parse(geoUri);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                context.startActivity(mapIntent);
            }
        });

        // touchArea opens the hotel's information screen; the absolute tap coordinates go to
        // showFragment together with the fragment built for this hotel id.
        OnClickListenerWithAbsoluteCoordinates.setOnClickListener(viewHolder.touchArea, new OnClickListenerWithAbsoluteCoordinates.Callback() {
            @Override
            public void onClicked(int absoluteX, int absoluteY) {
                BaseFragment fragment = MyTripInformationFragment.createHotelInstance(hotel.getHotelId());
                MainActivity.getInstance().getPagerFragmentHandler().showFragment(fragment, absoluteX, absoluteY);
            }
        });

        return rowView;
    }

    private View getFlightView(int position, AppFlight flight, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.mytrip_path_list_item_flight, parent, false);
        }
        // bind view fields into the holder
        FlightViewHolder viewHolder = new FlightViewHolder(rowView);
        PathViewHolder pathHolder = new PathViewHolder(viewHolder.path);
        // The departure and arrival blocks share one layout, so the same holder type binds each of
        // them, against different root views.
        DepartureArrivalViewHolder departureHolder = new DepartureArrivalViewHolder(viewHolder.departure);
        DepartureArrivalViewHolder arrivalHolder = new DepartureArrivalViewHolder(viewHolder.arrival);

        //card setup
        if (position == 1) viewHolder.cardDistanceTop.setVisibility(View.VISIBLE);
        else viewHolder.cardDistanceTop.setVisibility(View.GONE);
        // Same spacer rule and status lookup as for a hotel card.
        setPathStatus(position, pathHolder);

        ProductAirStartEnd start = flight.getStart();
        ProductAirStartEnd end = flight.getEnd();
        // The title reads departure city, a spaced dash, then arrival city, for example Berlin -
        // Paris.
        viewHolder.fromTo.setText(start.getAddress().getCityName() + " - " + end.getAddress().getCityName());

        // The company label is hidden on every flight card, whatever the data holds.
        viewHolder.company.setVisibility(View.GONE);
        // Each optional field hides its container when its value is null or empty.
        setTextIfNotNull(viewHolder.confirmationNumberContainer, viewHolder.confirmationNumber, flight.getConfirmNumber());
        setTextIfNotNull(viewHolder.bookingStatusContainer, viewHolder.bookingStatus, flight.getBookingStatus());
        setTextIfNotNull(viewHolder.flightNumberContainer, viewHolder.flightNumber, flight.getFlightNumber());
        setTextIfNotNull(viewHolder.seatContainer, viewHolder.seat, flight.getSeat());

        //departure and arrival
        departureHolder.departureArrivalType.setText(R.string.mytrip_trip_path_flight_departure);
        arrivalHolder.departureArrivalType.setText(R.string.mytrip_trip_path_flight_arrival);

        // The type label and the icon are the only things that tell the two otherwise identical
        // blocks apart.
        departureHolder.departureArrivalIcon.setImageResource(R.drawable.icon_departure);
        arrivalHolder.departureArrivalIcon.setImageResource(R.drawable.icon_arrival);

        setDepartureArrival(departureHolder, start);
        setDepartureArrival(arrivalHolder, end);
        // Flight cards hide the touch area and set no click on it, so unlike hotels they open no
        // detail screen.
        viewHolder.touchArea.setVisibility(View.GONE);
        return rowView;
    }

    /**
     * Fills one departure or arrival block from a start or end point. The same epoch timestamp
     * gives both the time line and the date line, and the airport line joins the name and the
     * location code, as in Name (ABC).
     */
    private void setDepartureArrival(DepartureArrivalViewHolder holder, ProductAirStartEnd startEnd) {
        holder.departureArrivalTime.setText(timeFormat.format(new Date(startEnd.getDateTime())));
        holder.departureArrivalDate.setText(dateFormat.format(new Date(startEnd.getDateTime())));

        holder.departureArrivalAirport.setText(startEnd.getAirportName() + " (" + startEnd.getLocationCode() + ")");
        // A null or empty terminal hides the terminal container.
        setTextIfNotNull(holder.departureArrivalTerminalContainer, holder.departureArrivalTerminal, startEnd.getTerminal());
    }

    /**
     * Despite the name, an empty string is treated like null and also hides the container; a shown
     * value always sets the container back to VISIBLE because rows are recycled.
     */
    private void setTextIfNotNull(View container, TextView view, String value) {
        if (value == null || value.isEmpty()) container.setVisibility(View.GONE);
        else {
            container.setVisibility(View.VISIBLE);
            view.setText(value);
        }
    }

    private String getNightsText(AppHotel hotel) {
        // The stay length is the millisecond difference converted to whole days with truncation: a
        // 47-hour stay gives 1 and a 71-hour stay gives 2, so the count follows the stored times,
        // not calendar dates.
        int nights = (int) TimeUnit.DAYS.convert((hotel.getEndDate() - hotel.getStartDate()), TimeUnit.MILLISECONDS);
        String text = nights + " ";
        // Only exactly 1 takes the singular string; 0 and every other count take the plural.
        if (nights == 1) text += context.getString(R.string.mytrip_trip_path_hotel_night);
        else text += context.getString(R.string.mytrip_trip_path_hotel_nights);
        return text;
    }

    /**
     * Draws the path column for one card. Both connector lines are first made visible so that a
     * recycled row starts clean. Then the upper line is hidden on the first card and the lower
     * line on the last, and the three parts are coloured from the status at this position.
     */
    private void setPathStatus(int position, PathViewHolder holder) {
        PathStatus status = statuses.get(position);
        holder.pathUpperLine.setVisibility(View.VISIBLE);
        holder.pathLowerLine.setVisibility(View.VISIBLE);
        if (position == 1) holder.pathUpperLine.setVisibility(View.INVISIBLE);
        // getCount includes the header, so getCount() - 1 is the last card; when there is a single
        // card, position 1 hides both lines.
        if (position == getCount() - 1 ) holder.pathLowerLine.setVisibility(View.INVISIBLE);

        holder.pathUpperLine.invalidate();
        holder.pathLowerLine.invalidate();

        // COMING_UP draws everything passive. LASTPASSED colours the incoming line and the circle
        // green but keeps the outgoing line passive. PASSED colours all three green, so the green
        // path ends at the latest passed stop.
        switch (status) {
            case COMING_UP: {
                holder.pathUpperLine.setBackgroundResource(R.color.passive);
                holder.pathCircle.setBackgroundResource(R.drawable.circle_passive);
                holder.pathLowerLine.setBackgroundResource(R.color.passive);
                break;
            }
            case LASTPASSED: {
                holder.pathUpperLine.setBackgroundResource(R.color.mytrip_path_green);
                holder.pathCircle.setBackgroundResource(R.drawable.circle_mytrip_green);
                holder.pathLowerLine.setBackgroundResource(R.color.passive);
                break;
            }
            case PASSED: {
                holder.pathUpperLine.setBackgroundResource(R.color.mytrip_path_green);
                holder.pathCircle.setBackgroundResource(R.drawable.circle_mytrip_green);
                holder.pathLowerLine.setBackgroundResource(R.color.mytrip_path_green);
                break;
            }
        }
    }

    /**
     * Finds the current item by scanning from the front, marks earlier items PASSED, the current
     * item LASTPASSED and later ones COMING_UP; when no item qualifies, the index stays -1 and
     * every status is COMING_UP.
     */
    private List<PathStatus> calculateStatuses(List<Object> hotelsAndFlights) {
        List<PathStatus> statuses = new ArrayList<>();
        Date now = new Date();
        int currentItemIndex = -1;

        // The scan stops at the first item that starts in the future, so the items after it are
        // never checked.
        for (int index = 0; index < hotelsAndFlights.size(); index++) {
            Object object = hotelsAndFlights.get(index);
            if (object instanceof AppHotel) {
                AppHotel hotel = (AppHotel) object;
                Date start = new Date(hotel.getStartDate());
                // A hotel whose start is at or before now becomes current, even when its end date
                // has already passed.
                if (start.after(now)) break;
                else currentItemIndex = index;
            } else if (object instanceof AppFlight) {
                AppFlight flight = (AppFlight) object;
                Date start = new Date(flight.getStart().getDateTime());
                Date end = new Date(flight.getEnd().getDateTime());
                // A flight that starts exactly now is neither before nor after now, so it leaves
                // the current index unchanged and the scan goes on.
                if (start.after(now)) break;
                else if (start.before(now)) currentItemIndex = index;
                // A flight that has started but not yet ended is current and ends the scan at
                // once.
                if (start.before(now) && end.after(now)) {
                    currentItemIndex = index;
                    break;
                }
            } else throw new IllegalArgumentException("Object Type not supported");

        }

        // Example: a hotel that started yesterday, a flight tomorrow and a hotel next week give
        // currentItemIndex 0, and so LASTPASSED, COMING_UP, COMING_UP.
        for (int index = 0; index < hotelsAndFlights.size(); index++) {
            if (index == currentItemIndex) statuses.add(PathStatus.LASTPASSED);
            else if (index < currentItemIndex) statuses.add(PathStatus.PASSED);
            else if (index > currentItemIndex) statuses.add(PathStatus.COMING_UP);
        }

        // adding a header
        if (!statuses.isEmpty()) statuses.add(0, statuses.get(0));
        // The first status is copied to index 0 to stand for the header, so the example becomes
        // LASTPASSED, LASTPASSED, COMING_UP, COMING_UP; an empty input stays empty, which leaves
        // one status fewer than rows.
        return statuses;
    }

    /**
     * PASSED lies before the current stop, LASTPASSED is the current stop, and COMING_UP lies
     * after it.
     */
    private enum PathStatus {
        PASSED, LASTPASSED, COMING_UP
    }

    /**
     * Holders are built anew on each getView call; ButterKnife.inject fills their annotated
     * fields, which are package-visible so the injector can assign them.
     */
    static class HeaderViewHolder {
        @InjectView(R.id.delete) RelativeLayout delete;

        HeaderViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Bound against a row's path view rather than the whole row, so the three ids are looked up
     * only inside that column.
     */
    static class PathViewHolder {
        @InjectView(R.id.pathUpperLine) View pathUpperLine;
        @InjectView(R.id.pathLowerLine) View pathLowerLine;
        @InjectView(R.id.pathCircle) View pathCircle;

        PathViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Field types must match what the hotel layout holds for these ids, or injection fails in
     * castView.
     */
    static class HotelViewHolder {
        @InjectView(R.id.path) View path;
        @InjectView(R.id.passedIndicator) View passedIndicator;
        @InjectView(R.id.type) DaimlerTextView type;
        @InjectView(R.id.hotelName) DaimlerTextView hotelName;
        @InjectView(R.id.nights) DaimlerTextView nights;
        @InjectView(R.id.confirmationNumberContainer) View confirmationNumberContainer;
        @InjectView(R.id.confirmationNumber) DaimlerTextView confirmationNumber;
        @InjectView(R.id.address) DaimlerTextView address;
        @InjectView(R.id.addressContainer) LinearLayout addressContainer;
        @InjectView(R.id.checkin) DaimlerTextView checkin;
        @InjectView(R.id.checkout) DaimlerTextView checkout;
        @InjectView(R.id.cardDistanceTop) View cardDistanceTop;
        @InjectView(R.id.touchArea) View touchArea;

        HotelViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * departure, arrival and path serve as roots for the nested holders; getFlightView fills the
     * remaining fields directly.
     */
    static class FlightViewHolder {
        @InjectView(R.id.cardDistanceTop) View cardDistanceTop;
        @InjectView(R.id.passedIndicator) View passedIndicator;
        @InjectView(R.id.fromTo) DaimlerTextView fromTo;
        @InjectView(R.id.company) DaimlerTextView company;
        @InjectView(R.id.confirmationNumber) DaimlerTextView confirmationNumber;
        @InjectView(R.id.confirmationNumberContainer) LinearLayout confirmationNumberContainer;
        @InjectView(R.id.bookingStatus) DaimlerTextView bookingStatus;
        @InjectView(R.id.bookingStatusContainer) LinearLayout bookingStatusContainer;
        @InjectView(R.id.flightNumber) DaimlerTextView flightNumber;
        @InjectView(R.id.flightNumberContainer) LinearLayout flightNumberContainer;
        @InjectView(R.id.seat) DaimlerTextView seat;
        @InjectView(R.id.seatContainer) LinearLayout seatContainer;
        @InjectView(R.id.departure) View departure;
        @InjectView(R.id.arrival) View arrival;
        @InjectView(R.id.touchArea) View touchArea;
        @InjectView(R.id.path) View path;

        FlightViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Bound twice per flight row, once to the departure view and once to the arrival view.
     */
    static class DepartureArrivalViewHolder {
        @InjectView(R.id.departureArrivalIcon) ImageView departureArrivalIcon;
        @InjectView(R.id.departureArrivalTime) DaimlerTextView departureArrivalTime;
        @InjectView(R.id.departureArrivalType) DaimlerTextView departureArrivalType;
        @InjectView(R.id.departureArrivalDate) DaimlerTextView departureArrivalDate;
        @InjectView(R.id.departureArrivalAirport) DaimlerTextView departureArrivalAirport;
        @InjectView(R.id.departureArrivalTerminal) DaimlerTextView departureArrivalTerminal;
        @InjectView(R.id.departureArrivalTerminalContainer) LinearLayout departureArrivalTerminalContainer;

        DepartureArrivalViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
