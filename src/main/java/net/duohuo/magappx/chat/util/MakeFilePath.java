/*
 * Builds a timestamped file path for a photo, location snapshot, video, camera picture or
 * watermarked video under the app's external files directory, creating the target folder first.
 * The type constant picks the folder, the name prefix and the extension. The timestamp has
 * one-second resolution, so two calls of the same type within one second return the same path.
 * Unknown types return null.
 */
package net.duohuo.magappx.chat.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.duohuo.core.util.FileUtil;

public class MakeFilePath {
    /**
     * createFilePath compares against these values, and SaveLocalPic passes TYPE_PHOTO and
     * TYPE_LOCATION in.
     */
    public static final int TYPE_PHOTO = 0x300;
    public static final int TYPE_LOCATION = 0x301;
    public static final int TYPE_VIDEO = 0x302;
    public static final int TYPE_TAKE_PIC = 0x303;
    public static final int TYPE_WATER_VIDEO = 0x304;

    /**
     * 创建文件的路径
     *
     * @param type
     * @return
     */
    public static String createFilePath(int type) {
        String path = null;
        String destDirName;
        File sdcard = FileUtil.getExternalFilesDir();
        // A call at 14:05:09 gives a name ending in _140509, using the default time zone.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (type == TYPE_PHOTO) {
            destDirName = sdcard.getPath() + LocalFilePath.photoPath;
            File file = new File(destDirName);
            if (!file.exists()) {
                // The mkdirs result is ignored; if creation fails the path is still returned and
                // only a later write fails.
                file.mkdirs();
            }
            // destDirName already ends with a slash, so this string holds a double slash, which
            // java.io.File collapses. The other branches use file + "/", and there File's toString
            // has already dropped the trailing slash.
            path = destDirName + "/" + "IMG_" + timeStamp + ".jpg";
        } else if (type == TYPE_LOCATION) {
            //地点路径
            File file = null;
            destDirName = sdcard.getPath() + LocalFilePath.locationPath;
            file = new File(destDirName);
            if (!file.exists()) {
                file.mkdirs();
            }
            path = file + "/" + "location_" + timeStamp + ".jpg";
        } else if (type == TYPE_VIDEO) {
            //视频路径
            File file = null;
            destDirName = sdcard.getPath() + LocalFilePath.videoPath;
            file = new File(destDirName);
            if (!file.exists()) {
                file.mkdirs();
            }
            path = file + "/" + "VID_" + timeStamp + ".mp4";
        } else if (type == TYPE_TAKE_PIC) {
            File file;
            destDirName = sdcard.getPath() + LocalFilePath.takePicPath;
            file = new File(destDirName);
            if (!file.exists()) {
                file.mkdirs();
            }
            path = file + "/" + "PIC_" + timeStamp + ".jpg";
        } else if (type == TYPE_WATER_VIDEO) {
            //带水印的视频路径
            File file = null;
            destDirName = sdcard.getPath() + LocalFilePath.videoWaterPath;
            file = new File(destDirName);
            if (!file.exists()) {
                file.mkdirs();
            }
            path = file + "/" + "VID_" + timeStamp + ".mp4";
        }
        return path;
    }
}
