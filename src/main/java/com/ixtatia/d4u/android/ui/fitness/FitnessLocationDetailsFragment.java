/*
 * Shows one health center's details. newInstance stores the list index and the center's id in the
 * arguments and keeps the center object in a field. When that field is empty, onCreate looks the
 * center up again in the default Realm by id. onCreateView inflates the layout, and initUi fills
 * in the title, address, program list and contact rows, hiding each view whose value is empty.
 * Tapping the phone, alternative phone or email row passes that value to ContactUtil.
 */
package com.ixtatia.d4u.android.ui.fitness;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.generic.views.DaimlerTextView;
import com.ixtatia.d4u.android.model.external.fitness.Contact;
import com.ixtatia.d4u.android.model.external.fitness.HealthCenter;
import com.ixtatia.d4u.android.util.ContactUtil;
import com.ixtatia.d4u.android.util.FontProvider;

import io.realm.Realm;

/**
 * Fragment that shows a HealthCenter details
 */
public class FitnessLocationDetailsFragment extends BaseFragment {

    /**
     * Argument keys; ID holds the center's id, which onCreate uses to query Realm.
     */
    private static final String INDEX = "index";
    private static final String ID = "id";

    private int index;
    /**
     * Set directly by newInstance; null after system recreation until onCreate reloads it.
     */
    private HealthCenter center;

    /**
     * The factory method
     * @param index The position index in the list.
     * @param center The HealthCenter to show.
     * @return A fragment instance
     */
    public static FitnessLocationDetailsFragment newInstance(int index, HealthCenter center) {
        FitnessLocationDetailsFragment fragment = new FitnessLocationDetailsFragment();
        Bundle args = new Bundle();
        // The index and the center's key go into the arguments, so they survive recreation while
        // the center field does not.
        args.putInt(INDEX, index);
        // center must be non-null here, since its id is read at once.
        args.putInt(ID, center.getId());
        fragment.setArguments(args);
        fragment.center = center;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt(INDEX);
            // After the fragment is recreated by the system the field is null; the stored center is
            // found again by its key.
            if (center == null) {
                // findFirst yields null when no stored center has this id, and initUi then leaves
                // the view unfilled.
                center = Realm.getDefaultInstance().where(HealthCenter.class).equalTo("id", getArguments().getInt(ID)).findFirst();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fitness_location_details_fragment, container, false);
        initUi(view);
        return view;
    }

    private void initUi(View view) {

        // title
        TextView title = (TextView) view.findViewById(R.id.location_title);
        // Without a center nothing below runs, so all views keep their inflated content and no
        // click handlers are set.
        if(center == null) {
            return;
        }
        // Shown when either city or name is set; if only one is set, it is shown alone, e.g.
        // "Berlin".
        if(!TextUtils.isEmpty(center.getCity()) || !TextUtils.isEmpty(center.getName())) {
            // With both set, the two are joined with a dash; for example, city Berlin and name Gym
            // give "Berlin - Gym".
            title.setText(TextUtils.isEmpty(center.getName()) ? center.getCity()
                    : TextUtils.isEmpty(center.getCity()) ? center.getName() : center.getCity() + " - " + center.getName());
        } else {
            title.setVisibility(View.GONE);
        }

        // address
        TextView address = (TextView) view.findViewById(R.id.location_address);
        if(!TextUtils.isEmpty(center.getAddress())) {
            address.setText(center.getAddress());
        } else {
            address.setVisibility(View.GONE);
        }

        // program offers
        LinearLayout programs = (LinearLayout) view.findViewById(R.id.programs);
        // A null or empty program list hides the whole container instead of leaving an empty
        // block.
        if(center.getPrograms() != null && center.getPrograms().size() > 0) {
            for (int i = 0; i < center.getPrograms().size(); i++) {
                // One text view per program is built and styled in code; for example, a program
                // named Yoga shows as "- Yoga".
                DaimlerTextView program = new DaimlerTextView(getActivity());
                program.setTypeface(FontProvider.getDaimlerFontLight(getActivity()));
                program.setText("- " + center.getPrograms().get(i).getName());
                program.setTextColor(getResources().getColor(R.color.black));
                // getDimension returns the size already converted to pixels, so the unit is set to
                // PX to avoid scaling it twice.
                program.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.text_normal));
                programs.addView(program);
            }
        } else {
            programs.setVisibility(View.GONE);
        }

        // Without a contact, the phone, email and info rows are not touched and stay as inflated.
        Contact contact = center.getContact();
            if(contact != null) {
                // phone
                TextView phone = (TextView) view.findViewById(R.id.location_phone);
                LinearLayout phoneLayout = (LinearLayout) view.findViewById(R.id.phone_layout);
                // The phone row shows the number and is made tappable; when the number is empty,
                // the whole row is hidden.
                if(!TextUtils.isEmpty(contact.getPhone())) {
                    phone.setText(contact.getPhone());
                    phoneLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The number is read from contact when the row is tapped, not copied
                            // at bind time.
                            ContactUtil.contactPhone(getActivity(),contact.getPhone());
                        }
                    });
                } else {
                    phoneLayout.setOnClickListener(null);
                    phoneLayout.setVisibility(View.GONE);
                }

                // alternative phone
                TextView phoneAlt = (TextView) view.findViewById(R.id.location_phone_alt);
                LinearLayout phoneAltLayout = (LinearLayout) view.findViewById(R.id.phone_alt_layout);
                if(!TextUtils.isEmpty(contact.getPhoneAlt())) {
                    phoneAlt.setText(contact.getPhoneAlt());
                    phoneAltLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ContactUtil.contactPhone(getActivity(),contact.getPhoneAlt());
                        }
                    });
                } else {
                    phoneAltLayout.setVisibility(View.GONE);
                }

                // email
                TextView email = (TextView) view.findViewById(R.id.location_email);
                LinearLayout emailLayout = (LinearLayout) view.findViewById(R.id.email_layout);
                // Same pattern as the phone rows, but a tap hands the address to
                // ContactUtil.contactMail.
                if(!TextUtils.isEmpty(contact.getEmail())) {
                    email.setText(contact.getEmail());
                    emailLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ContactUtil.contactMail(getActivity(), contact.getEmail());
                        }
                    });
                } else {
                    emailLayout.setOnClickListener(null);
                    emailLayout.setVisibility(View.GONE);
                }

                // info
                TextView info = (TextView) view.findViewById(R.id.location_info);
                LinearLayout infoLayout = (LinearLayout) view.findViewById(R.id.info_layout);
                // The info row only shows text and has no tap action.
                if(!TextUtils.isEmpty(contact.getInfo())) {
                    info.setText(contact.getInfo());
                } else {
                    infoLayout.setVisibility(View.GONE);
                }
            }
    }

}
