// Stand-in for Tencent LiteAV's MediaFrame: one media sample with its time (microseconds) and
// MediaCodec buffer flags (4 = end of stream).
package com.tencent.liteav.frame;

public class MediaFrame {
    private final byte[] data;
    private final long timestamp;
    private final int flags;

    public MediaFrame(byte[] data, long timestamp, int flags) {
        this.data = data;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    public byte[] getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getFlags() {
        return flags;
    }
}
