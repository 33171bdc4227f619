/*
 * Fetches a picture for a given name on a background thread and reports the result to a handler.
 * It also saves bitmaps into a temp picture folder. getHttpBitmap first looks for the name in that
 * folder and sends what 2 with the file path if the file exists. Otherwise it downloads the URL
 * and sends what 1 with the decoded bitmap. savePicture writes into the same folder under the
 * given name, which is where getHttpBitmap looks first.
 */
package net.duohuo.magappx.chat.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.duohuo.core.util.FileUtil;

/**
 * 下载网络图片
 */

public class SavePhotoUtil {
    private static String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

    public static void getHttpBitmap(final String url, final String pictureName, final Handler mHandler) {

        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The name is used as given, so it must match the one passed to savePicture
                    // for the existing-file check to hit.
                    String picName = FileUtil.getExternalFilesDir() + LocalFilePath.tempPath + "/" + pictureName;
                    File pictureFile = new File(picName);
                    if (pictureFile.exists()) {
                        Message message = new Message();
                        message.obj = picName;
                        message.what = 2;
                        mHandler.sendMessage(message);
                    } else {
                        InputStream is = new URL(url).openStream();
                        // decodeStream returns null for data it cannot decode, and the handler
                        // then gets what 1 with a null obj.
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = bitmap;
                        mHandler.sendMessage(msg);
                        is.close();
                    }

                } catch (IOException e) {
                    // On an I/O failure the error is only logged and the handler gets no message.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 保存图片到本地
     *
     * @param bitmap
     * @param pictureName
     */
    public static String savePicture(Bitmap bitmap, String pictureName) {
        String path = FileUtil.getExternalFilesDir() + LocalFilePath.tempPath;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        // An existing file with this name is overwritten, because FileOutputStream truncates it.
        String pString = file + "/" + pictureName;
        File pictureFile = new File(pString);
        try {
            FileOutputStream picFileOutputStream = new FileOutputStream(pictureFile);
            // The bitmap is always stored as JPEG at quality 100, whatever extension the name
            // carries. An empty return means no path was produced.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, picFileOutputStream);
            if (!bitmap.isRecycled()) {
                return pString;
            }
            picFileOutputStream.flush();
            picFileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
