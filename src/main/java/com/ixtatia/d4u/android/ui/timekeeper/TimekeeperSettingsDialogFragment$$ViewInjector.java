/*
 * Binds the settings dialog's views to its fields and unbinds them again. inject looks up each
 * required view by its resource id in the given source, casts it to the field's declared type and
 * stores it on the target. reset later clears every one of those fields. The two methods must stay
 * in step with the annotated fields of the dialog fragment: each field set in inject is nulled in
 * reset.
 */
package com.ixtatia.d4u.android.ui.timekeeper;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

/**
 * Typed to the fragment so that inject and reset can write its package-private fields directly.
 */
public class TimekeeperSettingsDialogFragment$$ViewInjector<T extends com.ixtatia.d4u.android.ui.timekeeper.TimekeeperSettingsDialogFragment>
        implements
        ButterKnife.Injector<T> {

    /**
     * Runs once per inflated layout. Here source is the root view, and finder resolves ids within
     * it. Each lookup is required, so an id absent from the layout makes the call fail, and the
     * quoted field text is what that failure names.
     */
    public void inject(final ButterKnife.Finder finder, final T target,
                       Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.timekeeperSettingsMaxTime,
                "field 'timekeeperSettingsMaxTime'");
        // castView converts the found view to the field's type, here the text view that shows the
        // maximum time. A view of the wrong type fails rather than being stored.
        target.timekeeperSettingsMaxTime = finder
                .castView(view, R.id.timekeeperSettingsMaxTime, "field 'timekeeperSettingsMaxTime'");
        view = finder.findRequiredView(source, R.id.timekeeperSettingsMaxTimeContainer,
                "field 'timekeeperSettingsMaxTimeContainer'");
        target.timekeeperSettingsMaxTimeContainer = finder
                .castView(view, R.id.timekeeperSettingsMaxTimeContainer,
                        "field 'timekeeperSettingsMaxTimeContainer'");
        view = finder.findRequiredView(source, R.id.timekeeperSettingsPause,
                "field 'timekeeperSettingsPause'");
        target.timekeeperSettingsPause = finder
                .castView(view, R.id.timekeeperSettingsPause, "field 'timekeeperSettingsPause'");
        view = finder.findRequiredView(source, R.id.timekeeperSettingsPauseContainer,
                "field 'timekeeperSettingsPauseContainer'");
        target.timekeeperSettingsPauseContainer = finder
                .castView(view, R.id.timekeeperSettingsPauseContainer,
                        "field 'timekeeperSettingsPauseContainer'");
        view = finder.findRequiredView(source, R.id.timekeeperSettingsFirstWarning,
                "field 'timekeeperSettingsFirstWarning'");
        target.timekeeperSettingsFirstWarning = finder
                .castView(view, R.id.timekeeperSettingsFirstWarning, "field 'timekeeperSettingsFirstWarning'");
        view = finder.findRequiredView(source, R.id.timekeeperSettingsFirstWarningContainer,
                "field 'timekeeperSettingsFirstWarningContainer'");
        target.timekeeperSettingsFirstWarningContainer = finder
                .castView(view, R.id.timekeeperSettingsFirstWarningContainer,
                        "field 'timekeeperSettingsFirstWarningContainer'");
        view = finder.findRequiredView(source, R.id.timekeeperSettingsSecondWarning,
                "field 'timekeeperSettingsSecondWarning'");
        target.timekeeperSettingsSecondWarning = finder
                .castView(view, R.id.timekeeperSettingsSecondWarning, "field 'timekeeperSettingsSecondWarning'");
        view = finder.findRequiredView(source, R.id.timekeeperSettingsSecondWarningContainer,
                "field 'timekeeperSettingsSecondWarningContainer'");
        target.timekeeperSettingsSecondWarningContainer = finder
                .castView(view, R.id.timekeeperSettingsSecondWarningContainer,
                        "field 'timekeeperSettingsSecondWarningContainer'");
        view = finder.findRequiredView(source, R.id.timekeeperSettingsSave,
                "field 'timekeeperSettingsSave'");
        // The save button field is declared as a plain View, so the found view is assigned without
        // a cast.
        target.timekeeperSettingsSave = view;
    }

    /**
     * Drops every view reference so the fragment holds nothing from a destroyed layout. It is
     * reached through ButterKnife.reset in onDestroyView.
     */
    public void reset(T target) {
        target.timekeeperSettingsMaxTime = null;
        target.timekeeperSettingsMaxTimeContainer = null;
        target.timekeeperSettingsPause = null;
        target.timekeeperSettingsPauseContainer = null;
        target.timekeeperSettingsFirstWarning = null;
        target.timekeeperSettingsFirstWarningContainer = null;
        target.timekeeperSettingsSecondWarning = null;
        target.timekeeperSettingsSecondWarningContainer = null;
        target.timekeeperSettingsSave = null;
    }
}
