// Stand-in for Tencent UGC's TXVideoEditer. There is no LiteAV encoder: processVideo() takes the
// asked thumbnails with MediaMetadataRetriever (evenly spaced), and generateVideo() writes the cut
// source file unchanged to the output path (no re-encode, bit rate or watermark applied: those are
// kept only). Progress and results are reported from a worker thread, as the vendor's are.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TXVideoEditer {
    public static final int ERROR_FILE_NOT_FOUND = -1;

    public interface TXVideoProcessListener {
        void onProcessProgress(float progress);

        void onProcessComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXThumbnailListener {
        void onThumbnail(int index, long timeMs, Bitmap bitmap);
    }

    private String videoPath;
    private long cutStartMs;
    private long cutEndMs;
    private int videoBitrate;
    private Bitmap waterMark;
    private TXVideoEditConstants.TXRect waterMarkRect;
    private TXVideoEditConstants.TXThumbnail thumbnail;
    private TXThumbnailListener thumbnailListener;
    private TXVideoProcessListener processListener;
    private TXVideoGenerateListener generateListener;
    private volatile boolean cancelled;

    public TXVideoEditer(Context context) {
    }

    /** 0 when the file can be opened, ERROR_FILE_NOT_FOUND otherwise. */
    public int setVideoPath(String path) {
        if (path == null || !new File(path).isFile()) {
            return ERROR_FILE_NOT_FOUND;
        }
        videoPath = path;
        return 0;
    }

    public void setVideoProcessListener(TXVideoProcessListener listener) {
        processListener = listener;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        generateListener = listener;
    }

    public void setThumbnail(TXVideoEditConstants.TXThumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnailListener(TXThumbnailListener listener) {
        thumbnailListener = listener;
    }

    /**
     * The range is stored but not applied. The Tencent editor keeps only this span in the
     * generated video, while generateVideo here copies the whole source file.
     */
    public void setCutFromTime(long startMs, long endMs) {
        cutStartMs = startMs;
        cutEndMs = endMs;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    public void setWaterMark(Bitmap bitmap, TXVideoEditConstants.TXRect rect) {
        waterMark = bitmap;
        waterMarkRect = rect;
    }

    public void processVideo() {
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int count = thumbnail == null ? 0 : thumbnail.count;
                TXVideoEditConstants.TXVideoInfo info = TXVideoInfoReader.getInstance().getVideoFileInfo(videoPath);
                if (count > 0 && info != null) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(videoPath);
                        long step = info.duration / count;
                        for (int i = 0; i < count && !cancelled; i++) {
                            long timeMs = i * step;
                            Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                            if (frame != null && thumbnail.width > 0 && thumbnail.height > 0) {
                                frame = Bitmap.createScaledBitmap(frame, thumbnail.width, thumbnail.height, true);
                            }
                            if (thumbnailListener != null) {
                                thumbnailListener.onThumbnail(i, timeMs, frame);
                            }
                            if (processListener != null) {
                                processListener.onProcessProgress((i + 1f) / count);
                            }
                        }
                    } catch (RuntimeException e) {
                        info = null;
                    } finally {
                        TXVideoInfoReader.close(retriever);
                    }
                }
                if (processListener != null && !cancelled) {
                    processListener.onProcessComplete(result(info != null, info != null ? "ok" : "video cannot be read"));
                }
            }
        }, "TXVideoEditer-process").start();
    }

    /**
     * The resolution argument is ignored. The Tencent editor compresses the output to the chosen
     * size, while this copy keeps the source at its original size.
     */
    public void generateVideo(int resolution, final String outputPath) {
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                String message = "ok";
                File source = videoPath == null ? null : new File(videoPath);
                File output = new File(outputPath);
                try {
                    if (source == null || !source.isFile()) {
                        throw new java.io.FileNotFoundException(String.valueOf(videoPath));
                    }
                    if (output.getParentFile() != null) {
                        output.getParentFile().mkdirs();
                    }
                    long total = Math.max(1, source.length());
                    long done = 0;
                    try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(output)) {
                        byte[] buffer = new byte[64 * 1024];
                        int read;
                        while (!cancelled && (read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (generateListener != null) {
                                generateListener.onGenerateProgress((float) done / total);
                            }
                        }
                    }
                    ok = !cancelled;
                    if (cancelled) {
                        output.delete();
                        return;
                    }
                } catch (Exception e) {
                    message = "video not generated: " + e.getMessage();
                }
                if (generateListener != null) {
                    generateListener.onGenerateComplete(result(ok, message));
                }
            }
        }, "TXVideoEditer-generate").start();
    }

    private static TXVideoEditConstants.TXGenerateResult result(boolean ok, String message) {
        TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
        result.retCode = ok ? TXVideoEditConstants.GENERATE_RESULT_OK : TXVideoEditConstants.GENERATE_RESULT_FAILED;
        result.descMsg = message;
        return result;
    }

    public void cancel() {
        cancelled = true;
    }

    public void release() {
        cancelled = true;
        processListener = null;
        generateListener = null;
        thumbnailListener = null;
    }
}
