/*
 * Shows stored push records in a list backed by DhDB. Tapping a record opens its link, and a long
 * press deletes it after a confirm dialog. onCreate sets the layout and calls intView, which wires
 * the navigation action, the adapter, the empty view and the listeners. List positions count
 * header rows, so each handler subtracts getHeaderViewsCount before it reads the adapter. The
 * more-action dialog reports a clear through OnClearListener, which makes the adapter refresh.
 */
package net.duohuo.magappx.chat.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.bean.PushRecordBean;
import net.duohuo.magappx.chat.dataview.PushRecordDataView;
import net.duohuo.magappx.chat.view.DataBdListView;
import net.duohuo.magappx.chat.view.dialog.PushRecordDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class PushRecordActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    DataBdListView listV;
    DbBeanAdapter adapter;
    @Inject
    DhDB db;
    private PushRecordDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushrecord);
        intView();
        db= Ioc.get(DhDB.class);
    }

    private void intView() {
        getNavigator().setTitle("推送记录");
        dialog = new PushRecordDialog(this,db);
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });
        adapter =new DbBeanAdapter(getActivity(), PushRecordBean.class, PushRecordDataView.class);
        // The first batch is requested before the adapter is attached to the list.
        adapter.next();
        listV.setAdapter(adapter);
        ViewStub stub = (ViewStub) findViewById(R.id.empty_box);
        View stubView = stub.inflate();
        ImageView imageView = (ImageView) stubView.findViewById(R.id.list_empty_image);
        TextView textView = (TextView) stubView.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_notification_message);
        textView.setText("暂无推送记录");
        // Whenever the list has no items, the inflated stub shows the no-notification image and
        // text.
        listV.setEmptyView(stubView);
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps on header rows are ignored. For example, with one header, position 3 maps
                // to adapter item 2.
                if (i < listV.getHeaderViewsCount()) {
                    return;
                }
                PushRecordBean bean= (PushRecordBean) adapter.getItem(i-listV.getHeaderViewsCount());
                UrlScheme.toUrl(getActivity(),bean.getLink());
            }
        });
        listV.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
                if (i < listV.getHeaderViewsCount()) {
                    return false;
                }
                // This local dialog shadows the dialog field, which holds the more-action
                // PushRecordDialog.
                IDialog dialog= Ioc.get(IDialog.class);
                dialog.showDialog(getActivity(), "提示", "你确定删除这条推送记录吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if(which == DialogInterface.BUTTON_POSITIVE){
                            // This runs only for the positive button. i is final so the callback
                            // can reuse it. Rows whose timestamp column equals this bean's
                            // timestamp are deleted, and then the item at the same offset is
                            // removed from the adapter.
                            PushRecordBean bean= (PushRecordBean) adapter.getItem(i-listV.getHeaderViewsCount());
                            db.delete(PushRecordBean.class,"timestamp = ?",bean.getTimestamp());
                            adapter.remove(i-listV.getHeaderViewsCount());
                        }
                    }
                });
                // Returning true consumes the long press, so it does not also fire the item click.
                return true;
            }
        });
        dialog.setOnClearListener(new PushRecordDialog.OnClearListener() {
            @Override
            public void OnClearSuccess() {
                // The adapter refreshes so the list reflects the cleared records.
                adapter.refresh();
            }
        });
    }

}
