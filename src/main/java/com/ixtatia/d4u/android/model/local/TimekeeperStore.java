/*
 * Persists a work timer in preferences: a disclaimer flag, a running flag, the start time as epoch
 * milliseconds, and limits in seconds for the maximum work time, the pause and two warnings. Each
 * limit getter falls back to its default constant when nothing is stored. getProgress combines the
 * stored start with getMaxSeconds to give the elapsed share of the maximum, clamped to the range 0
 * to 1.
 */
package com.ixtatia.d4u.android.model.local;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.Date;

/**
 * stores persistent timekeeper related info
 */
public class TimekeeperStore {
    /**
     * In hours, unlike the other defaults; getMaxSeconds multiplies it by 3600, giving 36000
     * seconds.
     */
    private static final int DEFAULT_MAX_WORK_HOURS = 10;
    private static final int DEFAULT_PAUSE_SECONDS = 45 * 60; // 45 min
    private static final int DEFAULT_FIRST_WARNING_SECONDS = 30 * 60; // 30 min
    private static final int DEFAULT_SECOND_WARNING_SECONDS = 15 * 60; // 15 min


    public static boolean isDisclaimerAccepted() {
        return Prefs.getBoolean("TIMEKEEPER_DISCLAIMER_ACCEPTED", false);
    }

    public static void setDisclaimerAccepted(boolean disclaimerAccepted) {
        Prefs.putBoolean("TIMEKEEPER_DISCLAIMER_ACCEPTED", disclaimerAccepted);
    }


    public static boolean isRunning() {
        return Prefs.getBoolean("TIMEKEEPER_RUNNING", false);
    }

    public static void setRunning(boolean running) {
        Prefs.putBoolean("TIMEKEEPER_RUNNING", running);
    }

    public static Date getStart() {
        // With no stored start the default is the current time, so each call made before setStart
        // returns a fresh now, and getProgress then yields about 0.
        return new Date(Prefs.getLong("TIMEKEEPER_START_DATE", (new Date()).getTime()));
    }


    public static void setStart(Date started) {
        // started must be non-null, since getTime is called on it.
        Prefs.putLong("TIMEKEEPER_START_DATE", started.getTime());
    }

    public static int getMaxSeconds() {
        return Prefs.getInt("TIMEKEEPER_PARAM_MAX_WORK_HOURS_SECONDS", DEFAULT_MAX_WORK_HOURS * 60 * 60);
    }

    public static void setMaxSeconds(int maxSeconds) {
        Prefs.putInt("TIMEKEEPER_PARAM_MAX_WORK_HOURS_SECONDS", maxSeconds);
    }

    public static int getPauseSeconds() {
        return Prefs.getInt("TIMEKEEPER_PARAM_PAUSE_SECONDS", DEFAULT_PAUSE_SECONDS);
    }

    public static void setPauseSeconds(int pauseSeconds) {
        Prefs.putInt("TIMEKEEPER_PARAM_PAUSE_SECONDS", pauseSeconds);
    }

    public static int getFirstWarningSeconds() {
        return Prefs.getInt("TIMEKEEPER_PARAM_FIRST_WARNING_SECONDS", DEFAULT_FIRST_WARNING_SECONDS);
    }

    public static void setFirstWarningSeconds(int firstWarningSeconds) {
        Prefs.putInt("TIMEKEEPER_PARAM_FIRST_WARNING_SECONDS", firstWarningSeconds);
    }

    public static int getSecondWarningSeconds() {
        return Prefs.getInt("TIMEKEEPER_PARAM_SECOND_WARNING_SECONDS", DEFAULT_SECOND_WARNING_SECONDS);
    }

    public static void setSecondWarningSeconds(int secondWarningSeconds) {
        Prefs.putInt("TIMEKEEPER_PARAM_SECOND_WARNING_SECONDS", secondWarningSeconds);
    }


    public static float getProgress() {
        Date start = getStart();
        Date now = new Date();
        // Both times are cut to whole seconds before subtracting, so diff is in the same unit as
        // getMaxSeconds.
        long chronoNowSeconds = now.getTime() / 1000;
        long chronoStartSeconds = start.getTime() / 1000;
        long diff = chronoNowSeconds - chronoStartSeconds;
        // Example: a start 5 hours ago against the default 36000 s maximum gives 18000 / 36000 =
        // 0.5.
        float progress = (float) diff / (float) TimekeeperStore.getMaxSeconds();
        // A start in the future makes diff negative and yields 0; running past the maximum yields
        // 1, e.g. 12 hours against 10 gives 1.0.
        if (progress < 0) {
            progress = 0.0f;
        } else if (progress > 1) {
            progress = 1.0f;
        }
        return progress;
    }
}
