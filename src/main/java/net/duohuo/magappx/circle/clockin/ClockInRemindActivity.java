/*
 * Builds a screen in code with a checkbox and a 24-hour TimePicker, loads the circle's stored
 * ClockRemindBean or creates a new one, and fills the controls from it. Saving copies the controls
 * back into the same bean, stores it through DhDB, passes it to RemindComp.setAlarm and closes the
 * page, so the bean is the only state shared between onCreate and save.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.circle.clockin.comp.RemindComp;
import net.duohuo.magappx.circle.clockin.model.ClockRemindBean;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Sets the daily clock-in reminder of a circle (circleId extra): on or off, and its time; the
 * reminder is stored locally and its alarm set.
 */
public class ClockInRemindActivity extends MagBaseActivity {

    String circleId;
    TimePicker timePicker;
    CheckBox remindV;
    ClockRemindBean remind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        circleId = getIntent().getStringExtra("circleId");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        remindV = new CheckBox(this);
        remindV.setText("打卡提醒");
        timePicker = new TimePicker(this);
        timePicker.setIs24HourView(true);
        root.addView(remindV);
        root.addView(timePicker);
        setContentView(root);
        setTitle("打卡提醒");
        // Looks up the stored reminder by circleId; the same bean object is later saved, so an
        // existing row is updated with the new values.
        remind = Ioc.get(DhDB.class).queryFrist(ClockRemindBean.class, "circleId=?", circleId);
        // With no stored reminder, the start time is 08:00, replaced by the remindtime extra when
        // that extra holds a colon.
        if (remind == null) {
            remind = new ClockRemindBean();
            remind.setCircleId(circleId);
            remind.setHour(8);
            remind.setMinute(0);
            String remindtime = getIntent().getStringExtra("remindtime");
            // For example, "21:30" gives hour 21 and minute 30. If the minute part is not a
            // number, the hour already parsed is kept and the minute stays 0.
            if (!TextUtils.isEmpty(remindtime) && remindtime.contains(":")) {
                String[] parts = remindtime.split(":");
                try {
                    remind.setHour(Integer.parseInt(parts[0].trim()));
                    remind.setMinute(Integer.parseInt(parts[1].trim()));
                } catch (NumberFormatException e) {
                    // a time in another form keeps the default
                }
            }
        }
        // The controls are filled only after the bean is settled, so stored and new reminders
        // reach the screen the same way.
        remindV.setChecked(remind.isRemind());
        timePicker.setCurrentHour(remind.getHour());
        timePicker.setCurrentMinute(remind.getMinute());
        getNavigator().setActionText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    void save() {
        // The picker's values overwrite the bean before saving; the checkbox is stored as 1 when
        // checked and 0 when not.
        remind.setHour(timePicker.getCurrentHour());
        remind.setMinute(timePicker.getCurrentMinute());
        remind.setRemind(remindV.isChecked() ? 1 : 0);
        Ioc.get(DhDB.class).save(remind);
        // The alarm is set from the bean after it is stored, so both hold the same time.
        RemindComp.setAlarm(this, remind);
        showToast("保存成功");
        finish();
    }
}
