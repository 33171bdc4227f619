/*
 * Collects what a share panel needs into one object, built only through Builder: the Share
 * payload, the viewer's role flags, an optional red-packet object, extra ids and urls, and two
 * lists of ShareItem entries. The Builder constructor checks once whether each external platform
 * can be used and reads the site-wide red-packet switch. appendPlatItems then drops platforms
 * whose check failed, and appendOtherItems drops red-packet actions when the switch is off, so the
 * lists hold only entries that passed at append time. build() copies the Builder's values into a
 * new ShareConfig that holds the Builder's own list objects, so items appended after build also
 * show up in that config.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.model.MAG_SHARE;

public class ShareConfig {
    /**
     * Default platform set in display order; pass it to appendPlatItems, which removes QQ, QZONE,
     * WEIXIN, WEIXIN_CIRCLE or SINA when its check failed, while PERSONAL_LETTER always stays.
     */
    public static MAG_SHARE[] plats = new MAG_SHARE[]{
            MAG_SHARE.WEIXIN_CIRCLE, MAG_SHARE.WEIXIN,
            MAG_SHARE.QQ,MAG_SHARE.QZONE,
            MAG_SHARE.SINA, MAG_SHARE.PERSONAL_LETTER
    };

    /**
     * Same order as plats but without PERSONAL_LETTER, for callers that should not list that
     * entry.
     */
    public static MAG_SHARE[] platsExcludeLetter = new MAG_SHARE[]{
            MAG_SHARE.WEIXIN_CIRCLE, MAG_SHARE.WEIXIN,
            MAG_SHARE.QQ,MAG_SHARE.QZONE,
            MAG_SHARE.SINA
    };

    /**
     * Actions for the second list; appendOtherItems keeps all three, because it filters only
     * ADD_REDPACKET and REDPACKET_RECORD.
     */
    public static MAG_SHARE[] others = new MAG_SHARE[]{
            MAG_SHARE.REFRESH,
            MAG_SHARE.COPY,
            MAG_SHARE.REPORT
    };
    private Activity mContext;
    private Share mShare;
    private boolean mIsSelf;
    private boolean mIsManager;
    private boolean mIsCircleManage;
    private boolean mShowCard;
    private JSONObject mRedPacket;
    //平台
    private List<ShareItem> platItems;
    //其他
    private List<ShareItem> otherItems;

    private int type;
    private String typeValue;
    private String circleId;
    private String payExtendUrl;
    private String videoUrl;

    private String blackId;

    /**
     * The true defaults here never last: the constructor always overwrites them with the Builder's
     * values, which are false when the platform check failed.
     */
    private boolean hasWxConfig = true;
    private boolean hasQQConfig = true;
    private boolean hasSinaConfig = true;


    public Activity getContext() {
        return mContext;
    }

    public Share getShare() {
        return mShare;
    }

    public boolean isSelf() {
        return mIsSelf;
    }

    public boolean isManager() {
        return mIsManager;
    }

    public boolean isCircleManage() {
        return mIsCircleManage;
    }

    public boolean isShowCard() {
        return mShowCard;
    }

    public JSONObject getRedPacket() {
        return mRedPacket;
    }

    public List<ShareItem> getPlatItems() {
        return platItems;
    }

    public List<ShareItem> getOtherItems() {
        return otherItems;
    }

    public int getType() {
        return type;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getPayExtendUrl() {
        return payExtendUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getBlackId() {
        return blackId;
    }

    public boolean isHasWxConfig() {
        return hasWxConfig;
    }

    public boolean isHasQQConfig() {
        return hasQQConfig;
    }

    public boolean isHasSinaConfig() {
        return hasSinaConfig;
    }

    /**
     * Takes the Builder's values as they are, with no copying of the lists, so this config and the
     * Builder refer to the same two ArrayList objects.
     */
    public ShareConfig(Builder builder) {
        this.mContext = builder.mContext;
        this.mShare = builder.mShare;
        this.mIsSelf = builder.mIsSelf;
        this.mIsManager = builder.mIsManager;
        this.mIsCircleManage = builder.mIsCircleManage;
        this.mShowCard = builder.mShowCard;
        this.mRedPacket = builder.mRedPacket;
        this.platItems = builder.platItems;
        this.otherItems = builder.otherItems;
        this.type = builder.mType;
        this.typeValue = builder.typeValue;
        this.circleId = builder.circleId;
        this.payExtendUrl = builder.payExtendUrl;
        this.videoUrl = builder.videoUrl;
        this.blackId = builder.blackId;
        this.hasWxConfig = builder.hasWxConfig;
        this.hasQQConfig = builder.hasQQConfig;
        this.hasSinaConfig = builder.hasSinaConfig;
    }


    /**
     * The Builder constructor reads string resources and installed packages from this context at
     * once, so it must be a live Activity when this is called.
     */
    public static Builder newBuilder(@Nullable Activity context) {
        return new Builder(context);
    }

    public static class Builder {

        private Activity mContext;
        private Share mShare;
        private boolean mIsSelf;
        private boolean mIsManager;
        private boolean mIsCircleManage;
        private boolean mShowCard;
        private JSONObject mRedPacket;

        /**
         * Start empty; every ShareConfig built from this Builder receives these same list objects.
         */
        private List<ShareItem> platItems = new ArrayList<>();
        private List<ShareItem> otherItems = new ArrayList<>();

        private int mType;
        private String typeValue;
        private String circleId;
        private String payExtendUrl;
        private String videoUrl;

        private String blackId;

        private boolean hasWxConfig = true;
        private boolean hasQQConfig = true;
        private boolean hasSinaConfig = true;

        /**
         * Stays false unless the SiteConfig value read in the constructor parses as true; it
         * decides whether ADD_REDPACKET and REDPACKET_RECORD may be added.
         */
        private boolean openShareRedPacket = false;

        /**
         * Each platform is switched off when its app id or secret string resource is empty, or
         * when AppUtil.isInstalled returns false for that platform's package.
         */
        private Builder(@Nullable Activity context) {
            this.mContext = context;

            // The || checks short-circuit: if the app id is empty, the secret and
            // installed-package lookups are skipped for that platform.
            if (TextUtils.isEmpty(mContext.getString(R.string.wx_appid))
                    || TextUtils.isEmpty(mContext.getResources().getString(R.string.wx_secret))
                    || !AppUtil.isInstalled(mContext, "com.tencent.mm")) {
                hasWxConfig = false;
            }

            if (TextUtils.isEmpty(mContext.getResources().getString(R.string.qq_appid))
                    || TextUtils.isEmpty(mContext.getResources().getString(R.string.qq_secret))
                    || !AppUtil.isInstalled(mContext, "com.tencent.mobileqq")) {
                hasQQConfig = false;
            }

            if (TextUtils.isEmpty(mContext.getResources().getString(R.string.sina_appid))
                    || TextUtils.isEmpty(mContext.getResources().getString(R.string.sina_secret))
                    || !AppUtil.isInstalled(mContext, "com.sina.weibo")) {
                hasSinaConfig = false;
            }

            // SiteConfig comes from the Ioc container, and global_is_open_share_red_packet is
            // turned into a boolean by SafeJsonUtil.getBoolean.
            SiteConfig siteConfig = Ioc.get(SiteConfig.class);
            openShareRedPacket = SafeJsonUtil.getBoolean(siteConfig.global_is_open_share_red_packet);
        }

        public Builder setShare(Share share) {

            this.mShare = share;
            return this;
        }

        /**
         * Adds one ShareItem per accepted entry, in argument order, with only share_type set; null
         * entries and platforms that fail getPlatConfig are skipped, and duplicates are kept.
         * Example: if the QQ check failed but the others passed, appendPlatItems(plats) adds
         * WEIXIN_CIRCLE, WEIXIN, SINA and PERSONAL_LETTER.
         */
        public Builder appendPlatItems(MAG_SHARE... items) {
            if (items == null) {
                return this;
            }

            for (MAG_SHARE item : items) {
                if (item == null) {
                    continue;
                }

                if (!getPlatConfig(item)) {
                    continue;
                }

                ShareItem shareItem = new ShareItem();
                shareItem.share_type = item;
                this.platItems.add(shareItem);
            }

            return this;
        }

        /**
         * Single-item form that delegates to appendPlatItems, so the same platform filter applies.
         */
        public Builder appendPlatItem(MAG_SHARE item) {
            if (item == null) {
                return this;
            }

            return appendPlatItems(item);
        }

        /**
         * Works like appendPlatItems but filters with openShareRedPacket instead of the platform
         * checks; each new item keeps name null and resId at -1.
         */
        public Builder appendOtherItems(MAG_SHARE... items) {
            if (items == null) {
                return this;
            }

            for (MAG_SHARE item : items) {
                if (item == null) {
                    continue;
                }

                if (!openShareRedPacket(item)) {
                    continue;
                }

                ShareItem shareItem = new ShareItem();
                shareItem.share_type = item;
                this.otherItems.add(shareItem);
            }

            return this;
        }

        /**
         * Single-item form that delegates to appendOtherItems, so the red-packet filter applies.
         */
        public Builder appendOtherItem(MAG_SHARE item) {
            if (item == null) {
                return this;
            }

            return appendOtherItems(item);
        }

        /**
         * Returns the site switch for ADD_REDPACKET and REDPACKET_RECORD and true for every other
         * value; switching on a null enum throws NullPointerException, so callers must skip nulls
         * first, as both append loops do.
         */
        public boolean openShareRedPacket(MAG_SHARE item) {
            switch (item) {
                case ADD_REDPACKET:
                case REDPACKET_RECORD:
                    return openShareRedPacket;
            }

            return true;
        }

        /**
         * QQ and QZONE share the QQ check, and WEIXIN and WEIXIN_CIRCLE share the WEIXIN check;
         * any other value, such as PERSONAL_LETTER or COPY, is accepted.
         */
        private boolean getPlatConfig(MAG_SHARE item) {
            switch (item) {
                case QQ:
                case QZONE:
                    return hasQQConfig;
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    return hasWxConfig;
                case SINA:
                    return hasSinaConfig;
            }

            return true;
        }

        public Builder isSelf(boolean isSelf) {
            this.mIsSelf = isSelf;
            return this;
        }

        public Builder isManage(boolean isManage) {
            this.mIsManager = isManage;
            return this;
        }

        public Builder isCirlceManage(boolean isCircleManage) {
            this.mIsCircleManage = isCircleManage;
            return this;
        }

        public Builder showCard(boolean showCard) {
            this.mShowCard = showCard;
            return this;
        }

        public Builder setRedPacket(JSONObject redPacket) {
            this.mRedPacket = redPacket;
            return this;
        }

        public Builder setType(int type) {
            this.mType = type;
            return this;
        }

        public Builder setTypeValue(String typeValue) {
            this.typeValue = typeValue;
            return this;
        }


        public Builder setCircleId(String id) {
            this.circleId = id;
            return this;
        }

        public Builder setPayExtendUrl(String url) {
            this.payExtendUrl = url;
            return this;
        }

        public Builder setBlackId(String blackId) {
            this.blackId = blackId;
            return this;
        }

        /**
         * Can be called more than once, but every config it returns shares this Builder's two item
         * lists.
         */
        public ShareConfig build() {
            return new ShareConfig(this);
        }

        public Builder setVideoUrl(String url) {
            this.videoUrl = url;
            return this;
        }

    }
}
