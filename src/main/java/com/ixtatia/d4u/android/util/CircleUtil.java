/*
 * Turns a time in seconds into a point on a twelve-hour clock face, going from seconds to an angle
 * and from the angle to integer pixel coordinates around a center.
 */
package com.ixtatia.d4u.android.util;

import android.graphics.Point;

public class CircleUtil {

    public static final int MINUTE_IN_S = 60;
    public static final int HOUR_IN_S = 60 * MINUTE_IN_S;
    public static final int TWELVE_HOURS_IN_S = 12 * HOUR_IN_S;

    public static Point getPointOnCircleForRadians(float x, float y, float radius, double alphaInRad) {
        Point point = new Point();
        // The int cast truncates toward zero rather than rounding.
        point.x = (int) (x + radius * Math.cos(alphaInRad));
        point.y = (int) (y + radius * Math.sin(alphaInRad));
        return point;
    }

    public static Point getPointOnCircleForSeconds(float x, float y, float radius, long secondsNow) {
        return getPointOnCircleForRadians(x, y, radius, secondsToRadians(secondsNow));
    }

    public static double secondsToRadians(long secondsNow) {
        long twelveHourSecondsNow = secondsNow % TWELVE_HOURS_IN_S;
        // Zero seconds maps to −π/2, which is the top of the circle with Android's downward y
        // axis. 10800 s gives π/2 − π/2 = 0, the three o'clock point (x + radius, y).
        double hourAsRad = (double) twelveHourSecondsNow / TWELVE_HOURS_IN_S * 2 * Math.PI;
        return hourAsRad - Math.PI / 2;
    }

    public static double radiansToDegrees(double radians) {
        return Math.toDegrees(radians);
    }

}
