/*
 * Shows one member in a group's muted-user list and gives the owner or managers two swipe actions:
 * lift the mute or remove the user from the group. Both actions confirm through a dialog and send
 * a request with a group id and the row's user id. On success they drop the row from the adapter
 * and redraw. Role flags and group ids come from values stored on this view under is_master,
 * isManager, group_id and id.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupBlackBean;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class BlackListDataView extends DataView<GroupBlackBean> {

    @BindView(R.id.panel_addBlack)
    TextView panelAddBlack;
    @BindView(R.id.remove)
    TextView removeV;
    UserNameDataView userNameDataView;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    public BlackListDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_group_member, null);
        setView(view);
        // The name view is built over the same inflated layout, so it binds into this row's own
        // widgets.
        userNameDataView = new UserNameDataView(context, view);
    }

    @Override
    public void bindView(GroupBlackBean data) {

        headV.loadView(data.getHead(), R.color.image_def, true);
        userNameDataView.setData(data);

        // An empty or null URL hides the certification badge, so a reused row does not keep a
        // previous user's badge.
        if(TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(),R.color.image_def, true);
        }

        // Casting a missing value to boolean unboxes null and throws NullPointerException, so both
        // flags must be stored before binding.
        boolean is_master = (boolean) get("is_master");
        boolean isManager = (boolean) get("isManager");

        // The label is set on every bind, so this list always presents the button as lifting the
        // mute.
        panelAddBlack.setText("取消禁言");

        if (is_master || isManager) {
            panelAddBlack.setVisibility(View.VISIBLE);
            removeV.setVisibility(View.VISIBLE);
        } else {
            panelAddBlack.setVisibility(View.GONE);
            removeV.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.panel_addBlack)
    public void removeBlack() {
        // This is read into a final local before the dialog so the callback can use it. This
        // action reads group_id, while removal reads id.
        final String groupid = (String) get("group_id");
        Ioc.get(IDialog.class).showDialog(context, "提示", "确定要取消此用户禁言吗？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Net net = Net.url("http://api.example/mag/easemob/ChatGroups/deleteBlocksUser");
                    net.param("groupid", groupid);
                    net.param("user_id", getData().getUserId());
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result o) {
                            if (o.success()) {
                                Ioc.get(IDialog.class).showToastShort(getContext(), "取消禁言成功");
                                // The row is dropped by its current position and the list is
                                // redrawn, without reloading from the server.
                                getAdapter().getValues().remove(getPosition());
                                getAdapter().notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
        // This runs right after the dialog is shown, so the swipe menu closes whatever the user
        // answers.
        swipeMenuLayoutV.quickClose();
    }

    @OnClick(R.id.remove)
    public void removedClick(View view) {
        final String groupid = (String) get("id");
        boolean is_master = (boolean) get("is_master");
        boolean isManager = (boolean) get("isManager");
        // The roles are checked again here, so a click does nothing when neither flag is set.
        if (is_master || isManager) {
            Ioc.get(IDialog.class).showDialog(context, "提示", "确认将用户\"" + getData().getName() + "\"移出群聊么？", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        Net net = Net.url(API.Chat.removeGroupsUser);
                        net.param("id", groupid);
                        net.param("user_id", getData().getUserId());
                        // Lifting the mute posts its parameters, while this call sends them with a
                        // GET.
                        net.get(new Task<Result>() {
                            @Override
                            public void onResult(Result o) {
                                if (o.success()) {
                                    Ioc.get(IDialog.class).showToastShort(getContext(), "移出群聊成功");
                                    getAdapter().getValues().remove(getPosition());
                                    getAdapter().notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            });
        }
        swipeMenuLayoutV.quickClose();
    }

}
