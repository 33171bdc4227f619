/*
 * Reacts to a clock-in reminder broadcast by first re-scheduling the alarms through
 * RemindComp.addAlarms, then alerting the user. In the background it posts a notification that
 * opens WelcomeActivity with a punchCardList link. In the foreground it shows a dialog on the
 * current activity that opens ClockinActivity.
 */
package net.duohuo.magappx.circle.clockin.receiver;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.AppUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.ClockinActivity;
import net.duohuo.magappx.circle.clockin.comp.RemindComp;
import net.duohuo.magappx.main.WelcomeActivity;

public class ClockReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context context, final Intent intent) {
		//运行在后台，发通知
		if(AppUtil.isAppRunningBackground(context)){
			RemindComp.addAlarms(context);
			Bundle bundle = intent.getExtras();
			// The link is the app_code string plus "://punchCardList?circleId=" and the
			// broadcast's circleId extra, so circleId "12" gives
			// "<app_code>://punchCardList?circleId=12".
			bundle.putString("link",context.getString(R.string.app_code)+"://punchCardList?circleId="+bundle.getString("circleId"));
			Notification notification = AppUtil.notify(context, R.drawable.icon_256x256, "打卡提醒", "打卡时间到了！",
					WelcomeActivity.class, bundle);
			// A fixed notification id means a newer reminder replaces an earlier one still shown,
			// rather than stacking.
			Ioc.get(NotificationManager.class).notify(10086, notification);
		} 
		//在前台，弹出对话框
		else{
			RemindComp.addAlarms(context);
			final Activity currentActivity = Ioc.get(ActivityManager.class).getCurrentActivity();
			Ioc.get(IDialog.class).showDialog(currentActivity, "打卡提醒", "打卡时间到了！立即前往？", new DialogCallBack(){
				@Override
				public void onClick(int which) {
					Intent intent2 = new Intent(currentActivity,ClockinActivity.class);
					// The dialog callback reuses the extras of the original broadcast intent,
					// captured as final, so ClockinActivity gets the same circleId.
					intent2.putExtras(intent.getExtras());
					currentActivity.startActivity(intent2);
				}
			});
		}
	}

}
