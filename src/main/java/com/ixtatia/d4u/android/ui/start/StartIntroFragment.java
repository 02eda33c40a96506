/*
 * Shows a swipeable intro of seven pages and a close control that leaves the start flow for the
 * main activity. onCreateView binds the views. prepareUi then wires the close control and builds
 * the pager, whose adapter creates a StartIntroPageFragment for each position on demand.
 */
package com.ixtatia.d4u.android.ui.start;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.StartActivity;
import com.ixtatia.d4u.android.generic.BaseFragment;

public class StartIntroFragment extends BaseFragment {

    // region Members

    private static final int INTRO_PAGES_COUNT = 7;

    @InjectView(R.id.introPager)
    ViewPager introPager;
    @InjectView(R.id.introClose)
    RelativeLayout introClose;

    /**
     * Recreated on each onCreateView and built on this fragment's child fragment manager.
     */
    IntroPagerAdapter adapter;

    // endregion

    // region Class lifecycle

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.start_intro_fragment, container, false);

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

        introClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing skips any remaining pages, whichever page is currently shown.
                StartActivity.getInstance().showMainActivity();
            }
        });

        initIntroPager();
    }

    // endregion

    // region Intro Pager

    private void initIntroPager() {
        // The adapter is built on the child fragment manager, so the page fragments go with this
        // fragment.
        adapter = new IntroPagerAdapter(getChildFragmentManager());

        // Once the adapter is set, the pager asks getCount and then getItem for the visible
        // position and its neighbours.
        introPager.setAdapter(adapter);
    }

    private class IntroPagerAdapter extends FragmentPagerAdapter {

        IntroPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to INTRO_PAGES_COUNT - 1, that is 0 to 6. FragmentPagerAdapter
            // keeps the fragments it has created in the manager, so getItem runs only the first
            // time a position is needed.
            return StartIntroPageFragment.getInstance(position);
        }

        @Override
        public int getCount() {
            // This count bounds the positions getItem receives, so
            // StartIntroPageFragment.getInstance must accept each value below it.
            return INTRO_PAGES_COUNT;
        }
    }

    // endregion
}
