/*
 * Parses the JSON into a Share once, in the constructor. It builds a ShareDynamicPopWindow
 * configured with ShareConfig.platsExcludeLetter plus a copy action, and forwards that window's
 * success and cancel events. show and dismiss pass straight through to the window.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;

import com.alibaba.fastjson.JSON;

import net.duohuo.magappx.common.model.MAG_SHARE;

/**
 * The share sheet a web page opens with a share JSON: the platforms only, results reported to
 * CallBack.
 */
public class JsSharePopWindow {
    private final ShareDynamicPopWindow window;
    private CallBack callBack;

    /**
     * Both methods do nothing by default, so callers override only the events they need.
     */
    public static class CallBack {
        public void onShareSuccess(String platform) {
        }

        public void onShareCancle(String platform) {
        }
    }

    public JsSharePopWindow(Activity activity, String shareJson) {
        Share share = JSON.parseObject(shareJson, Share.class);
        ShareConfig config = ShareConfig.newBuilder(activity).setShare(share)
                .appendPlatItems(ShareConfig.platsExcludeLetter).appendOtherItems(MAG_SHARE.COPY).build();
        window = new ShareDynamicPopWindow(activity, config);
        window.setCallBack(new ShareDynamicPopWindow.CallBack() {
            @Override
            public void onShareSuccess(String platform) {
                // callBack is read when the event fires, so one set after construction still
                // receives events; with none set, events are dropped.
                if (callBack != null) callBack.onShareSuccess(platform);
            }

            @Override
            public void onShareCancle(String msg) {
                if (callBack != null) callBack.onShareCancle(msg);
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void show(Activity activity) {
        window.show(activity);
    }

    public void dismiss() {
        window.dismiss();
    }
}
