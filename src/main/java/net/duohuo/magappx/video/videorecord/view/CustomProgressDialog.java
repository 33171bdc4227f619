/*
 * Builds a dialog in code with a spinner above a message line; setProgress rewrites that line as
 * the fixed message followed by a percent.
 */
package net.duohuo.magappx.video.videorecord.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The progress shown while a shot video is processed: the message and the percent done.
 */
public class CustomProgressDialog extends Dialog {

    private final TextView messageV;
    private final String message;

    public CustomProgressDialog(Context context, String message) {
        super(context);
        this.message = message;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 20 dp of padding, converted to pixels by display density.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // A translucent black panel on the transparent window background set below.
        layout.setBackgroundColor(0xcc000000);
        layout.addView(new ProgressBar(context));
        messageV = new TextView(context);
        messageV.setTextColor(Color.WHITE);
        messageV.setText(message);
        layout.addView(messageV);
        setContentView(layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside do not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * percent from 0 to 100.
     */
    public void setProgress(int percent) {
        // The base message is kept apart so each call replaces the percent instead of appending;
        // "Saving" and 40 give "Saving40%", with no space added.
        messageV.setText(message + percent + "%");
    }
}
