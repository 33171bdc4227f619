/*
 * Lists the tasks of a clock-in circle page by page, sending the circleId and typeV extras as
 * circle_id and type_value; each row is a ClockInTasklists drawn by ClockInTaskDataView.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.ClockInTasklists;
import net.duohuo.magappx.circle.clockin.dataview.ClockInTaskDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Tasks of a task-type clock-in circle.
 */
public class ClockInTaskActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        setTitle("任务");
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/PunchCard/taskList", ClockInTasklists.class, ClockInTaskDataView.class);
        adapter.param("circle_id", getIntent().getStringExtra("circleId"));
        adapter.param("type_value", getIntent().getStringExtra("typeV"));
        // The first page is requested before the list gets the adapter; rows appear when the
        // answer arrives.
        adapter.next();
        listview.setAdapter(adapter);
        listview.setAutoLoad();
    }
}
