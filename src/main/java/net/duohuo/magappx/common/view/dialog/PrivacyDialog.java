/*
 * A consent dialog that shows a title, a scrolling HTML body with tappable links, and two buttons
 * side by side. It can only be left through the buttons. Each button first dismisses the dialog
 * and then reports its choice to the callback with a DialogInterface button constant.
 */
package net.duohuo.magappx.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import net.duohuo.core.dialog.DialogCallBack;

/**
 * The consent dialog shown at first launch: the terms and privacy text (links open in the
 * browser) with "不同意" and "同意". It cannot be dismissed otherwise; the callback hears
 * DialogInterface.BUTTON_POSITIVE for consent and BUTTON_NEGATIVE for refusal.
 */
public class PrivacyDialog extends Dialog {
    final Button agreeV;
    final Button disagreeV;

    public PrivacyDialog(Activity activity, String title, String content, final DialogCallBack callBack) {
        super(activity);
        // Together with the next line, this blocks the back key and outside touches, so a choice
        // must be made with a button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Converts 16 dp to pixels; at density 2 this is 32 px.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleV = new TextView(activity);
        titleV.setText(title);
        titleV.setTextSize(18);
        titleV.setGravity(Gravity.CENTER);
        root.addView(titleV);
        ScrollView scroll = new ScrollView(activity);
        TextView contentV = new TextView(activity);
        // Null content shows as empty; otherwise the text is parsed as HTML, so its anchors become
        // links.
        contentV.setText(content == null ? "" : Html.fromHtml(content));
        // Without this movement method, the links from the HTML would not respond to taps.
        contentV.setMovementMethod(LinkMovementMethod.getInstance());
        contentV.setPadding(0, pad, 0, pad);
        scroll.addView(contentV);
        // Height 0 with weight 1 lets the scroll area take whatever room is left after the title
        // and buttons, so long text scrolls instead of pushing the buttons away.
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(activity);
        disagreeV = new Button(activity);
        disagreeV.setText("不同意");
        agreeV = new Button(activity);
        agreeV.setText("同意");
        // The refusal button goes on the left and consent on the right, each half the row.
        buttons.addView(disagreeV, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(agreeV, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        agreeV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before reporting, so the callback runs with the dialog already closed.
                dismiss();
                // A null callback is allowed; the dialog then just closes.
                if (callBack != null) callBack.onClick(DialogInterface.BUTTON_POSITIVE);
            }
        });
        disagreeV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Refusal is reported as BUTTON_NEGATIVE.
                if (callBack != null) callBack.onClick(DialogInterface.BUTTON_NEGATIVE);
            }
        });
    }
}
