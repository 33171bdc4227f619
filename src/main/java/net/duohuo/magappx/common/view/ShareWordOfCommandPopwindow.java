/*
 * As soon as it is built, this popup copies a share's title and link to the clipboard as one line
 * of text. It then shows a white panel at the bottom of the screen with a tip, the copied text and
 * a button. The button closes the panel and launches another app so the text can be pasted there.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.magappx.common.comp.share.Share;

/**
 * Shares by "word of command": the share's title and link are copied as one text, shown to the
 * user, with a button that opens WeChat to paste it.
 */
public class ShareWordOfCommandPopwindow extends PopupWindow {
    /**
     * For a title "A" and url "u" this is "【A】u".
     */
    final String command;

    public ShareWordOfCommandPopwindow(final Activity activity, Share share) {
        super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input such as back while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        command = "【" + share.title + "】" + share.url;
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy happens in the constructor, before show, so the clipboard is set even if the
        // popup is never displayed.
        cmb.setPrimaryClip(ClipData.newPlainText(null, command));
        // This is the LinearLayout passed to super above.
        LinearLayout root = (LinearLayout) getContentView();
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView tipV = new TextView(activity);
        tipV.setText("口令已复制，去粘贴给好友吧\n\n" + command);
        root.addView(tipV);
        TextView goV = new TextView(activity);
        goV.setText("去微信粘贴");
        goV.setGravity(Gravity.CENTER);
        goV.setPadding(0, 36, 0, 0);
        goV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // getLaunchIntentForPackage returns null when that package is not installed. In
                // that case the tap only closes the popup.
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                if (intent != null) activity.startActivity(intent);
            }
        });
        root.addView(goV);
    }

    public void show(Activity activity) {
        // Anchored to the decor view, so the panel spans the bottom of the whole window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
