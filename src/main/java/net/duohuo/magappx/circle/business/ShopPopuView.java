/*
 * Builds a vertical pop-up in code from a merchant bean: its title, an optional dial row and a
 * cancel row. Tapping the dial row closes the pop-up and opens the phone dialer with the
 * merchant's number filled in. Tapping cancel or outside the pop-up only closes it.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;

/**
 * Consultation pop-up of a merchant: call its phone, or close.
 */
public class ShopPopuView extends PopupWindow {

    public ShopPopuView(final Context context, final BusinessHomeBean bean) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = IUtil.dip2px(context, 15);
        TextView titleV = new TextView(context);
        // A null bean still gives a pop-up, with an empty title and only the cancel row.
        titleV.setText(bean == null ? "" : bean.getTitle());
        titleV.setPadding(padding, padding, padding, padding);
        box.addView(titleV);
        // The dial row exists only when the bean has a non-empty phone number.
        if (bean != null && !TextUtils.isEmpty(bean.getPhone())) {
            TextView phoneV = new TextView(context);
            phoneV.setText("拨打电话 " + bean.getPhone());
            phoneV.setPadding(padding, padding, padding, padding);
            phoneV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // ACTION_DIAL opens the dialer with the number ready and does not place the
                    // call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + bean.getPhone()));
                    context.startActivity(intent);
                }
            });
            box.addView(phoneV);
        }
        TextView cancelV = new TextView(context);
        cancelV.setText("取消");
        cancelV.setPadding(padding, padding, padding, padding);
        cancelV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        box.addView(cancelV);
        setContentView(box);
        // Four fifths of the display width, multiplied before the integer division: a display 1080
        // pixels wide gives 864.
        setWidth(IUtil.getDisplayWidth() * 4 / 5);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set together with outside touch, so that a tap outside the window dismisses it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
