package net.duohuo.magappx.common.activity;

import android.os.Bundle;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;

import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

/**
 * Opened by a web page to share a card: shows the share sheet for the "share" extra (share JSON)
 * and closes with it.
 */
public class JsCallNativeShareCardActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharePopWindow window = new SharePopWindow(getActivity());
        window.setShare(JSON.parseObject(getIntent().getStringExtra("share"), Share.class));
        window.hideOtherFunction();
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                window.show(getActivity());
            }
        });
    }
}
