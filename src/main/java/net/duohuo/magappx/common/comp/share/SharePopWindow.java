/*
 * Collects share-sheet choices through setters and flag methods, then builds a new
 * ShareDynamicPopWindow on each show(). show() turns the flags and callbacks into a ShareConfig
 * item list, with platforms first and other actions after. It then passes the callbacks, collect
 * data, chat URL and dismiss listener to the new window. Nothing is applied until show(), so
 * setters called afterwards only affect the next show(), and dismiss() acts on the most recently
 * shown window.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.widget.PopupWindow;

import net.duohuo.magappx.common.model.MAG_SHARE;

/**
 * The common share sheet. Callers set the share and switch entries on or off; show() builds the
 * sheet from those choices: the platforms (with the private letter unless hidden), then the
 * other actions (refresh, copy link, collect, report, card, manage, delete, forum manage).
 */
public class SharePopWindow {
    private final Activity activity;
    /**
     * Fixed at construction. When true, show() leaves out REFRESH whatever showRefresh says.
     */
    private final boolean inList;
    private Share share;
    private Collect collect;
    private String chatShareUrl;
    /**
     * Six entries start on and are turned off by the hide and style methods. showCollect and
     * showWordOfCommand start off.
     */
    private boolean showShareCard = true, showCopyLink = true, showOthers = true, showRefresh = true,
            showReport = true, showShareChat = true, showCollect, showWordOfCommand;
    private CallBack callBack;
    private CollectCallBack collectCallBack;
    private ManageCallBack manageCallBack;
    private DeleteCallBack deleteCallBack;
    private ForumManageCallBack forumManageCallBack;
    private OnPublishCommodityListener onPublishCommodityListener;
    private PopupWindow.OnDismissListener onDismissListener;
    /**
     * Null until the first show(). Each show() replaces it, so dismiss() reaches only the latest
     * sheet.
     */
    private ShareDynamicPopWindow window;

    /**
     * These types extend the sheet's own callback types, so instances can be passed straight to
     * the ShareDynamicPopWindow setters in show().
     */
    public static class CallBack extends ShareDynamicPopWindow.CallBack {
    }

    public interface CollectCallBack extends ShareDynamicPopWindow.CollectCallBack {
    }

    public interface ManageCallBack extends ShareDynamicPopWindow.ManageCallBack {
    }

    public interface DeleteCallBack extends ShareDynamicPopWindow.DeleteCallBack {
    }

    public interface ForumManageCallBack extends ShareDynamicPopWindow.ForumManageCallBack {
    }

    public interface OnPublishCommodityListener {
        void onPublishCommodityListener();
    }

    public SharePopWindow(Activity activity) {
        // A plain page, so the refresh entry can still appear.
        this(activity, false);
    }

    /**
     * inList: opened from a list row, where there is no page to refresh.
     */
    public SharePopWindow(Activity activity, boolean inList) {
        this.activity = activity;
        this.inList = inList;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public void setCollect(Collect collect) {
        this.collect = collect;
        // Passing null also turns the collect entry off and undoes an earlier showCollect(), so
        // call order decides the result.
        showCollect = collect != null;
    }

    public void showCollect() {
        // Adds the collect entry even when no Collect has been set.
        showCollect = true;
    }

    public void showWordOfCommand() {
        showWordOfCommand = true;
    }

    public void hideShareCard() {
        showShareCard = false;
    }

    public void hideCopyLink() {
        showCopyLink = false;
    }

    public void hideOtherFunction() {
        showOthers = false;
    }

    public void hideRefresh() {
        showRefresh = false;
    }

    public void hideReport() {
        showReport = false;
    }

    public void hideShareChat() {
        showShareChat = false;
    }

    public void hideShareChatItem() {
        // Same effect as hideShareChat().
        showShareChat = false;
    }

    /** Topics can be neither refreshed nor reported from the sheet. */
    public void setTopicStyle() {
        showRefresh = false;
        showReport = false;
    }

    /** One's own home page is not reported. */
    public void setUserHomeSelfStyle() {
        showReport = false;
    }

    public void setChatShareUrl(String url) {
        this.chatShareUrl = url;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setCollectCallBack(CollectCallBack collectCallBack) {
        this.collectCallBack = collectCallBack;
    }

    public void setManageCallBack(ManageCallBack manageCallBack) {
        this.manageCallBack = manageCallBack;
    }

    public void addDelete(DeleteCallBack deleteCallBack) {
        // A non-null callback is what makes show() add DELETE. Passing null removes it again.
        this.deleteCallBack = deleteCallBack;
    }

    public void addForumManage(ForumManageCallBack forumManageCallBack) {
        this.forumManageCallBack = forumManageCallBack;
    }

    public void setOnPublishCommodityListener(OnPublishCommodityListener onPublishCommodityListener) {
        this.onPublishCommodityListener = onPublishCommodityListener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void show(Activity activity) {
        ShareConfig.Builder builder = ShareConfig.newBuilder(activity).setShare(share);
        // The private-letter entry is left out by choosing the list without it, not by removing an
        // item.
        builder.appendPlatItems(showShareChat ? ShareConfig.plats : ShareConfig.platsExcludeLetter);
        // Appended after the platform items, so it appears at the end of them.
        if (showWordOfCommand) builder.appendPlatItem(MAG_SHARE.WORD_OF_COMMAND);
        // hideOtherFunction() suppresses this whole block, including manage, delete and forum
        // manage even when their callbacks are set. Example: inList true, setTopicStyle() and
        // addDelete(cb) give COPY, VISITING_CARD, DELETE in that order.
        if (showOthers) {
            if (showRefresh && !inList) builder.appendOtherItem(MAG_SHARE.REFRESH);
            if (showCopyLink) builder.appendOtherItem(MAG_SHARE.COPY);
            if (showCollect) builder.appendOtherItem(MAG_SHARE.COLLECT);
            if (showReport) builder.appendOtherItem(MAG_SHARE.REPORT);
            if (showShareCard) builder.appendOtherItem(MAG_SHARE.VISITING_CARD);
            if (manageCallBack != null) builder.appendOtherItem(MAG_SHARE.MANAGE);
            if (deleteCallBack != null) builder.appendOtherItem(MAG_SHARE.DELETE);
            if (forumManageCallBack != null) builder.appendOtherItem(MAG_SHARE.FORUM_MANAGE);
        }
        // The item list is fixed when the config is built; the callbacks below are set on the
        // window separately.
        window = new ShareDynamicPopWindow(activity, builder.build());
        window.setCallBack(callBack);
        window.setCollectCallBack(collectCallBack);
        window.setManageCallBack(manageCallBack);
        window.setDeleteCallBack(deleteCallBack);
        window.setForumManageCallBack(forumManageCallBack);
        window.setCollect(collect);
        window.setChatShareUrl(chatShareUrl);
        window.setOnDismissListener(onDismissListener);
        window.show(activity);
    }

    public void dismiss() {
        // No-op before the first show().
        if (window != null) window.dismiss();
    }
}
