/*
 * Shows a dialog for editing four timekeeper durations: maximum time, pause, first warning and
 * second warning. TimekeeperStore holds the shared state. Clicking a row opens a 24-hour time
 * picker preset from the stored seconds. The chosen time is clamped to a ceiling for that setting,
 * written back as seconds, and fillData is called to refresh the labels. Views must be injected in
 * onCreateView before fillData or the click setup run, and they are released again in
 * onDestroyView. Closing the dialog, through the save button or otherwise, notifies an optional
 * listener.
 */
package com.ixtatia.d4u.android.ui.timekeeper;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.views.DaimlerTextView;
import com.ixtatia.d4u.android.model.local.TimekeeperStore;
import com.ixtatia.d4u.android.util.TimeUtil;

public class TimekeeperSettingsDialogFragment extends DialogFragment {

    @InjectView(R.id.timekeeperSettingsMaxTime)
    DaimlerTextView timekeeperSettingsMaxTime;
    @InjectView(R.id.timekeeperSettingsMaxTimeContainer)
    RelativeLayout timekeeperSettingsMaxTimeContainer;

    @InjectView(R.id.timekeeperSettingsPause)
    DaimlerTextView timekeeperSettingsPause;
    @InjectView(R.id.timekeeperSettingsPauseContainer)
    RelativeLayout timekeeperSettingsPauseContainer;

    @InjectView(R.id.timekeeperSettingsFirstWarning)
    DaimlerTextView timekeeperSettingsFirstWarning;
    @InjectView(R.id.timekeeperSettingsFirstWarningContainer)
    RelativeLayout timekeeperSettingsFirstWarningContainer;

    @InjectView(R.id.timekeeperSettingsSecondWarning)
    DaimlerTextView timekeeperSettingsSecondWarning;
    @InjectView(R.id.timekeeperSettingsSecondWarningContainer)
    RelativeLayout timekeeperSettingsSecondWarningContainer;

    @InjectView(R.id.timekeeperSettingsSave)
    View timekeeperSettingsSave;

    /**
     * Optional callback run after the dialog is dismissed. When it is null, nobody is told.
     */
    OnDismissListener listener;

    /**
     * Upper limits in whole hours, one for each picker. A choice above the limit, or on the limit
     * with nonzero minutes, is replaced by exactly the limit.
     */
    private static final int MAX_MAX_HOURS = 10;
    private static final int MAX_PAUSE_HOURS = 1;
    private static final int MAX_FIRST_WARNING_HOURS = 10;
    private static final int MAX_SECOND_WARNING_HOURS = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.timekeeper_settings_dialog_fragment, container, false);

        // Must come before fillData and the listener setup below, because they all read the
        // injected fields and would hit nulls otherwise.
        ButterKnife.inject(this,view);

        // Shows the stored values as soon as the view exists, before any picker has been used.
        fillData();

        timekeeperSettingsMaxTimeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read fresh on every click, so the picker starts from the current stored value
                // rather than one captured when the view was built.
                int seconds = TimekeeperStore.getMaxSeconds();
                TimePickerDialog dialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Example: picking 10:30 exceeds the ten-hour ceiling, so the toast
                        // appears and the value becomes 10:00. Picking 9:45 passes unchanged.
                        if(selectedHour > MAX_MAX_HOURS || (selectedHour == MAX_MAX_HOURS && selectedMinute != 0)){
                            Toast.makeText(getContext(), R.string.timekeeper_settings_error_max_reached, Toast.LENGTH_SHORT).show();
                            selectedHour = MAX_MAX_HOURS;
                            selectedMinute = 0;
                        }
                        // Hours and minutes become seconds: 9:45 gives 3600*9 + 60*45 = 35100. The
                        // picker offers no seconds, so values written here are whole minutes.
                        TimekeeperStore.setMaxSeconds(60 * 60 * selectedHour + 60 * selectedMinute);
                        // Refreshes every label, not only this one, since all four are redrawn
                        // from the store.
                        fillData();
                    }
                }, TimeUtil.hoursFromSeconds(seconds), TimeUtil.minutesToFullHourFromSeconds(seconds), true);
                dialog.setTitle(R.string.timekeeper_settings_max);
                dialog.show();
            }
        });
        timekeeperSettingsPauseContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int seconds = TimekeeperStore.getPauseSeconds();
                TimePickerDialog dialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // The pause ceiling is one hour. A choice of 1:20 is cut to 1:00, which is
                        // 3600 seconds, while 0:45 is kept as 2700 seconds.
                        if(selectedHour > MAX_PAUSE_HOURS || (selectedHour == MAX_PAUSE_HOURS && selectedMinute != 0)){
                            Toast.makeText(getContext(), R.string.timekeeper_settings_error_max_reached, Toast.LENGTH_SHORT).show();
                            selectedHour = MAX_PAUSE_HOURS;
                            selectedMinute = 0;
                        }
                        TimekeeperStore.setPauseSeconds(60 * 60 * selectedHour + 60 * selectedMinute);
                        fillData();
                    }
                }, TimeUtil.hoursFromSeconds(seconds), TimeUtil.minutesToFullHourFromSeconds(seconds), true);
                dialog.setTitle(R.string.timekeeper_settings_pause);
                dialog.show();
            }
        });
        timekeeperSettingsFirstWarningContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int seconds = TimekeeperStore.getFirstWarningSeconds();
                TimePickerDialog dialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Same clamp as for the maximum time, with its own ten-hour limit kept in
                        // a separate constant.
                        if(selectedHour > MAX_FIRST_WARNING_HOURS || (selectedHour == MAX_FIRST_WARNING_HOURS && selectedMinute != 0)){
                            Toast.makeText(getContext(), R.string.timekeeper_settings_error_max_reached, Toast.LENGTH_SHORT).show();
                            selectedHour = MAX_FIRST_WARNING_HOURS;
                            selectedMinute = 0;
                        }
                        TimekeeperStore.setFirstWarningSeconds(60 * 60 * selectedHour + 60 * selectedMinute);
                        fillData();
                    }
                }, TimeUtil.hoursFromSeconds(seconds), TimeUtil.minutesToFullHourFromSeconds(seconds), true);
                dialog.setTitle(R.string.timekeeper_settings_first_warning);
                dialog.show();
            }
        });
        timekeeperSettingsSecondWarningContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int seconds = TimekeeperStore.getSecondWarningSeconds();
                TimePickerDialog dialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Same rule for the second warning, checked against its own ceiling.
                        if(selectedHour > MAX_SECOND_WARNING_HOURS|| (selectedHour == MAX_SECOND_WARNING_HOURS && selectedMinute != 0)){
                            Toast.makeText(getContext(), R.string.timekeeper_settings_error_max_reached, Toast.LENGTH_SHORT).show();
                            selectedHour = MAX_SECOND_WARNING_HOURS;
                            selectedMinute = 0;
                        }
                        TimekeeperStore.setSecondWarningSeconds(60 * 60 * selectedHour + 60 * selectedMinute);
                        fillData();
                    }
                }, TimeUtil.hoursFromSeconds(seconds), TimeUtil.minutesToFullHourFromSeconds(seconds), true);
                dialog.setTitle(R.string.timekeeper_settings_second_warning);
                dialog.show();
            }
        });

        // Saving only closes the dialog. Each value was already written to the store when its
        // picker was confirmed.
        timekeeperSettingsSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }


    /**
     * Redraws all four labels from TimekeeperStore using TimeUtil's text formatting. It is called
     * when the view is created and after each picker change.
     */
    public void fillData(){
        timekeeperSettingsMaxTime.setText(TimeUtil.secondsToText(getActivity(), TimekeeperStore.getMaxSeconds()));
        timekeeperSettingsPause.setText(TimeUtil.secondsToText(getActivity(), TimekeeperStore.getPauseSeconds()));
        String firstWarningText = TimeUtil.secondsToText(getActivity(), TimekeeperStore.getFirstWarningSeconds());
        // The two warnings show the off label instead of an empty string when the formatter
        // returns nothing. Maximum time and pause have no such fallback.
        if(firstWarningText.isEmpty()){
            firstWarningText = getContext().getString(R.string.generic_off);
        }
        timekeeperSettingsFirstWarning.setText(firstWarningText);
        String secondWarningText = TimeUtil.secondsToText(getActivity(), TimekeeperStore.getSecondWarningSeconds());
        if(secondWarningText.isEmpty()){
            secondWarningText = getContext().getString(R.string.generic_off);
        }
        timekeeperSettingsSecondWarning.setText(secondWarningText);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the window title. This has to happen on the fresh dialog before any content is
        // set, which is why it is done here rather than after the view is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields after the view hierarchy is gone, through the injector's
        // reset.
        ButterKnife.reset(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base class has handled the dismissal. The null check makes the listener
        // optional.
        if(listener != null){
            listener.onDismiss();
        }
    }

    /**
     * Set this before the dialog is dismissed, because a listener set later misses that dismissal.
     * A new call replaces any earlier listener.
     */
    public void setOnDismissListener(OnDismissListener listener){
        this.listener = listener;
    }

    /**
     * Callback with no arguments, so a listener learns only that the dialog closed, not what
     * changed.
     */
    public interface OnDismissListener{
        void onDismiss();
    }
}
