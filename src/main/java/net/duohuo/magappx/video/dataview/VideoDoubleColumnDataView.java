/*
 * Lays out two equal video cells side by side, sized from the screen width; bindView does nothing,
 * so what the cells show comes only from the layout.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindViews;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class VideoDoubleColumnDataView extends DataView<Object> {

    @BindViews({R.id.video_one, R.id.video_two})
    ViewGroup[] viewGroups;

    public VideoDoubleColumnDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_video_doublecolumn, null));
        // Each cell gets half of the screen width left after 36dp; if dip2px gives 108 on a
        // 1080-pixel screen, width is (1080-108)/2 = 486 and height is 486*100/142 = 342.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 36)) / 2;
        ViewGroup.LayoutParams layoutParams;
        for (ViewGroup viewGroup:viewGroups) {
            layoutParams = viewGroup.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width * 100 / 142;
            viewGroup.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void bindView(Object data) {

    }
}
