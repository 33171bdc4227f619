/*
 * Lists the user's collected items from the userCollectList endpoint, with an empty-state message
 * when there are none. It reloads the list whenever a "collect" event arrives on the EventBus. The
 * listener is registered under this class's simple name and removed under that same name in
 * onDestroy.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.UserCollectDataView;
import net.duohuo.magappx.main.user.model.UserCollectItem;

@SchemeName("userCollection")
public class UserCollectActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    @BindColor(R.color.grey_bg)
    int grey_bg;

    @Inject
    EventBus bus;
    @Extra
    String userId;

    List list = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        getNavigator().setNaviBackTitle("首页");
        setTitle("我的收藏");

        listView.setBackgroundColor(grey_bg);
        // Declared final so the bus listener below can call it.
        final DataPageAdapter adapter = new DataPageAdapter(UserCollectActivity.this, "http://app.example/mag/user/v1/User/userCollectList", UserCollectItem.class, UserCollectDataView.class);
        adapter.next();
        listView.setAdapter(adapter);

        ((ViewStub) findViewById(R.id.empty_box)).inflate();
        View emptyView = findViewById(R.id.listview_empty);
        ImageView emptyImageView = (ImageView) findViewById(R.id.list_empty_image);
        TextView emptyTextView = (TextView) findViewById(R.id.list_empty_text);
        emptyImageView.setImageResource(R.drawable.exception_no_content);
        emptyTextView.setText("看到喜欢的内容可以收藏起来哦");
        listView.setEmptyView(emptyView);
        // The listener is keyed by the event name "collect" together with this class's simple
        // name, and onDestroy must pass the same pair to remove it.
        bus.registerListener("collect", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Each collect event hides the adapter's progress and then reloads the list from
                // the start.
                adapter.hideProgress();
                adapter.refresh();
                return super.doInUI(event);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is skipped when no bus was injected.
        if (bus != null) {
            bus.unregisterListener("collect", getClass().getSimpleName());
        }
    }
}
