/*
 * Copies each view found under its layout id in the source into the matching field of a
 * TimekeeperFragment, and later clears those same fields. inject looks up every id through the
 * ButterKnife Finder and, for typed fields, casts the view to the field's type; reset sets the
 * fields back to null. The fragment calls ButterKnife.inject right after inflating its layout and
 * ButterKnife.reset when its view is destroyed, so the fields hold views only between those two
 * calls. The quoted text passed with each lookup names the field in the Finder's error messages.
 */
package com.ixtatia.d4u.android.ui.timekeeper;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

/**
 * This class uses the {@link ButterKnife.Injector} to inject
 * views that are annotated with {@link butterknife.InjectView @InjectView}.
 * It creates a binding between the view elements in the XML file with the
 * views of the {@link TimekeeperFragment}.
 */
public class TimekeeperFragment$$ViewInjector<T extends TimekeeperFragment>
        implements ButterKnife.Injector<T> {
    /**
     * Each pair of lines fetches one view by id from source and assigns it to target.
     * findRequiredView throws when the id is absent, so a layout that lacks one of these ids stops
     * injection at that field and leaves the later fields unset. The fields do not depend on each
     * other, so the order carries no meaning.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.timekeeperTitleDay, "field 'timekeeperTitleDay'");
        target.timekeeperTitleDay = finder.castView(view, R.id.timekeeperTitleDay, "field 'timekeeperTitleDay'");
        view = finder.findRequiredView(source, R.id.timekeeperTimeArrival, "field 'timekeeperTimeArrival'");
        target.timekeeperTimeArrival = finder.castView(view, R.id.timekeeperTimeArrival, "field 'timekeeperTimeArrival'");
        view = finder.findRequiredView(source, R.id.timekeeperTimeMax, "field 'timekeeperTimeMax'");
        target.timekeeperTimeMax = finder.castView(view, R.id.timekeeperTimeMax, "field 'timekeeperTimeMax'");
        view = finder.findRequiredView(source, R.id.timekeeperTimeArrivalMaxContainer, "field 'timekeeperTimeArrivalMaxContainer'");
        target.timekeeperTimeArrivalMaxContainer = finder.castView(view, R.id.timekeeperTimeArrivalMaxContainer, "field 'timekeeperTimeArrivalMaxContainer'");
        view = finder.findRequiredView(source, R.id.timekeeperSettings, "field 'timekeeperSettings'");
        // timekeeperSettings is declared as a plain View, so the found view is assigned directly
        // with no castView step; innerCircle below is handled the same way.
        target.timekeeperSettings = view;
        view = finder.findRequiredView(source, R.id.timekeeperDial, "field 'timekeeperDial'");
        target.timekeeperDial = finder.castView(view, R.id.timekeeperDial, "field 'timekeeperDial'");
        view = finder.findRequiredView(source, R.id.timekeeperInnerColoredBackground, "field 'timekeeperInnerColoredBackground'");
        target.timekeeperInnerColoredBackground = finder.castView(view, R.id.timekeeperInnerColoredBackground, "field 'timekeeperInnerColoredBackground'");
        view = finder.findRequiredView(source, R.id.leftTimeFirstNumber, "field 'leftTimeFirstNumber'");
        target.leftTimeFirstNumber = finder.castView(view, R.id.leftTimeFirstNumber, "field 'leftTimeFirstNumber'");
        view = finder.findRequiredView(source, R.id.leftTimeSecondNumber, "field 'leftTimeSecondNumber'");
        target.leftTimeSecondNumber = finder.castView(view, R.id.leftTimeSecondNumber, "field 'leftTimeSecondNumber'");
        view = finder.findRequiredView(source, R.id.leftTimeFirstNumberUnit, "field 'leftTimeFirstNumberUnit'");
        target.leftTimeFirstNumberUnit = finder.castView(view, R.id.leftTimeFirstNumberUnit, "field 'leftTimeFirstNumberUnit'");
        view = finder.findRequiredView(source, R.id.leftTimeSecondNumberUnit, "field 'leftTimeSecondNumberUnit'");
        target.leftTimeSecondNumberUnit = finder.castView(view, R.id.leftTimeSecondNumberUnit, "field 'leftTimeSecondNumberUnit'");
        view = finder.findRequiredView(source, R.id.timekeeperPause, "field 'timekeeperPause'");
        target.timekeeperPause = finder.castView(view, R.id.timekeeperPause, "field 'timekeeperPause'");
        view = finder.findRequiredView(source, R.id.topArea, "field 'topArea'");
        target.topArea = finder.castView(view, R.id.topArea, "field 'topArea'");
        view = finder.findRequiredView(source, R.id.timekeeperStartDay, "field 'timekeeperStartDay'");
        target.timekeeperStartDay = finder.castView(view, R.id.timekeeperStartDay, "field 'timekeeperStartDay'");
        view = finder.findRequiredView(source, R.id.timekeeperActionButton, "field 'timekeeperActionButton'");
        target.timekeeperActionButton = finder.castView(view, R.id.timekeeperActionButton, "field 'timekeeperActionButton'");
        // From here on several field names differ from their ids (activeIndicator,
        // inactiveIndicator, regulator, needleIndicator). The description string uses the field
        // name, and the id is used exactly as it is spelled in R.
        view = finder.findRequiredView(source, R.id.timekeeperActiveIndicator, "field 'activeIndicator'");
        target.activeIndicator = finder.castView(view, R.id.timekeeperActiveIndicator, "field 'activeIndicator'");
        view = finder.findRequiredView(source, R.id.timekeeperInactiveIndicator, "field 'inactiveIndicator'");
        target.inactiveIndicator = finder.castView(view, R.id.timekeeperInactiveIndicator, "field 'inactiveIndicator'");
        view = finder.findRequiredView(source, R.id.timekeeperReguatorIndicator, "field 'regulator'");
        target.regulator = finder.castView(view, R.id.timekeeperReguatorIndicator, "field 'regulator'");
        view = finder.findRequiredView(source, R.id.timekeeperNeedleIndicator, "field 'needleIndicator'");
        target.needleIndicator = finder.castView(view, R.id.timekeeperNeedleIndicator, "field 'needleIndicator'");
        view = finder.findRequiredView(source, R.id.timekeeperActionView, "field 'timekeeperActionView'");
        target.timekeeperActionView = finder.castView(view, R.id.timekeeperActionView, "field 'timekeeperActionView'");
        view = finder.findRequiredView(source, R.id.innerCircle, "field 'innerCircle'");
        target.innerCircle = view;
        view = finder.findRequiredView(source, R.id.disclaimerContainer, "field 'disclaimerContainer'");
        target.disclaimerContainer = finder.castView(view, R.id.disclaimerContainer, "field 'disclaimerContainer'");
        view = finder.findRequiredView(source, R.id.rootTimekeeper, "field 'rootTimekeeper'");
        target.rootTimekeeper = finder.castView(view, R.id.rootTimekeeper, "field 'rootTimekeeper'");
    }

    /**
     * Nulls the same 23 fields that inject assigns, in the same order. Any field added to inject
     * needs a matching line here, or the fragment keeps holding views from a destroyed layout.
     */
    @Override public void reset(T target) {
        target.timekeeperTitleDay = null;
        target.timekeeperTimeArrival = null;
        target.timekeeperTimeMax = null;
        target.timekeeperTimeArrivalMaxContainer = null;
        target.timekeeperSettings = null;
        target.timekeeperDial = null;
        target.timekeeperInnerColoredBackground = null;
        target.leftTimeFirstNumber = null;
        target.leftTimeSecondNumber = null;
        target.leftTimeFirstNumberUnit = null;
        target.leftTimeSecondNumberUnit = null;
        target.timekeeperPause = null;
        target.topArea = null;
        target.timekeeperStartDay = null;
        target.timekeeperActionButton = null;
        target.activeIndicator = null;
        target.inactiveIndicator = null;
        target.regulator = null;
        target.needleIndicator = null;
        target.timekeeperActionView = null;
        target.innerCircle = null;
        target.disclaimerContainer = null;
        target.rootTimekeeper = null;
    }
}
