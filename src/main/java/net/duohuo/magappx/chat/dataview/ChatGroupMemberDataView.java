/*
 * Shows one group member with avatar, name and optional certification badge, while the swipe menu
 * and its blacklist and remove actions are hidden and disabled. Tapping the item posts the
 * member's user id and the stored "group_id" value to add that member as a group manager. On
 * success, if the hosting activity is not already finishing, it fires "add_group_manager" and
 * finishes that activity. The click is wired through the matching binding class.
 */
package net.duohuo.magappx.chat.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class ChatGroupMemberDataView extends DataView<GroupMemberBean> {


  @BindView(R.id.head)
  FrescoImageView headV;
  @BindView(R.id.head_tag)
  FrescoImageView headTag;
  @BindView(R.id.user_name)
  TextView nameV;

  @BindView(R.id.panel_addBlack)
  View forbidV;

  @BindView(R.id.remove)
  View removeV;

  @BindView(R.id.swipe_menu_layout)
  SwipeMenuLayout swipeMenuLayout;

  /**
   * The hides and the swipe lock use fields right after setView, so those fields must be bound by
   * then; they stay this way for every bound member.
   */
  public ChatGroupMemberDataView(Context context) {
    super(context);
    setView(LayoutInflater.from(context).inflate(R.layout.dataview_group_member, null));
    forbidV.setVisibility(View.GONE);
    removeV.setVisibility(View.GONE);
    swipeMenuLayout.setSwipeEnable(false);
  }

  @Override
  public void bindView(GroupMemberBean bean) {
    headV.loadView(bean.getHead(), R.color.image_def, true);
    nameV.setText(bean.getName());
    // A null or empty certification url hides the badge; otherwise it is shown and loaded.
    if (TextUtils.isEmpty(bean.getCertPicUrl())) {
      headTag.setVisibility(View.GONE);
    } else {
      headTag.setVisibility(View.VISIBLE);
      headTag.loadView(bean.getCertPicUrl(), R.color.image_def);
    }
  }

  /**
   * Only delegates to the parent; it adds no behaviour.
   */
  @Override
  public void setOnItemClickListener(BeanAdapter.OnItemClickListener onItemClickListener) {
    super.setOnItemClickListener(onItemClickListener);
  }

  @OnClick(R.id.item)
  public void itemClick(View view) {
    Net net = Net.url("http://app.example/mag/easemob/ChatGroups/addGroupsManager");
    net.param("user_id",getData().getUserId());
    // The group id is read from values stored on this data view under "group_id", so it must be
    // put before the item can be tapped.
    net.param("id",get("group_id"));
    net.post(new Task<Result>() {
      @Override
      public void onResult(Result r) {
        if (r.success()) {
          // The context is cast to Activity. The finishing check keeps the event from firing and
          // finish from running twice when the screen is already closing.
          if (!((Activity)getContext()).isFinishing()) {
            Ioc.get(EventBus.class).fireEvent("add_group_manager");
            ((Activity)getContext()).finish();
          }
        }
      }
    });
  }

}
