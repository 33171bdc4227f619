// Stand-in for the Qiniu short-video SDK's PLShortVideoEditor. There is no Qiniu renderer: the
// chosen filter and mix track are kept but not applied, the preview only tracks its play state,
// and save() writes the source video unchanged to the destination (copy on a worker thread, with
// progress, success, failure or cancel reported on the main thread).
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PLShortVideoEditor {
    public static final int ERROR_CODE_IO = -3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GLSurfaceView preview;
    private final PLVideoEditSetting setting;
    private PLVideoSaveListener saveListener;
    private String filterName;
    private String audioMixFile;
    private boolean playing;
    private volatile boolean cancelled;

    /**
     * The GLSurfaceView is stored but never given a renderer or drawn to, while the Qiniu editor
     * renders the edited video into it for preview.
     */
    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.preview = preview;
        this.setting = setting;
    }

    public void setBuiltinFilter(String name) {
        filterName = name;
    }

    public void setAudioMixFile(String path) {
        audioMixFile = path;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public void startPlayback() {
        playing = true;
    }

    public void resumePlayback() {
        playing = true;
    }

    public void pausePlayback() {
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
    }

    public long getDurationMs() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(setting.sourceFilepath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // already released
            }
        }
    }

    public void cancelSave() {
        cancelled = true;
    }

    public void save() {
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File source = new File(setting.sourceFilepath);
                File dest = new File(setting.destFilepath);
                long total = Math.max(1, source.length());
                long done = 0;
                try {
                    if (dest.getParentFile() != null) {
                        dest.getParentFile().mkdirs();
                    }
                    try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
                        byte[] buffer = new byte[64 * 1024];
                        int read;
                        while ((read = in.read(buffer)) > 0) {
                            if (cancelled) {
                                break;
                            }
                            out.write(buffer, 0, read);
                            done += read;
                            final float progress = (float) done / total;
                            report(new Runnable() {
                                @Override
                                public void run() {
                                    saveListener.onProgressUpdate(progress);
                                }
                            });
                        }
                    }
                    if (cancelled) {
                        dest.delete();
                        report(new Runnable() {
                            @Override
                            public void run() {
                                saveListener.onSaveVideoCanceled();
                            }
                        });
                        return;
                    }
                    if (!setting.keepOriginFile) {
                        source.delete();
                    }
                    final String path = dest.getAbsolutePath();
                    report(new Runnable() {
                        @Override
                        public void run() {
                            saveListener.onSaveVideoSuccess(path);
                        }
                    });
                } catch (Exception e) {
                    report(new Runnable() {
                        @Override
                        public void run() {
                            saveListener.onSaveVideoFailed(ERROR_CODE_IO);
                        }
                    });
                }
            }
        }, "PLShortVideoEditor").start();
    }

    private void report(Runnable callback) {
        if (saveListener != null) {
            handler.post(callback);
        }
    }
}
