/*
 * Row for one fan in an "@" picker: shows the avatar and name and, on a tap, returns the picked
 * user to the calling Activity. The same tap also records that user in a cached recent list of at
 * most five entries.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.AtFansData;
import net.duohuo.magappx.common.util.CacheUtils;

public class AtFansShowDataView extends DataView<AtFansData> {


    /**
     * Fills the name part of the shared row view; bindView passes it the same data.
     */
    UserNameDataView userNameDataView;

    @BindView(R.id.friend_fans_avatar)
    SimpleDraweeView friendFansAvatar;
    @BindView(R.id.fans_item)
    LinearLayout fansItem;

    public AtFansShowDataView(Context context) {
        super(context);
        View fansView = LayoutInflater.from(context).inflate(R.layout.dataview_fans_show, null);
        setView(fansView);
        userNameDataView = new UserNameDataView(context, fansView);
    }

    @OnClick(R.id.fans_item)
    void onClick() {
        // Only acts when hosted by an Activity and bound to data; otherwise the tap is ignored.
        if (this.context instanceof Activity && getData() != null) {
            Activity act = (Activity) this.context;
            act.getIntent().putExtra("atName", getData().getName());
            act.getIntent().putExtra("atUerId", getData().getUserId() + "");
            // The Activity's own Intent, now carrying the name and id, is returned as the result,
            // and the picker closes.
            act.setResult(Activity.RESULT_OK, act.getIntent());
            act.finish();

            // The cache holds the recent list as a JSON string; empty or absent means no history
            // yet.
            String atUserlist = CacheUtils.getString(context, CacheUtils.addAtUsers);
            List<AtFansData> list = new ArrayList<>();
            if (!TextUtils.isEmpty(atUserlist)) {
                list = SafeJsonUtil.parseList(atUserlist, AtFansData.class);
                // A user already contained in the list is not added again and keeps their place; a
                // new one goes to the front.
                if (list != null && !list.contains(getData())) {
                    list.add(0, getData());
                }
            } else {
                list.add(getData());
            }
            if (list.size() > 5) {
                // Drops only the sixth entry, so a list of six is cut back to five.
                list.remove(5);
            }
            CacheUtils.putString(context, CacheUtils.addAtUsers, JSON.toJSONString(list));
        }
    }

    @Override
    public void bindView(AtFansData data) {
        // The avatar URL is read from getData(), which DataView sets to the bound value.
        friendFansAvatar.setImageURI(getData().getHead());
        userNameDataView.setData(data);
    }
}
