/*
 * Checks RemindComp.nextTime, which takes an hour, a minute and a current time in millis. It
 * returns the next moment at that clock time: later the same day, or the next day when that time
 * is no longer ahead.
 */
package net.duohuo.magappx.circle.clockin.comp;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class RemindCompTest {

    /**
     * clear() zeroes milliseconds and every field set() leaves alone, so equal arguments give
     * equal values.
     */
    private static long at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, day, hour, minute, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void reminderLaterTodayRingsToday() {
        assertEquals(at(10, 20, 30), RemindComp.nextTime(20, 30, at(10, 8, 0)));
    }

    @Test
    public void reminderAlreadyPastRingsTomorrow() {
        // A time equal to the current minute counts as past: 07:05 on the 10th yields 07:05 on the
        // 11th.
        assertEquals(at(11, 7, 5), RemindComp.nextTime(7, 5, at(10, 7, 5)));
    }
}
