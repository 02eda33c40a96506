/*
 * Hosts one pager page's own stack of child fragments inside the view it inflates. When the view
 * is created it either reuses a child back stack that already exists or builds the first entry
 * from the fragment that TabBarHandler supplies for the page position stored in the arguments. The
 * first fragment is kept so callers can reach it later. If a TitleBarHandler was set before
 * onActivityCreated, the handler is told to listen to this fragment's child fragment manager.
 */
package com.ixtatia.d4u.android.navigation.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.navigation.tabbar.TabBarHandler;
import com.ixtatia.d4u.android.navigation.titlebar.TitleBarHandler;

public class EmptyPagerFragment extends BaseFragment {

    /**
     * Argument key for the page position, which createInstance writes and onCreateView and
     * getPosition read.
     */
    private static final String ARG_POSITION = "ARG_POSITION";
    /**
     * Null until onCreateView succeeds.
     */
    private BaseFragment firstFragment;
    /**
     * Only used if it is set before onActivityCreated runs.
     */
    private TitleBarHandler titleBarHandler;

    public EmptyPagerFragment() {
    }

    /**
     * The position goes into the arguments rather than a field, so it survives when the system
     * re-creates the fragment through the empty constructor.
     */
    public static EmptyPagerFragment createInstance(int pagerFragmentPosition) {
        EmptyPagerFragment emptyPagerFragment = new EmptyPagerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, pagerFragmentPosition);
        emptyPagerFragment.setArguments(args);
        return emptyPagerFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (titleBarHandler != null) {
            titleBarHandler.addListenerForPagerChildFragmentManager(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_empty_pager_fragment, container, false);
        try {
            // A child stack that the system restored, or that came back with the page, is kept;
            // its first entry names the first fragment.
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                firstFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag(getChildFragmentManager().getBackStackEntryAt(0).getName());
                return view;
            }
            firstFragment = TabBarHandler.getInstance().getFragmentForTabPosition(getArguments().getInt(ARG_POSITION));
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // The tag and the back stack name are both the class name, which is why the restore
            // branch can look up the fragment by the name of entry 0.
            fragmentTransaction.replace(R.id.pagerFragmentContainer, firstFragment, firstFragment.getClass().getName());
            fragmentTransaction.addToBackStack(firstFragment.getClass().getName()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public void setRegisterForTitleBarBackStackChangedListener(TitleBarHandler titleBarHandler) {
        this.titleBarHandler = titleBarHandler;
    }

    public BaseFragment getFirstFragment() {
        return firstFragment;
    }

    /**
     * Throws if the fragment was not built through createInstance, because getArguments would then
     * be null.
     */
    public int getPosition() {
        return getArguments().getInt(ARG_POSITION);
    }
}
