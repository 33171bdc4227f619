/*
 * Inflates the clockin_panel_item layout as its view and registers as a DataPage list builder and
 * load-success callback. As written, bindView and onLoadSuccess leave the view unchanged, and
 * buildList returns null for any result and page.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.ClockTopicsModel;

public class ClockTopicsLineDataView extends DataView<ClockTopicsModel> implements DataPage.DataBuilder , DataPage.OnLoadSuccessCallBack{


    @BindView(R.id.tv_clockin_panel)
    TextView tvClockinPanel;

    public ClockTopicsLineDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.clockin_panel_item,null));
    }

    @Override
    public void bindView(ClockTopicsModel data) {

    }

    @Override
    public List buildList(Result result, int page) {
        return null;
    }

    @Override
    public void onLoadSuccess(Task task, int page) {

    }
}
