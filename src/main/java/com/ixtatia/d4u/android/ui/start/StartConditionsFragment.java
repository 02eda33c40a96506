/*
 * Shows the conditions screen of the start flow. The user must tick an agreement checkbox before
 * the action button becomes usable, and can open the licence agreement or data privacy pages.
 * Pressing the button records acceptance and moves on to the login info screen. Views are bound in
 * onCreateView, wired in prepareUi and unbound in onDestroyView, so the listeners act only while a
 * view exists.
 */
package com.ixtatia.d4u.android.ui.start;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.StartActivity;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.generic.views.DaimlerButton;
import com.ixtatia.d4u.android.model.local.StartStore;
import com.ixtatia.d4u.android.navigation.OnClickListenerWithAbsoluteCoordinates;
import com.ixtatia.d4u.android.ui.imprint.ImprintFragment;
import com.ixtatia.d4u.android.ui.imprint.ImprintPage;

public class StartConditionsFragment extends BaseFragment {

    // region Members

    @InjectView(R.id.viewConditions)
    LinearLayout viewConditions;
    @InjectView(R.id.viewSecurity)
    LinearLayout viewSecurity;
    @InjectView(R.id.conditionsAgree)
    AppCompatCheckBox conditionsAgree;
    @InjectView(R.id.conditionsAgreeContainer)
    RelativeLayout conditionsAgreeContainer;
    @InjectView(R.id.conditionsAction)
    DaimlerButton conditionsAction;

    // endregion

    // region Class lifecycle

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.start_conditions_fragment, container, false);

        // Binding has to come before prepareUi, which dereferences every injected field.
        ButterKnife.inject(this, view);

        prepareUi();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the injected fields after the view is destroyed, so the fragment keeps no
        // references to the old view hierarchy.
        ButterKnife.reset(this);
    }

    // endregion

    // region UI methods

    private void prepareUi() {
        // The whole container row toggles the checkbox, so a tap anywhere on it has the same
        // effect as tapping the box itself. It also fires the checked-change listener below.
        conditionsAgreeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conditionsAgree.toggle();
            }
        });

        // Stays disabled until the checkbox reports a change. From then on the listener below
        // mirrors isChecked, so ticking enables the button and unticking disables it again.
        conditionsAction.setEnabled(false);

        conditionsAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                conditionsAction.setEnabled(isChecked);
            }
        });

        viewConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both links push an ImprintFragment onto the shared StartActivity fragment
                // handler and differ only in the ImprintPage passed.
                StartActivity.getInstance().getFragmentHandler().showFragment(ImprintFragment.newInstance(ImprintPage.END_USER_LICENCE_AGREEMENT));
            }
        });

        viewSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity.getInstance().getFragmentHandler().showFragment(ImprintFragment.newInstance(ImprintPage.DATA_PRIVACY));
            }
        });

        // Uses the absolute-coordinate click helper so the tap position can be handed to
        // showFragment along with the next screen.
        OnClickListenerWithAbsoluteCoordinates.setOnClickListener(conditionsAction, new OnClickListenerWithAbsoluteCoordinates.Callback() {
            @Override
            public void onClicked(int absoluteX, int absoluteY) {
                // Acceptance is stored before navigating, so the flag is already set when the
                // login info screen is shown.
                StartStore.setConditionsAccepted(true);

                StartActivity.getInstance().getFragmentHandler().showFragment(new StartLoginInfoFragment(), absoluteX, absoluteY);
            }
        });
    }

    // endregion

}
