/*
 * Shows one task row from its own inflated clockintask_item layout: the title, and the count
 * prefixed with x unless the count is "0".
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.ClockInTasklists;

public class ClockInTaskDataView extends DataView<ClockInTasklists> {

    @BindView(R.id.tv_taskType)
    TextView tvTaskType;
    @BindView(R.id.tv_taskNum)
    TextView tvTaskNum;
    @BindView(R.id.layout_task)
    RelativeLayout layoutTask;

    public ClockInTaskDataView(Context context) {
        super(context);
        setView(View.inflate(context,R.layout.clockintask_item,null));
    }

    @Override
    public void bindView(ClockInTasklists data) {
        tvTaskType.setText(data.getTitle());
        // getNum must not be null, since equals is called on it; "0" hides the count, and "3"
        // shows x3.
        if(data.getNum().equals("0")){
            // GONE, so the hidden count leaves no gap in the row.
            tvTaskNum.setVisibility(View.GONE);
        }else {
            tvTaskNum.setVisibility(View.VISIBLE);
            tvTaskNum.setText("x" + data.getNum());
        }
    }

}
