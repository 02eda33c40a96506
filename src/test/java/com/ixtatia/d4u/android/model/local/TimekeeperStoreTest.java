/*
 * Checks TimekeeperStore's progress, which is the elapsed time since the start date divided by the
 * maximum time and clamped to the range 0 to 1.
 */
package com.ixtatia.d4u.android.model.local;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TimekeeperStoreTest {

    @Before
    public void setUp() {
        Preferences.init(RuntimeEnvironment.getApplication());
        // With 36000 s as the maximum, 18000 s elapsed gives 0.5.
        TimekeeperStore.setMaxSeconds(36000);
    }

    private static void startSecondsAgo(long seconds) {
        TimekeeperStore.setStart(new Date(System.currentTimeMillis() - seconds * 1000));
    }

    @Test
    public void progressIsTheElapsedShareOfTheMaximum() {
        startSecondsAgo(18000);
        assertEquals(0.5f, TimekeeperStore.getProgress(), 0.001f);
    }

    @Test
    public void progressIsClampedToZeroAndOne() {
        // A start 600 s in the future gives negative elapsed time, which is clamped to 0;
        // 40000/36000 ≈ 1.11 is clamped to 1.
        startSecondsAgo(-600);
        assertEquals(0f, TimekeeperStore.getProgress(), 0f);
        startSecondsAgo(40000);
        assertEquals(1f, TimekeeperStore.getProgress(), 0f);
    }
}
