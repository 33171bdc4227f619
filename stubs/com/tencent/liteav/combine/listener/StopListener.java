// Stand-in for Tencent LiteAV's StopListener: a source has no more frames.
package com.tencent.liteav.combine.listener;

public interface StopListener {
    void onStop();
}
