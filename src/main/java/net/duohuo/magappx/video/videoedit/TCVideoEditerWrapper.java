/*
 * Process-wide singleton that carries a TXVideoEditer, its TXVideoInfo and thumbnails taken from
 * it from one screen to the next. The trim screen reads the editor and info from here and finishes
 * if either is null, so both must be set before it opens. The editor and info are set and read
 * without locking, while the thumbnail methods and clear() are synchronized.
 */
package net.duohuo.magappx.video.videoedit;

import android.graphics.Bitmap;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the video editor, the loaded video's info and its thumbnails from the edit screen on to
 * the trim screen; clear() drops them when editing ends.
 */
public class TCVideoEditerWrapper {

    private static TCVideoEditerWrapper instance;
    private TXVideoEditer editer;
    private TXVideoEditConstants.TXVideoInfo videoInfo;
    /**
     * Kept parallel with thumbnailTimes: index i there is the time in ms of bitmap i here;
     * addThumbnailBitmap appends to both under one lock so they stay in step.
     */
    private final List<Bitmap> thumbnails = new ArrayList<>();
    private final List<Long> thumbnailTimes = new ArrayList<>();

    public static synchronized TCVideoEditerWrapper getInstance() {
        if (instance == null) {
            instance = new TCVideoEditerWrapper();
        }
        return instance;
    }

    public TXVideoEditer getEditer() {
        return editer;
    }

    public void setEditer(TXVideoEditer editer) {
        this.editer = editer;
    }

    public TXVideoEditConstants.TXVideoInfo getTXVideoInfo() {
        return videoInfo;
    }

    public void setTXVideoInfo(TXVideoEditConstants.TXVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public synchronized void addThumbnailBitmap(long timeMs, Bitmap bitmap) {
        thumbnailTimes.add(timeMs);
        thumbnails.add(bitmap);
    }

    public synchronized List<Bitmap> getAllThumbnails() {
        // Returns a copy, so a caller can iterate it while other threads add thumbnails or clear
        // the list.
        return new ArrayList<>(thumbnails);
    }

    /**
     * Only drops references; the editor is not released here, so whoever created it stays
     * responsible for it.
     */
    public synchronized void clear() {
        editer = null;
        videoInfo = null;
        thumbnails.clear();
        thumbnailTimes.clear();
    }
}
