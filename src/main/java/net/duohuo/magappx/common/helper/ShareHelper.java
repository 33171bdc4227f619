/*
 * Sends one Share through the UMeng ShareAction API: sharePlat maps the chosen item to a
 * SHARE_MEDIA, share builds the media, and this object registers itself as the listener, so
 * outcomes return to onResult, onError or onCancel. Call setShareCallBack before sharePlat if
 * success should be reported.
 */
package net.duohuo.magappx.common.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareItem;

/**
 * Shares one Share to the platform of a share-sheet item (a picture share when share.type is 1,
 * else a link card), or saves its picture for SAVE_PIC; a successful share goes to the
 * ShareCallBack.
 */
public class ShareHelper implements UMShareListener {

    private final Activity activity;
    private final Share share;
    private ShareCallBack shareCallBack;

    public ShareHelper(Activity activity, Share share) {
        this.activity = activity;
        this.share = share;
    }

    public void setShareCallBack(ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    public void sharePlat(ShareItem item) {
        // A null item or one with no share_type does nothing; any value without a case below also
        // does nothing.
        if (item == null || item.share_type == null) {
            return;
        }
        switch (item.share_type) {
            case WEIXIN:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case WEIXIN_CIRCLE:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case QQ:
                share(SHARE_MEDIA.QQ);
                break;
            case QZONE:
                share(SHARE_MEDIA.QZONE);
                break;
            case SINA:
                share(SHARE_MEDIA.SINA);
                break;
            case SAVE_PIC:
                // Saving uses the prepared bitmap only, never share.pic, and the toast reports
                // whether ImageUtil returned a non-null result.
                boolean saved = ImageUtil.saveImageToGallery(activity, share.mBitmap) != null;
                Ioc.get(IDialog.class).showToastShort(activity, saved ? "图片已保存到相册" : "保存失败");
                break;
        }
    }

    private void share(SHARE_MEDIA platform) {
        // Image source in priority order: the in-memory bitmap, then the pic URL when non-empty,
        // then the bundled icon drawable, so every share has an image.
        UMImage umImage;
        if (share.mBitmap != null) {
            umImage = new UMImage(activity, share.mBitmap);
        } else if (!TextUtils.isEmpty(share.pic)) {
            umImage = new UMImage(activity, share.pic);
        } else {
            umImage = new UMImage(activity, R.drawable.icon_256x256);
        }
        if (share.type == 1) {
            // For type 1 the image itself is the media, and it serves as its own thumbnail.
            umImage.setThumb(umImage);
            new ShareAction(activity).withMedia(umImage).setPlatform(platform).setCallback(this).share();
            return;
        }
        UMWeb web = new UMWeb(share.url);
        web.setThumb(umImage);
        web.setTitle(share.title);
        // An empty or null description is replaced by a fixed prompt text, so the link card always
        // gets a description.
        web.setDescription(TextUtils.isEmpty(share.description) ? "点击查看详情" : share.description);
        new ShareAction(activity).withMedia(web).setPlatform(platform).setCallback(this).share();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Only onResult reaches the callback; cancel and error never call it.
        if (shareCallBack != null) {
            shareCallBack.onSucess();
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Ioc.get(IDialog.class).showToastShort(activity, "分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }

    public interface ShareCallBack {
        void onSucess();
    }
}
