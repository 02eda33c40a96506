/*
 * Binds a MoreFragment's view fields for ButterKnife: inject looks up each of the thirteen views
 * by resource id in source through the finder and stores it on target, cast to the field's type.
 * reset later clears the same fields. The description string passed with each id names the field
 * in the error the finder reports when the view is absent.
 */
package com.ixtatia.d4u.android.ui.more;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class MoreFragment$$ViewInjector<T extends MoreFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes inject fail
   * rather than leave a field null; the finder decides how source is searched.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.moreInstructions, "field 'moreInstructions'");
    target.moreInstructions = finder.castView(view, R.id.moreInstructions, "field 'moreInstructions'");
    view = finder.findRequiredView(source, R.id.moreEdit, "field 'moreEdit'");
    target.moreEdit = finder.castView(view, R.id.moreEdit, "field 'moreEdit'");
    view = finder.findRequiredView(source, R.id.moreSave, "field 'moreSave'");
    target.moreSave = finder.castView(view, R.id.moreSave, "field 'moreSave'");
    view = finder.findRequiredView(source, R.id.moreNews, "field 'moreNews'");
    target.moreNews = finder.castView(view, R.id.moreNews, "field 'moreNews'");
    view = finder.findRequiredView(source, R.id.moreMealPlan, "field 'moreMealPlan'");
    target.moreMealPlan = finder.castView(view, R.id.moreMealPlan, "field 'moreMealPlan'");
    view = finder.findRequiredView(source, R.id.moreFitness, "field 'moreFitness'");
    target.moreFitness = finder.castView(view, R.id.moreFitness, "field 'moreFitness'");
    view = finder.findRequiredView(source, R.id.moreTimeKeeper, "field 'moreTimeKeeper'");
    target.moreTimeKeeper = finder.castView(view, R.id.moreTimeKeeper, "field 'moreTimeKeeper'");
    view = finder.findRequiredView(source, R.id.morePaydayTimer, "field 'morePaydayTimer'");
    target.morePaydayTimer = finder.castView(view, R.id.morePaydayTimer, "field 'morePaydayTimer'");
    view = finder.findRequiredView(source, R.id.moreLinks, "field 'moreLinks'");
    target.moreLinks = finder.castView(view, R.id.moreLinks, "field 'moreLinks'");
    view = finder.findRequiredView(source, R.id.moreMyTrip, "field 'moreMyTrip'");
    target.moreMyTrip = finder.castView(view, R.id.moreMyTrip, "field 'moreMyTrip'");
    view = finder.findRequiredView(source, R.id.moreSettings, "field 'moreSettings'");
    target.moreSettings = finder.castView(view, R.id.moreSettings, "field 'moreSettings'");
    view = finder.findRequiredView(source, R.id.moreImprint, "field 'moreImprint'");
    target.moreImprint = finder.castView(view, R.id.moreImprint, "field 'moreImprint'");
    // touchOverlay is declared as a plain View, so it is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.touchOverlay, "field 'touchOverlay'");
    target.touchOverlay = view;
  }

  /**
   * Reached through ButterKnife.reset, which MoreFragment.onDestroyView calls, so the fragment
   * keeps no views of a destroyed layout; a later inject on a new layout fills the fields again.
   */
  @Override public void reset(T target) {
    target.moreInstructions = null;
    target.moreEdit = null;
    target.moreSave = null;
    target.moreNews = null;
    target.moreMealPlan = null;
    target.moreFitness = null;
    target.moreTimeKeeper = null;
    target.morePaydayTimer = null;
    target.moreLinks = null;
    target.moreMyTrip = null;
    target.moreSettings = null;
    target.moreImprint = null;
    target.touchOverlay = null;
  }
}
