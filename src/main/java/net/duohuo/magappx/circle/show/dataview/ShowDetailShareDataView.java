/*
 * Renders the share panel under a show detail and runs sharing through the Umeng social SDK. The
 * constructor inflates the layout and hides each platform button whose keys are empty or whose
 * isInstalled check fails. bindView then sets the panel, task-award and red-packet views from a
 * ShowDetail and records hasRedPacket. A platform button click builds a web share from the bound
 * item's share data and hands it to ShareAction with umShareListener. That listener's result
 * handler sends a GET with the shared title and link, notifies the registered callbacks and may
 * open a red-packet popup. bindView must have run before any click, since the click handlers read
 * getData().
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.RedPacketItem;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.ShareMediaUtil;
import net.duohuo.magappx.common.view.RedPacketPopupWindow;
import net.duohuo.magappx.main.login.UserApi;

public class ShowDetailShareDataView extends DataView<ShowDetail> {

    /**
     * Base text for awardRuleV; bindView appends a suffix to it when a rule link is configured.
     */
    @BindString(R.string.share_task_des)
    String shareTaskDes;

    @BindView(R.id.award_box)
    View awardBox;

    @BindView(R.id.award_rule)
    TextView awardRuleV;

    @BindView(R.id.share_item)
    View shareItem;

    @BindView(R.id.share_titlt_view)
    View shareTitltView;

    @BindView(R.id.share_icon_view)
    View shareIconView;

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

    @BindView(R.id.padding)
    View paddingV;

    @BindView(R.id.red_packet_record)
    TextView redPacketRecordV;

    @BindView(R.id.share_icon_red)
    ImageView shareIconRedV;

    /**
     * Set on every bindView from the red_packet JSON, and read later by the share result handler
     * to decide whether to show the popup.
     */
    private boolean hasRedPacket;

    public ShowDetailShareDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.share_layout, null));
        setVisible();
    }

    /**
     * Runs once in the constructor. A platform is hidden when its app id or secret is empty or the
     * isInstalled check returns false.
     */
    private void setVisible() {
        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.wx_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.wx_secret)) || !AppUtil.isInstalled(getContext(), "com.tencent.mm")) {
            circleFriendView.setVisibility(View.GONE);
            wxFriendView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.qq_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.qq_secret)) || !AppUtil.isInstalled(getContext(), "com.tencent.mobileqq")) {
            qqView.setVisibility(View.GONE);
            qqZoneView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.sina_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.sina_secret)) || !AppUtil.isInstalled(getContext(), "com.sina.weibo")) {
            sinaView.setVisibility(View.GONE);
        }
        // paddingV appears only when all five platform buttons ended up hidden; with at least one
        // button visible it is gone.
        if (circleFriendView.getVisibility() == View.GONE && wxFriendView.getVisibility() == View.GONE && qqView.getVisibility() == View.GONE && qqZoneView.getVisibility() == View.GONE && sinaView.getVisibility() == View.GONE) {
            paddingV.setVisibility(View.VISIBLE);
        } else {
            paddingV.setVisibility(View.GONE);
        }
    }


    @Override
    public void bindView(ShowDetail d) {
        // All three views follow isOpenShare first; shareTitltView is then set again two lines
        // below.
        shareItem.setVisibility(d.isOpenShare() ? View.VISIBLE : View.GONE);
        shareTitltView.setVisibility(d.isOpenShare() ? View.VISIBLE : View.GONE);
        shareIconView.setVisibility(d.isOpenShare() ? View.VISIBLE : View.GONE);

        // The switch is on only for the exact string "1"; a null or any other value turns it off.
        boolean openTaskSwitch = "1".equals(Ioc.get(SiteConfig.class).is_open_share_task);


        awardBox.setVisibility(openTaskSwitch ? View.VISIBLE : View.GONE);
        // This second write wins, so shareTitltView's final state depends only on the task switch:
        // with the switch off it is visible even when isOpenShare is false.
        shareTitltView.setVisibility(openTaskSwitch ? View.GONE : View.VISIBLE);

        ShapeUtil.shapeRect(redPacketRecordV, IUtil.dip2px(context, 15), "#FF5A59");

        String redPacketTitle = SafeJsonUtil.getString(d.getRed_packet(),"title");
        redPacketRecordV.setText(redPacketTitle);
        hasRedPacket = SafeJsonUtil.getBoolean(d.getRed_packet(),"has_red_packet");
        // The label needs both the flag and a non-empty title: has_red_packet true with an empty
        // title hides the label but still shows shareIconRedV below.
        redPacketRecordV.setVisibility(hasRedPacket && !TextUtils.isEmpty(redPacketTitle) ? View.VISIBLE : View.GONE);
        shareIconRedV.setVisibility(hasRedPacket ? View.VISIBLE : View.GONE);

        // With a non-empty share_task_rule_link the text gets a trailing suffix, and
        // awardRuleClick opens that same link.
        awardRuleV.setText(TextUtils.isEmpty(Ioc.get(SiteConfig.class).share_task_rule_link) ? shareTaskDes : shareTaskDes + "，详细规则>");
    }


    @OnClick(R.id.red_packet_record)
    public void redPacketRecordClick(){
        // Reads the link from the bound item's red_packet JSON at click time and hands it to
        // UrlScheme.
        UrlScheme.toUrl(context,SafeJsonUtil.getString(getData().getRed_packet(),"link"));
    }

    @OnClick(R.id.circle_friend)
    public void shareCircleFriend() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.wx_friend)
    public void shareWx() {
        share(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.qq)
    public void shareQq() {
        share(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.qq_qzone)
    public void shareQqZone() {
        share(SHARE_MEDIA.QZONE);
    }

    /**
     * Checks the isInstalled condition again at click time, so Sina is not shared when the
     * check fails.
     */
    @OnClick(R.id.sina)
    public void shareSina() {
        if (!AppUtil.isInstalled(getContext(), "com.sina.weibo")) {
            return;
        }

        share(SHARE_MEDIA.SINA);
    }

    @OnClick(R.id.award_rule)
    public void awardRuleClick() {
        UrlScheme.toUrl(context, Ioc.get(SiteConfig.class).share_task_rule_link);
    }

    public void share(SHARE_MEDIA platform) {
        // getData() and getSharedata() are dereferenced directly on each line, so both must be
        // non-null, which requires an item to have been bound.
        UMWeb web = new UMWeb(getData().getSharedata().getLinkurl());
        String picurl = getData().getSharedata().getPicurl();
        // An empty picurl falls back to the icon_256x256 drawable; otherwise the remote picture
        // URL is used as the thumbnail.
        web.setThumb(TextUtils.isEmpty(picurl) ? new UMImage(getContext(), R.drawable.icon_256x256) : new UMImage(getContext(), picurl));  //缩略图
        // An empty description is replaced with a fixed prompt text, so the share does not go out
        // with a blank description.
        web.setDescription(TextUtils.isEmpty(getData().getSharedata().getDes()) ? "点击查看详情" : getData().getSharedata().getDes());//描述
        web.setTitle(getData().getSharedata().getTitle());//标题

        // The cast requires the view's context to be an Activity; any other Context type throws
        // ClassCastException here.
        new ShareAction((Activity) getContext()).withMedia(web).setPlatform(platform).setCallback(umShareListener).share();

    }

    /**
     * A field initializer, so the listener is in place before the constructor body runs and before
     * any share call.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "开始");
            try {
                // Progress is shown only when the context is a MagBaseActivity; any exception from
                // showing it is swallowed, so the share goes on even if the dialog fails.
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).showProgress("分享中");
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.i("xsx", "成功");
            try {
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {

            }
            // Reports the share with the item's title and link. The response handler is empty, so
            // the outcome of this request has no effect on the view.
            Net net = Net.url("http://app.site.example/mag/user/v1/share/successCallBack");
            net.param("title", getData().getSharedata().getTitle());
            net.param("url", getData().getSharedata().getLinkurl());
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                }
            });
            // callBack is optional; when it is null, the success notification is simply skipped.
            if (callBack != null) {
                callBack.onShareSuccess(platform.toString());
            }
            // The task callback needs all four conditions: isUmengMedia true for the platform, a
            // registered callback, a logged-in user, and the task switch set to "1" in SiteConfig.
            if (ShareMediaUtil.isUmengMedia(platform) && openTaskCallBack != null && UserApi.checkLogin() && "1".equals(Ioc.get(SiteConfig.class).is_open_share_task)) {
                openTaskCallBack.onOpenTaskCallBack();
            }
            // The red-packet popup follows only a WEIXIN_CIRCLE share, using hasRedPacket from the
            // last bindView; no other platform reaches it.
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE && hasRedPacket && UserApi.checkLogin()) {
                // The red_packet JSON is parsed into RedPacketItem here, at share time, not at
                // bind time.
                RedPacketItem redPacketItem = SafeJsonUtil.parseBean(getData().getRed_packet(), RedPacketItem.class);
                new RedPacketPopupWindow(context, redPacketItem).show((Activity) context);
            }
        }

        // onError and onCancel only log and hide progress; no callback is notified for a failed or
        // cancelled share.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable share_media) {
            LogUtil.i("xsx", "失败：" + share_media.getMessage());
            try {
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {

            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.i("xsx", "取消");
            try {
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {

            }

        }
    };

    /**
     * Package-visible and null until setCallBack is called.
     */
    CallBack callBack;

    /**
     * Of these four methods, only onShareSuccess is invoked from this class.
     */
    public interface CallBack {
        public void onRefresh();

        public void onReport();

        public void onCard();

        public void onShareSuccess(String type);
    }


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Null until setOpenTaskCallBack is called; the result handler checks it before calling.
     */
    private OpenTaskCallBack openTaskCallBack;


    public void setOpenTaskCallBack(OpenTaskCallBack openTaskCallBack) {
        this.openTaskCallBack = openTaskCallBack;
    }

    public interface OpenTaskCallBack{
        void onOpenTaskCallBack();
    }

}
