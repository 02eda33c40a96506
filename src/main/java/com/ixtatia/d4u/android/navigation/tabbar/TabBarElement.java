/*
 * Enumerates the tabs the tab bar can show. Each constant carries two flags, a normal and a
 * selected icon resource, and a title string resource. As a FragmentCreator, each constant builds
 * its own screen on demand. TabBarElementView reads the icons, the title and the progress flag
 * when a tab slot switches to another element.
 */
package com.ixtatia.d4u.android.navigation.tabbar;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.navigation.fragments.FragmentCreator;
import com.ixtatia.d4u.android.ui.fitness.FitnessFragment;
import com.ixtatia.d4u.android.ui.links.LinksFragment;
import com.ixtatia.d4u.android.ui.mealplan.MealPlanFragment;
import com.ixtatia.d4u.android.ui.more.MoreFragment;
import com.ixtatia.d4u.android.ui.news.NewsFragment;
import com.ixtatia.d4u.android.ui.paydaytimer.PaydayTimerFragment;
import com.ixtatia.d4u.android.ui.timekeeper.TimekeeperFragment;

public enum TabBarElement implements FragmentCreator {

    /**
     * Constructor arguments in order are dynamic, hasProgress, normal icon, selected icon and
     * title. Only PAYDAYTIMER and TIMEKEEPER set hasProgress, and PLUS uses the same drawable for
     * both states.
     */
    NEWS                (false, false, R.drawable.icon_home_news_normal,     R.drawable.icon_home_news_active,       R.string.news_title),
    MORE                (false, false, R.drawable.icon_more_normal,          R.drawable.icon_more_active,            R.string.more_title),
    MEALPLAN            (true, false, R.drawable.icon_mealplan_normal,      R.drawable.icon_mealplan_active,        R.string.mealplan_title),
    FITNESS             (true, false, R.drawable.icon_fitness_normal,       R.drawable.icon_fitness_active,         R.string.fitness_title),
    PAYDAYTIMER         (true, true, R.drawable.icon_wage_watch_normal,   R.drawable.icon_wage_watch_active,      R.string.paydaytimer_title),
    LINKS               (true, false, R.drawable.icon_links_normal,         R.drawable.icon_links_active,           R.string.links_title),
    TIMEKEEPER          (true, true, R.drawable.icon_timekeeper_normal,   R.drawable.icon_timekeeper_active,      R.string.timekeeper_title),
    PLUS                (false, false, R.drawable.ic_plus_24dp,              R.drawable.ic_plus_24dp,                R.string.plus_title)
	;

	/**
	 * These fields are public and non-final on enum singletons, so any write changes the value for
	 * every user of that constant.
	 */
	public boolean dynamic;
    public boolean hasProgress;
	@DrawableRes
	public int icon;
	@DrawableRes
	public int iconSelected;
	@StringRes
	public int title;

	TabBarElement(boolean dynamic, boolean hasProgress, @DrawableRes int icon, @DrawableRes int iconSelected, @StringRes int title) {
		this.dynamic = dynamic;
        this.hasProgress = hasProgress;
		this.icon = icon;
		this.iconSelected = iconSelected;
		this.title = title;
	}

	/**
	 * Returns a new fragment instance on every call, never a cached one. PLUS has no case and
	 * falls to the default, so calling this on PLUS throws IllegalStateException.
	 */
	@Override
	public BaseFragment getFragment() {
		BaseFragment fragment;

		switch (this) {
            case FITNESS:
                fragment = new FitnessFragment();
				break;

            case LINKS:
                fragment = new LinksFragment();
				break;

			case MEALPLAN:
				fragment = new MealPlanFragment();
                break;

            case PAYDAYTIMER:
                fragment = new PaydayTimerFragment();
                break;

            case TIMEKEEPER:
                fragment = new TimekeeperFragment();
				break;

			case MORE:
				fragment = new MoreFragment();
				break;

            case NEWS:
                fragment = new NewsFragment();
                break;

			default:
				throw new IllegalStateException("Tab Bar Element does not have a Fragment!");
		}

		return fragment;
	}

}
