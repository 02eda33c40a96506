/*
 * Checks how TimeUtil.secondsToText writes a number of seconds as hours and minutes, using the app
 * context for the text.
 */
package com.ixtatia.d4u.android.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void secondsToTextShowsHoursAndMinutes() {
        assertEquals("1 h 30 min", TimeUtil.secondsToText(context, 5400));
    }

    @Test
    public void secondsToTextLeavesOutAZeroPart() {
        // 7259 s is 2 h, 0 min and 59 s; the leftover seconds are dropped and the zero minutes
        // left out.
        assertEquals("2 h", TimeUtil.secondsToText(context, 7200 + 59));
        assertEquals("45 min", TimeUtil.secondsToText(context, 2700));
    }
}
