/*
 * Renders a JSON array of certifications as rows inside a container. The title depends on whether
 * the shown user is the signed-in user. bindView removes rows added by an earlier bind and then
 * inflates one item per array entry. setUserid chooses the title.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 用户信息 认证
 */
public class AuthenticationBoxDataView extends DataView<JSONArray> {
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;  //  我的认证/他的认证
    @BindView(R.id.container)
    LinearLayout containerV;

    LayoutInflater inflater;

    public AuthenticationBoxDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.authentication_box_view, null));

        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindView(JSONArray dict) {
        // keep the first two children, drop items from the previous bind
        for (int i = containerV.getChildCount() - 1; i > 1; i--) {
            containerV.removeView(containerV.getChildAt(i));
        }
        // An empty array adds no rows, leaving only the first two children.
        for (int i = 0; i < dict.size(); i++) {
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.authentication_box_item, null);
            containerV.addView(layout);
            final FrescoImageView pic = layout.findViewById(R.id.pic);
            // The image is sized to 40dp square, converted to pixels, and then drawn as a circle.
            pic.setWidthAndHeight(IUtil.dip2px(getContext(), 40), IUtil.dip2px(getContext(), 40));
            pic.asCircle();
            // SafeJsonUtil paths take the form "index.key", so the first entry's image is read
            // from "0.cert_pic_url".
            pic.loadView(SafeJsonUtil.getString(dict, i + ".cert_pic_url"), R.color.image_def);
            ((TextView) layout.findViewById(R.id.name)).setText(SafeJsonUtil.getString(dict, i + ".name"));
            ((TextView) layout.findViewById(R.id.des)).setText(SafeJsonUtil.getString(dict, i + ".client_des"));
            // Only the last row hides its divider line.
            if (i == dict.size() - 1) {
                layout.findViewById(R.id.line).setVisibility(View.GONE);
            }
        }
    }

    public void setUserid(String userId) {
        // Adding "" turns the stored id into a string for comparison; a null userId never matches,
        // so it gets the other-user title.
        if ((Ioc.get(UserPreference.class).getUserId() + "").equals(userId)) {
            titleV.setText("我的认证");
        } else {
            titleV.setText("ta的认证");
        }
    }
}
