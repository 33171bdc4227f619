/*
 * Formats durations in seconds as clock strings and millisecond timestamps as dates.
 */
package net.duohuo.magappx.common.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间
 */

public class TimerUtils {
    /**
     * 移动端时间切换
     *
     * @param second 秒
     * @return
     */
    public static String getTime(int second) {
        // Zero and negative durations both show "00:00".
        if (second <= 0) {
            return "00:00";
        }
        String strTime;
        int minuteTemp = second / 60;
        // Under one hour gives mm:ss, e.g. 125 → "02:05"; otherwise hh:mm:ss, e.g. 3725 → hour 1,
        // minute 62 % 60 = 2, second 3725 − 3600 − 120 = 5 → "01:02:05".
        if (minuteTemp < 60) {
            int secondTemp = second % 60;
            strTime = unitFormat(minuteTemp) + ":" + unitFormat(secondTemp);
        } else {
            int hourTemp = minuteTemp / 60;
            // Durations of 100 hours or more (360000 s and up) are capped at a fixed display.
            if(hourTemp > 99)
                return "99:59:59";
            minuteTemp = minuteTemp % 60;
            int secondTemp = second - hourTemp * 3600 - minuteTemp * 60;
            strTime = unitFormat(hourTemp) + ":" + unitFormat(minuteTemp) + ":" + unitFormat(secondTemp);
        }
        return strTime;
    }
    public static String unitFormat(int i) {
        String retStr;
        // Pads only 0–9 to two digits; negatives and larger numbers are returned unchanged.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * @param time 时间
     * @return
     */
    public static String timeStamp2Date(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The string must be milliseconds since the epoch, or a NumberFormatException is thrown;
        // the format uses the default locale and time zone.
        return format.format(Long.valueOf(time));
    }

    public static String getTypeTime(int time1) {
        int ss = time1 % 60;
        // Keeps only the seconds part, e.g. 125 → "05".
        return String.format(Locale.US, "%02d", ss).toString();//秒
    }
}
