/*
 * Full-width popup that shares a post's Share link to five platforms through the UMeng social SDK.
 * The constructor inflates the layout and binds views and click handlers with Butter Knife. If no
 * Share is present it hides the box view; otherwise it hides each platform button whose
 * ShareConfig flag is false. Every platform click goes to share(), which builds a web card from
 * the Share and sends it with umShareListener. That listener shows progress on start and hides it
 * on success, error or cancel, but only when the context is a MagBaseActivity.
 */
package net.duohuo.magappx.common.comp.share;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class SharePostPopWindow extends PopupWindow {

    Context mContext;
    private ShareConfig shareConfig;

    @BindView(R.id.sina)
    View sinaV;

    @BindViews({R.id.circle_friend, R.id.wx_friend})
    View[] WeiXinVs;

    @BindViews({R.id.qq, R.id.qq_qzone})
    View[] qqVs;

    public SharePostPopWindow(Context context, ShareConfig shareConfig) {
        // The width is the display width and the height fills the parent; ButterKnife.bind must
        // run before the visibility code below, because WeiXinVs, qqVs and sinaV are null until it
        // does.
        super(LayoutInflater.from(context).inflate(R.layout.share_post_popwindow, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        this.mContext = context;
        this.shareConfig = shareConfig;
        // With no Share there is nothing to send, so the box view is hidden if the layout has one;
        // the platform buttons keep their layout visibility.
        if (shareConfig == null || shareConfig.getShare() == null) {
            View box = getContentView().findViewById(R.id.box);
            if(box != null){
                box.setVisibility(View.GONE);
            }
        }else{
            if(shareConfig != null){
                // WeiXinVs holds circle_friend and wx_friend, so both WEIXIN buttons follow the
                // single hasWxConfig flag; qqVs works the same way for QQ.
                for (int i = 0; i < WeiXinVs.length; i++) {
                    WeiXinVs[i].setVisibility(shareConfig.isHasWxConfig() ? View.VISIBLE : View.GONE);
                }
                for (int i = 0; i < qqVs.length; i++) {
                    qqVs[i].setVisibility(shareConfig.isHasQQConfig() ? View.VISIBLE : View.GONE);
                }
                sinaV.setVisibility(shareConfig.isHasSinaConfig() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * If mod equals the string "1", the title, divider line and icon view are hidden; a non-empty
     * msg replaces the text of the core content TextView.
     */
    public void setConfig(JSONObject object) {
        if ("1".equals(SafeJsonUtil.getString(object, "mod"))) {
            getContentView().findViewById(R.id.share_title).setVisibility(View.GONE);
            getContentView().findViewById(R.id.line).setVisibility(View.GONE);
            getContentView().findViewById(R.id.share_icon_view).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(SafeJsonUtil.getString(object, "msg"))) {
            ((TextView) getContentView().findViewById(net.duohuo.core.R.id.content)).setText(SafeJsonUtil.getString(object, "msg"));
        }
    }

    /**
     * Tapping the background layout or the close icon only dismisses the popup; nothing is shared.
     */
    @OnClick({R.id.layout, R.id.iv_close})
    public void sharePostBgClick() {
        dismiss();
    }

    @OnClick(R.id.wx_friend)
    public void shareWx() {
        share(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.circle_friend)
    public void shareCircleFriend() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.qq)
    public void shareQq() {
        share(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.qq_qzone)
    public void shareQqZone() {
        share(SHARE_MEDIA.QZONE);
    }

    @OnClick(R.id.sina)
    public void shareSina() {
        share(SHARE_MEDIA.SINA);
    }

    /**
     * Each callback catches and ignores any exception, so a failure in the progress dialog cannot
     * escape into the SDK's callback.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            try {
                if (mContext instanceof MagBaseActivity) {
                    ((MagBaseActivity) mContext).showProgress("分享中");
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.i("xsx", "成功");
            try {
                if (mContext instanceof MagBaseActivity) {
                    ((MagBaseActivity) mContext).hideProgress();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            try {
                if (mContext instanceof MagBaseActivity) {
                    ((MagBaseActivity) mContext).hideProgress();
                }
            } catch (Exception e) {
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            try {
                if (mContext instanceof MagBaseActivity) {
                    ((MagBaseActivity) mContext).hideProgress();
                }
            } catch (Exception e) {
            }

        }
    };

    /**
     * Needs a non-null shareConfig with a Share. The card uses the Share's url and title, and when
     * pic is empty the thumbnail falls back to the icon_256x256 drawable. mContext is cast to
     * Activity for ShareAction, so the popup must be built with an Activity context.
     */
    public void share(SHARE_MEDIA shareMedia) {
        UMWeb web = new UMWeb(shareConfig.getShare().url);
        web.setThumb(TextUtils.isEmpty(shareConfig.getShare().pic) ? new UMImage(mContext, R.drawable.icon_256x256) : new UMImage(mContext, shareConfig.getShare().pic));
        web.setDescription(TextUtils.isEmpty("") ? "点击查看详情" : "");  //描述
        web.setTitle(shareConfig.getShare().title);//标题
        new ShareAction((Activity) mContext).withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .share();

    }

    /**
     * Centers the popup on the activity's decor view, then fades the layout view from alpha 0 to 1
     * over 200 ms.
     */
    public void show(Activity topView) {
        showAtLocation(topView.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ObjectAnimator.ofFloat(getContentView().findViewById(R.id.layout), "alpha", 0, 1).setDuration(200).start();
    }
}
