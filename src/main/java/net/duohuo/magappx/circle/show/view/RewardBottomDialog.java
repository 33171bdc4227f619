/*
 * Builds, in code, a dialog pinned to the bottom of the screen that lists one centred row per
 * reward type, in list order, followed by a cancel row. Tapping a reward row closes the dialog and
 * hands that type's link to UrlScheme.toUrl; the cancel row only closes it.
 */
package net.duohuo.magappx.circle.show.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.RewardTypes;

/**
 * Bottom sheet listing the ways to reward a show; a tap opens the chosen way's link.
 */
public class RewardBottomDialog extends Dialog {

    public RewardBottomDialog(final Context context, List<RewardTypes> rewardTypes) {
        super(context);
        // Must run before setContentView, because window features are fixed once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int padding = IUtil.dip2px(context, 15);
        // An empty list leaves only the cancel row; a null list throws when iterated.
        for (final RewardTypes type : rewardTypes) {
            TextView tv = new TextView(context);
            tv.setText(type.getName());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padding, padding, padding, padding);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed first, then the link opens with the context captured
                    // from the constructor.
                    dismiss();
                    UrlScheme.toUrl(context, type.getLink());
                }
            });
            box.addView(tv);
        }
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        box.addView(cancel);
        setContentView(box);
        Window window = getWindow();
        // The window is sized after the content is set, so it spans the full screen width and
        // wraps its height.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
