/*
 * Supplies the rows of the health center list to GenericListAdapter. It gives each position a
 * section header text and a title, and turns headers on. It also wraps the base row view with a
 * tap handler that opens FitnessLocationDetailsFragment for that center.
 */
package com.ixtatia.d4u.android.ui.fitness;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.generic.adapter.GenericListAdapter;
import com.ixtatia.d4u.android.model.external.fitness.HealthCenter;
import com.ixtatia.d4u.android.navigation.OnClickListenerWithAbsoluteCoordinates;

import java.util.List;

/**
 * List adapter for HealthCenters, bound to {@link FitnessLocationsFragment}.
 */
public class FitnessLocationsAdapter extends GenericListAdapter<HealthCenter> {

    /**
     * Instantiates the adapter.
     * @param context The context.
     * @param objects The object list.
     */
    public FitnessLocationsAdapter(Context context, List<HealthCenter> objects) {
        super(context, objects);
    }

    @Override
    protected String getHeaderText(int position) {
        // The header is the city's first character, so "Berlin" gives "B"; the city must be
        // non-empty.
        return getItem(position).getCity().substring(0, 1);
    }

    @Override
    protected String getTitleText(int position) {
        final HealthCenter item = getItem(position);
        String title = item.getCity();

        // A null or empty name leaves only the city; otherwise the title reads like "Berlin -
        // Gym".
        if (item.getName() != null && !item.getName().isEmpty()) {
            title += " - " + item.getName();
        }

        return title;
    }

    @Override
    protected boolean displayHeader() {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        // The tap coordinates go to showFragment, and the position and the item at that position
        // go into the new fragment.
        OnClickListenerWithAbsoluteCoordinates.setOnClickListener(view, new OnClickListenerWithAbsoluteCoordinates.Callback() {
            @Override
            public void onClicked(int x, int y) {
                BaseFragment fragment = FitnessLocationDetailsFragment.newInstance(position, getItem(position));
                MainActivity.getInstance().getPagerFragmentHandler().showFragment(fragment, x, y);
            }
        });

        return view;
    }



}
