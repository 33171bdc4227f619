/*
 * Shows a bottom sheet of share targets and extra actions in two horizontal lists, and turns a
 * tapped item into a share SDK call, a server request, an activity launch or a call to a
 * registered listener. The constructor binds the views and takes the Share and both ShareItem
 * lists from the ShareConfig. It then builds one adapter per non-empty list through initAdapter. A
 * tap goes through onShareItemClick, and then the sheet closes with the animated dismiss. The
 * window is also the share SDK listener: onStart, onResult, onError and onCancel toggle the host's
 * progress indicator and report outcomes to CallBack, and after a successful share of config type
 * 1 or 2 they post a task callback and may show a red packet popup. setCollect asks the server
 * whether the content is already collected, which decides whether collectContent adds or cancels.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.DialogImpl;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.model.RedPacketItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.RedPacketPopupWindow;
import net.duohuo.magappx.common.view.ShareWordOfCommandPopwindow;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.ContactsListActivity;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;
import net.duohuo.magappx.video.util.VideoDownLoad;

/**
 * Passed as the callback of every ShareAction built in umengShare, so the four listener overrides
 * further down receive each share's start, success, error and cancel.
 */
public class ShareDynamicPopWindow extends PopupWindow implements UMShareListener {

    /**
     * Host activity: used for toasts, dialogs and intents, for startActivityForResult in the red
     * packet case, and cast to MagBaseActivity for the progress indicator.
     */
    private Activity mContext;
    /**
     * Taken from the config in the constructor and changed in place later: personalLetterShare
     * rewrites url and umengShare fills an empty description, so later reads see those values.
     */
    private Share share;
    @BindView(R.id.shareplat_recyclerview)
    RecyclerView shareplatRecyclerView;
    @BindView(R.id.shareother_recyclerview)
    RecyclerView shareotherRecyclerview;
    private CallBack callBack;
    private CollectCallBack collectCallBack;
    private ManageCallBack manageCallBack;
    private EditCallBack editCallBack;
    private DeleteCallBack deleteCallBack;
    /**
     * Content descriptor supplied by setCollect; while it is null, collectContent returns at once.
     */
    private Collect collect;

    /**
     * The constructor replaces both lists with the config's lists, and initAdapter gives the
     * chosen one to its adapter; setCollect edits otherItems in place.
     */
    private List<ShareItem> platItems = new ArrayList<>();
    private List<ShareItem> otherItems = new ArrayList<>();


    /**
     * Stays false until setCollect's query succeeds, so a COLLECT tap before that reply takes the
     * add branch.
     */
    private boolean isCollect;
    /**
     * Optional chat URL from setChatShareUrl; when empty, personalLetterShare falls back to
     * share.toChatUrl.
     */
    private String url;
    private ShareConfig shareConfig;
    private AddBlackCallBack addBlackCallBack;
    private ForumManageCallBack forumManageCallBack;
    private OnDetailListener onDetailListener;
    private OnGiveRedPacketListener onAddRedPacketListener;
    private OnSaveVideoListener onSaveVideoListener;
    private OnRedPacketRecordListener onRedPacketRecordListener;

    @BindString(R.string.share_task_des)
    String shareTaskDes;


    /**
     * Full display width and full height, so the transparent part of the layout covers the screen;
     * tapping it closes the sheet through cancelClick. Focus plus a background drawable let the
     * PopupWindow react to the back key and to outside touches.
     */
    public ShareDynamicPopWindow(final Activity mContext, ShareConfig shareConfig) {
        super(LayoutInflater.from(mContext).inflate(R.layout.share_dynamic_pop, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        this.mContext = mContext;
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        // ButterKnife fills the annotated views and the string from the inflated content here, so
        // it must run before either recycler view is touched below.
        ButterKnife.bind(this, getContentView());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareplatRecyclerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareotherRecyclerview.setLayoutManager(linearLayoutManager2);

        this.shareConfig = shareConfig;
        share = shareConfig.getShare();
        // With no Share loaded, the user gets a retry toast and dismiss starts the closing
        // animation.
        if (share == null) {
            Toast.makeText(this.mContext, "数据加载中，请稍后再试...", Toast.LENGTH_SHORT).show();
            dismiss();
        }

        //分享任务说明文字
        if ("1".equals(Ioc.get(SiteConfig.class).is_open_share_task) && (shareConfig.getType() == 1 || shareConfig.getType() == 2)) {
            View view = getContentView().findViewById(R.id.open_task_box);
            if (view != null) view.setVisibility(View.VISIBLE);
            TextView openTaskRuleLink = (TextView) getContentView().findViewById(R.id.open_task_rule_link);
            if (openTaskRuleLink != null)
                openTaskRuleLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UrlScheme.toUrl(ShareDynamicPopWindow.this.mContext, Ioc.get(SiteConfig.class).share_task_rule_link);
                    }
                });
            // The rule-link suffix is appended only when a rule link is configured; otherwise the
            // plain task description is shown.
            openTaskRuleLink.setText(TextUtils.isEmpty(Ioc.get(SiteConfig.class).share_task_rule_link) ? shareTaskDes : shareTaskDes + "，详细规则>");

        }

        platItems = shareConfig.getPlatItems();
        otherItems = shareConfig.getOtherItems();

        // A null or empty list leaves its recycler view without an adapter, which is why
        // setCollect checks getAdapter for null.
        if (platItems != null && platItems.size() > 0) {
            initAdapter(true, shareConfig);
        }
        if (otherItems != null && otherItems.size() > 0) {
            initAdapter(false, shareConfig);
        }
    }

    /**
     * Builds an adapter over platItems when isPlat is true, else over otherItems, and attaches it
     * to the matching recycler view. It returns this so calls can be chained.
     */
    public ShareDynamicPopWindow initAdapter(boolean isPlat, final ShareConfig config) {
        RecyclerCommonAdapter<ShareItem> adapter = new RecyclerCommonAdapter<ShareItem>(mContext, R.layout.item_dynamic_popup, isPlat ? platItems : otherItems) {
            @Override
            protected void convert(RecyclerViewHolder holder, ShareItem item, int i) {
                // The label and icon come from the MAG_SHARE lookups for the item's type.
                holder.setText(R.id.des, MAG_SHARE.getNameFromType(item));
                holder.setImageResource(net.duohuo.core.R.id.icon, MAG_SHARE.getResIdFromType(item));
                if (config != null) {
                    // The red packet tag is shown only on the WEIXIN_CIRCLE item for types 1 and
                    // 2, and only when the red packet JSON has has_red_packet true. This matches
                    // the condition under which onResult opens the red packet popup.
                    if (item.share_type == MAG_SHARE.WEIXIN_CIRCLE && (shareConfig.getType() == 1 || shareConfig.getType() == 2)) {
                        //微信朋友圈分享
                        holder.setVisible(R.id.tag, SafeJsonUtil.getBoolean(config.getRedPacket(), "has_red_packet"));
                    }
                }
                // The item is stored on the row so the click listener can read it back without
                // looking up the position.
                holder.itemView.setTag(item);
                IUtil.touchAlpha(holder.itemView);
            }
        };
        if (isPlat) {
            shareplatRecyclerView.setAdapter(adapter);
        } else {
            shareotherRecyclerview.setAdapter(adapter);
        }

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                final ShareItem tag = (ShareItem) holder.itemView.getTag();
                // The action runs first and the closing animation starts after it, so listeners
                // and launched screens are triggered while the sheet is still attached.
                onShareItemClick(tag);
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        return this;
    }

    /**
     * Dispatches on share_type. Platform items go to umengShare, and the other items call a
     * server, open a screen or notify a listener. A listener that was never set turns its case
     * into a no-op apart from the sheet closing.
     */
    public void onShareItemClick(ShareItem item) {
        switch (item.share_type) {
            case REFRESH:
                if (callBack != null)
                    callBack.onRefresh();
                break;
            case REPORT:
                if (callBack != null)
                    callBack.onReport();
                break;
            case WEIXIN:
                // The five platform cases differ only in the SHARE_MEDIA passed; the outcome comes
                // back through the listener overrides.
                umengShare(SHARE_MEDIA.WEIXIN);
                break;
            case WEIXIN_CIRCLE:
                umengShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case QZONE:
                umengShare(SHARE_MEDIA.QZONE);
                break;
            case QQ:
                umengShare(SHARE_MEDIA.QQ);
                break;
            case SINA:
                umengShare(SHARE_MEDIA.SINA);
                break;
            case PERSONAL_LETTER:
                // personalLetterShare runs before onSharePersonLetter, so when the user is logged
                // in the callback sees share.url already replaced by the chat URL.
                personalLetterShare();
                if (callBack != null)
                    callBack.onSharePersonLetter();
                break;
            case VISITING_CARD:
                if (callBack != null)
                    callBack.onCard();
                break;
            case WORD_OF_COMMAND:
                // The command popup needs a logged-in user; it is built from the current share
                // once login completes.
                UserApi.afterLogin(mContext, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        new ShareWordOfCommandPopwindow(mContext, share).show(mContext);
                        dismiss();
                    }
                });
                break;
            case COPY:
                copyUrl();
                break;
            case COLLECT:
                collectContent();
                break;
            case BLACKLIST: {
                // The listener is told on the tap itself, before the confirmation dialog, so it
                // fires even when the user picks cancel. The block request is sent only on the
                // positive button.
                if (addBlackCallBack != null)
                    addBlackCallBack.onAdd();
                Ioc.get(IDialog.class).showDialog(mContext, "提示", "拉黑用户后，ta将不能和你聊天、不能评论你的主题、不能访问你的主页", "取消", "继续拉黑", new DialogCallBack() {
                    @Override
                    public void onClick(int choose) {
                        if (choose == DialogInterface.BUTTON_POSITIVE) {
                            addBlack();
                        }
                    }
                });
            }
            break;
            case MANAGE:
                if (manageCallBack != null) {
                    manageCallBack.onManage();
                }
                break;
            case EDIT:
                if (editCallBack != null) {
                    editCallBack.onEdit();
                }
                break;
            case DELETE:
                if (deleteCallBack != null) {
                    deleteCallBack.onDelete();
                }
                break;
            case ADD_REDPACKET:
                Intent intent = new Intent(mContext, RedPackSendActivity.class);
                // The type is passed as a string, for example type 2 becomes "2". The send screen
                // returns through the host activity's onActivityResult with
                // request_code_red_packet, not through this class.
                intent.putExtra("type", shareConfig.getType() + "");
                intent.putExtra("typeValue", shareConfig.getTypeValue());
                intent.putExtra("formChat", "false");
                mContext.startActivityForResult(intent, IntentUtils.request_code_red_packet);
                if (onAddRedPacketListener != null)
                    onAddRedPacketListener.onAddRedPacket();
                break;
            case REDPACKET_RECORD:
                // Opens the link field of the red packet JSON from the config.
                UrlScheme.toUrl(mContext, SafeJsonUtil.getString(shareConfig.getRedPacket(), "link"));
                if (onRedPacketRecordListener != null)
                    onRedPacketRecordListener.onRedPacketRecord();
                break;
            case FORUM_MANAGE:
                if (forumManageCallBack != null)
                    forumManageCallBack.onForumManageCallBack();
                break;
            case SAVE_VIDEO:
                VideoDownLoad videoDownLoad = new VideoDownLoad();
                // Starts a download of the config's video URL, then notifies the save listener.
                videoDownLoad.downloadVideo(mContext, shareConfig.getVideoUrl());
                if (onSaveVideoListener != null)
                    onSaveVideoListener.onSaveVideoListener();
                break;
            case DETAIL:
                // Without a type value there is nothing to open, so the case returns and the
                // detail listener is not called.
                if (TextUtils.isEmpty(shareConfig.getTypeValue()))
                    return;
                UrlSchemeProxy.showView(mContext).id(shareConfig.getTypeValue()).go();
                if (onDetailListener != null)
                    onDetailListener.onDetailListener();
                break;
            case PAY_TOP:
                UrlScheme.toUrl(mContext, shareConfig.getPayExtendUrl());
                break;
        }
    }

    /**
     * Posts the id from ShareConfig.getBlackId() to the blacklist API and shows a toast when the
     * task reports a result.
     */
    private void addBlack() {
        Net url = Net.url(API.User.addUserToBlack);
        url.param("black_id", shareConfig.getBlackId());
        url.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                Toast.makeText(mContext, "用户已加入黑名单", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both branches wait for login. Adding sends six collect fields, and cancelling sends only the
     * key. On success the "collect" event is fired for other listeners, and on failure the server
     * message is shown. isCollect itself is set only by setCollect's query.
     */
    public void collectContent() {
        if (collect == null) {
            return;
        }
        if (!isCollect) {
            UserApi.afterLogin(mContext, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    Net net = Net.url("http://app.example/mag/user/v1/User/userCollectAdd");
                    net.param("title", collect.getTitle());
                    net.param("pic", collect.getPic());
                    net.param("cat_name", collect.getCatName());
                    net.param("key", collect.getKey());
                    net.param("link", collect.getLink());
                    net.param("to_user_id", collect.getUserId());

                    net.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                Ioc.get(DialogImpl.class).showToastShort(mContext, "收藏成功");
                                Ioc.get(EventBus.class).fireEvent("collect");
                            } else {
                                Ioc.get(DialogImpl.class).showToastShort(mContext, result.msg());
                            }
                        }
                    });
                }
            });
        } else {
            UserApi.afterLogin(mContext, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    Net net = Net.url("http://app.example/mag/user/v1/User/cancelCollect");
                    net.param("key", collect.getKey());
                    net.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                Ioc.get(DialogImpl.class).showToastShort(mContext, "已取消");
                                Ioc.get(EventBus.class).fireEvent("collect");
                            } else {
                                Ioc.get(DialogImpl.class).showToastShort(mContext, result.msg());
                            }
                        }
                    });
                }
            });

        }
    }

    private void copyUrl() {
        // The clipboard branch needs API level 11 or higher; older devices get a toast instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies share.url, which holds the chat URL if personalLetterShare ran earlier on the
            // same Share.
            ClipData clip = ClipData.newPlainText(null, share.url);
            cmb.setPrimaryClip(clip);
            Toast.makeText(mContext, "内容已复制到剪贴板", Toast.LENGTH_SHORT).show();
        } else {
            Ioc.get(IDialog.class).showToastShort(mContext, "剪贴板手机不支持");
        }

    }

    /**
     * 设置私信url，不设置时使用share.toChatUrl
     */
    public void setChatShareUrl(String url) {
        this.url = url;
    }

    /**
     * Logged-in users get share.url replaced, by the setChatShareUrl value if non-empty or
     * otherwise by toChatUrl. The Share is then sent to ContactsListActivity. Users who are not
     * logged in are sent to the login screen instead.
     */
    public void personalLetterShare() {
        if (UserApi.checkLogin()) {
            if (!TextUtils.isEmpty(url)) {
                share.url = url;
            } else {
                share.url = share.toChatUrl;
            }
            Intent intent = new Intent();
            intent.setClass(mContext, ContactsListActivity.class);
            JSONObject shareInfo = new JSONObject();
            // The Share is wrapped under "share" and read back with getJSONObject, which makes
            // fastjson convert the bean to a JSONObject. The extra is that object's JSON text.
            shareInfo.put("share", share);
            JSONObject param = new JSONObject();
            intent.putExtra("shareInfo", shareInfo.getJSONObject("share").toString());
            mContext.startActivity(intent);
        } else {
            UrlSchemeProxy.login(mContext).go();
        }
    }

    /**
     * SINA returns silently when the checked package is not installed. Image priority is mBitmap,
     * then imageurl (type 1 only), then pic, then the app icon. For example, type 1 with no bitmap
     * and a non-empty imageurl shares that URL's image with itself as the thumb.
     */
    public void umengShare(SHARE_MEDIA platform) {
        try {
            if ("sina".equals(platform.getName()) && !AppUtil.isInstalled(mContext, "com.sina.weibo")) {
                return;
            }
            UMImage umImage;
            if (share.mBitmap != null) {
                umImage = new UMImage(mContext, share.mBitmap);
            } else if (!TextUtils.isEmpty(share.imageurl) && share.type == 1) {
                umImage = new UMImage(mContext, share.imageurl);
            } else {
                if (!TextUtils.isEmpty(share.pic)) {
                    umImage = new UMImage(mContext, share.pic);
                } else {
                    umImage = new UMImage(mContext, R.drawable.icon_256x256);
                }
            }
            // Type 1 shares only the image; every other type shares a link card built below.
            if (share.type == 1) {
                umImage.setThumb(umImage);
                new ShareAction(mContext).withMedia(umImage).setPlatform(platform).setCallback(this).share();
            } else {
                //小程序分享
                if (platform == SHARE_MEDIA.WEIXIN && share.wxapplet != null
                        && !TextUtils.isEmpty(share.wxapplet.path) && !TextUtils.isEmpty(share.wxapplet.ghId)) {
                    UMMin umMin = new UMMin(share.url);
                    umMin.setThumb(umImage);
                    umMin.setTitle(share.title);
                    if (TextUtils.isEmpty(share.description)) {
                        // An empty description is replaced with a default text and written back
                        // into share, so later shares reuse it.
                        share.description = "点击查看详情";
                    }
                    umMin.setDescription(share.description);
                    umMin.setPath(share.wxapplet.path);
                    umMin.setUserName(share.wxapplet.ghId);
                    new ShareAction(mContext).withMedia(umMin).setPlatform(platform).setCallback(this).share();
                    return;
                }
                // Default link card: the URL with thumb, description and title.
                UMWeb web = new UMWeb(share.url);
                web.setThumb(umImage);
                if (TextUtils.isEmpty(share.description)) {
                    share.description = "点击查看详情";
                }
                web.setDescription(share.description);
                web.setTitle(share.title);
                new ShareAction(mContext).withMedia(web).setPlatform(platform).setCallback(this).share();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stores the descriptor and, when it is non-null, asks the server whether its key is
     * collected. On success it sets isCollect and swaps the COLLECT item's label and icon. The
     * reply is asynchronous, so the item may show its old state for a moment.
     */
    public void setCollect(Collect collect) {
        this.collect = collect;
        if (collect != null) {


            Net net = Net.url("http://app.example/mag/user/v1/User/isCollect");
            net.param("key", collect.getKey());
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        ShareDynamicPopWindow.this.isCollect = result.getData().getBoolean("isCollect");
                        int position = MAG_SHARE.getPosition(otherItems, MAG_SHARE.COLLECT);
                        // getPosition returns -1 when otherItems has no COLLECT entry, and then
                        // only isCollect changes.
                        if (position == -1) return;
                        else {
                            ShareItem shareItem = otherItems.get(position);
                            if (isCollect) {
                                shareItem.name = "取消收藏";
                                shareItem.resId = R.drawable.share_more_btn_uncollection;
                            } else {
                                shareItem.name = "收藏";
                                shareItem.resId = R.drawable.share_more_btn_collection;
                            }
                            otherItems.set(position, shareItem);

                            // Only the changed row is redrawn. The adapter is absent when
                            // otherItems was empty at construction.
                            if (shareotherRecyclerview.getAdapter() != null)
                                shareotherRecyclerview.getAdapter().notifyItemChanged(position);
                        }
                    }
                }
            });
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        try {
            // The progress indicator is shown only when the host is a MagBaseActivity; other
            // activities get no indicator.
            if (mContext instanceof MagBaseActivity) {
                ((MagBaseActivity) mContext).showProgress("分享中");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        try {
            if (mContext instanceof MagBaseActivity) {
                ((MagBaseActivity) mContext).hideProgress();
            }
        } catch (Exception e) {

        }
        // Reports the shared title and url to the server and ignores the reply.
        Net url = Net.url("http://app.example/mag/user/v1/share/successCallBack");
        url.param("title", share.title);
        url.param("url", share.url);
        url.get(new Task<Result>() {
            @Override
            public void onResult(Result data) {

            }
        });
        if (callBack != null) {
            callBack.onShareSuccess(platform.toString());
        }
        // Only WEIXIN_CIRCLE can lead to the red packet popup. For example, with a logged-in user,
        // type 2 and has_red_packet true, a WEIXIN_CIRCLE share runs taskToNet and opens the
        // popup, while a WEIXIN share only runs taskToNet.
        boolean isCirclePlat = false;
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE)
            isCirclePlat = true;

        if (UserApi.checkLogin() && (shareConfig.getType() == 1 || shareConfig.getType() == 2)) {//分享成功后任务接口
            taskToNet();

            boolean hasRedPacket = SafeJsonUtil.getBoolean(shareConfig.getRedPacket(), "has_red_packet");//是否有领取红包获益
            if (isCirclePlat && hasRedPacket) {//领取红包
                // The red packet JSON is parsed into RedPacketItem for the popup.
                RedPacketItem redPacketItem = SafeJsonUtil.parseBean(shareConfig.getRedPacket(), RedPacketItem.class);
                new RedPacketPopupWindow(mContext, redPacketItem).show(mContext);
            }
        }

    }

    /**
     * Sends type, type_value and circle_id without a progress dialog and ignores the result. An
     * empty type value skips the request.
     */
    private void taskToNet() {
        if (TextUtils.isEmpty(shareConfig.getTypeValue()))
            return;
        Net net = Net.url(API.Common.shareCallBack);
        net.param("type", shareConfig.getType());
        net.param("type_value", shareConfig.getTypeValue());
        net.param("circle_id", shareConfig.getCircleId());
        net.showProgress(false);
        net.get(new Task() {
            @Override
            public void onResult(Object result) {

            }
        });
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        try {
            if (mContext instanceof MagBaseActivity) {
                ((MagBaseActivity) mContext).hideProgress();
            }
            if (callBack != null)
                callBack.onShareCancle(t.getMessage());
        } catch (Exception e) {

        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        try {
            if (mContext instanceof MagBaseActivity) {
                ((MagBaseActivity) mContext).hideProgress();
            }
            if (callBack != null) {
                callBack.onShareCancle(platform.toString());
            }
        } catch (Exception e) {

        }
    }

    public void setOnAddRedPacketListener(OnGiveRedPacketListener onAddRedPacketListener) {
        this.onAddRedPacketListener = onAddRedPacketListener;
    }

    public void setOnRedPacketRecordListener(OnRedPacketRecordListener onRedPacketRecordListener) {
        this.onRedPacketRecordListener = onRedPacketRecordListener;
    }

    /**
     * The content view and the cancel button both close the sheet through the animated dismiss.
     */
    @OnClick({R.id.content, R.id.cancel})
    public void cancelClick() {
        dismiss();
    }


    /**
     * A class with empty defaults rather than an interface, so callers override only the events
     * they need. onShareCancle also receives share errors.
     */
    public static class CallBack {
        public void onSharePersonLetter() {
        }

        public void onRefresh() {
        }

        public void onReport() {
        }

        public void onCard() {
        }

        public void onShareSuccess(String platform) {

        }

        public void onShareCancle(String msg) {

        }
    }

    /**
     * The window is anchored at the bottom of the decor view, then the inner layout slides up 250
     * dp and fades in. Both animations run together over 200 ms.
     */
    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View view = getContentView().findViewById(R.id.layout);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY",
                new float[]{IUtil.dip2px(mContext, 250), 0f}).setDuration(200);
        objectAnimator.start();

        ObjectAnimator.ofFloat(view, "alpha",
                new float[]{0f, 1.0f}).setDuration(200).start();
    }

    /**
     * Plays the reverse slide and fade, and removes the window only when the translation animation
     * ends. The popup therefore stays attached for about 200 ms after this call.
     */
    @Override
    public void dismiss() {
        View view = getContentView().findViewById(R.id.layout);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY",
                new float[]{0f, IUtil.dip2px(mContext, 250)}).setDuration(200);
        ObjectAnimator.ofFloat(view, "alpha",
                new float[]{1.0f, 0f}).setDuration(200).start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                superDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    /**
     * Lets the animation listener reach PopupWindow.dismiss without re-entering the animated
     * override above.
     */
    private void superDismiss() {
        super.dismiss();
    }

    /**
     * Each of these three is called from its own case in onShareItemClick: MANAGE, EDIT and
     * DELETE. Each does nothing when unset.
     */
    public interface ManageCallBack {
        void onManage();
    }

    public interface EditCallBack {
        void onEdit();
    }

    public interface DeleteCallBack {
        void onDelete();
    }

    public interface CollectCallBack {
        void onCollect();

        void onUnColect();
    }

    /**
     * Called on the BLACKLIST tap, before the user confirms or cancels the dialog.
     */
    public interface AddBlackCallBack {
        void onAdd();
    }

    /**
     * Called from the FORUM_MANAGE case.
     */
    public interface ForumManageCallBack {
        void onForumManageCallBack();
    }

    /**
     * Called after the detail screen is opened; not called when the type value is empty.
     */
    public interface OnDetailListener {
        void onDetailListener();
    }

    /**
     * Called right after the red packet send screen is launched.
     */
    public interface OnGiveRedPacketListener {
        void onAddRedPacket();
    }

    /**
     * Called after the red packet record link is opened.
     */
    public interface OnRedPacketRecordListener {
        void onRedPacketRecord();
    }

    /**
     * Each setter replaces the stored listener; passing null turns the matching action into a
     * no-op.
     */
    public void setDeleteCallBack(DeleteCallBack deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    public void setCollectCallBack(CollectCallBack collectCallBack) {
        this.collectCallBack = collectCallBack;
    }

    public void setManageCallBack(ManageCallBack manageCallBack) {
        this.manageCallBack = manageCallBack;
    }

    public void setAddBlackCallBack(AddBlackCallBack addBlackCallBack) {
        this.addBlackCallBack = addBlackCallBack;
    }

    public void setEditCallBack(EditCallBack editCallBack) {
        this.editCallBack = editCallBack;
    }

    public void setForumManageCallBack(ForumManageCallBack forumManageCallBack) {
        this.forumManageCallBack = forumManageCallBack;
    }

    public void setOnDetailListener(OnDetailListener onDetailListener) {
        this.onDetailListener = onDetailListener;
    }

    /**
     * Called after the video download has been started.
     */
    public interface OnSaveVideoListener {
        void onSaveVideoListener();
    }

    public void setOnSaveVideoListener(OnSaveVideoListener onSaveVideoListener) {
        this.onSaveVideoListener = onSaveVideoListener;
    }
}
