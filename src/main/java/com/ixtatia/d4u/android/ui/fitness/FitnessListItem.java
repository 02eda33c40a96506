package com.ixtatia.d4u.android.ui.fitness;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * One card of the fitness list: its type decides what a tap opens, the other values are resource
 * ids of the shown title, description and icon.
 */
public class FitnessListItem {

    public enum Type { STANDING, SITTING, HEALTHCENTERS }

    private final Type type;
    @StringRes
    private final int title;
    @StringRes
    private final int desc;
    @DrawableRes
    private final int icon;

    public FitnessListItem(Type type, @StringRes int title, @StringRes int desc, @DrawableRes int icon) {
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.icon = icon;
    }

    public Type getType() {
        return type;
    }

    @StringRes
    public int getTitle() {
        return title;
    }

    @StringRes
    public int getDesc() {
        return desc;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }
}
