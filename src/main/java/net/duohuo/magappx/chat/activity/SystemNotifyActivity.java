/*
 * Shows system notifications kept in the local database, ten rows per page with the highest id
 * first, and opens each tapped row's link after marking it read. The navigator action shows a
 * sheet that clears the stored rows; its success callback makes the adapter reload from the start.
 * The adapter field is shared by onCreate and that callback, and it is assigned before the sheet
 * can be shown, since only a tap on the action shows it.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;
import net.duohuo.magappx.chat.dataview.SystemNotifyDataView;
import net.duohuo.magappx.chat.view.DataBdListView;
import net.duohuo.magappx.chat.view.dialog.SystemNotifyDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The locally stored 系统通知 rows page by page, newest first; the navigator action opens the
 * sheet that clears them. Scheme name "systemNotify".
 */
@SchemeName("systemNotify")
public class SystemNotifyActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    DataBdListView listV;

    DbBeanAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_list);
        getNavigator().setTitle("系统通知");
        // One database handle serves both the clearing sheet and the read flag saved when a row is
        // tapped.
        final DhDB db = Ioc.get(DhDB.class);
        final SystemNotifyDialog dialog = new SystemNotifyDialog(this, db);
        dialog.setOnClearListener(new SystemNotifyDialog.OnClearListener() {
            @Override
            public void OnClearSuccess() {
                adapter.refresh();
            }
        });
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        adapter = new DbBeanAdapter(getActivity(), SystemNotifyDbBean.class, SystemNotifyDataView.class);
        // The ? takes the row offset of the next page, and each query returns at most 10 rows, the
        // highest id first.
        adapter.setQueryNextSql(" 1=1 ORDER BY id desc LIMIT ? ,10");
        listV.setAdapter(adapter);
        adapter.next();
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows shift list positions, so they are subtracted before the adapter
                // lookup.
                SystemNotifyDbBean bean = (SystemNotifyDbBean) adapter.getItem(position - listV.getHeaderViewsCount());
                if (bean == null) {
                    return;
                }
                // Only an unread row is written back, so opening a notification that is already
                // read does no database write.
                if (bean.isRead == 0) {
                    bean.isRead = 1;
                    db.save(bean);
                }
                UrlScheme.toUrl(getActivity(), bean.link);
            }
        });
    }
}
