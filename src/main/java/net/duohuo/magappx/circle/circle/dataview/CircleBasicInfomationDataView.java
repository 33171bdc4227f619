/*
 * Fills a layout with a circle's icon, name and short description from a JSON object. The three
 * views are looked up once in the constructor, and every bind sets all of them again.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

/**
 * Basic information of a circle above its list: icon, name and description.
 */
public class CircleBasicInfomationDataView extends DataView<JSONObject> {

    FrescoImageView iconV;
    TextView nameV;
    TextView desV;

    public CircleBasicInfomationDataView(Context context) {
        super(context, R.layout.circle_basic_information_view);
        iconV = (FrescoImageView) layout.findViewById(R.id.icon);
        nameV = (TextView) layout.findViewById(R.id.name);
        desV = (TextView) layout.findViewById(R.id.des);
    }

    @Override
    public void bindView(JSONObject data) {
        iconV.loadView(SafeJsonUtil.getString(data, "icon"), R.color.image_def);
        nameV.setText(SafeJsonUtil.getString(data, "name"));
        String des = SafeJsonUtil.getString(data, "simple_des");
        // An empty or missing simple_des hides the description line; the text is still set, so a
        // later bind with a description shows it again.
        desV.setVisibility(TextUtils.isEmpty(des) ? View.GONE : View.VISIBLE);
        desV.setText(des);
    }
}
