/*
 * Renders one group-member row in a swipe-to-reveal list and handles its row actions. The
 * constructor inflates the layout, sets the two swipe-menu labels and converts icon sizes from dp
 * once. bindView fills the avatar, certification badge, name with role suffix, level, medal and
 * VIP icons from a GroupMemberBean. Viewer flags (is_master, isManager) and group ids (group_id,
 * id) are read through get(), so they must be set on the data view before rows bind or are
 * clicked. The mute and remove actions ask for confirmation, send a request, and on success show a
 * toast; removal also drops the row from the adapter's list.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class GroupMemberDataView extends DataView<GroupMemberBean> {
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.user_name)
    TextView nameV;
    @BindView(R.id.ll_member_group)
    LinearLayout llMemberGroup;
    @BindView(R.id.panel_addBlack)
    TextView panelAddBlack;
    @BindView(R.id.remove)
    TextView removeV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    /**
     * Left gap in pixels before each member-group icon, converted from 5dp at construction.
     */
    private int leftMargin;
    /**
     * Fixed height in pixels of each member-group icon, converted from 13dp; the icon width wraps
     * its content.
     */
    private int memberHeight;

    public GroupMemberDataView(Context context) {
        super(context);
        // Inflated with a null parent, so the row's root layout params come from the list that
        // adds it.
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_group_member, null));
        removeV.setText("移出群聊");
        panelAddBlack.setText("禁言");
        // dip2px scales by screen density: at density 2.0, 5dp gives a 10 px margin and 13dp gives
        // a 26 px icon height.
        leftMargin = IUtil.dip2px(context,5);
        memberHeight = IUtil.dip2px(context,13);
    }


    @Override
    public void bindView(GroupMemberBean data) {
        headV.loadView(data.getHead(), R.color.image_def, true);
        if (TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        // Role of the viewing user, not of the row's member. Mute and remove show only for a
        // master or manager viewer, and never on a row whose member is a master or manager. For
        // example, a manager viewing another manager's row sees neither action.
        boolean isMaster = get("is_master");
        boolean isManager = get("isManager");
        if (isMaster||isManager){
            removeV.setVisibility(View.VISIBLE);
            panelAddBlack.setVisibility(View.VISIBLE);
            if (data.is_manager()||data.is_master()){
                removeV.setVisibility(View.GONE);
                panelAddBlack.setVisibility(View.GONE);
            }
        }else {
            removeV.setVisibility(View.GONE);
            panelAddBlack.setVisibility(View.GONE);

        }
        // These checks run in order, so a member flagged as both master and manager ends up with
        // the manager suffix. Html.fromHtml parses the name as HTML markup.
        if (data.is_master()){
            nameV.setText(Html.fromHtml(data.getName() + " (群主)"));
        }
        if (data.is_manager()) {
            nameV.setText(Html.fromHtml(data.getName() + " (管理员)"));
        }
        if (!data.is_master()&&!data.is_manager()){
            nameV.setText(Html.fromHtml( data.getName()));
        }
        // The level image is loaded before the empty check; an empty level only hides the view.
        FrescoResizeUtil.loadPic(levelV, data.getLevel());
        if (TextUtils.isEmpty(data.getLevel())){
            levelV.setVisibility(View.GONE);
        }else {
            levelV.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.getMedalPicUrl())){
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV, data.getMedalPicUrl());
        }else {
            medalV.setVisibility(View.GONE);
        }
        // VIP names get the colour parsed from the bean and bold type. The non-VIP branch resets
        // the type to normal and the colour to grey_dark.
        if (data.getIsVip()){
            nameV.setTextColor(SafeJsonUtil.parseColor(data.getVipNameColor()));
            nameV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (data.getMemberGroupIco() != null && data.getMemberGroupIco().size() > 0) {
                llMemberGroup.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.getMemberGroupIco().size(); i++) {
                    String memberUrl = data.getMemberGroupIco().get(i);
                    // An empty URL skips its slot without creating or loading a view.
                    if (TextUtils.isEmpty(memberUrl)) {
                        continue;
                    }
                    // reuse existing icon views, add new ones only when needed
                    if (i < llMemberGroup.getChildCount()) {
                        SimpleDraweeView svMemberLogo = (SimpleDraweeView) llMemberGroup.getChildAt(i);
                        svMemberLogo.setVisibility(View.VISIBLE);
                        FrescoResizeUtil.loadPic(svMemberLogo, memberUrl);
                    } else {
                        SimpleDraweeView svMemberLogo = new SimpleDraweeView(context);
                        // New icons get a WRAP_CONTENT width, the fixed memberHeight, and
                        // leftMargin spacing before them.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, memberHeight);
                        layoutParams.leftMargin = leftMargin;
                        FrescoResizeUtil.loadPic(svMemberLogo, memberUrl);
                        llMemberGroup.addView(svMemberLogo, layoutParams);
                    }
                }
                // Children are never removed, only hidden. For example, a row that held 4 icons
                // and is bound to a member with 2 hides children 2 and 3.
                for (int j = data.getMemberGroupIco().size(); j < llMemberGroup.getChildCount(); j++) {
                    llMemberGroup.getChildAt(j).setVisibility(View.GONE);
                }

            } else {
                llMemberGroup.setVisibility(View.GONE);
            }

        }else {
            llMemberGroup.setVisibility(View.GONE);
            nameV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            nameV.setTextColor(ContextCompat.getColor(context,R.color.grey_dark));
        }
    }

    @OnClick(R.id.item)
    void onclick() {
        // Tapping anywhere on the row opens the member's home page by user id.
        UrlSchemeProxy.userHome(context).userId(
                getData().getUserId()
        ).go();
    }

    @OnClick(R.id.panel_addBlack)
    public void forbidClick(View view) {
        // Mute action. It re-checks the viewer's role and asks for confirmation. On a positive
        // answer it posts the group_id extra and the member's user id. Success only shows a toast;
        // the list is unchanged.
        final String groupid = (String) get("group_id");
        final boolean isMaster = get("is_master");
        final boolean isManager = get("isManager");
        if (isMaster || isManager) {
            Ioc.get(IDialog.class).showDialog(context, "提示", "确定要禁言此用户吗？", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        Net net = Net.url("http://app.example/mag/easemob/ChatGroups/addBlocksUser");
                        net.param("groupid", groupid);
                        // getData() is read inside the dialog callback. If the row is rebound
                        // before the user confirms, the user id comes from the newly bound member.
                        net.param("user_id", getData().getUserId());

                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result data) {
                                if (data.success()) {
                                    Ioc.get(IDialog.class).showToastShort(getContext(), "禁言成功");
                                }
                            }
                        });
                    }
                }
            });
        }
        // Runs immediately, before the dialog is answered, and also when the viewer lacks the
        // role.
        swipeMenuLayoutV.quickClose();
    }

    @OnClick(R.id.remove)
    public void removedClick(View view) {
        // The group id here comes from the "id" extra. The request is sent as a GET with id and
        // user_id.
        final String groupid = (String) get("id");
        final boolean isMaster = get("is_master");
        final boolean isManager = get("isManager");
        if (isMaster || isManager) {
            Ioc.get(IDialog.class).showDialog(context, "提示", "确认将用户\"" + getData().getName() + "\"移出群聊么？", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        Net net = Net.url(API.Chat.removeGroupsUser);
                        net.param("id", groupid);
                        net.param("user_id", getData().getUserId());
                        net.get(new Task<Result>() {

                            @Override
                            public void onResult(Result data) {
                                if (data.success()) {
                                    Ioc.get(IDialog.class).showToastShort(getContext(), "移出群聊成功");
                                    // getPosition() is read when the response arrives, and the
                                    // entry at that index is removed from the adapter's backing
                                    // list before the redraw.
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
