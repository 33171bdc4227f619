/*
 * Html.ImageGetter that draws the pictures of HTML text from a process-wide bitmap cache. A
 * picture not yet in the cache gets a transparent placeholder the size of a face and is downloaded
 * once through OkHttp. On arrival it is scaled down if it alone would overflow the cache, stored,
 * and the instance's listener is told on the main thread so the caller can parse the text again.
 * The cache and the set of downloads in flight are static, so all instances share them.
 */
package net.duohuo.magappx.common.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.LruCache;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.API;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Supplies the pictures of HTML text (faces and inline images). A picture already downloaded is
 * drawn at once, faces at text size and larger pictures at their own size; one not yet had is
 * drawn empty while it downloads, and the listener is told when it has arrived so the text can
 * be rendered again.
 */
public class IconImageGet implements Html.ImageGetter {

    public interface OnFaceDownloaded {
        void onFaceDownloaded();
    }

    /**
     * Shared 4 MB cache whose entries are measured in bitmap bytes, so maxSize() below is also a
     * byte count.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    /**
     * URLs being downloaded, guarded by its own lock because OkHttp callbacks run on other
     * threads.
     */
    private static final Set<String> loading = new HashSet<String>();

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final OnFaceDownloaded listener;

    private IconImageGet(OnFaceDownloaded listener) {
        this.listener = listener;
    }

    public static IconImageGet instance() {
        return new IconImageGet(null);
    }

    public static IconImageGet instance(OnFaceDownloaded listener) {
        return new IconImageGet(listener);
    }

    @Override
    public Drawable getDrawable(String source) {
        final String url = API.fixUrl(source);
        // Face size is 20dp in pixels; placeholders and small pictures are drawn at this width.
        int faceSize = IUtil.dip2px(Ioc.getApplicationContext(), 20);
        Bitmap bitmap = url == null ? null : cache.get(url);
        if (bitmap == null) {
            if (url != null) {
                download(url);
            }
            // The placeholder keeps a faceSize square free so the text's layout barely shifts when
            // the real picture arrives.
            Drawable empty = new ColorDrawable(Color.TRANSPARENT);
            empty.setBounds(0, 0, faceSize, faceSize);
            return empty;
        }
        BitmapDrawable drawable = new BitmapDrawable(Ioc.getApplicationContext().getResources(), bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Pictures up to three face sizes on each side are drawn as faces, faceSize wide with
        // height by aspect, e.g. faceSize 60 and a 40x30 bitmap give 60x45; larger ones keep their
        // pixel size. Math.max avoids dividing by a zero width.
        if (width <= faceSize * 3 && height <= faceSize * 3) {
            drawable.setBounds(0, 0, faceSize, faceSize * height / Math.max(width, 1));
        } else {
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }

    private void download(final String url) {
        synchronized (loading) {
            // add returns false when the URL is already in flight, so each URL is fetched at most
            // once at a time.
            if (!loading.add(url)) {
                return;
            }
        }
        OkHttpClient client = Ioc.get(OkHttpClient.class);
        if (client == null) {
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Dropping the URL lets a later getDrawable try the download again.
                synchronized (loading) {
                    loading.remove(url);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] data = response.body().bytes();
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                synchronized (loading) {
                    loading.remove(url);
                }
                if (bitmap == null) {
                    return;
                }
                // Scales both sides by the square root of the ratio so the byte count drops to
                // about the cache size, e.g. an 8 MB bitmap gives scale ≈ 0.707 and about 4 MB;
                // otherwise the LruCache could not keep it.
                if (bitmap.getByteCount() > cache.maxSize()) {
                    double scale = Math.sqrt((double) cache.maxSize() / bitmap.getByteCount());
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                            Math.max(1, (int) (bitmap.getHeight() * scale)), true);
                }
                cache.put(url, bitmap);
                if (listener != null) {
                    // onResponse runs off the main thread, so the listener is posted to the main
                    // looper.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFaceDownloaded();
                        }
                    });
                }
            }
        });
    }
}
