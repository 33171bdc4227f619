/*
 * Renders a waterfall-style row that holds up to two feed posts side by side, each with a cover
 * picture, play badge, picture count, author avatar with optional certification badge, text, name
 * and applause control. The constructor sizes both covers once. bindView fills slot 0 and slot 1
 * from the first two entries of the model's flow list. Each click handler maps its slot back to
 * the same list index through getData(), so the model bound last is the state every handler reads.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.TopicApplaudItem;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

public class TopicApplaudDataView extends DataView<TopicApplaudItem> {


  /**
   * Each array below has two entries: index 0 is the left post and index 1 the right one, and
   * bindView and the click handlers use the list position as the array index.
   */
  @BindViews({R.id.covermap, R.id.covermap_two})
  FrescoImageView[] picVs;

  @BindViews({R.id.pic_number, R.id.pic_number_two})
  TextView[] picNumberVs;

  @BindViews({R.id.head, R.id.head_two})
  FrescoImageView[] headVs;

  @BindViews({R.id.user_name, R.id.user_name_two})
  TextView[] userNameVs;

  @BindViews({R.id.applaudicon, R.id.applaudicon_two})
  ImageView[] applaudiconVs;

  @BindViews({R.id.applauds_count, R.id.applauds_count_two})
  TextView[] applaudsCountVs;

  @BindViews({R.id.head_tag, R.id.head_tag_two})
  FrescoImageView[] headTag;

  @BindViews({R.id.icon_play1, R.id.icon_play2})
  ImageView[] iconPlays;

  @BindViews({R.id.des, R.id.des2})
  TextView[] des;

  @BindView(R.id.big_pic_list_two)
  View bigPicListTwoV;



  private final int width;

  public TopicApplaudDataView(Context context) {
    super(context);
    setView(LayoutInflater.from(context).inflate(R.layout.item_waterfall_style, null));
    // Half of the display width after 15dp of gutters; for example, a 1080px display at density 3
    // gives (1080 - 45) / 2 = 517px.
    this.width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 15)) / 2;
    for (FrescoImageView picV : picVs) {
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picV.getLayoutParams();
      params.width = width;
      // Keeps a 308:414 aspect ratio with integer division, so a cover 517px wide is 517 * 414 /
      // 308 = 694px tall.
      params.height = width * 414 / 308;
      picV.setWidthAndHeight(width, params.height);
      picV.setLayoutParams(params);
      picV.setControllerListener(new GifsControllerListener(picV, context));
    }
  }

  @Override
  public void bindView(TopicApplaudItem model) {
    // An empty or missing list returns early and leaves the views showing whatever was bound
    // before.
    if (model == null || model.getFlowItem() == null || model.getFlowItem().size() == 0)
      return;
    List<TopicApplaudItem.FlowItemBean> list = model.getFlowItem();
    if (list.size() == 1) {
      // INVISIBLE rather than GONE keeps the second column's space reserved when there is only one
      // post.
      bigPicListTwoV.setVisibility(View.INVISIBLE);
    } else {
      bigPicListTwoV.setVisibility(View.VISIBLE);
    }
    // Only the first two posts are shown; a list of five still fills just slots 0 and 1.
    int maxCount = list.size() > 2 ? 2 : list.size();
    for (int i = 0; i < maxCount; i++) {
      TopicApplaudItem.FlowItemBean item = list.get(i);
      // A null entry leaves that slot's views as they were.
      if (item == null)
        continue;
      if (item.getPicsArr() != null && item.getPicsArr().size() > 0) {
        picVs[i].loadView(item.getPicsArr().get(0).getTburl(), R.color.image_def);
      }
      if (TextUtils.isEmpty(item.getVideoUrl())) {
        iconPlays[i].setVisibility(View.GONE);
      } else {
        iconPlays[i].setVisibility(View.VISIBLE);
      }
      int picLength = item.getPicsCount();
      // The count badge appears only for two or more pictures; for example, a count of 3 sets the
      // text to "3" followed by the fixed suffix.
      if (picLength > 1) {
        picNumberVs[i].setVisibility(View.VISIBLE);
        picNumberVs[i].setText(picLength + "图");
      } else {
        picNumberVs[i].setVisibility(View.GONE);
      }
      headVs[i].loadView(item.getUser().getHead(), R.drawable.default_avatar, true);
      if(TextUtils.isEmpty(item.getUser().getCertPicUrl())) {
        headTag[i].setVisibility(View.GONE);
      }else {
        headTag[i].setVisibility(View.VISIBLE);
        headTag[i].loadView(item.getUser().getCertPicUrl(),R.color.image_def);
      }
      des[i].setText(TextFaceUtil.chatParseFaceLink(item.getContent()));

      userNameVs[i].setText(item.getUser().getName());

      applaudiconVs[i].setImageResource(item.isIsApplaud() ? R.drawable.btn_praise_w_f : R.drawable.btn_praise_w_n);

      // A count of zero shows the fixed label instead of the number.
      applaudsCountVs[i].setText(item.getApplaudCount() == 0 ? "赞" : item.getApplaudCount() + "");

    }
  }

  @OnClick(R.id.applaudbox)
  public void applaudboxClick(){
    applaudForNet(0);
  }

  @OnClick(R.id.applaudbox_two)
  public void applaudboxTwoClick(){
    applaudForNet(1);
  }

  /**
   * Toggles applause on the post at index. The flag read before login picks the cancel or add
   * endpoint, and only a successful reply updates the bean and that slot's icon and count. For
   * example, a post that is not applauded and has 3 applauds posts to the add endpoint; on success
   * it becomes applauded with 4 and the filled icon.
   */
  public void applaudForNet(int index){
    if (getData() == null || getData().getFlowItem() == null || getData().getFlowItem().size() == 0)
      return;
    TopicApplaudItem.FlowItemBean bean = getData().getFlowItem().get(index);
    boolean isApplaudOne = bean.isIsApplaud();
    // The request runs only once UserApi.afterLogin calls onLogin, and context is cast to
    // Activity, so this view must be built from an Activity.
    UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
      @Override public void onLogin() {
        Net net = Net.url(isApplaudOne? "http://app.example/mag/circle/v1/show/contentCancelApplaud":"http://app.example/mag/circle/v1/show/contentAddApplaud");
        net.param("content_id",bean.getId());
        net.showProgress(false);
        net.post(new Task<Result>() {
          @Override public void onResult(Result result) {
            if (!result.success()) {
              return;
            }
            // The bean is changed in place, so a later bindView of the same model shows the new
            // state.
            bean.setApplaudCount(bean.getApplaudCount()+ (isApplaudOne?-1:1));
            bean.setIsApplaud(!isApplaudOne);
            applaudiconVs[index].setImageResource(bean.isIsApplaud() ? R.drawable.btn_praise_w_f : R.drawable.btn_praise_w_n);
            applaudsCountVs[index].setText(bean.getApplaudCount() == 0 ? "赞" : bean.getApplaudCount() + "");
          }
        });
      }
    });
  }

  @OnClick(R.id.big_pic_list)
  public void itemClick(){
    itemToDetail(0);
  }

  @OnClick(R.id.big_pic_list_two)
  public void itemTwoClick(){
    itemToDetail(1);
  }

  /**
   * Opens the detail view of the post at index, by its id, through UrlSchemeProxy.
   */
  private void itemToDetail(int index) {
    if(getData() == null){
      return;
    }
    UrlSchemeProxy.showView(context).id(getData().getFlowItem().get(index).getId()).go();
  }

  @OnClick({R.id.head,R.id.user_name})
  public void headClick() {
    headToHome(0);
  }
  @OnClick({R.id.head_two,R.id.user_name_two})
  public void headTwoClick() {
    headToHome(1);
  }
  /**
   * Opens the home page of the post author at index, by the user's id.
   */
  private void headToHome(int index) {
    if(getData() == null){
      return;
    }
    UrlSchemeProxy.userHome(context).userId(getData().getFlowItem().get(index).getUser().getId()).go();
  }
}
