// Stand-in for Tencent LiteAV's FrameListener: frames read from one source.
package com.tencent.liteav.combine.listener;

import com.tencent.liteav.frame.MediaFrame;

public interface FrameListener {
    void onVideoFrame(MediaFrame frame);

    void onAudioFrame(MediaFrame frame);
}
