/*
 * Supplies the rows of a one-day meal plan list. The constructor flattens the day's main and side
 * dishes into two parallel lists: one holds the item for each position, with null for header and
 * placeholder rows, and the other holds that row's kind. getCount, getItem and getItemViewType all
 * read these lists by position. getView dispatches on the row kind to a builder that inflates a
 * layout only when no recycled view is given, binds views through a holder, and attaches a click
 * listener that opens either the dish or the locations screen. fillViewWithMeal is public and
 * static so other screens can fill a dish layout the same way.
 */
package com.ixtatia.d4u.android.ui.mealplan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.views.DaimlerTextView;
import com.ixtatia.d4u.android.logic.mealplan.MealPlanOpeningHoursUtil;
import com.ixtatia.d4u.android.logic.mealplan.MealPlanTypeIconSetter;
import com.ixtatia.d4u.android.model.external.meal.GastroMealDayItems;
import com.ixtatia.d4u.android.model.external.meal.GastroMealItem;
import com.ixtatia.d4u.android.model.external.meal.Location;
import com.ixtatia.d4u.android.model.external.meal.Restaurant;
import com.ixtatia.d4u.android.navigation.OnClickListenerWithAbsoluteCoordinates;
import com.ixtatia.d4u.android.services.NetworkInterface;
import com.ixtatia.d4u.android.ui.favorites.FavoriteToggleView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for meal plan list view.
 *
 */
public class MealPlanAdapter extends BaseAdapter {

	/**
	 * The ordinals double as view type ids, so the order of the constants fixes the ids the list
	 * uses to recycle rows, and getViewTypeCount reports all five.
	 */
	private enum ItemType { MAIN_HEADER, SUB_HEADER, MAIN_DISH, SIDE_DISH, NO_DATA };

	private Context context;
	private MealPlanFragment fragment;
	/**
	 * mealItems and itemTypes are parallel: index i in both describes list position i, so they
	 * must always be appended to together.
	 */
	private List<GastroMealItem> mealItems = new ArrayList<>();
	private List<ItemType> itemTypes = new ArrayList<>();
	private Location location;
	private Restaurant restaurant;

	/**
	 * Constructor
	 * @param context Context to use for inflating views.
	 * @param fragment Fragment to open a dish onclick.
	 * @param dayItems List of items to display.
	 */
	MealPlanAdapter( Context context, MealPlanFragment fragment, Location location, Restaurant restaurant, GastroMealDayItems dayItems ) {
		this.context = context;
		this.fragment = fragment;
		this.location = location;
		this.restaurant = restaurant;

		// Example: with two main dishes and one side dish, the lists become [header, main, main,
		// subheader, side] and [null, m1, m2, null, s1], giving five positions.
		if( !dayItems.getMainDishes().isEmpty() ) {
			mealItems.add( null );
			itemTypes.add( ItemType.MAIN_HEADER );
			for( GastroMealItem item : dayItems.getMainDishes() ) {
				mealItems.add( item );
				itemTypes.add( ItemType.MAIN_DISH );
			}
		}
		if( !dayItems.getSideDishes().isEmpty() ) {
			mealItems.add( null );
			itemTypes.add( ItemType.SUB_HEADER );
			for( GastroMealItem item : dayItems.getSideDishes() ) {
				mealItems.add( item );
				itemTypes.add( ItemType.SIDE_DISH );
			}
		}
		// When both dish lists are empty, the header is still shown, followed by one no-data row,
		// for a count of 2.
		if( itemTypes.isEmpty() ) {
			mealItems.add( null );
			itemTypes.add( ItemType.MAIN_HEADER );
			mealItems.add( null );
			itemTypes.add( ItemType.NO_DATA );
		}
	}

	/**
	 * Static method to fill a view with meal details.
	 * @param context Android Context.
	 * @param rootView Root {@link android.view.View} of the view to fill
	 * @param meal Meal object to display.
	 */
	public static void fillViewWithMeal( Context context, View rootView, GastroMealItem meal ) {

		// The holder is built on each call, so rootView must contain every id the dish holder
		// binds, or the required lookups fail.
		DishViewHolder holder = new DishViewHolder( rootView );

		// Set text and titles
		holder.title.setText( meal.getMealName() );
		// The category is upper-cased here, whereas side dish rows show it as given.
		holder.description.setText( meal.getMealCategory().toUpperCase() );

		// Set image
		if( meal.isHasImage() ) {
			holder.image.setVisibility( View.VISIBLE );
			// The image address is the server base plus the lower-cased image path, and NO_CACHE
			// makes Picasso skip looking this image up in its memory cache.
			Picasso.with( context ).load( NetworkInterface.getServerBaseUrlForImages() + meal.getImageUrl().toLowerCase() )
					.memoryPolicy( MemoryPolicy.NO_CACHE ).into( holder.image );
		} else {
			// Hiding is needed because a recycled row may still show the image of an earlier dish.
			holder.image.setVisibility( View.GONE );
		}

		// Set small meal type icons
		new MealPlanTypeIconSetter( holder.typeIconContainer, meal );

		// Set up favorite toggle
		holder.favoriteToggle.setVisibility( View.VISIBLE );
		// Main dish rows show the toggle and bind it to this meal, while side dish rows hide it.
		holder.favoriteToggle.setFavoriteObject( meal );

	}

	@Override
	public int getItemViewType( int position ) {
		return itemTypes.get( position ).ordinal();
	}

	@Override
	public int getViewTypeCount() {
		return ItemType.values().length;
	}

	@Override
	public int getCount() {
		return itemTypes.size();
	}

	@Override
	public Object getItem( int position ) {
		return mealItems.get( position );
	}

	@Override
	public long getItemId( int position ) {
		// Positions double as ids. They stay stable because the lists are filled only in the
		// constructor.
		return position;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup viewGroup ) {

		View view = null;

		switch( ItemType.values()[ getItemViewType( position ) ] ) {
			case MAIN_HEADER:
				view = getHeaderView( convertView, viewGroup );
				break;
			case MAIN_DISH:
				view = getMainDishView( position, convertView, viewGroup );
				break;
			case SUB_HEADER:
				view = getSubHeaderView( convertView, viewGroup );
				break;
			case SIDE_DISH:
				view = getSideDishView( position, convertView, viewGroup );
				break;
			case NO_DATA:
				view = LayoutInflater.from( context ).inflate( R.layout.meal_plan_list_item_no_data, viewGroup, false );
				break;
			default:
				throw new IllegalStateException( "ViewType not defined: " + getItemViewType( position ) );
		}

		return view;
	}

	private View getHeaderView( View convertView, ViewGroup viewGroup ) {
		if( convertView == null ) {
			// A recycled header is reused as it is, and all of its texts and its listener are set
			// again below, so no earlier values remain.
			convertView = LayoutInflater.from( context ).inflate( R.layout.meal_plan_list_item_header, viewGroup, false );
		}

		HeaderViewHolder holder = new HeaderViewHolder( convertView );

		holder.mealPlanHeaderTitle.setText( location.getName() );
		holder.mealPlanHeaderDescription.setText( restaurant.getName() );
		holder.mealPlanHeaderTimes.setText( MealPlanOpeningHoursUtil.getOpeningHoursFormatted( restaurant ) );

		// Status priority: a non-empty restaurant note comes first, then open or closed from the
		// opening hours, and only the closed status uses the grey color.
		if( restaurant.getNote() != null && !restaurant.getNote().isEmpty() ) {
			holder.mealPlanHeaderOpenStatus.setText( restaurant.getNote() );
			holder.mealPlanHeaderOpenStatus.setTextColor( context.getResources().getColor( R.color.petrol ) );
		} else if( MealPlanOpeningHoursUtil.isRestaurantOpen( restaurant ) ) {
			holder.mealPlanHeaderOpenStatus.setText( R.string.mealplan_restaurant_open );
			holder.mealPlanHeaderOpenStatus.setTextColor( context.getResources().getColor( R.color.petrol ) );
		} else {
			holder.mealPlanHeaderOpenStatus.setText( R.string.mealplan_restaurant_closed );
			holder.mealPlanHeaderOpenStatus.setTextColor( context.getResources().getColor( R.color.text_grey ) );
		}

		// Clicks on the locations view open the locations screen and pass the absolute click point
		// on to showFragment.
		OnClickListenerWithAbsoluteCoordinates.setOnClickListener( holder.locations, new OnClickListenerWithAbsoluteCoordinates.Callback() {
			@Override
			public void onClicked( int absoluteX, int absoluteY ) {
				MainActivity.getInstance().getPagerFragmentHandler()
						.showFragment( new MealPlanLocationsFragment(), absoluteX, absoluteY );
			}
		} );

		return convertView;
	}

	private View getSubHeaderView( View convertView, ViewGroup viewGroup ) {

		final View subHeaderView;

		// The subheader has no bound data, so a recycled view is returned unchanged.
		if( convertView == null ) {
			subHeaderView = LayoutInflater.from( context ).inflate( R.layout.meal_plan_list_item_subheader, viewGroup, false );
		} else {
			subHeaderView = convertView;
		}

		return subHeaderView;
	}

	private View getMainDishView( int position, View convertView, ViewGroup viewGroup ) {

		if ( convertView == null ) {
			convertView = LayoutInflater.from( context ).inflate( R.layout.meal_plan_list_item_dish, viewGroup, false );
		}

		// MAIN_DISH positions always hold a dish added by the constructor, never the null used for
		// header rows.
		final GastroMealItem item = (GastroMealItem) getItem( position );

		fillViewWithMeal( context, convertView, item );

		// Each bind attaches a listener that captures this position's dish and passes the absolute
		// click point to the fragment.
		OnClickListenerWithAbsoluteCoordinates.setOnClickListener( convertView.findViewById( R.id.touchArea ), new OnClickListenerWithAbsoluteCoordinates.Callback() {
					   @Override
					   public void onClicked( int absoluteX, int absoluteY ) {
						   fragment.openDish( item, absoluteX, absoluteY );
					   }
				   }
		);

		return convertView;
	}

	/**
	 * Side dishes fill the same dish layout inline rather than through fillViewWithMeal. The
	 * category is not upper-cased, Picasso uses its default memory policy, and the favorite toggle
	 * is hidden.
	 */
	private View getSideDishView( int position, View convertView, ViewGroup viewGroup ) {

		if ( convertView == null ) {
			convertView = LayoutInflater.from( context ).inflate( R.layout.meal_plan_list_item_dish, viewGroup, false );
		}

		final GastroMealItem item = (GastroMealItem) getItem( position );

		DishViewHolder holder = new DishViewHolder( convertView );

		// Set text and titles
		holder.title.setText( item.getMealName() );
		holder.description.setText( item.getMealCategory() );

		// Set image
		if( item.isHasImage() ) {
			holder.image.setVisibility( View.VISIBLE );
			Picasso.with( context ).load( NetworkInterface.getServerBaseUrlForImages() + item.getImageUrl().toLowerCase() ).into( holder.image );
		} else {
			holder.image.setVisibility( View.GONE );
		}

		// Set small meal type icons
		new MealPlanTypeIconSetter( holder.typeIconContainer, item );

		// Hide favorite toggle.
		holder.favoriteToggle.setVisibility( View.GONE );

		OnClickListenerWithAbsoluteCoordinates.setOnClickListener( holder.touchArea, new OnClickListenerWithAbsoluteCoordinates.Callback() {
					   @Override
					   public void onClicked( int absoluteX, int absoluteY ) {
						   fragment.openDish( item, absoluteX, absoluteY );
					   }
				   }
		);

		return convertView;
	}

	/**
	 * View holder for main and side dishes.
	 */
	static class DishViewHolder {
		/**
		 * Field names and types must match the ids and casts in the dish holder injector, and the
		 * fields are package-visible so the injector can assign them.
		 */
		@InjectView( R.id.image ) ImageView image;
		@InjectView( R.id.title ) DaimlerTextView title;
		@InjectView( R.id.description ) DaimlerTextView description;
		@InjectView( R.id.typeIconContainer ) LinearLayout typeIconContainer;
		@InjectView( R.id.favoriteToggle ) FavoriteToggleView favoriteToggle;
		@InjectView( R.id.touchArea ) View touchArea;

		/**
		 * ButterKnife.inject fills every annotated field from view and fails if any id is missing.
		 */
		DishViewHolder( View view ) {
			ButterKnife.inject( this, view );
		}
	}

	/**
	 * View holder for list header
	 */
	static class HeaderViewHolder {
		@InjectView( R.id.mealPlanHeaderTitle ) DaimlerTextView mealPlanHeaderTitle;
		@InjectView( R.id.mealPlanHeaderDescription ) DaimlerTextView mealPlanHeaderDescription;
		@InjectView( R.id.mealPlanHeaderTimes ) DaimlerTextView mealPlanHeaderTimes;
		@InjectView( R.id.mealPlanHeaderOpenStatus ) DaimlerTextView mealPlanHeaderOpenStatus;
		@InjectView( R.id.locations ) View locations;

		HeaderViewHolder( View view ) {
			ButterKnife.inject( this, view );
		}
	}

}
