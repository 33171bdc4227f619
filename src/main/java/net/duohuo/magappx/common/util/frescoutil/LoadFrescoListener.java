/*
 * Callback for a Fresco image load: a bitmap on success, no detail on failure.
 */
package net.duohuo.magappx.common.util.frescoutil;

import android.graphics.Bitmap;

/**
 * 获取fresco 加载后的监听回调
 *
 */
public interface LoadFrescoListener {
    void onSuccess(Bitmap bitmap);

    void onFail();
}
