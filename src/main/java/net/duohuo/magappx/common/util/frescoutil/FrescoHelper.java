/*
 * Shows a possibly large remote image in a SubsamplingScaleImageView through a file in the
 * activity's cache directory, named after the MD5 of the url. A cached file that is not empty is
 * shown at once. Otherwise Fresco fetches the encoded bytes, which are written to that file and
 * then shown on the UI thread. An empty url, a failed fetch or a failed write shows the default
 * resource instead.
 */
package net.duohuo.magappx.common.util.frescoutil;

import android.app.Activity;
import android.net.Uri;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.io.FileOutputStream;

import net.duohuo.magappx.common.util.MD5Encoder;

/**
 * Loads a large picture through Fresco's pipeline into a cache file and shows it tiled in a
 * SubsamplingScaleImageView; the default picture is shown when it can't be had.
 */
public class FrescoHelper {

    public static void loadBigImage(final Activity activity, final SubsamplingScaleImageView imageView, String url, final int defaultRes) {
        // A null or empty url skips both the cache and the network.
        if (url == null || url.length() == 0) {
            imageView.setImage(ImageSource.resource(defaultRes));
            return;
        }
        final File file = new File(activity.getCacheDir(), "big_" + MD5Encoder.encode(url));
        // A zero-length file counts as absent and is fetched again.
        if (file.exists() && file.length() > 0) {
            imageView.setImage(ImageSource.uri(Uri.fromFile(file)));
            return;
        }
        // fetchEncodedImage yields the undecoded bytes, so the cache file holds the original image
        // data, which the view decodes in tiles.
        DataSource<CloseableReference<PooledByteBuffer>> dataSource = Fresco.getImagePipeline()
                .fetchEncodedImage(ImageRequest.fromUri(url), activity);
        // CallerThreadExecutor runs the callbacks on whatever thread delivers the result, which
        // may not be the UI thread; this is why show posts the update to the UI thread.
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> source) {
                // Intermediate results are ignored; only the final result is written.
                if (!source.isFinished()) {
                    return;
                }
                CloseableReference<PooledByteBuffer> ref = source.getResult();
                boolean saved = false;
                if (ref != null) {
                    try {
                        PooledByteBufferInputStream in = new PooledByteBufferInputStream(ref.get());
                        FileOutputStream out = new FileOutputStream(file);
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                        out.close();
                        in.close();
                        saved = true;
                    } catch (Exception e) {
                        // A partly written file is deleted so that a later call does not find it
                        // and show a truncated image.
                        file.delete();
                    } finally {
                        // The pooled buffer reference is closed whether or not the write
                        // succeeded.
                        CloseableReference.closeSafely(ref);
                    }
                }
                // A null result or a failed write falls back to the default resource.
                show(activity, imageView, saved ? ImageSource.uri(Uri.fromFile(file)) : ImageSource.resource(defaultRes));
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> source) {
                show(activity, imageView, ImageSource.resource(defaultRes));
            }
        }, CallerThreadExecutor.getInstance());
    }

    private static void show(Activity activity, final SubsamplingScaleImageView imageView, final ImageSource source) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageView.setImage(source);
            }
        });
    }
}
