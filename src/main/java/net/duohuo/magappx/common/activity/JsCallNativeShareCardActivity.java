/*
 * Reads the card's fields from the launching intent and fills the layout with them. It then builds
 * a share sheet from the parsed share JSON and shows it once the window has been laid out.
 * Dismissing the sheet ends the screen, so the card is visible only while the sheet is open.
 */
package net.duohuo.magappx.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

/**
 * Opened by a web page to share a card: shows the card the page hands over (naviTitle, tips,
 * topicHeadBgUrl, des, a QR code of linkUrl) with the share sheet for mShareStr (share JSON), and
 * closes with the sheet.
 */
public class JsCallNativeShareCardActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_card);
        Intent it = getIntent();
        // An empty or missing naviTitle falls back to the default title. setTitle also pushes the
        // title into the navigator bar, which the setContentView call above has just created.
        setTitle(TextUtils.isEmpty(it.getStringExtra("naviTitle")) ? "分享" : it.getStringExtra("naviTitle"));
        ((TextView) findViewById(R.id.tip)).setText(it.getStringExtra("tips"));
        ((TextView) findViewById(R.id.des)).setText(it.getStringExtra("des"));
        ((FrescoImageView) findViewById(R.id.topic_headBg)).loadView(it.getStringExtra("topicHeadBgUrl"), R.color.grey_bg);
        // Without a linkUrl no QR image is drawn, so the qrcode view keeps its layout default. The
        // code is sized at 80dp converted to pixels.
        if (!TextUtils.isEmpty(it.getStringExtra("linkUrl"))) {
            ((ImageView) findViewById(R.id.qrcode)).setImageBitmap(EncodingHandler.createQRImage(it.getStringExtra("linkUrl"), IUtil.dip2px(this, 80), null));
        }
        final SharePopWindow window = new SharePopWindow(getActivity());
        window.setShare(JSON.parseObject(it.getStringExtra("mShareStr"), Share.class));
        window.hideOtherFunction();
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        // Showing is posted to the decor view so that it runs after the first layout pass, because
        // a popup shown directly from onCreate can have no window to attach to yet.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                window.show(getActivity());
            }
        });
    }
}
