/*
 * Builds the rows of the fitness list: row 0 is a header whose title comes from getTitleResourceId
 * and is drawn by the base class, and every later row shows one FitnessListItem from the list,
 * offset by one. Each item row fills in title, description and icon. A tap opens either the health
 * center list or a details fragment for the item's type, and the tap coordinates are handed to the
 * pager handler.
 */
package com.ixtatia.d4u.android.ui.fitness;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.generic.adapter.ArrayAdapterWithHeader;
import com.ixtatia.d4u.android.navigation.OnClickListenerWithAbsoluteCoordinates;
import com.ixtatia.d4u.android.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The list adapter, bound to the FitnessFragment.
 */
public class FitnessAdapter extends ArrayAdapterWithHeader<FitnessListItem> {

    /**
     * Holds the same list that is passed to the base class; the constructor replaces the initial
     * empty list with it.
     */
    List<FitnessListItem> items = new ArrayList<>();

    /**
     * Instantiates the adapter.
     * @param context The context.
     * @param items The items.
     */
    public FitnessAdapter(Context context, List<FitnessListItem> items) {
        super(context, 0, items);
        this.items = items;
    }

    @Override
    protected int getTitleResourceId() {
        return R.string.fitness_title;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // view type 0 is the header row
        if (getItemViewType(position) == 0) {
            view = super.getView(position, convertView, parent);
        } else {
            if (convertView == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.fitness_list_cell_view, parent, false);
            } else {
                view = convertView;
            }

            // Row positions are shifted by the header, so position 1 shows items.get(0) and the
            // last row, items.size(), shows the last item.
            final FitnessListItem item = items.get(position - 1);

            TextView title = (TextView) view.findViewById(R.id.title);
            TextView desc = (TextView) view.findViewById(R.id.fitness_cell_desc);
            ImageView fitnessIcon = (ImageView) view.findViewById(R.id.fitness_icon);

            title.setText(item.getTitle());
            desc.setText(item.getDesc());
            fitnessIcon.setImageResource(item.getIcon());
            // Recycled cells keep their old padding, so the else branch resets it to zero; only
            // the health center icon gets 16 dp at the bottom.
            if(item.getType() == FitnessListItem.Type.HEALTHCENTERS) {
                fitnessIcon.setPadding(0, 0, 0, UiUtil.dpToPx(getContext(), 16));
            } else {
                fitnessIcon.setPadding(0, 0, 0 ,0);
            }

            // A new callback is registered on every bind and captures this row's item, so a reused
            // cell opens the screen for its current item.
            OnClickListenerWithAbsoluteCoordinates.setOnClickListener(view.findViewById(R.id.touchArea), new OnClickListenerWithAbsoluteCoordinates.Callback() {
                @Override
                public void onClicked(int x, int y) {
                    BaseFragment fragment;
                    if(item.getType() == FitnessListItem.Type.HEALTHCENTERS) {
                        fragment = new FitnessLocationsFragment();
                    } else {
                        fragment = FitnessDetailsFragment.newInstance(item.getType());
                    }

                    MainActivity.getInstance().getPagerFragmentHandler().showFragment(fragment, x, y);
                }
            });
        }

        return view;
    }

    @Override
    public int getCount() {
        // With three items the list reports four rows, which matches the position - 1 lookup in
        // getView.
        final int headerRows = 1;
        return items.size() + headerRows;
    }

}
