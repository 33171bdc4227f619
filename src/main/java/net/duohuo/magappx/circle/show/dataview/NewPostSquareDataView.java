/*
 * Builds a share panel for a dynamic post and sends the post's link to WeChat, QQ or Weibo through
 * the Umeng share SDK. The constructor inflates the layout and then hides each platform whose app
 * id or secret resource is empty or whose client app is not installed. Each platform button calls
 * share with its platform. share reads the bound post at click time, so data must be bound before
 * any button is pressed. One shared listener shows a progress dialog when sharing starts and hides
 * it on success, error or cancel. The cancel button only forwards to an optional callback.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class NewPostSquareDataView extends DataView<FriendDynamicBean> {

    @BindView(R.id.circle_friend)
    View circleFriendView;
    @BindView(R.id.wx_friend)
    View wxFriendView;
    @BindView(R.id.qq)
    View qqView;
    @BindView(R.id.qq_qzone)
    View qqZoneView;
    @BindView(R.id.sina)
    View sinaView;
    @BindView(R.id.share_titlt_view)
    View shareTitltView;
    @BindView(R.id.share_icon_view)
    View shareIconView;
    /**
     * Optional hook for the cancel button. It can be set directly or through setCancelCallback,
     * and it may stay null.
     */
    public CancelCallback cancelCallback;
    public interface CancelCallback {
        void cancelListener();
    }

    public NewPostSquareDataView(Context context) {
        super(context);
        // The no-argument setView reads the view fields, so it must run after the layout is
        // installed here.
        setView(LayoutInflater.from(context).inflate(R.layout.share_post_popwindow_item, null));
        setView();

    }
    /**
     * Platform buttons are paired by client. A missing WeChat key, secret or app hides both the
     * moments and friend buttons, a missing QQ setup hides both QQ and Qzone, and Weibo hides only
     * its own button. The title and icon views are never changed.
     */
    private void setView(){
        if(TextUtils.isEmpty(getContext().getResources().getString(R.string.wx_appid))
                || TextUtils.isEmpty(getContext().getResources().getString(R.string.wx_secret))
                || !AppUtil.isInstalled(getContext(),"com.tencent.mm")){
            circleFriendView.setVisibility(View.GONE);
            wxFriendView.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(getContext().getResources().getString(R.string.qq_appid))
                || TextUtils.isEmpty(getContext().getResources().getString(R.string.qq_secret))
                || !AppUtil.isInstalled(getContext(),"com.tencent.mobileqq")){
            qqView.setVisibility(View.GONE);
            qqZoneView.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(getContext().getResources().getString(R.string.sina_appid))
                || TextUtils.isEmpty(getContext().getResources().getString(R.string.sina_secret))
                || !AppUtil.isInstalled(getContext(),"com.sina.weibo")){
            sinaView.setVisibility(View.GONE);
        }
    }


    @Override
    public void bindView(FriendDynamicBean data) {
        // Binding only logs the post. A null post throws here, because toString is called on it.
        LogUtil.i("xsx", "data: "+data.toString());
    }

    /**
     * 朋友圈
     */

    @OnClick(R.id.circle_friend)
    public void shareCircleFriend() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }
    /**
     * 微信好友
     */

    @OnClick(R.id.wx_friend)
    public void shareWx() {
        share(SHARE_MEDIA.WEIXIN);
    }

    /**
     * qq好友
     */
    @OnClick(R.id.qq)
    public void shareQq() {
        share(SHARE_MEDIA.QQ);
    }

    /**
     * qq空间
     */
    @OnClick(R.id.qq_qzone)
    public void shareQqZone() {
        share(SHARE_MEDIA.QZONE);
    }

    /**
     * 新浪微博
     */
    @OnClick(R.id.sina)
    public void shareSina() {
       // Weibo installation is checked again at click time. The other platforms rely only on the
       // buttons hidden in setView.
       if(!AppUtil.isInstalled(getContext(),"com.sina.weibo")){
           return;
       }
        share(SHARE_MEDIA.SINA);
    }

    @OnClick(R.id.cancel)
    public void cancelClick() {
        // With no callback set, the cancel click does nothing.
        if (null != cancelCallback) {
            cancelCallback.cancelListener();
        }
    }

    /**
     * The thumbnail falls back to the bundled app icon when the share picture url is empty. The
     * description falls back to a fixed prompt when the share description is empty. The title is
     * passed as it is. The context is cast to Activity, so this view must be created with an
     * Activity context or the cast throws.
     */
    public void share(SHARE_MEDIA shareMedia) {
        UMWeb umWeb = new UMWeb(getData().getShareLinkurl());
        String sharepicurl = getData().getSharepicurl();
        if(TextUtils.isEmpty(sharepicurl)){
            umWeb.setThumb(new UMImage(getContext(),R.drawable.icon_256x256));//缩略图
        }else{
            umWeb.setThumb(new UMImage(getContext(),sharepicurl));//缩略图
        }
        umWeb.setDescription(TextUtils.isEmpty(getData().getShareDes())?"点击查看详情":getData().getShareDes());//描述
        umWeb.setTitle(getData().getShareTitle());


        new ShareAction((Activity) getContext()).withMedia(umWeb)
                .setPlatform(shareMedia)
                .setCallback(umShareListener).share();
    }
    /**
     * Shared by every platform. Progress is shown only when the context is a MagBaseActivity. Each
     * finishing callback hides it, so the dialog is cleared on every outcome. Any exception from
     * the dialog calls is swallowed so that the share flow keeps going.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "开始");
            try {
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).showProgress("分享中");
                }
            } catch (Exception e) {

            }

        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "成功");
            try {
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {

            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtil.i("xsx", "失败："+throwable.getMessage());
            try {
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "取消");
            try {
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {

            }
        }
    };

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }
}
