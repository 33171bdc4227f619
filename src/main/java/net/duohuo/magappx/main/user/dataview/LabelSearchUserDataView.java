/*
 * Renders one user search result: the name through UserNameDataView, the avatar, an optional
 * certification badge, the signature and a follow button. Follow state comes from the item's
 * isFans, where -1 means not followed. Tapping follow when not followed sends a fansAdd request;
 * on success this sets isFans to 0 and redraws the button. When the user is already followed, the
 * tap opens that user's home page. Each click runs only after UserApi.afterLogin calls back, and
 * each one casts the context to Activity.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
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
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.LabelSearchUserItem;

public class LabelSearchUserDataView extends DataView<LabelSearchUserItem> {

  @BindView(R.id.head)
  FrescoImageView headV;
  @BindView(R.id.head_tag)
  FrescoImageView headTag;

  @BindView(R.id.sign)
  TextView signV;
  @BindView(R.id.follow)
  TextView followV;

  /**
   * Recomputed from isFans by the private bindView and by followClick, so it reflects the most
   * recent check.
   */
  private boolean isNoAttention;

  /**
   * Read once when the view is built; the private bindView hides the follow button on the viewer's
   * own row.
   */
  private int myId;
  UserNameDataView nameDataView;

  public LabelSearchUserDataView(Context context) {
    super(context);
    View view = LayoutInflater.from(context).inflate(R.layout.label_search_user_item, null);
    // The name box comes from the inflated layout before setView, and it gets its data separately
    // in bindView.
    nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
    setView(view);
    myId = Ioc.get(UserPreference.class).getUserId();
  }

  @Override
  public void bindView(LabelSearchUserItem fansItem) {
    nameDataView.setData(fansItem);
    headV.loadView(fansItem.getHead(), R.drawable.default_avatar, true);
    if(TextUtils.isEmpty(fansItem.getCertPicUrl())){
      headTag.setVisibility(View.GONE);
    }else {
      headTag.setVisibility(View.VISIBLE);
      headTag.loadView(fansItem.getCertPicUrl(), R.color.image_def);
    }

    signV.setText(fansItem.getDes());
    // Calls the private int overload, which draws only the follow button.
    bindView(fansItem.getIsFans());
  }

  @OnClick(R.id.follow)
  public void followClick() {
    UserApi.afterLogin((Activity) getContext(),new UserApi.LoginCallBack(){
      @Override
      public void onLogin() {
        // The value is read at click time, so a follow that succeeded earlier (isFans 0) sends
        // this tap to itemClick.
        isNoAttention = -1 == getData().getIsFans();
        if(isNoAttention){
          // With removeHistory false the remove_his parameter is not sent; the mark of -1 marks
          // this as a follow.
          attentionToNet("http://app.example/mag/user/v1/UserRelation/fansAdd", false,-1);
        }else {
          itemClick();
        }
      }
    });
  }

  /**
   * mark is used twice: it is sent as remove_his when removeHistory is true, and on success only a
   * mark of -1 changes state. A failed result changes nothing.
   */
  public void attentionToNet(String url,final boolean removeHistory, final int mark) {
    Net request = Net.url(url);
    if(removeHistory){
      request.param("remove_his",mark);
    }
    request.param("user_id",getData().getId());
    request.get(new Task<Result>() {
      @Override
      public void onResult(Result result) {
        if(result.success()){
          if(mark == -1){
            // The button is redrawn with 0 directly and the data is then updated to match, so
            // later clicks see the user as followed.
            bindView(0);
            getData().setIsFans(0);
          }
        }
      }
    });
  }

  private void bindView(int isFans){
    isNoAttention = -1 == isFans;
    followV.setText(isNoAttention ? "关注" : "已关注");
    followV.setBackgroundResource(isNoAttention ? R.drawable.shape_rectange_attention : R.drawable.shape_rectange_unattention);
    // Hidden when the row's user id equals the viewer's id stored at construction.
    followV.setVisibility(myId == getData().getId() ? View.GONE : View.VISIBLE);
  }

  @OnClick(R.id.item)
  public void itemClick() {
    UserApi.afterLogin((Activity) getContext(),new UserApi.LoginCallBack(){
      @Override
      public void onLogin() {
        // The id is turned into a string for the user-home route.
        UrlSchemeProxy.userHome(getContext()).userId(getData().getId() + "").go();
      }
    });
  }
}
