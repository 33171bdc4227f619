/*
 * Lets a manager rewrite a group announcement. The stored text is shown in an EditText, and the
 * "完成" action asks for confirmation before posting the group id and the edited text to the publish
 * endpoint. On success it shows a toast and fires "announcementSend" on the shared EventBus. Its
 * own listener finishes this screen, and the announcement screen's listener finishes that screen
 * too. On failure only a retry toast is shown and the screen stays open.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;

@SchemeName("announcementEdit")
public class GroupAnnouncementEditActivity extends MagBaseActivity {

    @BindView(R.id.group_edit_announcement)
    EditText groupEditAnnouncement;
    @Extra(name = "group_id")
    String groupId;
    @Extra(name = "group_announcement")
    String announcementContent;

    private EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_announcement_edit);
        initView();
        // The bus is set up before the user can press "完成", so the listener exists before this
        // screen can fire the event.
        bus = Ioc.get(EventBus.class);
        bus.clearEvents("announcementSend");
        bus.registerListener("announcementSend", getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event arg0) {
                finish();
            return true;
            }
        });
    }

    /**
     * 初始化view
     *
     */
    private void initView() {
        getNavigator().setTitle("群公告");
         // TextFaceUtil.parseFaceLink converts the stored announcement before it is shown for
         // editing.
         groupEditAnnouncement.setText(TextFaceUtil.parseFaceLink(announcementContent));
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IDialog dialog = Ioc.get(IDialog.class);
                // Publishing is delayed until the user confirms, because the text becomes visible
                // to every group member.
                dialog.showDialog(GroupAnnouncementEditActivity.this, "提示", "确认以后将展示给所有群成员，确定更新？",
                        "取消", "确定", new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                // Only the positive "确定" button sends the request; "取消" or any
                                // other button does nothing.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    Net net = Net.url("http://app.community.example/mag/easemob/ChatGroups/publicAnnouncement");
                                    net.param("groupid", groupId);
                                    // The text is read when the request is built, so edits made
                                    // while the request is in flight are not sent.
                                    net.param("content", groupEditAnnouncement.getText().toString());
                                    net.post(new Task<Result>() {
                                        @Override
                                        public void onResult(Result result) {

                                            if(result.success()){
                                                Toast.makeText(getApplicationContext(), "发布成功", Toast.LENGTH_SHORT).show();

                                                // This reads the EditText again as the event
                                                // payload, which is the text at callback time and
                                                // may differ from what was posted.
                                                Ioc.get(EventBus.class).fireEvent("announcementSend", groupEditAnnouncement.getText().toString());
                                            }else{
                                                Toast.makeText(getApplicationContext(), "发布失败，请重试", Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    });
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in onCreate under this class name, so the bus holds no
        // reference after the screen is destroyed.
        bus.unregisterListener("announcementSend", getClass().getName());
    }
}
