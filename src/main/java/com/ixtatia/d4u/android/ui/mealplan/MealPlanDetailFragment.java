/*
 * Shows one meal in detail: its favorite toggle, title, category, image, type icons, sub-recipe
 * ingredients and a legend of nutrition notes. newInstance stores the meal's GUID in the
 * arguments, onCreate resolves it to a meal, and onCreateView binds the layout's views and fills
 * them from that meal, which relies on onCreate having run first. onDestroyView resets the bound
 * fields.
 */
package com.ixtatia.d4u.android.ui.mealplan;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.generic.views.DaimlerTextView;
import com.ixtatia.d4u.android.logic.mealplan.MealPlanTypeIconSetter;
import com.ixtatia.d4u.android.model.external.meal.GastroMealItem;
import com.ixtatia.d4u.android.model.external.meal.GastroMealSubRecipe;
import com.ixtatia.d4u.android.services.NetworkInterface;
import com.ixtatia.d4u.android.ui.favorites.FavoriteToggleView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for meal overlay.
 *
 */
public class MealPlanDetailFragment extends BaseFragment {

	/**
	 * The argument key under which newInstance stores the GUID and onCreate reads it back.
	 */
	private static final String MEAL_GUID = "MEAL_GUID";

	@InjectView( R.id.favoriteToggle ) FavoriteToggleView favoriteToggle;
	@InjectView( R.id.image ) ImageView image;
	@InjectView( R.id.title ) DaimlerTextView title;
	@InjectView( R.id.description ) DaimlerTextView description;
	@InjectView( R.id.typeIconContainer ) FlowLayout typeIconContainer;
	@InjectView( R.id.additivesContainer ) View additivesContainer;
	@InjectView( R.id.additives ) DaimlerTextView additives;
	@InjectView( R.id.ingredients ) DaimlerTextView ingredients;
	@InjectView( R.id.ingredientsContainer ) LinearLayout ingredientsContainer;

	/**
	 * Resolved once in onCreate, and stays null when the fragment has no arguments.
	 */
	private GastroMealItem meal;

	/**
	 * Create new instance of meal detail fragment overlay screen.
	 *
	 * @param mealGuid GUID of the meal to display.
	 * @return New instance of the meal detail fragment.
	 */
	public static MealPlanDetailFragment newInstance( String mealGuid ) {
		MealPlanDetailFragment fragment = new MealPlanDetailFragment();
		Bundle args = new Bundle();
		args.putString( MEAL_GUID, mealGuid );
		fragment.setArguments( args );
		return fragment;
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		if( getArguments() != null ) {
			// The meal is looked up by GUID rather than passed in, so only the GUID string goes
			// into the arguments Bundle.
			meal = GastroMealItem.getMealByGuid( getArguments().getString( MEAL_GUID ) );
		}
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

		View rootView = inflater.inflate( R.layout.meal_plan_detail, container, false );
		ButterKnife.inject( this, rootView );

		// Set up favorite toggle
		if( meal.isPrioMeal() ) {
			favoriteToggle.setVisibility( View.VISIBLE );
			favoriteToggle.setFavoriteObject( meal );
		} else {
			favoriteToggle.setVisibility( View.GONE );
		}

		// Set texts
		String titleText = meal.getMealName();
		if( meal.getNutritionDataExtended() != null && !meal.getNutritionDataExtended().isEmpty() ) {
			// The extended nutrition data becomes a small superscript after the name, which is why
			// the title goes through Html.fromHtml. For example, the name Soup with the data A,B
			// renders as Soup with a small raised A,B.
			titleText += " <sup><small>" + meal.getNutritionDataExtended() + "</small></sup>";
		}
		title.setText( Html.fromHtml( titleText ) );

		String descriptionText = meal.getMealCategory();
		if( meal.getNutritionData() != null && !meal.getNutritionData().isEmpty() ) {
			// The description reads "category | nutrition data", or just the category when there
			// is no data, and it is set as plain text rather than HTML.
			descriptionText += " | " + meal.getNutritionData();
		}
		description.setText( descriptionText );

		// Set image
		if( meal.isHasImage() ) {
			image.setVisibility( View.VISIBLE );
			// NO_CACHE keeps Picasso from looking this image up in its memory cache.
			Picasso.with( getActivity() ).load( NetworkInterface.getServerBaseUrlForImages() + meal.getImageUrl().toLowerCase() )
					.memoryPolicy( MemoryPolicy.NO_CACHE ).into( image );
		} else {
			image.setVisibility( View.GONE );
		}

		// Set icons
		new MealPlanTypeIconSetter( typeIconContainer, meal );

		// Make lists of includes
		List<String> subLegend = new ArrayList<>();
		if( meal.getSubRecipes() != null && !meal.getSubRecipes().isEmpty() ) {
			ingredientsContainer.setVisibility( View.VISIBLE );
			String ingredientsText = "";
			for( int i = 0; i < meal.getSubRecipes().size(); i++ ) {

				GastroMealSubRecipe subRecipe = meal.getSubRecipes().get( i );

				// Sub-recipes with a null or blank name are skipped entirely, including their
				// legend.
				if( subRecipe.getMealName() != null && !subRecipe.getMealName().trim().isEmpty() ) {

					ingredientsText += subRecipe.getMealName();

					if( subRecipe.getNutritionData() != null && !subRecipe.getNutritionData().isEmpty() ) {
						ingredientsText += " <sup><small>" + subRecipe.getNutritionData() + "</small></sup>";
					}

					// The line break is skipped only after the last sub recipe by index, so a
					// blank-named last entry leaves a trailing break. The text is passed to
					// Html.fromHtml, so the break is an HTML <br>.
					if( i != meal.getSubRecipes().size() - 1 ) {
						ingredientsText += "<br>";
					}

					if( subRecipe.getNutritionDataLegend() != null && !subRecipe.getNutritionDataLegend().isEmpty() ) {
						subLegend.add( subRecipe.getNutritionDataLegend() );
					}

				}

			}
			// If every sub-recipe was skipped, the text is empty and the ingredients section is
			// hidden even though the list itself was not empty.
			if( ingredientsText.isEmpty() ) {
				ingredientsContainer.setVisibility( View.GONE );
			} else {
				ingredients.setText( Html.fromHtml( ingredientsText ) );
			}
		} else {
			ingredientsContainer.setVisibility( View.GONE );
		}

		// Make legend
		String legend = "";
		// The meal's own legend is trimmed, while sub-recipe legends are appended untrimmed.
		if( meal.getNutritionDataLegend() != null && !meal.getNutritionDataLegend().trim().isEmpty() ) {
			legend += meal.getNutritionDataLegend().trim();
		}
		if( !subLegend.isEmpty() ) {
			// Example: a meal legend X and sub-legends Y and Z give X, Y and Z on separate lines,
			// and with no meal legend the result is Y and Z on separate lines.
			if( !legend.isEmpty() ) {
				legend += "\n";
			}
			for( int i = 0; i < subLegend.size(); i++ ) {
				legend += subLegend.get( i );
				if( i != subLegend.size() - 1 ) {
					legend += "\n";
				}
			}
		}
		// The additives section is shown only when some legend text exists.
		if( !legend.isEmpty() ) {
			additivesContainer.setVisibility( View.VISIBLE );
			additives.setText( legend );
		} else {
			additivesContainer.setVisibility( View.GONE );
		}

		// Inject views again.
		ButterKnife.inject( this, rootView );

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears every bound field, since the views are dropped while the fragment instance may
		// live on.
		ButterKnife.reset( this );
	}
}
