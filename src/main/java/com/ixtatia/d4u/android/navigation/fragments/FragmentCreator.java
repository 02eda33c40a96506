/*
 * Supplies a BaseFragment on demand through a single factory method.
 */
package com.ixtatia.d4u.android.navigation.fragments;

import com.ixtatia.d4u.android.generic.BaseFragment;

public interface FragmentCreator {
    BaseFragment getFragment();
}
