/*
 * Shows a work-day timer as a dial: a start time, a latest end time derived from the stored max
 * and pause seconds, the time remaining and a needle at the current time, all read from
 * TimekeeperStore. onCreateView injects the views, shows a disclaimer until it is accepted, stops
 * a run older than 12 hours, sets the views to the stored running or stopped state and draws them
 * once; afterwards each TimekeeperQuarzEvent received while resumed redraws them. Tapping the
 * inner circle starts or stops the timer with animations. While stopped, dragging around the dial
 * in onTouch shifts the start time by 12 hours per full turn.
 */
package com.ixtatia.d4u.android.ui.timekeeper;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.generic.views.DaimlerTextView;
import com.ixtatia.d4u.android.logic.events.EventManager;
import com.ixtatia.d4u.android.logic.timekeeper.TimekeeperNotificationManager;
import com.ixtatia.d4u.android.logic.timekeeper.TimekeeperQuarzEvent;
import com.ixtatia.d4u.android.logic.timekeeper.TimekeeperUtil;
import com.ixtatia.d4u.android.model.local.TimekeeperStore;
import com.ixtatia.d4u.android.util.TimeUtil;
import com.ixtatia.d4u.android.util.UiUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment, where the main timekeeper view is displayed.
 */
public class TimekeeperFragment extends BaseFragment implements View.OnTouchListener {

    /**
     * UI-side copy of TimekeeperStore.isRunning: initUi sets it from the store, and updateStatus
     * writes it back to the store.
     */
    private enum Status {
        STOPPED,
        RUNNING
    }

    /**
     * START is set only when a touch-down lands near the regulator's start point, and NONE again
     * when the gesture ends; a move is applied only while START is set.
     */
    private enum RegulatorSelected {
        NONE,
        START,
    }

    /**
     * Decides what a tap on innerCircle does; it is kept in line with the store by initUi and
     * updateStatus.
     */
    Status currentStatus = Status.STOPPED;

    @InjectView(R.id.timekeeperTitleDay)
    DaimlerTextView timekeeperTitleDay;

    @InjectView(R.id.timekeeperInnerColoredBackground)
    TimekeeperInnerBackgroundView timekeeperInnerColoredBackground;

    @InjectView(R.id.timekeeperTimeArrival)
    DaimlerTextView timekeeperTimeArrival;
    @InjectView(R.id.timekeeperTimeMax)
    DaimlerTextView timekeeperTimeMax;
    @InjectView(R.id.timekeeperTimeArrivalMaxContainer)
    LinearLayout timekeeperTimeArrivalMaxContainer;

    @InjectView(R.id.timekeeperSettings)
    View timekeeperSettings;
    @InjectView(R.id.timekeeperDial)
    TimekeeperDialView timekeeperDial;

    @InjectView(R.id.leftTimeFirstNumber)
    DaimlerTextView leftTimeFirstNumber;
    @InjectView(R.id.leftTimeSecondNumber)
    DaimlerTextView leftTimeSecondNumber;
    @InjectView(R.id.leftTimeFirstNumberUnit)
    DaimlerTextView leftTimeFirstNumberUnit;
    @InjectView(R.id.leftTimeSecondNumberUnit)
    DaimlerTextView leftTimeSecondNumberUnit;

    @InjectView(R.id.timekeeperPause)
    DaimlerTextView timekeeperPause;

    @InjectView(R.id.topArea)
    RelativeLayout topArea;

    @InjectView(R.id.timekeeperStartDay)
    DaimlerTextView timekeeperStartDay;

    @InjectView(R.id.timekeeperActionButton)
    RelativeLayout timekeeperActionButton;

    @InjectView(R.id.timekeeperActiveIndicator)
    TimekeeperIndicatorActiveView activeIndicator;

    @InjectView(R.id.timekeeperInactiveIndicator)
    TimekeeperIndicatorInactiveView inactiveIndicator;

    /**
     * Drawn arc that shows the start and the elapsed time while stopped. onTouch reads its screen
     * position and start point to turn drags into start-time changes.
     */
    @InjectView(R.id.timekeeperReguatorIndicator)
    TimekeeperIndicatorRegulatorView regulator;

    @InjectView(R.id.timekeeperNeedleIndicator)
    TimekeeperIndicatorNeedleView needleIndicator;

    @InjectView(R.id.timekeeperActionView)
    TimekeeperActionView timekeeperActionView;

    @InjectView(R.id.innerCircle)
    View innerCircle;

    @InjectView(R.id.disclaimerContainer)
    RelativeLayout disclaimerContainer;

    @InjectView(R.id.rootTimekeeper)
    PercentRelativeLayout rootTimekeeper;

    /**
     * -1 means not computed yet. getActionTranspose fills it once, in whole pixels, because the
     * cast to int drops the fraction.
     */
    int actionTranspose = -1;

    RegulatorSelected currentRegulatorSelected = RegulatorSelected.NONE;

    /**
     * Any value of 99 marks that no drag is in progress. Real angles from onTouch always lie in
     * [0, 2π).
     */
    double lastRegulatorAngle = 99; // > 2PI

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        // inject must come first, because every later step reads the injected fields. init runs
        // before initUi so that a run stopped for being too old is already shown as stopped.
        final View view = inflater.inflate(R.layout.timekeeper_fragment, container, false);
        ButterKnife.inject(this, view);

        initDisclaimerView(container);
        init();
        initUi();
        updateUi();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so quarz events redraw the fragment only
        // while it is resumed. addListener is paired with removeListener in the same way.
        EventBus.getDefault().register(this);
        MainActivity.getInstance().addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        MainActivity.getInstance().removeListener(this);
    }

    /**
     * Each quarz event triggers a full recompute in updateUi. setStartTime posts this event too,
     * but it reaches this fragment only after onResume has registered it.
     */
    @Subscribe
    public void handleTimekeeperQuarzEvent(TimekeeperQuarzEvent event) {
        updateUi();
    }

    /**
     * If the stored run began more than 12 hours ago (1000 * 3600 * 12 = 43,200,000 ms), the start
     * is reset to now and the run is marked stopped. For example, a start at 07:00 read at 19:30
     * is 12.5 hours old, so it is stopped.
     */
    private void init() {
        if (TimekeeperStore.isRunning()) {
            Date start = TimekeeperStore.getStart();
            Date now = new Date();

            if ((now.getTime() - start.getTime()) > (1000 * 3600 * 12)) {
                TimekeeperStore.setStart(now);
                TimekeeperStore.setRunning(false);

                Log.d(CLASS_TAG, "Stopped Timekeeper because it has been running for more than 12 hours");
            }
        }
    }

    /**
     * Sets the views directly, without animation, to the end state that showRunningAnimated or
     * showStoppedAnimated would leave. In the stopped branch the start is first reset to now
     * through setStartTime, which also saves it, reschedules notifications and redraws. The action
     * button sits raised by getActionTranspose while stopped and at 0 while running.
     */
    private void initUi() {
        if (TimekeeperStore.isRunning()) {
            currentStatus = Status.RUNNING;
            topArea.setVisibility(View.VISIBLE);
            activeIndicator.setAlpha(1);
            regulator.setAlpha(0);
            timekeeperInnerColoredBackground.setVisibility(View.VISIBLE);
            timekeeperStartDay.setAlpha(0);
            timekeeperActionView.setStatus(TimekeeperActionView.Status.STOP);
            timekeeperActionButton.setTranslationY(0);
            timekeeperTimeArrival.setTextColor(UiUtil.getColor(getActivity(), R.color.petrol));
        } else {
            setStartTime(new Date());
            currentStatus = Status.STOPPED;
            topArea.setVisibility(View.GONE);
            activeIndicator.setAlpha(0);
            regulator.setAlpha(1);
            timekeeperInnerColoredBackground.setVisibility(View.GONE);
            timekeeperStartDay.setAlpha(1);
            timekeeperActionView.setStatus(TimekeeperActionView.Status.PLAY);
            timekeeperActionButton.setTranslationY(-getActionTranspose());
            timekeeperTimeArrival.setTextColor(UiUtil.getColor(getActivity(), R.color.black));
        }

        // A tap while stopped starts the timer at the current stored start. A tap while running
        // stops it at once if TimekeeperUtil.timekeeperPassed() returns true; otherwise a
        // confirmation dialog appears first.
        innerCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (currentStatus) {
                case STOPPED:
                    updateStatus(Status.RUNNING);
                    break;
                case RUNNING:
                    if (TimekeeperUtil.timekeeperPassed()) {
                        updateStatus(Status.STOPPED);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(TimekeeperFragment.this.getContext());
                        builder.setTitle(R.string.timekeeper_stop_warning_title);
                        builder.setMessage(R.string.timekeeper_stop_warning_message);
                        // Only the positive button stops the timer. The negative button just
                        // closes the dialog and leaves it running.
                        builder.setPositiveButton(R.string.actions_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                updateStatus(Status.STOPPED);
                            }
                        });
                        builder.setNegativeButton(R.string.actions_no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }

                    break;
                default:
                    // Unreachable with the two Status values; it is kept so that a newly added
                    // value fails loudly.
                    throw new IllegalStateException("Status action not defined!");
                }
            }
        });

        timekeeperSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings cannot be opened while running, so only an info dialog is shown then.
                // When stopped, the settings dialog opens, and its dismiss listener calls update()
                // so that notifications and the dial are recomputed from the store after it
                // closes.
                if (TimekeeperStore.isRunning()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.alert_info);
                    builder.setMessage(R.string.timekeeper_settings_not_while_running);
                    builder.setPositiveButton(R.string.actions_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    TimekeeperSettingsDialogFragment fragment = new TimekeeperSettingsDialogFragment();
                    fragment.setOnDismissListener(new TimekeeperSettingsDialogFragment.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            update();
                        }
                    });
                    MainActivity.getInstance().showDialogFragment(fragment);
                }
            }
        });
    }

    /**
     * Writes the running flag to the store before animating. It does not change the start time, so
     * a start set by dragging the regulator is kept when the timer begins.
     */
    private void updateStatus(Status newStatus) {
        currentStatus = newStatus;

        switch (currentStatus) {
        case STOPPED:
            TimekeeperStore.setRunning(false);
            showStoppedAnimated();
            timekeeperActionView.setStatus(TimekeeperActionView.Status.PLAY);
            break;
        case RUNNING:
            TimekeeperStore.setRunning(true);
            showRunningAnimated();
            timekeeperActionView.setStatus(TimekeeperActionView.Status.STOP);
            break;
        default:
            break;
        }
    }

    /**
     * Saves the new start, posts a quarz event for any registered subscriber, then calls update()
     * directly. During onCreateView the fragment is not registered yet, so that direct call is
     * what redraws it.
     */
    private void setStartTime(final Date newStartTime) {
        Log.d(CLASS_TAG, "New start Time: " + (new SimpleDateFormat("HH.mm.sss", Locale.getDefault())).format(newStartTime));

        TimekeeperStore.setStart(newStartTime);
        // Make sure the UI updates accordingly
        EventManager.postTimekeeperQuarz();
        update();
    }

    private void update() {
        updateAlarms();
        updateUi();
    }

    private void updateAlarms() {
        TimekeeperNotificationManager.setNextNotifications(getActivity(), false);
    }

    /**
     * Recomputes the whole dial from the store. For example, with a start of 08:00, max 28,800 s
     * and pause 2,700 s, the length is 31,500 s and maxTime is 16:45. At 15:10 that leaves 1 h 35
     * min, shown as "1" h "35" min; at 16:30 it leaves 15 min, shown as "15" min "0" s.
     */
    @SuppressLint("SetTextI18n")
    private void updateUi() {
        Date startTime = TimekeeperStore.getStart();
        Date nowTime = new Date();

        int startTimeSeconds = getSecondsOfDay(startTime);
        int nowTimeSeconds = getSecondsOfDay(nowTime);

        // The pause is added to the working time, so the end time moves later by the full pause.
        int lengthTimeSeconds = TimekeeperStore.getMaxSeconds() + TimekeeperStore.getPauseSeconds();

        final Date maxTime = new Date(startTime.getTime() + lengthTimeSeconds * 1000);

        inactiveIndicator.setTotalTime(startTimeSeconds, lengthTimeSeconds);
        activeIndicator.setTotalTime(startTimeSeconds, lengthTimeSeconds);
        regulator.setTotalTime(startTimeSeconds, lengthTimeSeconds);

        // Before the start, elapsed time is clamped to 0 so the arcs draw nothing as passed.
        if (nowTime.after(startTime)) {
            activeIndicator.setPassedTime(startTimeSeconds, nowTimeSeconds - startTimeSeconds);
            regulator.setPassedTime(startTimeSeconds, nowTimeSeconds - startTimeSeconds);
        } else {
            activeIndicator.setPassedTime(startTimeSeconds, 0);
            regulator.setPassedTime(startTimeSeconds, 0);
        }
        // Overtime is taken from whole epoch seconds rather than seconds of the day. For example,
        // now at 17:00 against a maxTime of 16:45 gives 900.
        if (nowTime.after(maxTime)) {
            activeIndicator.setPassedOverMaxTime(getSecondsOfDay(maxTime), (int) (nowTime.getTime() / 1000 - maxTime.getTime() / 1000));
            regulator.setPassedOverMaxTime(getSecondsOfDay(maxTime), (int) (nowTime.getTime() / 1000 - maxTime.getTime() / 1000));
        } else {
            activeIndicator.setPassedOverMaxTime(getSecondsOfDay(maxTime), 0);
            regulator.setPassedOverMaxTime(getSecondsOfDay(maxTime), 0);
        }

        needleIndicator.setCurrentTime(getSecondsOfDay(nowTime));

        // The setters only store values, so each custom view is invalidated to force a redraw.
        inactiveIndicator.invalidate();
        activeIndicator.invalidate();
        regulator.invalidate();
        needleIndicator.invalidate();

        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        timekeeperTimeArrival.setText(format.format(startTime));
        timekeeperTimeMax.setText(format.format(maxTime));

        long millisLeft = maxTime.getTime() - nowTime.getTime();

        // Clamped so that after maxTime the countdown shows zeros instead of negative numbers.
        if (millisLeft < 0) {
            millisLeft = 0;
        }

        // Each unit is a remainder. For example, 5,700,000 ms gives 1 h, 35 min and 0 s.
        long minutesLeft = TimeUnit.MILLISECONDS.toMinutes(millisLeft) % 60;
        long hoursLeft = TimeUnit.MILLISECONDS.toHours(millisLeft) % 24;
        long secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisLeft) % 60;

        // Under one hour the two number slots switch from hours and minutes to minutes and
        // seconds.
        if (hoursLeft == 0) {
            leftTimeFirstNumber.setText(Long.toString(minutesLeft));
            leftTimeSecondNumber.setText(Long.toString(secondsLeft));
            leftTimeFirstNumberUnit.setText(R.string.generic_short_minute);
            leftTimeSecondNumberUnit.setText(R.string.generic_short_second);
        } else {
            leftTimeFirstNumber.setText(Long.toString(hoursLeft));
            leftTimeSecondNumber.setText(Long.toString(minutesLeft));
            leftTimeFirstNumberUnit.setText(R.string.generic_short_hour);
            leftTimeSecondNumberUnit.setText(R.string.generic_short_minute);
        }

        timekeeperPause.setText(TimeUtil.secondsToText(getActivity(), TimekeeperStore.getPauseSeconds()));

        SimpleDateFormat formatTitle = new SimpleDateFormat("EEEE, dd.MM.yyyy", Locale.getDefault());
        timekeeperTitleDay.setText(formatTitle.format(nowTime));
    }

    /**
     * Distance the action button is raised while stopped. For example, an inner diameter of 200 px
     * and an action diameter of 40 px give a bottom height of 84, then (84 - 40) / 2 + 16 + 20 =
     * 58 px. Callers negate it for translationY. It is computed once and cached in
     * actionTranspose.
     */
    private float getActionTranspose() {
        if (actionTranspose == -1) {
            float innerDiameter = getResources().getDimension(R.dimen.timekeeper_inner_circle_diameter);
            float bottomheight = (innerDiameter / 100) * 42;

            float actionDiameter = getResources().getDimension(R.dimen.timekeeper_action_diameter);

            actionTranspose = (int) (((bottomheight - actionDiameter) / 2) + ((innerDiameter / 100) * 8) + (actionDiameter / 2));
        }

        return actionTranspose;
    }

    /**
     * Seconds since local midnight, from UTC milliseconds plus the zone offset, modulo a day. For
     * example, 23:30 UTC at +2 h gives 5,400. The offset is added before the modulo, so the result
     * stays within 0 to 86,399.
     */
    private int getSecondsOfDay(Date date) {
        // The zone is the default of a new GregorianCalendar. getOffset at that instant includes
        // any daylight-saving shift.
        Calendar calendar = new GregorianCalendar();
        TimeZone timeZone = calendar.getTimeZone();

        return (int) (((date.getTime() + timeZone.getOffset(date.getTime())) % (24 * 3600 * 1000)) / 1000);
    }

    /**
     * All animations run in parallel over 200 ms. topArea and the background are made VISIBLE
     * first, because a FadeIn only changes alpha and a GONE view is not drawn at any alpha.
     */
    private void showRunningAnimated() {
        topArea.setVisibility(View.VISIBLE);
        timekeeperInnerColoredBackground.setVisibility(View.VISIBLE);

        YoYo.with(Techniques.FadeIn)
                .duration(200)
                .interpolate(new DecelerateInterpolator())
                .playOn(topArea);

        YoYo.with(Techniques.FadeIn)
                .duration(200)
                .interpolate(new DecelerateInterpolator())
                .playOn(timekeeperInnerColoredBackground);

        YoYo.with(Techniques.FadeOut)
                .duration(200)
                .interpolate(new DecelerateInterpolator())
                .playOn(timekeeperStartDay);

        // A view animation does not move the view's layout. fillAfter keeps the label drawn 8 dp
        // lower once it ends, and showStoppedAnimated slides it back from there.
        Animation timekeeperStartDayAnimation = new TranslateAnimation(0, 0, 0, UiUtil.dpToPx(getContext(), 8));
        timekeeperStartDayAnimation.setDuration(200);
        timekeeperStartDayAnimation.setFillAfter(true);
        timekeeperStartDay.startAnimation(timekeeperStartDayAnimation);

        // Moves the button from its raised stopped position down to 0, the reverse of
        // showStoppedAnimated.
        ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(timekeeperActionButton, "translationY", -getActionTranspose(), 0);
        buttonAnimator.setDuration(200);
        buttonAnimator.start();

        YoYo.with(Techniques.FadeIn)
                .duration(200)
                .interpolate(new DecelerateInterpolator())
                .playOn(activeIndicator);

        YoYo.with(Techniques.FadeOut)
                .duration(200)
                .interpolate(new DecelerateInterpolator())
                .playOn(regulator);

        timekeeperTimeArrival.setTextColor(UiUtil.getColor(getActivity(), R.color.petrol));
    }

    /**
     * Plays the reverse of each animation in showRunningAnimated over the same 200 ms.
     */
    private void showStoppedAnimated() {
        YoYo.with(Techniques.FadeOut)
                .duration(200)
                .interpolate(new DecelerateInterpolator())
                .playOn(topArea);

        YoYo.with(Techniques.FadeOut)
                .duration(200)
                .interpolate(new DecelerateInterpolator())
                .playOn(timekeeperInnerColoredBackground);

        YoYo.with(Techniques.FadeIn)
                .duration(200)
                .interpolate(new DecelerateInterpolator())
                .playOn(timekeeperStartDay);

        Animation timekeeperStartDayAnimation = new TranslateAnimation(0, 0, UiUtil.dpToPx(getContext(), 8), 0);
        timekeeperStartDayAnimation.setDuration(200);
        timekeeperStartDayAnimation.setFillAfter(true);
        timekeeperStartDay.startAnimation(timekeeperStartDayAnimation);

        ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(timekeeperActionButton, "translationY", 0, -getActionTranspose());
        buttonAnimator.setDuration(200);
        buttonAnimator.start();

        YoYo.with(Techniques.FadeOut).duration(200)
                .interpolate(new DecelerateInterpolator())
                .playOn(activeIndicator);

        YoYo.with(Techniques.FadeIn).duration(200)
                .interpolate(new DecelerateInterpolator())
                .playOn(regulator);

        timekeeperTimeArrival.setTextColor(UiUtil.getColor(getActivity(), R.color.black));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields after the view is gone. This is why onTouch checks regulator
        // for null before using it.
        ButterKnife.reset(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!TimekeeperStore.isRunning() && isUiUpdateable() && regulator != null && regulator.getStartRegulatorPoint() != null) {
            Log.d(CLASS_TAG, "onTouch");

            final int[] indicatorPosition = new int[2];
            regulator.getLocationOnScreen(indicatorPosition);

            final Point startRegulator = regulator.getStartRegulatorPoint();
            int startAbsoluteX = startRegulator.x + indicatorPosition[0];
            int startAbsoluteY = startRegulator.y + indicatorPosition[1];

            float touchAbsoluteX = event.getRawX();
            float touchAbsoluteY = event.getRawY();

            float maxDistance = UiUtil.dpToPx(getContext(), 24);

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The hit test is a square of 24 dp on each side of the start point, not a circle.
                boolean pointReached = (Math.abs(touchAbsoluteY - startAbsoluteY) < maxDistance && Math.abs(touchAbsoluteX - startAbsoluteX) < maxDistance);

                if (pointReached) {
                    Log.d(CLASS_TAG, "DownPositiv");
                    currentRegulatorSelected = RegulatorSelected.START;

                    // Init touch offset
                    final int regulatorCenterAbsoluteX = regulator.getWidth() / 2 + indicatorPosition[0];
                    final int regulatorCenterAbsoluteY = regulator.getHeight() / 2 + indicatorPosition[1];

                    final double touchOriginal = Math.atan2(touchAbsoluteY - regulatorCenterAbsoluteY, touchAbsoluteX - regulatorCenterAbsoluteX);

                    // Adding 2π before the modulo keeps the value non-negative, and adding π/2
                    // rotates zero from the right side to the top.
                    double touchRadians = (touchOriginal + 2 * Math.PI + Math.PI / 2) % (2 * Math.PI);

                    lastRegulatorAngle = touchRadians;
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                // A move is ignored unless the touch-down selected the start point.
                if (currentRegulatorSelected != RegulatorSelected.NONE) {

                    Log.d(CLASS_TAG, "Moving");

                    final int regulatorCenterAbsoluteX = regulator.getWidth() / 2 + indicatorPosition[0];
                    final int regulatorCenterAbsoluteY = regulator.getHeight() / 2 + indicatorPosition[1];

                    final double touchOriginal = Math.atan2(touchAbsoluteY - regulatorCenterAbsoluteY, touchAbsoluteX - regulatorCenterAbsoluteX);

                    double touchRadians = (touchOriginal + 2 * Math.PI + Math.PI / 2) % (2 * Math.PI);

                    double correctedRadians = touchRadians;

                    // These two checks handle crossing the top. For example, going from about 6.2
                    // rad to 0.1 rad counts as +0.18 rad clockwise rather than about −6.1 rad, and
                    // the reverse crossing becomes negative.
                    if (lastRegulatorAngle > Math.PI * 3 / 2 && lastRegulatorAngle < 2 * Math.PI
                            && touchRadians >= 0 && touchRadians < Math.PI / 2) {
                        correctedRadians = touchRadians + Math.PI * 2;
                    }

                    if (lastRegulatorAngle >= 0 && lastRegulatorAngle < Math.PI / 2
                            && touchRadians > Math.PI * 3 / 2 && touchRadians < 2 * Math.PI) {
                        correctedRadians = touchRadians - Math.PI * 2;
                    }

                    final double deltaAngle = correctedRadians - lastRegulatorAngle;

                    if (deltaAngle != 0) {
                        // The stored angle is the uncorrected one, so the next move compares two
                        // values that are both in [0, 2π).
                        lastRegulatorAngle = touchRadians;

                        final double deltaTurns = deltaAngle / (2 * Math.PI);

                        // One turn is 12 hours. For example, a quarter turn (π/2) moves the start
                        // by 3 h, and a step of 10° moves it by 20 min.
                        final double deltaInMilliSeconds = TimeUnit.HOURS.toMillis(12) * deltaTurns;

                        // The delta is added to the stored start rather than set from the angle,
                        // so the start follows the finger relative to where the drag began.
                        final Date newStartTime = new Date(TimekeeperStore.getStart().getTime() + (long) deltaInMilliSeconds);

                        setStartTime(newStartTime);
                    }

                    // Move events are consumed only while a drag is active.
                    return true;
                }
            } else {
                // Any action other than down or move, such as up or cancel, ends the drag and
                // restores the 99 marker.
                Log.d(CLASS_TAG, "Out");
                currentRegulatorSelected = RegulatorSelected.NONE;
                lastRegulatorAngle = 99;
            }
        }

        return false;
    }

    /**
     * Until the disclaimer is accepted, the dial root is hidden and the disclaimer is inflated
     * into disclaimerContainer. The container argument supplies layout parameters only, since
     * attachToRoot is false. The agree button starts disabled and follows the checkbox, and
     * tapping the surrounding row toggles the box.
     */
    private void initDisclaimerView(ViewGroup container) {
        if (TimekeeperStore.isDisclaimerAccepted()) {
            rootTimekeeper.setVisibility(View.VISIBLE);
            disclaimerContainer.setVisibility(View.GONE);
        } else {
            rootTimekeeper.setVisibility(View.GONE);
            disclaimerContainer.setVisibility(View.VISIBLE);

            final View disclaimerView = LayoutInflater.from(getActivity()).inflate(R.layout.timekeeper_disclaimer, container, false);
            disclaimerContainer.addView(disclaimerView);

            final CheckBox accept = (CheckBox) disclaimerView.findViewById(R.id.disclaimerAgree);
            final Button agree = (Button) disclaimerView.findViewById(R.id.disclaimerAgreeButton);
            final ScrollView scrollView = (ScrollView) disclaimerView.findViewById(R.id.disclaimerScrollView);

            View disclaimerAgreeContainer = disclaimerView.findViewById(R.id.disclaimerAgreeContainer);
            disclaimerAgreeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accept.toggle();
                }
            });

            agree.setEnabled(false);

            accept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    agree.setEnabled(isChecked);

                    // Posted so the scroll runs on the UI thread after this change handler
                    // returns, bringing the agree button into view.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            });

            agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The accepted flag is saved first, then the root is shown and drawn with
                    // current data under the fading disclaimer.
                    TimekeeperStore.setDisclaimerAccepted(true);
                    rootTimekeeper.setVisibility(View.VISIBLE);
                    rootTimekeeper.invalidate();
                    updateUi();

                    YoYo.with(Techniques.FadeOut)
                            .duration(200)
                            .withListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                                    // Hidden only when the fade ends, so the fade-out stays
                                    // visible and the disclaimer stops covering the dial
                                    // afterwards.
                                    disclaimerContainer.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
                                }
                            })
                            .playOn(disclaimerContainer);
                }
            });
        }

    }

}
