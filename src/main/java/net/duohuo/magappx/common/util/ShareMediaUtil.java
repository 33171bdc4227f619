/*
 * Classifies share targets: WEIXIN and WEIXIN_CIRCLE form one group, and a string flag matches
 * only exactly "WEIXIN_CIRCLE".
 */
package net.duohuo.magappx.common.util;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareMediaUtil {


    public static boolean isUmengMedia(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return true;
            default:
                return false;
        }
    }

    public static boolean isWXCircleMedia(String umeng_flag) {
        // A null flag throws NullPointerException, as any switch on a null String does.
        switch (umeng_flag) {
            case "WEIXIN_CIRCLE":
                return true;
            default:
                return false;
        }
    }






}
