package net.duohuo.magappx.common.model;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.share.ShareItem;

import java.util.List;

/**
 * The entries a share sheet can show: the platforms shared to and the other actions, each with
 * its label and icon.
 */
public enum MAG_SHARE {
    /**
     * name and resId are the label and icon used when a ShareItem sets none of its own.
     */
    WEIXIN_CIRCLE("朋友圈", R.drawable.share_icon_weixin_circle),
    WEIXIN("微信好友", R.drawable.share_icon_weixin),
    QQ("QQ好友", R.drawable.share_icon_qq),
    QZONE("QQ空间", R.drawable.share_icon_qzone),
    SINA("新浪微博", R.drawable.share_icon_sina),
    PERSONAL_LETTER("私信", R.drawable.share_icon_letter),
    VISITING_CARD("名片", R.drawable.share_icon_card),
    SAVE_PIC("保存图片", R.drawable.share_icon_save_pic),
    SAVE_VIDEO("保存视频", R.drawable.share_icon_save_video),
    REFRESH("刷新", R.drawable.share_icon_refresh),
    COPY("复制链接", R.drawable.share_icon_copy),
    REPORT("举报", R.drawable.share_icon_report),
    COLLECT("收藏", R.drawable.share_more_btn_collection),
    BLACKLIST("拉黑", R.drawable.blacklist),
    WORD_OF_COMMAND("口令红包", R.drawable.share_icon_command),
    ADD_REDPACKET("发布红包提醒", R.drawable.share_icon_add_redpacket),
    REDPACKET_RECORD("红包领取记录", R.drawable.share_icon_redpacket_record),
    MANAGE("管理", R.drawable.share_icon_manage),
    FORUM_MANAGE("版块管理", R.drawable.share_icon_manage),
    EDIT("编辑", R.drawable.ic_menu_edit),
    DELETE("删除", R.drawable.share_icon_delete),
    DETAIL("详情", R.drawable.navi_icon_detail),
    PAY_TOP("付费置顶", R.drawable.share_icon_pay_top);

    /**
     * This field holds the label. Enum.name() still returns the constant's identifier, e.g.
     * WEIXIN.
     */
    private final String name;
    private final int resId;

    MAG_SHARE(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    /**
     * The item's own name when it has one, else the label of its type.
     */
    public static String getNameFromType(ShareItem item) {
        // item must not be null. A null item.name falls back to the type's label, but an empty one
        // is returned as is.
        if (item.name != null) {
            return item.name;
        }
        return item.share_type == null ? "" : item.share_type.name;
    }

    /**
     * The item's own icon when one is set (resId not -1), else the icon of its type.
     */
    public static int getResIdFromType(ShareItem item) {
        // -1 means no icon of its own. 0 is returned when neither the item nor its type gives one.
        if (item.resId != -1) {
            return item.resId;
        }
        return item.share_type == null ? 0 : item.share_type.resId;
    }

    /**
     * Index of the first item of the given type, -1 when there is none.
     */
    public static int getPosition(List<ShareItem> items, MAG_SHARE type) {
        if (items == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            // Compared by identity, which is exact for enum constants; a null share_type matches
            // only a null type.
            if (items.get(i).share_type == type) {
                return i;
            }
        }
        return -1;
    }
}
