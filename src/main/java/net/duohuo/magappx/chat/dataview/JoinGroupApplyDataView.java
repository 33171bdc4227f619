/*
 * Renders one request to join a group, showing the applicant's avatar, badge, name and reason,
 * plus an agree button whose look depends on the request status. Agreeing posts the request id; on
 * success the bean's status is set locally to 2 and notifyChange redraws the row, which switches
 * the button to its inactive state. The swipe-revealed delete action posts the same id and, on
 * success, closes the menu and removes the row from the adapter.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupApplyBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class JoinGroupApplyDataView extends DataView<GroupApplyBean> {

    @BindView(R.id.avatar)
    FrescoImageView avatarV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    @BindView(R.id.tv_agree)
    Button agreeV;
    @BindView(R.id.tvDelete)
    TextView deleteV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    public JoinGroupApplyDataView(Context context) {
        super(context);
        // The layout is inflated with no parent, so its root layout params come from the list that
        // adds the row.
        setView(View.inflate(context, R.layout.dataview_join_group_apply, null));
    }

    @Override
    public void bindView(GroupApplyBean data) {
        avatarV.loadView(data.getHead(),R.drawable.default_avatar,true);
        if (TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        nameV.setText(data.getName());
        contentV.setText(data.getReason());
        // Status 0 is the only value that gets the active round agree button. Any other value,
        // including the 2 set after agreeing, gets right-aligned grey text on a transparent
        // background and turns off clickability. Every property is set in both branches so a
        // rebound row keeps no previous style.
        if (data.getStatus() == 0) {
            agreeV.setBackgroundResource(R.drawable.btn_round_link_n);
            agreeV.setTextColor(getContext().getResources().getColor(R.color.white));
            agreeV.setGravity(Gravity.CENTER);
            agreeV.setText("同意");
            agreeV.setClickable(true);
        } else {
            agreeV.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            agreeV.setTextColor(getContext().getResources().getColor(R.color.grey_light));
            agreeV.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            agreeV.setText("已同意");
            agreeV.setClickable(false);
        }
    }

    @OnClick({R.id.tv_agree})
    public void agreeClick(View v) {
        // No confirmation is asked; the request goes out on the tap itself.
        Net net = Net.url("http://app.example/mag/easemob/ChatGroups/agreedApplyJoinMember");
        net.param("id", getData().getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result data) {
                if (data.success()) {
                    // The status is changed in memory instead of reloading the list, so only this
                    // row is redrawn.
                    getData().setStatus(2);
                    notifyChange();
                }
            }
        });

    }

    @OnClick({R.id.tvDelete})
    public void deleteClick(View v) {
        // Delete removes the row only after the server reports success; on failure the swipe menu
        // stays open and the row is unchanged.
        Net net = Net.url("http://app.example/mag/easemob/ChatGroups/deleteApplyJoinMember");
        net.param("id", getData().getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result data) {
                if (data.success()) {
                    swipeMenuLayoutV.quickClose();
                    getAdapter().remove(getPosition());
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

}
