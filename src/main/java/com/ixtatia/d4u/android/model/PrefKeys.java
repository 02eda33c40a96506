package com.ixtatia.d4u.android.model;

/**
 * Keys to use to save things in shared preferences
 */
public class PrefKeys {

    /**
     * Each key's string value equals its constant name, so renaming a value orphans data already
     * saved under the old key.
     */
    public static final String NEWS_PUSH_ACTIVE = "NEWS_PUSH_ACTIVE";
    public static final String NEWS_PUSH_ASKED = "NEWS_PUSH_ASKED";

    public static final String TIMEKEEPER_START_DATE = "TIMEKEEPER_START_DATE";
    public static final String TIMEKEEPER_DISCLAIMER_ACCEPTED = "TIMEKEEPER_DISCLAIMER_ACCEPTED";
    public static final String TIMEKEEPER_RUNNING = "TIMEKEEPER_RUNNING";
    /** the max. allowed working hours for a day in seconds */
    public static final String TIMEKEEPER_PARAM_MAX_WORK_HOURS_SECONDS = "TIMEKEEPER_PARAM_MAX_WORK_HOURS_SECONDS";
    /** the duration where the first warning should be shown */
    public static final String TIMEKEEPER_PARAM_FIRST_WARNING_SECONDS = "TIMEKEEPER_PARAM_FIRST_WARNING_SECONDS";
    /** the duration where the 2nd warning should be shown */
    public static final String TIMEKEEPER_PARAM_SECOND_WARNING_SECONDS = "TIMEKEEPER_PARAM_SECOND_WARNING_SECONDS";
    /** the minimum duration of required pause in seconds */
    public static final String TIMEKEEPER_PARAM_PAUSE_SECONDS = "TIMEKEEPER_PARAM_PAUSE_SECONDS";

    /**
     * Used as a prefix, which is why it ends with an underscore, so a suffix is appended to form
     * the real key.
     */
    public static final String DYNAMIC_TAB_BAR_ELEMENT_ = "DYNAMIC_TAB_BAR_ELEMENT_";

    public static final String MEAL_PLAN_SELECTED_LOCATION_ID = "MEAL_PLAN_SELECTED_LOCATION_ID";
    public static final String MEAL_PLAN_SELECTED_RESTAURANT_ID = "MEAL_PLAN_SELECTED_RESTAURANT_ID";
    /**
     * START_ flags read at launch; changing the string value makes existing installs look unset.
     */
    public static final String START_LOGGED_IN = "START_LOGGED_IN";
    public static final String START_CONDITIONS_ACCEPTED = "START_CONDITIONS_ACCEPTED";
    public static final String FIREBASE_ID = "FIREBASE_ID";
}
