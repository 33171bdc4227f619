package net.duohuo.magappx.chat.util;

/**
 * 本地文件路径
 */

public class LocalFilePath {

    /**
     * 图片缓存路径
     */
    public static final String photoPath = "/duohuo/magapp/chat/.MagPicture/";

    /**
     * 视频缓存路径
     */
    public static final String videoPath = "/DCIM/Camera";
    /**
     * 视频播放路径
     */
    public static final String videoPlayPath = "/duohuo/magapp/.video/";

    /**
     * 添加水印的图片路径
     */
    public static final String videoWaterMarkPicPath = "/duohuo/magapp/.pic/";

    /**
     * 水印视频路径
     */
    public static final String videoWaterPath = "/duohuo/magapp/water/.video/";

    /**
     * 拍照缓存路径
     */
    public static final String takePicPath = "/duohuo/magapp/chat/.MagCamera/.MagPicture/";

    /**
     * 语音缓存路径
     */
    public static final String voicePath = "/duohuo/magapp/chat/.MagVoice/";

    /**
     * 地点图片路径
     */
    public static final String locationPath = "/duohuo/magapp/chat/.MagLocation/";

    /**
     * 临时文件路径
     */
    public static final String tempPath = "/duohuo/magapp/chat/.MagTemp/pic/";


}
