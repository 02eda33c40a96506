package com.ixtatia.d4u.android.logic.mealplan;

import android.content.Context;
import android.content.Intent;

import com.ixtatia.d4u.android.generic.BaseBroadcastReceiver;

/**
 * Make sure that we get mealplan favorite notifications even if app is not running and device was
 * restarted
 */
public class MealPlanFavoriteBootReceiver extends BaseBroadcastReceiver {

    /**
     * Reschedules the daily favorite check, since scheduled alarms are lost when the device
     * restarts.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        MealPlanNotificationManager.getInstance().setNextNotifications(context, false);
    }

}
