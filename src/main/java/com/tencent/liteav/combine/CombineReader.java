/*
 * Merges two media sources by decoding both side by side and handing their frames to a callback in
 * matched pairs. start() gives each VideoDecoder its own bounded video and audio queue, then
 * launches a DecodeThread and a CombineThread. The DecodeThread calls decodeFrame on both decoders
 * in turn. The CombineThread repeatedly takes one frame from each source's video queue, then one
 * from each audio queue, and reports each pair. The frame listeners fill the queues from decoder
 * output; an end-of-stream frame seen on either side sets the shared exit flags, empties all four
 * queues and fires onEnd at most once per start, while cancel stops both threads and the decoders
 * from outside.
 */
package com.tencent.liteav.combine;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.combine.listener.CombineCallback;
import com.tencent.liteav.combine.listener.FrameListener;
import com.tencent.liteav.combine.listener.StopListener;
import com.tencent.liteav.editor.common.Releasable;
import com.tencent.liteav.frame.MediaFrame;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

@TargetApi(16)
public class CombineReader implements Releasable {
    private String TAG = CombineReader.class.getSimpleName();

    /**
     * exited ends CombineThread's loop and makes isEndFrame skip onEnd; stopped ends
     * DecodeThread's loop; cancelled ends both loops and makes the listeners drop incoming frames.
     */
    private boolean exited = false;  // 合成线程退出标志
    private CombineThread combineThread;  // 合成线程
    private DecodeThread decodeThread;  // 解码线程
    private boolean stopped;  // 解码是否完成标志
    private boolean cancelled;  // 是否取消
    /**
     * Computed in start from the two video formats and read on every CombineThread pass to pick
     * the video pairing method.
     */
    private boolean sameFrameRate;  // 是否相同帧率

    private CombineCallback callback;

    private VideoDecoder videoDecoder1;  // 第一个源的解码器
    private VideoDecoder videoDecoder2;  // 第二个源的解码器
    private ArrayBlockingQueue<MediaFrame> videoQueue1; // 解码的视频帧队列1
    private ArrayBlockingQueue<MediaFrame> audioQueue1; // 解码的音频帧队列1
    private ArrayBlockingQueue<MediaFrame> videoQueue2; // 解码的视频帧队列2
    private ArrayBlockingQueue<MediaFrame> audioQueue2; // 解码的音频帧队列2
    private ArrayBlockingQueue<MediaFrame> frameQueue;  // 合成的数据帧队列
    /**
     * Guards the check-and-set of exited in isEndFrame, because end frames can be seen at the same
     * time by the frame listeners and by CombineThread, and only the first one may clear the
     * queues and report onEnd.
     */
    private final Object endLock = new Object();

    public CombineReader() {
        videoDecoder1 = new VideoDecoder();
        videoDecoder2 = new VideoDecoder();
        // Each per-source queue holds at most 10 frames, so put in a listener blocks once that
        // source is 10 frames ahead of the combine thread.
        videoQueue1 = new ArrayBlockingQueue<>(10);
        audioQueue1 = new ArrayBlockingQueue<>(10);
        videoQueue2 = new ArrayBlockingQueue<>(10);
        audioQueue2 = new ArrayBlockingQueue<>(10);
        frameQueue = new ArrayBlockingQueue<>(50);
    }

    /**
     * 设置视频源，必须设置两个
     *
     * @param sources 视频路径
     * @return 返回0，表示成功，-1表示失败
     */
    public int setSources(List<String> sources) {
        // Only the first two paths are used; a null list or one with fewer than two entries
        // returns -1 without touching either decoder.
        if (null == sources || sources.size() < 2) return -1;
        videoDecoder1.setDataSource(sources.get(0));
        videoDecoder2.setDataSource(sources.get(1));
        return 0;
    }

    /**
     * 取消合并
     */
    public synchronized void cancel() {
        // Setting all three flags first makes both thread loops and the listeners stop at their
        // next check.
        exited = true;
        stopped = true;
        cancelled = true;
        TXCLog.e(TAG, "===========cancel==========");
        // Up to three rounds, each waiting 500 ms on the decode thread and then 500 ms on the
        // combine thread, so about 3 s at worst; the rounds end early once the decode thread is
        // gone.
        for (int i = 0; i < 3 && decodeThread != null && decodeThread.isAlive(); i++) {
            try {
                decodeThread.join(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Once the combine thread has ended, the rounds stop even if the decode thread is
            // still alive.
            if (combineThread != null && combineThread.isAlive()) {
                try {
                    combineThread.join(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                break;
            }
        }
        // Clearing also wakes any listener still blocked in put on a full queue.
        videoQueue1.clear();
        audioQueue1.clear();
        videoQueue2.clear();
        audioQueue2.clear();
        videoDecoder1.stop();
        videoDecoder2.stop();
    }

    /**
     * 设置解码的surface
     *
     * @param surface1 surface1
     */
    public void setFirstSurface(SurfaceTexture surface1) {
        videoDecoder1.setSurface(surface1);
    }

    /**
     * 设置解码的surface
     *
     * @param surface2 surface2
     */
    public void setSecondSurface(SurfaceTexture surface2) {
        videoDecoder2.setSurface(surface2);
    }


    /**
     * 获取最大的音频采样率
     */
    public int getSampleRate() {
        MediaFormat format1 = videoDecoder1.getAudioFormat();
        MediaFormat format2 = videoDecoder2.getAudioFormat();
        // A missing sample rate counts as 48000, so 44100 against a format without the key yields
        // 48000; otherwise the larger rate wins, e.g. 44100 vs 32000 gives 44100.
        int sampleRate1 = 48000;
        int sampleRate2 = 48000;
        if (format1.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
            sampleRate1 = format1.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        }
        if (format2.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
            sampleRate2 = format2.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        }
        return (sampleRate1 > sampleRate2) ? sampleRate1 : sampleRate2;
    }

    /**
     * 获取最大的视频高度
     */
    public int getHeight() {
        MediaFormat format1 = videoDecoder1.getVideoFormat();
        MediaFormat format2 = videoDecoder2.getVideoFormat();
        // A missing height counts as 0, so 720 and 1080 give 1080, and the result is 0 if neither
        // format has a height.
        int height1 = 0;
        int height2 = 0;
        if (format1.containsKey(MediaFormat.KEY_HEIGHT)) {
            height1 = format1.getInteger(MediaFormat.KEY_HEIGHT);
        }
        if (format2.containsKey(MediaFormat.KEY_HEIGHT)) {
            height2 = format2.getInteger(MediaFormat.KEY_HEIGHT);
        }
        return (height1 > height2) ? height1 : height2;
    }

    /**
     * 获取最大的视频宽度
     */
    public int getWidth() {
        MediaFormat format1 = videoDecoder1.getVideoFormat();
        MediaFormat format2 = videoDecoder2.getVideoFormat();
        // Same rule as getHeight: an absent width is 0 and the larger value is returned.
        int width1 = 0;
        int width2 = 0;
        if (format1.containsKey(MediaFormat.KEY_WIDTH)) {
            width1 = format1.getInteger(MediaFormat.KEY_WIDTH);
        }
        if (format2.containsKey(MediaFormat.KEY_WIDTH)) {
            width2 = format2.getInteger(MediaFormat.KEY_WIDTH);
        }
        return (width1 > width2) ? width1 : width2;
    }

    /**
     * Returns the first source's audio format; getSecondInputFormat does the same for the second
     * source.
     */
    public MediaFormat getFirstInputFormat() {
        return videoDecoder1.getAudioFormat();
    }

    public MediaFormat getSecondInputFormat() {
        return videoDecoder2.getAudioFormat();
    }

    /**
     * Returns the first source's video format.
     */
    public MediaFormat getFirstOutputFormat() {
        return videoDecoder1.getVideoFormat();
    }

    /**
     * 开始合并
     */
    public synchronized void start() {
        // The flags must be reset for the new threads' loops to run, since a cancel or an end
        // frame leaves them set.
        exited = false;
        stopped = false;
        cancelled = false;

        videoDecoder1.setVideoQueue(videoQueue1);
        videoDecoder1.setAudioQueue(audioQueue1);
        videoDecoder1.start();
        videoDecoder1.setStopListener(stopListener);
        videoDecoder1.setFrameListener(videoListener1);

        videoDecoder2.setVideoQueue(videoQueue2);
        videoDecoder2.setAudioQueue(audioQueue2);
        videoDecoder2.start();
        videoDecoder2.setStopListener(stopListener);
        videoDecoder2.setFrameListener(videoListener2);

        decodeThread = new DecodeThread();
        decodeThread.start();

        combineThread = new CombineThread();
        combineThread.start();

        sameFrameRate = isFrameRateMatched();
    }

    /**
     * Missing frame rates count as 0, so two formats that both lack the key match, while 30
     * against a missing key does not; only exact integer equality counts.
     */
    public boolean isFrameRateMatched() {
        MediaFormat format1 = videoDecoder1.getVideoFormat();
        MediaFormat format2 = videoDecoder2.getVideoFormat();
        int fps1 = 0;
        int fps2 = 0;
        if (format1.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            fps1 = format1.getInteger(MediaFormat.KEY_FRAME_RATE);
        }
        if (format2.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            fps2 = format2.getInteger(MediaFormat.KEY_FRAME_RATE);
        }

        return fps1 == fps2;
    }

    /**
     * 设置回调
     *
     * @param callback 合并结果回调
     */
    public void setCallback(CombineCallback callback) {
        this.callback = callback;
    }


    /**
     * 回调停止监听
     */
    private StopListener stopListener = new StopListener() {
        @Override
        public void onStop() {
            stopped = true;
            videoDecoder1.stop();
            videoDecoder2.stop();
            TXCLog.e(TAG, "==TXCombineReader onStop===");
        }
    };

    /**
     * 源1帧监听
     */
    private FrameListener videoListener1 = new FrameListener() {
        @Override
        public void onAudioFrame(MediaFrame frame) {
            if (cancelled) {
                return;
            }

            // Above 3 queued frames the listener pauses once for 10 ms to let the combine thread
            // catch up; put still blocks if all 10 slots are full.
            if (audioQueue1.size() > 3) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            TXCLog.e(TAG, "Audio1 frame put one:" + frame.getTimestamp() + ",AudioBlockingQueue size:" + audioQueue1.size());
            try {
                audioQueue1.put(frame);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // An end frame from this source ends the whole merge at once only when source 2 has no
            // audio queued; otherwise the combine thread meets it later at the head of the queue.
            if (audioQueue2.isEmpty()) {
                isEndFrame(frame);
            }
        }

        @Override
        public void onVideoFrame(MediaFrame frame) {
            if (cancelled) {
                return;
            }

            // Same back-off as the audio path.
            if (videoQueue1.size() > 3) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            TXCLog.e(TAG, "Video1 frame put one:" + frame.getTimestamp() + ",VideoBlockingQueue size:" + videoQueue1.size());
            try {
                videoQueue1.put(frame);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Here the end check also requires a callback to be set, unlike the other three
            // listener paths.
            if (videoQueue2.isEmpty()) {
                if (callback != null) {
                    isEndFrame(frame);
                }
            }
        }
    };

    /**
     * 源2帧监听
     */
    private FrameListener videoListener2 = new FrameListener() {
        @Override
        public void onAudioFrame(MediaFrame frame) {
            if (cancelled) {
                return;
            }

            if (audioQueue2.size() > 3) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            TXCLog.e(TAG, "Audio2 frame put one:" + frame.getTimestamp() + ",AudioBlockingQueue2 size:" + audioQueue2.size());
            try {
                audioQueue2.put(frame);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Mirror of the source-1 check: the merge ends now if source 1 has no audio queued.
            if (audioQueue1.isEmpty()) {
                isEndFrame(frame);
            }
        }

        @Override
        public void onVideoFrame(MediaFrame frame) {
            if (cancelled) {
                return;
            }

            if (videoQueue2.size() > 3) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            TXCLog.e(TAG, "Video2 frame put one:" + frame.getTimestamp() + ",VideoBlockingQueue2 size:" + videoQueue2.size());
            try {
                videoQueue2.put(frame);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Ends the merge now if source 1 has no video queued.
            if (videoQueue1.isEmpty()) {
                isEndFrame(frame);
            }
        }
    };

    @Override
    public void release() {
        videoDecoder1.release();
        videoDecoder2.release();
    }

    /**
     * 合成线程
     */
    class CombineThread extends Thread {
        @Override
        public void run() {
            setName("CombineThread");
            TXCLog.e(TAG, "===CombineThread Start===");
            // Polls without blocking: each pass tries one video pair and then one audio pair,
            // returning early when a queue is empty, so the loop spins until exited or cancelled
            // is set.
            while (!exited && !cancelled) {
                try {
                    combineVideo();
                    combineAudio();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            TXCLog.e(TAG, "===CombineThread Exit===");
        }
    }

    /**
     * 解码线程
     */
    class DecodeThread extends Thread {
        @Override
        public void run() {
            setName("DecodeThread");
            try {
                TXCLog.e(TAG, "===DecodeThread Start===");
                // Each pass calls decodeFrame on source 1 and then on source 2; an
                // InterruptedException from either call leaves the loop.
                while (!stopped && !cancelled) {
                    videoDecoder1.decodeFrame();
                    videoDecoder2.decodeFrame();
                }
                TXCLog.e(TAG, "===DecodeThread Exit===");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void combineVideo() throws InterruptedException {
        // Both branches pair one frame from each queue in the same way, ignoring timestamps.
        if (sameFrameRate) {
            combineVideoFrameAlt();
        } else {
            combineVideoFrame();
        }

    }

    private void combineVideoFrame() throws InterruptedException {
        // The head of each queue is checked for an end frame before anything is taken, so the end
        // frame itself is not passed to onVideoFrames; take follows a successful peek and normally
        // returns at once.
        if (videoQueue1.isEmpty()) {
            return;
        }
        MediaFrame frame1 = videoQueue1.peek();
        if (frame1 == null) {
            return;
        }
        if (isEndFrame(frame1)) {
            return;
        }
        if (videoQueue2.isEmpty()) {
            return;
        }
        MediaFrame frame2 = videoQueue2.peek();
        if (frame2 == null) {
            return;
        }
        if (isEndFrame(frame2)) {
            return;
        }
        // Pairs the nth frame of source 1 with the nth frame of source 2, whatever their
        // timestamps.
        MediaFrame frame11 = videoQueue1.take();
        MediaFrame frame22 = videoQueue2.take();
        TXCLog.e(TAG, "===combineVideoFrame===take one size1:" + videoQueue1.size() + ",size2:" + videoQueue2.size());
        if (callback != null) {
            callback.onVideoFrames(frame11, frame22);
        }
    }

    private void combineVideoFrameAlt() throws InterruptedException {
        if (videoQueue1.isEmpty()) {
            return;
        }
        MediaFrame frame1 = videoQueue1.peek();
        if (frame1 == null) {
            return;
        }
        if (isEndFrame(frame1)) {
            return;
        }
        if (videoQueue2.isEmpty()) {
            return;
        }
        MediaFrame frame2 = videoQueue2.peek();
        if (frame2 == null) {
            return;
        }
        if (isEndFrame(frame2)) {
            return;
        }

        MediaFrame frame11 = videoQueue1.take();
        MediaFrame frame22 = videoQueue2.take();
        TXCLog.e(TAG, "===combineVideoFrame===take one size1:" + videoQueue1.size() + ",size2:" + videoQueue2.size());
        if (callback != null) {
            callback.onVideoFrames(frame11, frame22);
        }

    }

    // 标志为4的帧表示结束：停止合成并清空所有队列
    private boolean isEndFrame(MediaFrame frame) {
        // Compares the whole flags value with ==, so a frame whose flags combine end of stream
        // with another bit does not count as an end.
        if (frame.getFlags() == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
            synchronized (endLock) {
                // A second end frame, or any end frame after cancel, returns true without clearing
                // again or calling onEnd.
                if (exited) {
                    return true;
                }
                exited = true;
                stopped = true;
                videoQueue1.clear();
                audioQueue1.clear();
                videoQueue2.clear();
                audioQueue2.clear();
            }
            TXCLog.e(TAG, "===combineVideoFrame1=== stop");
            // onEnd runs outside the lock, on whichever thread found the end frame: a listener or
            // CombineThread.
            if (callback != null) {
                callback.onEnd(frame);
            }
            return true;
        }
        return false;
    }

    /**
     * Same peek, end-check and take steps as the video path, reporting each pair of audio frames
     * through onAudioFrames.
     */
    private void combineAudio() throws InterruptedException {
        if (audioQueue1.isEmpty()) {
            return;
        }
        MediaFrame frame1 = audioQueue1.peek();
        if (frame1 == null) {
            return;
        }
        if (isEndFrame(frame1)) {
            return;
        }
        if (audioQueue2.isEmpty()) {
            return;
        }
        MediaFrame frame2 = audioQueue2.peek();
        if (frame2 == null) {
            return;
        }
        if (isEndFrame(frame2)) {
            return;
        }
        MediaFrame frame11 = audioQueue1.take();
        MediaFrame frame22 = audioQueue2.take();
        TXCLog.e(TAG, "===combineAudioFrame===take one size1:" + audioQueue1.size() + ",size2:" + audioQueue2.size());
        if (callback != null) {
            callback.onAudioFrames(frame11, frame22);
        }
    }
}
