/*
 * Runs when the scheduled meal-plan alarm fires. It checks today's main dishes for a favourite,
 * shows a notification if one is found, and then schedules the next alarm.
 */
package com.ixtatia.d4u.android.logic.mealplan;

import android.content.Context;
import android.content.Intent;

import com.ixtatia.d4u.android.generic.BaseBroadcastReceiver;
import com.ixtatia.d4u.android.util.TimeUtil;

public class MealPlanNotificationReceiver extends BaseBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // The reschedule after this block runs whether or not a favourite is found, so the daily
        // check keeps repeating.
        if (MealPlanCheckFavoriteToday.checkExistsFavoriteForDayAndCurrentRestaurant(TimeUtil
                .getToday())) {
            // show Notification
            MealPlanNotificationManager.getInstance().showNotification(context);
        }

        // Also set the next notification alarm for tomorrow
        MealPlanNotificationManager.getInstance().setNextNotifications(context, false);
    }

}
