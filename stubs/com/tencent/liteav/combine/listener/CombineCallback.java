// Stand-in for Tencent LiteAV's CombineCallback: paired frames of two sources, and the end.
package com.tencent.liteav.combine.listener;

import com.tencent.liteav.frame.MediaFrame;

public interface CombineCallback {
    void onVideoFrames(MediaFrame first, MediaFrame second);

    void onAudioFrames(MediaFrame first, MediaFrame second);

    void onEnd(MediaFrame frame);
}
