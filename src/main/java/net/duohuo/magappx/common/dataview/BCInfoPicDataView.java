/*
 * Picture grid for a list of Pic that uses one of three fixed layouts: one wide picture, two
 * squares, or one large picture beside two small ones. The constructor sizes every slot once from
 * the display width; bindView then shows the layout for the list size and loads the URLs.
 * setPicType can force the one-picture layout.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;

public class BCInfoPicDataView extends DataView<List<Pic>> {
    /**
     * Pic type value that forces the one-picture layout whatever the list size.
     */
    private static final int TYPECOUNT = 3;
    @BindView(R.id.one_pic)
    FrescoImageView frescoImageView1;

    @BindViews({R.id.two_pic_1, R.id.two_pic_2})
    FrescoImageView[] frescoImageView2s;

    @BindViews({R.id.three_pic_1, R.id.three_pic_2, R.id.three_pic_3})
    FrescoImageView[] frescoImageView3s;
    private int picType;

    public BCInfoPicDataView(Context context, View rootView) {
        super(context, rootView);
        // For example, with a display width of 1080 and dip2px giving 60 for 20 and 3 for 1, the
        // width is 1020 and the height 510.
        int screenWidth = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);

        int screenHeight = screenWidth / 2;

        int width = IUtil.dip2px(context, 1);

         /*一张图的时候*/
        layoutPic(frescoImageView1, screenWidth, screenHeight);
        frescoImageView1.setControllerListener(new GifsControllerListener(frescoImageView1, context));

        /*两张图的时候*/
        int twoWidth = screenWidth - width;
        for (int i = 0; i < frescoImageView2s.length; i++) {
            FrescoImageView frescoImageView = frescoImageView2s[i];
            layoutPic(frescoImageView, twoWidth / 2, twoWidth / 2);
            frescoImageView2s[i].setControllerListener(new GifsControllerListener(frescoImageView2s[i], context));
        }
        /*三张图*/
        for (int i = 0; i < frescoImageView3s.length; i++) {
            if (i == 0) {
                // The large left picture takes 60 percent of the width less the gap, 609x510 with
                // the numbers above; each small one takes 40 percent less the gap and half the
                // height less the gap, 405x252.
                layoutPic(frescoImageView3s[i], screenWidth * 6 / 10 - width, screenHeight);
            } else {
                layoutPic(frescoImageView3s[i], screenWidth * 4 / 10 - width, screenHeight / 2 - width);
            }
            frescoImageView3s[i].setControllerListener(new GifsControllerListener(frescoImageView3s[i], context));
        }
    }

    /**
     * Changes the existing layout params in place; the views must already have params from their
     * layout.
     */
    private void layoutPic(FrescoImageView frescoImageView, int width, int height) {
        ViewGroup.LayoutParams layoutParams = frescoImageView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        frescoImageView.setLayoutParams(layoutParams);
    }

    @Override
    public void bindView(List<Pic> data) {
        // A null or empty list returns before the visibility reset, so the views from the last
        // bind stay as they were.
        if (data == null || data.size() == 0) return;
        int size = data.size();
        if (picType == TYPECOUNT) {
            // With the forced type only the first picture is shown, however many there are.
            size = 1;
        }
        setVisibleFromSize(size);
        switch (size) {
            case 1:
                frescoImageView1.loadView(API.fixUrl(data.get(0).getUrl()), R.color.image_def);
                break;
            case 2:
                for (int i = 0; i < 2; i++) {
                    frescoImageView2s[i].loadView(API.fixUrl(data.get(i).getUrl()), R.color.image_def);
                }
                break;
            // Any size of three or more uses the three-slot layout and loads only the first three
            // pictures.
            default:
                for (int i = 0; i < 3; i++) {
                    frescoImageView3s[i].loadView(API.fixUrl(data.get(i).getUrl()), R.color.image_def);
                }
                break;
        }
    }


    /**
     * Exactly one group is visible for a size of one or more: sizes 1 and 2 match their own group,
     * and 3 or more use the three-slot group.
     */
    private void setVisibleFromSize(int size) {
        frescoImageView1.setVisibility(size == 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < 2; i++) {
            frescoImageView2s[i].setVisibility(size == 2 ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < 3; i++) {
            frescoImageView3s[i].setVisibility(size >= 3 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Must be set before bindView to take effect for that bind.
     */
    public void setPicType(int picType) {
        this.picType = picType;
    }
}
