package net.duohuo.magappx.circle.clockin.comp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.circle.clockin.model.ClockRemindBean;
import net.duohuo.magappx.circle.clockin.receiver.ClockReceiver;

/**
 * Clock-in reminders: every circle whose stored reminder is on gets an alarm at its next
 * hour:minute, which ClockReceiver receives.
 */
public class RemindComp {

    public static void addAlarms(Context context) {
        // Only reminders stored with isRemind=1 are scheduled. A null result schedules nothing.
        List<ClockRemindBean> reminds = Ioc.get(DhDB.class).queryList(ClockRemindBean.class, "isRemind=?", 1);
        if (reminds == null) {
            return;
        }
        for (ClockRemindBean remind : reminds) {
            setAlarm(context, remind);
        }
    }

    /**
     * Sets (or, when the reminder is off, cancels) the alarm of one circle.
     */
    public static void setAlarm(Context context, ClockRemindBean remind) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // There is one PendingIntent per circle, so cancel and set act on the alarm that an
        // earlier call made for that circle.
        PendingIntent pendingIntent = pendingIntent(context, remind.getCircleId());
        if (!remind.isRemind()) {
            alarmManager.cancel(pendingIntent);
            return;
        }
        // The alarm is one-shot. Another setAlarm or addAlarms call is needed to schedule the
        // following day.
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextTime(remind.getHour(), remind.getMinute(), System.currentTimeMillis()), pendingIntent);
    }

    /**
     * The next moment at hour:minute after now: today if it is still ahead, else tomorrow.
     */
    public static long nextTime(int hour, int minute, long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A time equal to now also moves to tomorrow. At 08:30, an 8:00 reminder gives 08:00
        // tomorrow and a 9:00 reminder gives 09:00 today.
        if (calendar.getTimeInMillis() <= now) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    private static PendingIntent pendingIntent(Context context, String circleId) {
        Intent intent = new Intent(context, ClockReceiver.class);
        intent.putExtra("circleId", circleId);
        // The request code is keyed by circle id, and FLAG_UPDATE_CURRENT replaces the extras of
        // an existing intent. A null circle id uses 0.
        int requestCode = circleId == null ? 0 : circleId.hashCode();
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
