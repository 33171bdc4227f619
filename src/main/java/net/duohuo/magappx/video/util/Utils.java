package net.duohuo.magappx.video.util;

import android.graphics.Bitmap;

import com.pili.pldroid.player.AVOptions;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Player options for the PLDroid players and saving of player screenshots.
 */
public class Utils {

    /**
     * type: 1 hls (played as a live stream, decoded in software), 4 mp3 (no format hint); any
     * other value is passed on as the preferred format. Preparing gives up after 10 s.
     */
    public static AVOptions createAVOptions(int type) {
        AVOptions options = new AVOptions();
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, type == 1 ? 1 : 0);
        if (type == 1) {
            options.setInteger(AVOptions.KEY_MEDIACODEC, 0);
        }
        // For mp3 (4) the format is left to the player.
        if (type != 4) {
            options.setInteger("prefer-format", type);
        }
        options.setInteger(AVOptions.KEY_LOG_LEVEL, 0);
        return options;
    }

    /**
     * For rtmp live broadcasts.
     */
    public static AVOptions liveBroadcastAVOptions() {
        AVOptions options = new AVOptions();
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 1);
        // The same as createAVOptions(1) except that no prefer-format is set.
        options.setInteger(AVOptions.KEY_MEDIACODEC, 0);
        options.setInteger(AVOptions.KEY_LOG_LEVEL, 0);
        return options;
    }

    /**
     * Saves the bitmap as dir/name.jpg; false when it could not be written.
     */
    public static boolean savePhotoToSDCard(Bitmap bitmap, String dir, String name) {
        if (bitmap == null) {
            return false;
        }
        File folder = new File(dir);
        // The result is ignored because an existing folder also returns false. A failed create
        // shows up as the stream failing below.
        folder.mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(folder, name + ".jpg"));
            // 100 is the highest JPEG quality. False from compress is passed on as the result.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            // Any failure opening or writing the file yields false instead of an exception.
            return false;
        } finally {
            if (out != null) {
                try {
                    // A failing close is ignored, and the result from compress stands.
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
