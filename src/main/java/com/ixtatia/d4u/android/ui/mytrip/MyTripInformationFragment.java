/*
 * Shows the details of one hotel booking as a vertical list of label and value cells. The factory
 * stores the hotel id in the arguments, and onCreate loads the hotel through MyTripService.
 * onCreateView then binds the views and appends cells and spacer views to informationContainer in
 * a fixed order: booking data, a spacer, the address and contact cells, and a final spacer. The
 * hotel field is shared state that onCreateView and both click listeners read, so onCreate must
 * have run with arguments first.
 */
package com.ixtatia.d4u.android.ui.mytrip;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.model.external.mytrip.AppHotel;
import com.ixtatia.d4u.android.services.MyTripService;
import com.ixtatia.d4u.android.util.UiUtil;

public class MyTripInformationFragment extends BaseFragment {

    /**
     * Bundle key under which createHotelInstance stores the hotel id and onCreate reads it back.
     */
    public static final String PARAM_OBJECT_ID = "PARAM_OBJECT_ID";

    @InjectView(R.id.informationContainer)
    LinearLayout informationContainer;

    @InjectView(R.id.title)
    TextView title;

    /**
     * Loaded once in onCreate, and stays null when the fragment has no arguments.
     */
    AppHotel hotel;

    /**
     * @param hotelId id of the hotel to load
     * @return instance of this fragment
     */
    public static MyTripInformationFragment createHotelInstance(String hotelId) {
        MyTripInformationFragment informationFragment = new MyTripInformationFragment();

        // The id goes into the arguments rather than a field, so onCreate can read it again when
        // the system recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putString(PARAM_OBJECT_ID, hotelId);

        informationFragment.setArguments(arguments);

        return informationFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments nothing is loaded and hotel remains null.
        if (getArguments() != null) {
            hotel = MyTripService.loadHotel(getArguments().getString(PARAM_OBJECT_ID));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.mytrip_information_fragment, container, false);
        // Binds informationContainer and title. Both must be set before createCell or
        // addCardSeparator add children to the container.
        ButterKnife.inject(this, view);

        this.title.setText(this.hotel.getName());

        int bottomMargin = UiUtil.dpToPx(getActivity(), 1);
        createCell(inflater, container, R.string.mytrip_trip_information_bookingNumber, 0, false, this.hotel.getBookingNumber(), bottomMargin, null);
        // The spacer follows the booking number only when createCell actually added that cell. It
        // uses the same null-or-empty test, so no spacer stands alone at the top.
        if(this.hotel.getBookingNumber() != null && !this.hotel.getBookingNumber().isEmpty()){
            addCardSeparator();
        }
        createCell(inflater, container, R.string.mytrip_trip_information_confirmNumber, 0, false, this.hotel.getConfirmNumber(), bottomMargin, null);
        // The count is turned into text, which is never empty, so this cell is always added; for
        // example, a count of 0 shows as "0". The same holds for the number of beds.
        createCell(inflater, container, R.string.mytrip_trip_information_numberOfGuests, 0, false, this.hotel.getNumberOfGuests() + "", bottomMargin, null);
        createCell(inflater, container, R.string.mytrip_trip_information_category, 0, false, this.hotel.getCategory(), bottomMargin, null);
        createCell(inflater, container, R.string.mytrip_trip_information_numberOfBeds, 0, false, this.hotel.getNumberOfBeds() + "", bottomMargin, null);
        createCell(inflater, container, R.string.mytrip_trip_information_typeOfBeds, 0, false, this.hotel.getTypeOfBeds(), bottomMargin, null);
        createCell(inflater, container, R.string.mytrip_trip_information_mail, 0, false, this.hotel.getMail(), bottomMargin, null);

        addCardSeparator();

        // These cells read getAddress() directly, so the hotel is expected to carry an address
        // object here.
        createCell(inflater, container, R.string.mytrip_trip_information_road, 0, false, this.hotel.getAddress().getLine(), bottomMargin, null);
        createCell(inflater, container, R.string.mytrip_trip_information_zipCity, 0, false, hotel.getAddress().getZip() + " " + hotel.getAddress().getCityName(), bottomMargin, null);
        // Link cells get an icon, the link colour and a listener. The phone cell opens the dialer
        // prefilled with a tel: URI built from the phone number, without placing the call.
        createCell(inflater, container, R.string.mytrip_trip_information_phoneNumber, R.drawable.icon_phone_green, true, this.hotel.getPhoneNumber(), bottomMargin, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + MyTripInformationFragment.this.hotel.getPhoneNumber()));
                getActivity().startActivity(intent);
            }
        });
        // The email cell starts an ACTION_SEND intent of type text/plain with the contact address
        // as its single recipient. Like the phone listener, it rereads the hotel field at tap
        // time.
        createCell(inflater, container, R.string.mytrip_trip_information_contactEmail, R.drawable.icon_mail_green, true, this.hotel.getContactEmail(), bottomMargin, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{MyTripInformationFragment.this.hotel.getContactEmail()});

                getActivity().startActivity(intent);
            }
        });

        addCardSeparator();

        return view;
    }

    private void addCardSeparator() {
        // The spacer height comes from the card_margin_vertical dimension, truncated from float
        // pixels to int; for example, 12.6 becomes 12.
        int verticalMargin = (int) getResources().getDimension(R.dimen.card_margin_vertical);
        final View v = new View(this.getActivity());
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, verticalMargin));
        informationContainer.addView(v);
    }

    /**
     * Inflates one cell, fills in its label, optional icon, text and colour, wires the listener
     * and appends the cell to informationContainer, so cells appear in call order.
     */
    private void createCell(LayoutInflater inflater, final ViewGroup container, @StringRes int labelId, @DrawableRes int icon, boolean isLink, String content, int bottomMargin, @Nullable final View.OnClickListener clickListener) {
        // Null or empty content skips the whole cell, so an absent field leaves no blank row.
        if (content == null || content.isEmpty()) {
            return;
        }

        View v = inflater.inflate(R.layout.mytrip_information_cell, container, false);

        final TextView label = (TextView) v.findViewById(R.id.informationCellLabel);
        label.setText(labelId);

        final ImageView iconView = (ImageView) v.findViewById(R.id.informationCellIcon);
        // An icon id of 0 means no icon. GONE is used rather than INVISIBLE so the hidden image
        // takes no space.
        if (icon != 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }

        final TextView informationLabel = (TextView) v.findViewById(R.id.informationCellText);
        informationLabel.setText(content);
        // Link cells use the petrol colour and all others use black.
        if (isLink) {
            informationLabel.setTextColor(UiUtil.getColor(getActivity(), R.color.petrol));
        } else {
            informationLabel.setTextColor(UiUtil.getColor(getActivity(), R.color.black));
        }

        // The listener goes on the touchArea child, not on the cell root. Cells without a listener
        // stay inert.
        if (clickListener != null) {
            v.findViewById(R.id.touchArea).setOnClickListener(clickListener);
        }

        informationContainer.addView(v);
        // Fresh full-width params replace the inflated ones so the bottom margin applies inside
        // the LinearLayout. They are set after addView, which still takes effect because
        // setLayoutParams requests a new layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, bottomMargin);
        v.setLayoutParams(params);
    }

}
