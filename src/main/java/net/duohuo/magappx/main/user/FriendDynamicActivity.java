/*
 * Shows a paged timeline of friend activity for one user, loaded from the server. The user id and
 * title come from intent extras filled in by the proxy. When either is empty, onCreate falls back
 * to a fixed title or to the signed-in user's id. A DataPageAdapter sends user_id and type with
 * each request, caches the pages and turns FriendDynamicBean items into FriendDynamicDataView
 * rows. The list shows an inflated empty-state box when it has no rows.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.text.TextUtils;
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
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

@SchemeName("friendTimeline")
public class FriendDynamicActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;
    @Extra
    String userId;
    List list = new ArrayList();
    @Extra
    String title;
    @BindColor(R.color.grey_bg)
    int grey_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // TextUtils.isEmpty treats both null and "" as missing, so an absent title extra gets the
        // default title.
        if (TextUtils.isEmpty(title)) {
            setTitle("好友动态");
        } else {
            setTitle(title);
        }
        listView.setBackgroundColor(grey_bg);
        // Without a userId extra, the timeline is requested for the signed-in user. Appending ""
        // turns getUserId's value into the String that the field and the user_id parameter hold.
        if (TextUtils.isEmpty(userId)) {
            userId = Ioc.get(UserPreference.class).getUserId()+"";
        }
        DataPageAdapter adapter = new DataPageAdapter(this, "http://server.example/mag/user/v1/User/userActivityPage",
                FriendDynamicBean.class, FriendDynamicDataView.class);
        adapter.param("user_id", userId);
        adapter.param("type", 2);
        // Caching is switched on before next() requests the first page.
        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);
        ((ViewStub) findViewById(R.id.empty_box)).inflate();
        View emptyView = findViewById(R.id.listview_empty);
        ImageView emptyImage = (ImageView) findViewById(R.id.list_empty_image);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.exception_no_content);
        emptyText.setText("还没有任何好友动态 ");
        listView.setEmptyView(emptyView);
    }
}
