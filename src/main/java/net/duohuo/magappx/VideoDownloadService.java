/*
 * Each intent is handled in turn on the IntentService's worker thread, so the blocking OkHttp call
 * is allowed here. For each address the VideoBean table in DhDB is checked first: a record whose
 * file still exists is skipped, and a stale record is deleted. The body is streamed to a .tmp file
 * in the cache directory, renamed to a name built from the address's MD5, and only then recorded.
 */
package net.duohuo.magappx;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magappx.common.util.MD5Encoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the start-page ad videos (the "video" extra, an array of addresses) that are not on
 * the device yet, and records each one as a VideoBean so the splash can play it on a later
 * launch.
 */
public class VideoDownloadService extends IntentService {

    public VideoDownloadService() {
        super("VideoDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or a missing extra ends the work with nothing downloaded.
        String[] videos = intent == null ? null : intent.getStringArrayExtra("video");
        if (videos == null) {
            return;
        }
        DhDB db = Ioc.get(DhDB.class);
        for (String url : videos) {
            VideoBean exist = db.queryFrist(VideoBean.class, "remotePath=?", url);
            // A record whose file is gone falls through and is deleted below, even if the new
            // download then fails.
            if (exist != null && exist.localPath != null && new File(exist.localPath).exists()) {
                continue;
            }
            if (exist != null) {
                db.delete(exist);
            }
            String name = MD5Encoder.encode(url);
            int dot = url.lastIndexOf('.');
            if (dot > url.lastIndexOf('/')) {
                name += url.substring(dot).split("\\?")[0];
            }
            File file = new File(FileUtil.getCacheDir(), name);
            // Writing to .tmp and then renaming keeps a partial download off the final name; the
            // catch deletes the .tmp file.
            File temp = new File(file.getPath() + ".tmp");
            try {
                Response response = Ioc.get(OkHttpClient.class).newCall(new Request.Builder().url(url).build()).execute();
                if (!response.isSuccessful()) {
                    response.close();
                    continue;
                }
                InputStream in = response.body().byteStream();
                FileOutputStream out = new FileOutputStream(temp);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                out.close();
                in.close();
                // If the rename fails nothing is recorded, so a later run tries this address
                // again.
                if (!temp.renameTo(file)) {
                    continue;
                }
            } catch (Exception e) {
                temp.delete();
                continue;
            }
            VideoBean bean = new VideoBean();
            bean.remotePath = url;
            bean.localPath = file.getAbsolutePath();
            db.save(bean);
        }
    }
}
