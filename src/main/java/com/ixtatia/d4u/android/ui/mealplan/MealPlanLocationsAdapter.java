/*
 * Lists meal plan locations by name. Each row shows whether the location holds the stored selected
 * restaurant, and a tap on it depends on how many restaurants it has. getView reuses the base row,
 * sets the map icon and arrow, and attaches a click callback that receives the tap's screen
 * coordinates. A location with several restaurants opens a restaurant list from that point; any
 * other location stores its first restaurant and itself as the selection, then pops the pager's
 * child fragments.
 */
package com.ixtatia.d4u.android.ui.mealplan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.generic.adapter.GenericListAdapter;
import com.ixtatia.d4u.android.model.external.meal.Location;
import com.ixtatia.d4u.android.model.external.meal.Restaurant;
import com.ixtatia.d4u.android.model.local.MealPlanStore;
import com.ixtatia.d4u.android.navigation.OnClickListenerWithAbsoluteCoordinates;
import com.ixtatia.d4u.android.navigation.tabbar.TabBarHandler;

import java.util.List;

public class MealPlanLocationsAdapter extends GenericListAdapter<Location>
{

    public MealPlanLocationsAdapter(Context context, List<Location> items)
    {
        super(context, items);
    }

    @Override
    protected String getHeaderText(int position)
    {
        // First character of the location name; for example, Campus gives C.
        return getItem(position).getName().substring(0, 1);
    }

    @Override
    protected String getTitleText(int position)
    {
        return getItem(position).getName();
    }

    @Override
    protected boolean displayHeader()
    {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = super.getView(position,convertView,parent);

        final Location location = getItem(position);
        View arrow = view.findViewById(R.id.arrow);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        View iconContainer = view.findViewById(R.id.iconContainer);
        // Read on every getView call, so rows drawn after a selection change show the new state.
        String selectedRestaurantId = MealPlanStore.getSelectedRestaurantId();

        boolean isSelectedLocation = false;

        // A location counts as selected when any of its restaurants has the stored id; a null
        // stored id matches none.
        for (Restaurant restaurant : location.getRestaurants())
        {
            if(restaurant.getId().equals(selectedRestaurantId))
            {
                isSelectedLocation = true;
                break;
            }
        }

        iconContainer.setVisibility(View.VISIBLE);

        // Selected rows show the coloured icon at full opacity, and other rows the grey icon at
        // half opacity.
        if(isSelectedLocation)
        {
            icon.setImageResource(R.drawable.icon_meal_map);
            icon.setAlpha(1f);
        }
        else
        {
            icon.setImageResource(R.drawable.icon_meal_map_grey);
            icon.setAlpha(0.5f);
        }

        // A location with several restaurants opens a picker; one with a single restaurant is
        // selected directly. A location without restaurants has nothing to select.
        boolean hasMultipleRestaurants = location.getRestaurants().size() > 1;

        if (hasMultipleRestaurants)
        {
            arrow.setVisibility(View.VISIBLE);

            OnClickListenerWithAbsoluteCoordinates.setOnClickListener(view, new OnClickListenerWithAbsoluteCoordinates.Callback()
            {
                @Override
                public void onClicked(int absoluteX, int absoluteY)
                {
                    BaseFragment fragment = MealPlanRestaurantsFragment.createInstance(location.getId());
                    MainActivity.getInstance().getPagerFragmentHandler().showFragment(fragment, absoluteX, absoluteY);
                }
            });
        }
        else
        {
            arrow.setVisibility(View.GONE);

            OnClickListenerWithAbsoluteCoordinates.setOnClickListener(view,new OnClickListenerWithAbsoluteCoordinates.Callback()
            {
                @Override
                public void onClicked(int absoluteX, int absoluteY)
                {
                    if (location.getRestaurants().isEmpty())
                    {
                        return;
                    }
                    // The first and only restaurant becomes the selection, together with its
                    // location.
                    MealPlanStore.setSelectedRestaurantId(location.getRestaurants().get(0).getId());
                    MealPlanStore.setSelectedLocationId(location.getId());

                    // On the fifth tab the first two child fragments are kept; on any other tab
                    // only the first is kept.
                    if(MainActivity.getInstance().getCurrentPagerItem() == TabBarHandler.TAB_POSITION_5)
                    {
                        MainActivity.getInstance().getPagerFragmentHandler().popAllChildFragmentsExceptFirstAndSecond();
                    }
                    else
                    {
                        MainActivity.getInstance().getPagerFragmentHandler().popAllChildFragmentsExceptFirst();
                    }


                }
            });
        }

        return view;
    }
}
