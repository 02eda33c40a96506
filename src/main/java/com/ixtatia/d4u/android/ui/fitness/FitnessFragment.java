/*
 * Shows a fixed list of fitness entries: onCreateView inflates the layout, builds three items and
 * binds them through a FitnessAdapter, which adds the header row and handles taps.
 */
package com.ixtatia.d4u.android.ui.fitness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment displaying the fitness cards list and allows switching to {@link FitnessDetailsFragment}
 * or {@link FitnessLocationsFragment}
 */
public class FitnessFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fitness_fragment, container, false);
        final ListView fitnessList = (ListView) rootView.findViewById(R.id.fitness_list);
        // The list is rebuilt from resources each time the view is created, so nothing needs
        // saving across recreation.
        FitnessAdapter adapter = new FitnessAdapter(getActivity(), getFitnessListItems());
        fitnessList.setAdapter(adapter);
        return rootView;
    }

    /**
     * Provides the list items
     */
    private List<FitnessListItem> getFitnessListItems() {

        List<FitnessListItem> items = new ArrayList<>();

        // Each item pairs a type, which decides the screen opened on tap, with string resources
        // for title and description and a drawable for the icon; the order here is the row order
        // below the header.
        FitnessListItem item = new FitnessListItem(FitnessListItem.Type.STANDING, R.string.fitness_exercise_while_standing, R.string.fitness_exercise_while_standing_desc, R.drawable.grafic_fitness_standing);
        items.add(item);
        item = new FitnessListItem(FitnessListItem.Type.SITTING, R.string.fitness_exercise_while_sitting, R.string.fitness_exercise_while_sitting_desc, R.drawable.grafic_fitness_sitting);
        items.add(item);
        item = new FitnessListItem(FitnessListItem.Type.HEALTHCENTERS, R.string.fitness_locations_health_centers, R.string.fitness_locations_health_centers_desc, R.drawable.grafic_fitness_map);
        items.add(item);

        return items;
    }

}
