/*
 * A translucent, untitled alert dialog that shows an optional text line in a progress-style
 * layout. Exceptions and errors thrown by show and dismiss are caught and swallowed.
 */
package net.duohuo.magappx.chat.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.duohuo.magapp.R;

/**
 * 提示内容弹窗
 */

public class CustomerDialog extends AlertDialog {
    Context mContext;
    CharSequence content;
    TextView contentV;

    public CustomerDialog(Context context, CharSequence content) {
        super(context, R.style.Translucent_NoTitle);
        mContext = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_dialog_progress);
        // The text is applied only here, so setContent takes effect only if it is called before
        // the dialog is first created. Empty content hides the view.
        contentV = (TextView) findViewById(net.duohuo.core.R.id.content);
        if (!TextUtils.isEmpty(content)) {
            contentV.setVisibility(View.VISIBLE);
            contentV.setText(content);
        } else {
            contentV.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        try {
            // Showing over a finishing activity is skipped because attaching a window to it can
            // fail.
            if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                return;
            }
            super.show();
        } catch (Exception e) {
            java.lang.System.gc();
        } catch (Error e) {
            java.lang.System.gc();
        }
    }

    @Override
    public void dismiss() {
        try {
            // The isShowing check makes repeated dismiss calls harmless.
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            java.lang.System.gc();
        } catch (Error e) {
            java.lang.System.gc();
        }
    }


    public void setContent(String content) {
        this.content = content;
    }
}
