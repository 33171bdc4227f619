/*
 * A full-screen, dimmed popup that shows the first ad of the list as a centered picture, sized to
 * three quarters of the screen width. Tapping the picture closes the popup and opens the ad's link
 * through UrlScheme. Tapping the close mark or the dim backdrop only closes it.
 */
package net.duohuo.magappx.common.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;

/**
 * The home screen's pop-up ad: the first ad's picture over a dimmed screen. Tapping the picture
 * opens the ad's link; the close mark or the backdrop closes it.
 */
public class AdvertPopupWindow extends PopupWindow {

    public AdvertPopupWindow(final Activity activity, List<PicAd> picAds) {
        // Both dimensions MATCH_PARENT, so the backdrop covers the whole window and can catch taps
        // outside the picture.
        super(new FrameLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A semi-transparent black background that dims the screen beneath.
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        FrameLayout root = (FrameLayout) getContentView();
        // Only the first ad is used; the list must hold at least one, or get(0) throws.
        final PicAd ad = picAds.get(0);
        // For a 1080 px wide screen this gives 810.
        int width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        FrescoImageView picV = new FrescoImageView(activity);
        if (ad.getPics() != null && !ad.getPics().isEmpty()) {
            Pic pic = ad.getPics().get(0);
            // Keeps the picture's aspect ratio: a 600 x 800 picture at width 810 gets height 810 *
            // 800 / 600 = 1080. A width of 0 falls back to a square, which also avoids dividing by
            // zero.
            int height = pic.getWidth() > 0 ? width * pic.getHeight() / pic.getWidth() : width;
            picV.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
            picV.loadView(pic.getUrl(), android.R.color.transparent);
        } else {
            // With no pictures the view stays an empty square, so the backdrop and close mark
            // still work.
            picV.setLayoutParams(new FrameLayout.LayoutParams(width, width, Gravity.CENTER));
        }
        picV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes before navigating, so the popup is gone when the link's screen opens.
                dismiss();
                UrlScheme.toUrl(activity, ad.getLink());
            }
        });
        root.addView(picV);
        TextView closeV = new TextView(activity);
        closeV.setText("✕");
        closeV.setTextColor(Color.WHITE);
        closeV.setTextSize(24);
        closeV.setPadding(40, 40, 40, 40);
        closeV.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        root.addView(closeV);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        closeV.setOnClickListener(close);
        // The picture has its own click listener, so taps on it open the link and do not close
        // through the backdrop.
        root.setOnClickListener(close);
    }

    public void show(Activity activity) {
        // Centered on the decor view so it sits over the whole window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
