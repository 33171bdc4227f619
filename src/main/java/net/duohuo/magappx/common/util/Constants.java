/*
 * Collects shared constant values: map choice codes, intent extra keys and actions for video
 * recording and picking, article template and comment style codes, selection limits, script asset
 * file names and chat type codes. Most are final; SERVICE_CHAT_TYPE and ASSISTANT_CHAT_TYPE are
 * plain static fields that can be reassigned at runtime.
 */
package net.duohuo.magappx.common.util;

public class Constants {
    //默认地图
    public static final int GOOGLE_MAP = 1;
    public static final int BAIDU_MAP = 2;


    // video
    public final static String INTENT_KEY_TX_VIDEO_INFO = "key_tx_video_info";
    public final static String INTENT_KEY_SINGLE_CHOOSE = "single_video";
    public final static String INTENT_KEY_MULTI_CHOOSE = "multi_video";
    public final static String ACTION_UGC_SINGLE_CHOOSE = "com.tencent.qcloud.xiaozhibo.single";
    public final static String ACTION_UGC_MULTI_CHOOSE = "com.tencent.qcloud.xiaozhibo.multi";
    public final static String UGC_LICENCE_NAME = "TXUgcSDK.licence";
    public static final String DEFAULT_MEDIA_PACK_FOLDER = "txrtmp";


    public final static String VIDEO_EDITER_PATH = "key_video_editer_path";
    public final static int VIDEO_RECORD_TYPE_PUBLISH = 1;
    public final static int VIDEO_RECORD_TYPE_PLAY    = 2;
    public final static int VIDEO_RECORD_TYPE_UGC_RECORD = 3;
    public final static int VIDEO_RECORD_TYPE_EDIT = 4;

    public final static String VIDEO_RECORD_RESULT = "result";
    public final static String VIDEO_RECORD_DESCMSG = "descmsg";
    public final static String VIDEO_RECORD_VIDEPATH = "path";
    /**
     * Holds the same string as VIDEO_RECORD_DURATION, so either name reads or writes the same
     * intent extra.
     */
    public final static String VIDEO_Duration = "duration";
    public final static String VIDEO_RECORD_COVERPATH = "coverpath";
    public final static String VIDEO_RECORD_TYPE = "type";
    public final static String VIDEO_RECORD_RESOLUTION = "resolution";
    public final static String VIDEO_RECORD_DURATION = "duration";
    public static final String RECORD_CONFIG_BITE_RATE = "record_config_bite_rate";

    /**
     * User-facing text shown when the network is unavailable, kept in the source rather than in a
     * string resource.
     */
    public final static String ERROR_MSG_NET_DISCONNECTED = "网络异常，请检查网络";


    /**
     * The default time of day is written as "8:00:00", and EIGHT_CLOCK_INT gives the same hour, 8,
     * as a number.
     */
    public final static String EIGHT_CLOCK_STRING = "8:00:00";
    public final static int TWELVE_CLOCK_INT = 24;
    public final static int EIGHT_CLOCK_INT = 8;


    // 文章详情模板
    public static final String KAPIAN_STYLE = "kapian";
    public static final String WEIBO_STYLE = "weibo";

    public static final String PINTU = "pintu";

    /**
     * The separator style codes are strings, not ints, so they are compared with equals rather
     * than ==.
     */
    public static final String BLANK = "1";
    public static final String LINE = "2";
    public static final String NO_BLANK_NO_LINE = "3";

    // 评论样式 type
    public static final int COMMENT_WEB = 1;

    public static final String THREAD_VIEW_PAGE = "/mag/circle/v1/forum/threadViewPage";

    // 一键召唤好友
    public static final String NORMAL_FRIEND = "normal";

    public static final int THUMBNAIL_MAX_COUNT = 8;
    // 选择视频最大数
    public static final int MAX_COUNT = 5;

    public static final int MIN_COUNT = 3;

    public static final String POSITION_CITY = "position_city";

    public static final String MAG_COMMENT_HINT = "magCommentHint";

    public static final String MAG_COMMENT_TYPE = "magCommentType";

    /*-----------栏目类型------------*/
    public static final String INFO_ITEM = "info_item";
    public static final String FORUM_ITEM = "forum_item";

    /** mag-js */
    public static final String VUEMINJS = "vue-2.1.8.js";
    /**
     * Script asset file names include the version, so an updated file needs its constant changed
     * to match.
     */
    public static final String UNDERSCOREMINJS = "underscore-min.js";
    public static final String JQUERYMINJS = "jquery-1.8.0.min.js";
    public static final String MAGXJS = "magjs-x.js";
    /**
     * Chat type codes are strings: "1" for service chat and "0" for assistant chat. Because they
     * are not final, they are not compile-time constants and cannot be used as switch case labels.
     */
    public static String SERVICE_CHAT_TYPE = "1";
    public static String ASSISTANT_CHAT_TYPE = "0";

    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";

    public static final String TO_USER_NAME = "toUserName";
    public static final String TO_USER_ID = "toUserId";

    public static final String HOME_POSITION = "homePosition"; //保存首页tab选中位置



    /**
     * A ready key=value query fragment that can be appended to a URL as it is, after a "?" or "&".
     */
    public static final String MAG_HIDE_PROGRESS = "mag_hide_progress=1";

}
