/*
 * Renders one row in a list of group managers, showing the avatar, certification badge and name.
 * Tapping the row opens the user's home page. The swipe-revealed cancel action posts the group_id
 * extra and the user id, and on success closes the menu and removes the row from the adapter by
 * position. The group_id extra must be set before cancel is tapped.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class GroupSetManagerDataView extends DataView<GroupMemberBean> {
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.cancel)
    TextView cancelV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    public GroupSetManagerDataView(Context context) {
        super(context);
        // Inflated with a null parent, so the row's root layout params come from the list that
        // adds it.
        setView(LayoutInflater.from(context).inflate(R.layout.item_set_manager, null));
    }

    @Override
    public void bindView(GroupMemberBean data) {
        headV.loadView(data.getHead(), R.color.image_def, true);
        // The badge is hidden for an empty URL and shown otherwise, so a rebound row keeps no
        // earlier badge.
        if (TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        nameV.setText(data.getName());
    }

    @OnClick(R.id.memberlayout)
    public void layoutClick() {
        UrlSchemeProxy.userHome(context).userId(
                getData().getUserId()
        ).go();
    }

    @OnClick(R.id.cancel)
    public void cancelClick() {
        // There is no confirmation or role check here; the request goes out on the first tap. On
        // failure the swipe menu stays open and the row stays in the list.
        Net net = Net.url("http://app.example/mag/easemob/ChatGroups/removeGroupsManager");
        net.param("id", get("group_id"));
        net.param("user_id", getData().getUserId());

        net.post(new Task<Result>() {
            @Override
            public void onResult(Result data) {
                if (data.success()){
                    swipeMenuLayoutV.quickClose();
                    // getPosition() is read when the response arrives, not when the button was
                    // tapped.
                    getAdapter().remove(getPosition());
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
    }
}
