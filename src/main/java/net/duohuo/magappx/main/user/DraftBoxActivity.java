/*
 * Shows the signed-in user's saved drafts as a paged list read from the local database, newest
 * first. onCreate relies on the injected db, bus and preference and on the bound list view and
 * colour being filled by the time it reads them. It inflates an empty-state box, builds a
 * DbBeanAdapter that turns DraftBean rows into DraftDataView items, and loads the first page. It
 * then listens on the event bus so that each post_state_change event reloads the list.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.view.DataBdListView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.DraftDataView;
import net.duohuo.magappx.main.user.model.DraftBean;

@SchemeName("draftlist")
public class DraftBoxActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    DataBdListView listV;
    /**
     * Created in onCreate and reused by the event listener, which refreshes this same instance.
     */
    DbBeanAdapter adapter;
    @Inject
    DhDB db;
    @Inject
    EventBus bus;
    @Inject
    UserPreference preference;

    @BindColor(R.color.grey_bg)
    int grey_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushrecord);
        setTitle("草稿箱");
        listV.setBackgroundColor(grey_bg);
        ((ViewStub) findViewById(R.id.empty_box)).inflate();
        View emptyView = findViewById(R.id.listview_empty);
        ImageView emptyImage = (ImageView) findViewById(R.id.list_empty_image);
        TextView emptyText = (TextView) findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.exception_no_content);
        emptyText.setText("暂无草稿");
        listV.setEmptyView(emptyView);
        adapter = new DbBeanAdapter(getActivity(), DraftBean.class, DraftDataView.class);
        // Rows are limited to the current user's id and sorted by timestamp, newest first. LIMIT
        // ?,10 takes ten rows starting at an offset that is bound when the query runs.
        adapter.setQueryNextSql("userid='" + preference.getUserId() + "' ORDER BY timestamp desc LIMIT ? ,10");
        // Loads the first page before the adapter is attached to the list.
        adapter.next();
        listV.setAdapter(adapter);
        // The listener is keyed by the activity's simple class name. Its doInUI callback reloads
        // the adapter, so drafts changed elsewhere show up without reopening the screen.
        bus.registerListener("post_state_change", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }

}
