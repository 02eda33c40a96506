/*
 * Shows an information screen of the start flow, reached from the conditions screen after
 * acceptance. It offers a control that leads to the login screen and two rows that open external
 * pages. Views are bound in onCreateView, wired in prepareUi and released in onDestroyView.
 */
package com.ixtatia.d4u.android.ui.start;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.StartActivity;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.navigation.OnClickListenerWithAbsoluteCoordinates;
import com.ixtatia.d4u.android.util.UrlUtil;

public class StartLoginInfoFragment extends BaseFragment {

    // region Members

    @InjectView(R.id.toLogin)
    View toLogin;
    @InjectView(R.id.viewCareer)
    LinearLayout viewCareer;
    @InjectView(R.id.viewDaimler)
    LinearLayout viewDaimler;

    // endregion

    // region Class lifecycle

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.start_login_info_fragment, container, false);

        ButterKnife.inject(this, view);

        prepareUi();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.reset(this);
    }

    // endregion

    // region UI methods

    private void prepareUi() {
        // Only the navigation control uses the coordinate-aware click helper, so
        // StartLoginFragment receives the tap position; the link rows use plain listeners.
        OnClickListenerWithAbsoluteCoordinates.setOnClickListener(toLogin, new OnClickListenerWithAbsoluteCoordinates.Callback() {
            @Override
            public void onClicked(int absoluteX, int absoluteY) {
                StartActivity.getInstance().getFragmentHandler().showFragment(new StartLoginFragment(), absoluteX, absoluteY);
            }
        });

        // Each row passes the hosting activity and its own string resource to UrlUtil.openUrl,
        // leaving this screen in place.
        viewCareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlUtil.openUrl(getActivity(), R.string.start_login_info_careers_link_url);
            }
        });

        viewDaimler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlUtil.openUrl(getActivity(), R.string.start_login_info_daimler_link_url);
            }
        });
    }

    // endregion

}
