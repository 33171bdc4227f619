// Stand-in for Tencent LiteAV's VideoDecoder (used by CombineReader). Reads a file's samples in
// order with android.media.MediaExtractor and hands each to the frame listener as a video or audio
// frame (the samples stay encoded: there is no LiteAV decoder); after the last it sends one frame
// flagged end of stream (4) and tells the stop listener.
package com.tencent.liteav.combine;

import android.graphics.SurfaceTexture;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.tencent.liteav.combine.listener.FrameListener;
import com.tencent.liteav.combine.listener.StopListener;
import com.tencent.liteav.editor.common.Releasable;
import com.tencent.liteav.frame.MediaFrame;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;

public class VideoDecoder implements Releasable {
    private static final int END_OF_STREAM = 4;
    private MediaExtractor extractor;
    private MediaFormat videoFormat = new MediaFormat();
    private MediaFormat audioFormat = new MediaFormat();
    private int videoTrack = -1;
    private SurfaceTexture surface;
    private ArrayBlockingQueue<MediaFrame> videoQueue;
    private ArrayBlockingQueue<MediaFrame> audioQueue;
    private FrameListener frameListener;
    private StopListener stopListener;
    private final ByteBuffer buffer = ByteBuffer.allocate(4 * 1024 * 1024);
    private volatile boolean stopped = true;

    public void setDataSource(String path) {
        release();
        extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/") && videoTrack < 0) {
                    videoTrack = i;
                    videoFormat = format;
                    extractor.selectTrack(i);
                } else if (mime != null && mime.startsWith("audio/") && audioFormat.getString(MediaFormat.KEY_MIME) == null) {
                    audioFormat = format;
                    extractor.selectTrack(i);
                }
            }
        } catch (Exception e) {
            extractor.release();
            extractor = null;
        }
    }

    public void setSurface(SurfaceTexture surface) {
        this.surface = surface;
    }

    public MediaFormat getVideoFormat() {
        return videoFormat;
    }

    public MediaFormat getAudioFormat() {
        return audioFormat;
    }

    public void setVideoQueue(ArrayBlockingQueue<MediaFrame> queue) {
        videoQueue = queue;
    }

    public void setAudioQueue(ArrayBlockingQueue<MediaFrame> queue) {
        audioQueue = queue;
    }

    public void setFrameListener(FrameListener listener) {
        frameListener = listener;
    }

    public void setStopListener(StopListener listener) {
        stopListener = listener;
    }

    public void start() {
        stopped = false;
    }

    public void stop() {
        stopped = true;
    }

    public void decodeFrame() throws InterruptedException {
        if (stopped || frameListener == null) {
            return;
        }
        int track = extractor == null ? -1 : extractor.getSampleTrackIndex();
        if (track < 0) {
            stopped = true;
            frameListener.onVideoFrame(new MediaFrame(new byte[0], 0, END_OF_STREAM));
            if (stopListener != null) {
                stopListener.onStop();
            }
            return;
        }
        buffer.clear();
        int size = extractor.readSampleData(buffer, 0);
        byte[] data = new byte[Math.max(0, size)];
        buffer.get(data, 0, data.length);
        MediaFrame frame = new MediaFrame(data, extractor.getSampleTime(), extractor.getSampleFlags());
        extractor.advance();
        if (track == videoTrack) {
            frameListener.onVideoFrame(frame);
        } else {
            frameListener.onAudioFrame(frame);
        }
    }

    @Override
    public void release() {
        stopped = true;
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
        videoTrack = -1;
    }
}
