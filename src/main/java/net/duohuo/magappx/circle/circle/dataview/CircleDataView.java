/*
 * Shows one circle in a list with an icon, name, description, join button and unread dot, and
 * handles taps on the row and on the join and exit buttons. bindView draws its state from the
 * bound CircleItem. The click handlers change that same item through getData and call
 * notifyChange, so the row is drawn again from the updated data. Joining or leaving needs a
 * logged-in user and posts to the server, and circle_join_change is fired on the event bus when
 * the result returns.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.main.login.UserApi;

public class CircleDataView extends DataView<CircleItem> {
    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(net.duohuo.magapp.R.id.msg_dot)
    View msgDotV;
    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;
    @BindView(net.duohuo.magapp.R.id.des)
    TextView desV;
    @BindView(R.id.add)
    ImageView addV;
    @BindView(net.duohuo.magapp.R.id.exit)
    ImageView exitV;
    @BindView(net.duohuo.magapp.R.id.item_view)
    View itemV;
    public CircleDataView(Context context) {
        super(context);
        setView((ViewGroup) LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.circle_list_item, null));
    }

    @Override
    public void bindView(CircleItem circleItem) {

        iconV.loadView(circleItem.getIconSmall(),net.duohuo.magapp.R.color.image_def);
        iconV.asCircle(IUtil.dip2px(context,5));
        nameV.setText(circleItem.getName());
        desV.setText(circleItem.getSimpledes());
        addV.setImageResource(circleItem.isjoined()?net.duohuo.magapp.R.drawable.btn_added_circle:net.duohuo.magapp.R.drawable.btn_add_circle);
        // An id of zero or below hides the join button entirely.
        addV.setVisibility(circleItem.getId()>0?View.VISIBLE:View.GONE);
        msgDotV.setVisibility(circleItem.isHasNewMsg()?View.VISIBLE:View.GONE);

    }

    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void onClick() {
        // With no link, the tap is ignored and the unread dot stays.
        if(TextUtils.isEmpty(getData().getLink())){
            return;
        }
        UrlScheme.toUrl(context,getData().getLink());
        // The dot is cleared after navigation starts, and notifyChange redraws the row so the dot
        // disappears.
        getData().setHasNewMsg(false);
        notifyChange();
    }

    @OnClick({R.id.add,net.duohuo.magapp.R.id.exit})
    public void addClick() {
        // The context must be an Activity here, or the cast throws ClassCastException.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                String url;
                // Both buttons use this one handler, so the current joined flag picks the request:
                // joined posts the cancel URL, and not joined posts the attention URL.
                if(getData().joined){
                    url ="http://app.sample.example/mag/circle/v1/show/circleCancleAttention";
                }else{
                    url ="http://app.sample.example/mag/circle/v1/show/circleAttention";
                }
                Net net=Net.url(url);
                net.param("circle_id",getData().getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        Ioc.get(EventBus.class).fireEvent("circle_join_change");
                    }
                });
                // The flag flips and the row redraws right after the request is posted, without
                // waiting for onResult.
                getData().joined = !getData().joined;
                notifyChange();
            }
        });

    }
}
