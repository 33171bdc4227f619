/*
 * Pages the watch records out of the local database into the list through DbBeanAdapter, which
 * builds each row from WatchVideoRecordBean with WatchVideoRecordDataView. adapter.next() asks for
 * the first page; after every load the callback shows or hides the empty box.
 */
package net.duohuo.magappx.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.util.DbDataPage;
import net.duohuo.magappx.chat.view.DataBdListView;
import net.duohuo.magappx.video.dataview.WatchVideoRecordDataView;
import net.duohuo.magappx.video.model.WatchVideoRecordBean;

/**
 * The videos watched on this device, newest first, read from the local database; an empty history
 * shows the empty box.
 */
public class WatchVideoRecordActivity extends net.duohuo.magappx.common.base.MagBaseActivity {

    @BindView(R.id.listview)
    DataBdListView listView;
    @BindView(R.id.empty_box)
    ViewStub stub;

    DbBeanAdapter adapter;
    View emptyV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_video_record);
        setTitle("观看历史");
        adapter = new DbBeanAdapter(getActivity(), WatchVideoRecordBean.class, WatchVideoRecordDataView.class);
        // The ? takes each page's row offset; LIMIT offset,10 makes pages of ten, and 1=1 matches
        // every row so only the ordering applies.
        adapter.setQueryNextSql(" 1=1 ORDER BY id desc LIMIT ? ,10");
        adapter.addOnLoadSuccessCallBack(new DbDataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess() {
                // A ViewStub inflates once, so emptyV also marks that it has been; later loads
                // only toggle it, hiding it once rows arrive.
                if (adapter.getCount() == 0 && emptyV == null) {
                    emptyV = stub.inflate();
                    ((TextView) emptyV.findViewById(R.id.list_empty_text)).setText("暂无观看记录");
                }
                if (emptyV != null) {
                    emptyV.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        listView.setAdapter(adapter);
        adapter.next();
    }
}
