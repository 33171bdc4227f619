/*
 * Renders a JSON object as a title row followed by up to MAX_HEADS user heads. bindView clears and
 * rebuilds the heads from the "list" array on every call, and each head opens that user's home by
 * user_id. The row's own click handler reads getData() when the click happens, so it always
 * follows the most recently bound object and opens its "link" only when that link is non-empty.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;

/**
 * The active members of a circle: its title and the heads from "list"; a head opens that user,
 * the row opens "link".
 */
public class ActiveUserDataView extends DataView<JSONObject> {

    /**
     * Caps the number of heads drawn; users beyond the sixth are ignored.
     */
    static final int MAX_HEADS = 6;

    TextView titleV;
    LinearLayout headsV;

    public ActiveUserDataView(Context context) {
        super(context, R.layout.circle_active_user_view);
        titleV = (TextView) layout.findViewById(R.id.title);
        headsV = (LinearLayout) layout.findViewById(R.id.heads);
        headsV.setOrientation(LinearLayout.HORIZONTAL);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = SafeJsonUtil.getString(getData(), "link");
                if (!TextUtils.isEmpty(link)) {
                    UrlScheme.toUrl(getContext(), link);
                }
            }
        });
    }

    @Override
    public void bindView(JSONObject data) {
        String title = SafeJsonUtil.getString(data, "title");
        // A missing or empty title falls back to the fixed text.
        titleV.setText(TextUtils.isEmpty(title) ? "活跃用户" : title);
        // Heads from the previous bind are removed first because this view is rebound with other
        // data; without this step, heads would pile up.
        headsV.removeAllViews();
        JSONArray users = SafeJsonUtil.getJSONArray(data, "list");
        // With no "list", the row shows only its title and no heads.
        if (users == null) {
            return;
        }
        // Heads are 36 dp squares with an 8 dp right margin, so six heads take 6 × 44 = 264 dp of
        // width.
        int size = IUtil.dip2px(context, 36);
        for (int i = 0; i < users.size() && i < MAX_HEADS; i++) {
            // user is final so that each head's click handler keeps its own user.
            final JSONObject user = users.getJSONObject(i);
            FrescoImageView headV = new FrescoImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = IUtil.dip2px(context, 8);
            headsV.addView(headV, params);
            headV.loadView(SafeJsonUtil.getString(user, "head"), R.drawable.default_avatar, true);
            headV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlSchemeProxy.userHome(getContext()).userId(SafeJsonUtil.getString(user, "user_id")).go();
                }
            });
        }
    }
}
