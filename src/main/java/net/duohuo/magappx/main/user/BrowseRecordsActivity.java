/*
 * Shows browsing history stored in the local database for the current app code, newest first and
 * 20 rows per page, with an empty-state view. A navigator action clears every record for that code
 * after confirmation. The adapter is assigned later in onCreate than the action is set, but it is
 * in place before any click can arrive.
 */
package net.duohuo.magappx.main.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.view.DataBdListView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.BrowseRecordsDataView;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;

@SchemeName("history")
public class BrowseRecordsActivity extends MagBaseActivity {

    DbBeanAdapter adapter;
    TextView textView;
    ImageView imageView;
    View viewStub;
    @BindView(R.id.empty_box)
    ViewStub stub;
    @BindView(R.id.listview)
    DataBdListView listView;
    @Inject
    DhDB db;
    @Inject
    UserPreference userPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_records_activity);
        setTitle("浏览记录");
        // Cancelling the dialog, or any button other than positive, returns before anything is
        // deleted.
        getNavigator().setActionText("清除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "确定清空所有浏览记录吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int v) {
                        if(v != DialogInterface.BUTTON_POSITIVE) {
                            return;
                        }
                        // Deletes only the rows whose code matches the current app code. refresh
                        // then reloads the list, which becomes empty and shows the empty view.
                        db.delete(BrowseRecordsDbBean.class,"code = ?", UrlScheme.appcode);
                        adapter.refresh();
                    }
                }).show();
            }
        });
        // The stub is inflated once, and the view it returns becomes both the source of the
        // empty-state widgets and the list's empty view.
        viewStub = stub.inflate();
        imageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
        textView = (TextView) viewStub.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_empty);
        textView.setText("暂无浏览记录");
        listView.setEmptyView(viewStub);
        adapter = new DbBeanAdapter(getActivity(), BrowseRecordsDbBean.class, BrowseRecordsDataView.class);
        // Filters by the current app code, quoted straight into the string, and orders by
        // timestamp descending. LIMIT ?, 20 gives pages of 20 starting at the offset placed in the
        // ?.
        adapter.setQueryNextSql("code='"+ UrlScheme.appcode +"' ORDER BY timestamp desc LIMIT ? ,20");
        adapter.next();
        listView.setAdapter(adapter);
    }
}
