/*
 * Writes a bitmap as a PNG to a new path from MakeFilePath and returns a bean holding that path.
 * Only the location and photo types get a path; for any other type nothing is written and no path
 * is set.
 */
package net.duohuo.magappx.chat.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.duohuo.magappx.chat.bean.PicBodyBean;

/**
 * 保存图片到本地
 */

public class SaveLocalPic {
    public static PicBodyBean savePicToSD(Bitmap bitmap, int type) {
        PicBodyBean picBodyBean = new PicBodyBean();
        String path = null;
        File file = null;
        if (type == MakeFilePath.TYPE_LOCATION) {
            path = MakeFilePath.createFilePath(MakeFilePath.TYPE_LOCATION);
            picBodyBean.setPath(path);
        }

        if (type == MakeFilePath.TYPE_PHOTO) {
            path = MakeFilePath.createFilePath(MakeFilePath.TYPE_PHOTO);
            picBodyBean.setPath(path);
        }

        // The path is set on the bean before writing, so the bean carries it even when storage is
        // unmounted, the bitmap is null or the write fails.
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED) && path != null) {
            file = new File(path);
            if (bitmap != null) {
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return picBodyBean;
    }
}
