/*
 * Builds, in code, a horizontal popup with two labels, a praise-or-cancel label and a comment
 * label, and shows it beside an anchor view. The constructor fixes the first label and captures
 * the praise flag. The owner registers an OnClickCallback and then calls show with the tapped
 * view. Each label dismisses the popup first and then reports to the callback, if one is set.
 */
package net.duohuo.magappx.circle.show.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;

/**
 * The praise / comment bar opened from the "more" button of a circle item, to the left of it.
 */
public class CircleItemPopWin extends PopupWindow {

    public interface OnClickCallback {
        void praiseCallback(boolean isPraise);

        void commentCallback();
    }

    OnClickCallback onClickCallback;

    /**
     * @param praise true when the tap would praise, false when it would cancel a praise
     */
    public CircleItemPopWin(Context context, final boolean praise) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setBackgroundColor(0xee333333);
        // The praise flag sets both this label and the value later passed to praiseCallback, and
        // it cannot change afterwards, so a different state needs a new popup.
        TextView praiseV = item(context, praise ? "赞" : "取消");
        TextView commentV = item(context, "评论");
        praiseV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickCallback != null) {
                    onClickCallback.praiseCallback(praise);
                }
            }
        });
        commentV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickCallback != null) {
                    onClickCallback.commentCallback();
                }
            }
        });
        box.addView(praiseV);
        box.addView(commentV);
        setContentView(box);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets a touch outside the popup
        // dismiss it; focusable also sends the back key to the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private TextView item(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        int padding = IUtil.dip2px(context, 10);
        tv.setPadding(padding * 2, padding, padding * 2, padding);
        return tv;
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public void show(View anchor) {
        // The content has not been laid out yet, so it is measured here without constraints to
        // learn its size before it is placed.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The popup's right edge meets the anchor's left edge and the two are centred vertically.
        // For example, an anchor at y 500 that is 60px tall, with a 40px popup, gives y = 500 +
        // (60 - 40) / 2 = 510.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - getContentView().getMeasuredWidth(),
                location[1] + (anchor.getHeight() - getContentView().getMeasuredHeight()) / 2);
    }
}
