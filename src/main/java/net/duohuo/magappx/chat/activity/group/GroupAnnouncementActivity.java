/*
 * Shows a chat group's announcement: who posted it, when, and the text, with an empty-state panel
 * when there is no text. onCreate sets the title, posts the group id to the announcement endpoint,
 * and binds the returned fields into the views when the request succeeds. If the server marks the
 * viewer as a manager, a "管理" action opens the edit screen with the current text. That screen
 * fires "announcementSend" after a successful publish, and this screen's listener then finishes
 * it. The listener is registered in onCreate and removed in onDestroy under this class's name.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("groupAnnouncement")
public  class GroupAnnouncementActivity extends MagBaseActivity {

    @BindView(R.id.group_announcement_avatar)
    SimpleDraweeView groupAnnouncementAvatar;
    @BindView(R.id.group_announcement_name)
    TextView groupAnnouncementName;
    @BindView(R.id.group_announcement_time)
    TextView groupAnnouncementTime;
    @BindView(R.id.group_announcement_content)
    TextView groupAnnouncementContent;
    @BindView(R.id.list_empty_text)
    TextView listEmptyText;
    @BindView(R.id.list_empty_image)
    ImageView imageView;
    @BindView(R.id.listview_empty)
    RelativeLayout listviewEmpty;
    /**
     * Filled from the intent by the generated proxy before onCreate runs, since initData reads it
     * straight away.
     */
    @Extra(name = "group_id")
    String group_id;

    private EventBus bus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_announcement);
        initView();
        initData();
        // The bus is fetched after initData starts the request, but the request's callback never
        // touches it, so this order does not matter.
        bus = Ioc.get(EventBus.class);
        bus.clearEvents("announcementSend");
        // The listener is keyed by this class name, so the edit screen's listener on the same
        // event stays separate and both screens close when a publish succeeds.
        bus.registerListener("announcementSend", getClass().getName(), new OnEventListener() {

            @Override
            public boolean doInUI(Event arg0) {
                finish();
              return false;
            }
        });

    }

    private void initData() {

        // Sends the group id as the "groupid" parameter. The callback below changes views only
        // when result.success() is true.
        Net net = Net.url("http://app.community.example/mag/easemob/ChatGroups/getChatGroupAnnouncement");
        net.param("groupid", group_id);
        net.cache();
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {

                    JSONObject data = result.getData();
                    String public_user_name = data.getString("public_user_name");
                    int public_user_id = data.getInteger("public_user_id");
                    String public_user_head = data.getString("public_user_head");
                    boolean is_manager = data.getBoolean("is_manager");
                    int is_all_silence = data.getInteger("is_all_silence");
                    final String announcementContent = data.getString("announcement");
                    String public_time_str = data.getString("public_time_str");

                    groupAnnouncementName.setText(public_user_name);
                    groupAnnouncementAvatar.setImageURI(public_user_head);
                    groupAnnouncementTime.setText(public_time_str);
                    groupAnnouncementContent.setText(announcementContent);

                    // Checks the text now shown in the view rather than the raw value, so both a
                    // null and an empty announcement show the "暂无群公告" panel.
                    if (TextUtils.isEmpty(groupAnnouncementContent.getText())) {
                        listviewEmpty.setVisibility(View.VISIBLE);
                        listEmptyText.setText("暂无群公告");
                        imageView.setImageResource(R.drawable.exception_no_content);
                    } else {
                        listviewEmpty.setVisibility(View.GONE);
                    }

                    // The "管理" action is added only for managers. It captures announcementContent
                    // so that the editor opens filled with the text shown here.
                    if (is_manager) {
                        getNavigator().setActionText("管理", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlSchemeProxy.announcementEdit(GroupAnnouncementActivity.this)
                                        .group_id(group_id)
                                        .group_announcement(announcementContent)
                                        .go();

                            }
                        });
                    }

                }
            }
        });
    }

    /**
     * 初始化view
     *
     */
    private void initView() {
        getNavigator().setTitle("群公告");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a listener that calls finish() on a destroyed activity.
        bus.unregisterListener("announcementSend", getClass().getName());
    }

}
