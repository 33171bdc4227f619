/*
 * Shows one user card in a topic's winner list. The constructor sizes the card to full or half
 * screen width. bindView fills the name, remark, circular avatar, certification badge, level icon
 * and medal. A tap on the card opens the user's link or, when there is none, their home page.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.TopicUser;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class TopicWinUserDataView extends DataView<TopicUser> {

  @BindView(R.id.box)
  LinearLayout boxV;

  @BindView(R.id.head)
  FrescoImageView head;

  @BindView(R.id.head_tag)
  FrescoImageView headTag;

  @BindView(R.id.name)
  TextView nameV;

  @BindView(R.id.remark)
  TextView remarkV;

  @BindView(R.id.level)
  SimpleDraweeView levelV;

  @BindView(R.id.medal)
  SimpleDraweeView medalV;

  public TopicWinUserDataView(Context context, int viewWidth) {
    super(context);
    setView(LayoutInflater.from(context).inflate(R.layout.topic_win_user_item,null));
    // A viewWidth of 1 gives one card per row, at display width minus 20dp. Any other value gives
    // half of display width minus 30dp; for example, (1080 - 90) >> 1 = 495px at density 3. The
    // shift binds tighter than the ternary, so it applies only to the second branch.
    int boxWidth = viewWidth ==1?IUtil.getDisplayWidth()- IUtil.dip2px(context,20):(IUtil.getDisplayWidth()- IUtil.dip2px(context,30))>>1;
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)boxV.getLayoutParams();
    params.width = boxWidth;
    params.height = IUtil.dip2px(context,58);
    boxV.setLayoutParams(params);
  }

  @Override
  public void bindView(TopicUser data) {
    nameV.setText(data.getName());
    remarkV.setText(data.getRemark());
    head.loadCircleView(API.fixUrl(data.getUser_head()), R.drawable.default_avatar,true);

    if (TextUtils.isEmpty(data.getCert_pic_url())) {
      headTag.setVisibility(View.GONE);
    } else {
      headTag.setVisibility(View.VISIBLE);
      headTag.loadView(data.getCert_pic_url(), R.color.image_def);
    }
    // The level icon is loaded only when a URL exists; its visibility is never changed here, so an
    // empty URL leaves whatever it showed before.
    if (!TextUtils.isEmpty(data.getGroup_ico_src())) {
      FrescoResizeUtil.loadPic(levelV, data.getGroup_ico_src());
    }
    if (!TextUtils.isEmpty(data.getMedal_pic_url())) {
      medalV.setVisibility(View.VISIBLE);
      FrescoResizeUtil.loadPic(medalV, data.getMedal_pic_url());
    } else {
      medalV.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.box)
  public void headClick(){
    if (getData() == null) return;
    // A non-empty link takes priority over the user's home page.
    if(TextUtils.isEmpty(getData().getLink()))
      UrlSchemeProxy.userHome(context).userId(getData().getUser_id()).go();
    else
      UrlScheme.toUrl(context,getData().getLink());
  }
}
