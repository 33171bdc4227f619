// Stand-in for Tencent LiteAV's Releasable: something holding media resources until released.
package com.tencent.liteav.editor.common;

public interface Releasable {
    void release();
}
