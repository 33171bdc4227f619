/*
 * Binds a circle's icon, name, description and joined state into a header layout and lets the join
 * label toggle membership. A tap posts to the join or leave endpoint, chosen from the current
 * state. Only a successful result flips the local flag, calls notifyChange and fires a
 * circle_join_change event carrying the circle id and the new state.
 */
package net.duohuo.magappx.circle.xinyuegou.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.xinyuegou.model.XygCircle;

/**
 * Head of a Xinyuegou business circle: icon, name, description and the join button.
 */
public class XygListHeadDataView extends DataView<XygCircle> {

    FrescoImageView iconV;
    TextView nameV;
    TextView desV;
    TextView joinV;

    public XygListHeadDataView(Context context) {
        super(context, R.layout.xyg_list_head);
        iconV = (FrescoImageView) layout.findViewById(R.id.icon);
        nameV = (TextView) layout.findViewById(R.id.name);
        desV = (TextView) layout.findViewById(R.id.des);
        joinV = (TextView) layout.findViewById(R.id.join);
        joinV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the data last bound, so a tap before any bindView has no circle to work
                // with.
                join();
            }
        });
    }

    @Override
    public void bindView(XygCircle data) {
        iconV.loadView(data.getIcon(), R.color.image_def);
        nameV.setText(data.getName());
        desV.setText(data.getDes());
        // The label follows the joined flag, which changes only after a successful request, not on
        // the tap itself.
        joinV.setText(data.isJoined() ? "已加入" : "加入");
    }

    private void join() {
        final XygCircle circle = getData();
        Net net = Net.url(circle.isJoined() ? "http://app.example/mag/circle/v1/show/circleCancleAttention"
                : "http://app.example/mag/circle/v1/show/circleAttention");
        net.param("circle_id", circle.getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The flag is flipped before the event fires, so listeners receive the new
                    // state, for example true right after joining.
                    circle.setJoined(!circle.isJoined());
                    notifyChange();
                    Ioc.get(EventBus.class).fireEvent("circle_join_change", circle.getId(), circle.isJoined());
                }
            }
        });
    }
}
