/*
 * Formats message timestamps relative to today and yesterday and reads the current hour or time as
 * text. It also checks whether the current hour lies inside a range, or whether more than a day or
 * a given number of hours has passed since a time stored in CacheUtils. All formatting uses the
 * default time zone and locale.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.duohuo.magappx.common.util.CacheUtils;

public class TimeStampUtil {
    public static String getTime(long timestamp) {
        Date now = new Date(timestamp);
        // A time today shows only HH:mm and yesterday adds a 昨天 prefix. Anything else, including a
        // future day, gets the full date.
        if (isToday(now)) {
            return new SimpleDateFormat("HH:mm").format(now);
        } else if (isYesterday(now)) {
            return "昨天" + new SimpleDateFormat("HH:mm").format(now);
        } else {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now);
        }
    }

    private static boolean isYesterday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
        Date yesterday = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Both dates are formatted as yyyy-MM-dd, so the comparison follows calendar days: 23:59
        // and 00:01 the next morning fall on different days. The lenient Calendar rolls DATE minus
        // one back across the start of a month.
        return format.format(yesterday).equals(format.format(date));
    }

    private static boolean isToday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE));
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(today).equals(format.format(date));
    }

    /**
     * 获取当前小时
     *
     * @return
     */
    public static String getCurrentHour() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    public static boolean openPopupIndexAd(int startHours, int endHours) {
        try {
            int currentHour = Integer.parseInt(getCurrentHour());
            // Both bounds are exclusive: with 8 and 20 the result is true only for hours 9 through
            // 19. A parse failure gives false.
            if (startHours < currentHour && currentHour < endHours) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    public static boolean judgeIndexPopAdTime(Context context) {
        long timeStamp = CacheUtils.getLong(context, CacheUtils.openIndexPopAd);
        long currentTime = System.currentTimeMillis();
        // True once more than 24 hours have passed since the stored time.
        return currentTime - timeStamp > 1000L * 3600 * 24;
    }

    public static boolean judgeUpgradeTime(Context context, int hours) {
        long timeStamp = CacheUtils.getLong(context, "upgrade_time");
        long currentTime = System.currentTimeMillis();
        // hours*3600000 is int arithmetic, e.g. 24 gives 86400000 ms; anything above 596 hours
        // overflows int.
        return currentTime - timeStamp > (hours * 1) * 60 * 60 * 1000;
    }
}
