/*
 * Reads calendar fields of a millisecond time in the device's default time zone, using a new
 * Calendar for each call.
 */
package com.galrovex.shoppingguide.util.time;

import java.util.Calendar;

public class TimeUtil {

    /**
     * 毫秒时间的月份（1-12）
     */
    public static int getMonth(long timeMillis) {
        return calendar(timeMillis).get(Calendar.MONTH) + 1;
    }

    public static int getDay(long timeMillis) {
        // Day of the month, counted from 1.
        return calendar(timeMillis).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar calendar(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }
}
