/*
 * Shows a circle's cover picture and description from a JSONObject, sizing the picture to the
 * screen width. The constructor sets a default 600:276 height. setParams stores the picture's real
 * size, and the next bindView uses it for the aspect ratio instead. The description is hidden when
 * it is empty.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

public class CircleInfoCoverDataView extends DataView<JSONObject> {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.des)
    TextView desV;

    private final int width;
    private int picWidth;
    private int picHeight;

    public CircleInfoCoverDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.item_circle_top_forum, null));
        // The display width minus 20dp, fixed for the lifetime of the view.
        width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picV.getLayoutParams();
        // For a 1000px width, the default height is 1000/600*276 = 460px.
        params.height = (int) (width / 600f * 276f);
        picV.setLayoutParams(params);
    }

    @Override
    public void bindView(JSONObject data) {
        if (picHeight != 0 && picWidth != 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picV.getLayoutParams();
            // Float division keeps the ratio, so a 1000px width with an 800x400 picture gives
            // 500px.
            params.height = (int) ((float) width / picWidth * picHeight);
            picV.setLayoutParams(params);
        }
        picV.loadView(SafeJsonUtil.getString(data, "cover_pic_url"), R.color.image_def);
        String des = SafeJsonUtil.getString(data, "des");
        desV.setText(des);
        desV.setVisibility(TextUtils.isEmpty(des) ? View.GONE : View.VISIBLE);
    }

    /**
     * The sizes stay set for later binds; a zero in either one keeps the last height.
     */
    public void setParams(int width, int height) {
        picWidth = width;
        picHeight = height;
    }
}
