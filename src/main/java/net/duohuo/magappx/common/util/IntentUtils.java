/*
 * Holds request codes for starting activities for a result, ranging from 0x1001 to 0x1034. Each
 * value is distinct, so a returned result can be matched to the screen that was opened. The
 * hexadecimal values 0x100A to 0x100F are skipped, so after 0x1009 the codes read like decimal
 * digits. A new code must not repeat any existing value.
 */
package net.duohuo.magappx.common.util;

//用来对跳转码下标进行管理
public class IntentUtils {
    public static final int code_image_came = 0x1001; //拍照
    public static final int code_image_pick = 0x1002; //选择照片
    public static final int code_image_video_pic = 0x1003; //选择视频
    public static final int code_show_location = 0x1004; //地址
    public static final int code_select_topic = 0x1005; //topic
    public static final int code_image_came_pick = 0x1006; //拍照选择照片
    public static final int code_classify_thread_post = 0x1007; //分类信息发布
    public static final int code_thread_post = 0x1008; //帖子发布
    public static final int code_thread_classify = 0x1009; //分类信息过滤
    public static final int code_clock_task = 0x1011; //签到
    public static final int code_thread_sort_post = 0x1010; //分类信息排序
    /**
     * From here on the fields are static but not final, so they are not compile-time constants and
     * cannot serve as switch case labels; only the fields above can.
     */
    public static int code_bg_came = 0x1012; //拍照修改背景
    public static int code_bg_pick = 0x1013; //相册修改背景pic
    public static int code_image_zoom = 0x1014; // 预览背景
    public static int code_start_userinfo = 0x1015; // 编辑用户资料
    public static int code_start_simple_edit = 0x1016; // 编辑用户资料
    public static int code_add_account = 0x1017; // 添加账号
    /**
     * Listed before code_select_name, although its value, 0x1019, is the larger of the two.
     */
    public static int code_select_name_click = 0x1019; // 编辑用户资料点击跳转
    public static int code_select_name = 0x1018; // 选择名称

    public static int code_choice_country = 0x1020; // 国家区域选择
    public static int code_magwallet_verify_phonecode = 0x1021; // 钱包验证手机验证码
//    h5跳转初始码
    public static int code_js_share_card = 0x1022;
    //    分类列表跳转码
    public static int group_list_code = 0x1023;
    public static int code_video_edit = 0x1024; // 剪切视频
    public static int request_code_red_packet = 0x1025; // 红包
    public static int request_code_full_sureen = 0x1026; //全屏播放
    public static int request_code_meet_filter = 0x1027; //随机滤镜
    public static int request_code_perfect_info = 0x1028; //完善资料
    public static int request_code_mystical_person = 0x1029;//神秘人

    public static int code_video_clip = 0x1030; // 剪切视频
    public static int code_video_delete = 0x1031; // 删除视频

    public static int code_search_position = 0x1032; //选择地理位置
    public static int code_chat_qr_share = 0x1033; //聊天二维码分享

    public static int code_meet_screen = 0x1034; //遇见筛选
}
