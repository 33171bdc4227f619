/*
 * Picture grid for a list of URL strings that uses one of three fixed layouts: one wide picture,
 * two squares, or one large picture beside two small ones. The constructor sizes every slot once
 * from the display width less a side margin; bindView shows the layout matching the list size and
 * loads up to three URLs.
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
import net.duohuo.magappx.common.listener.GifsControllerListener;

public class BCPicBoxDataView extends DataView<List<String>> {


    @BindView(R.id.one_pic)
    FrescoImageView frescoImageView1;

    @BindViews({R.id.two_pic_1, R.id.two_pic_2})
    FrescoImageView[] frescoImageView2s;

    @BindViews({R.id.three_pic_1, R.id.three_pic_2, R.id.three_pic_3})
    FrescoImageView[] frescoImageView3s;

    public BCPicBoxDataView(Context context, View rootView) {
        super(context, rootView);

        // For example, with a display width of 1080 and dip2px giving 210 for 70 and 3 for 1, the
        // width is 870 and the height 435.
        int screenWidth = IUtil.getDisplayWidth() - IUtil.dip2px(context, 70);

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
                // The large left picture is 870 * 6 / 10 - 3 = 519 wide and 435 high; each small
                // one is 345 wide and 435 / 2 - 3 = 214 high.
                layoutPic(frescoImageView3s[i], screenWidth * 6 / 10 - width, screenHeight);
            } else {
                layoutPic(frescoImageView3s[i], screenWidth * 4 / 10 - width, screenHeight / 2 - width);
            }
            frescoImageView3s[i].setControllerListener(new GifsControllerListener(frescoImageView3s[i], context));
        }
    }

    private void layoutPic(FrescoImageView frescoImageView, int width, int height) {
        ViewGroup.LayoutParams layoutParams = frescoImageView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        frescoImageView.setLayoutParams(layoutParams);
    }

    @Override
    public void bindView(List<String> data) {
        // A null list leaves the views unchanged.
        if (data == null) return;
        // Visibility is set before the empty check, so an empty list hides every picture.
        setVisibleFromSize(data.size());
        if (data.size() == 0) return;
        switch (data.size()) {
            case 1:
                frescoImageView1.loadView(API.fixUrl(data.get(0)), R.color.image_def);
                break;
            case 2:
                for (int i = 0; i < 2; i++) {
                    frescoImageView2s[i].loadView(API.fixUrl(data.get(i)), R.color.image_def);
                }
                break;
            // Three or more URLs use the three-slot layout; only the first three are loaded.
            default:
                for (int i = 0; i < 3; i++) {
                    frescoImageView3s[i].loadView(API.fixUrl(data.get(i)), R.color.image_def);
                }
                break;
        }
    }


    /**
     * Sizes 1 and 2 show their own group, 3 or more show the three-slot group, and 0 shows none.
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
}
