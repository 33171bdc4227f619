/*
 * Shows one circle as a list row with its icon, name and description. An add marker appears while
 * the circle is not joined, and a dot appears for new messages. Tapping the row opens the circle's
 * link and clears its new-message flag. Tapping add or exit first goes through login, then sends a
 * request for the circle id, flips the local joined flag at once, and fires "circle_join_change"
 * on the event bus once the request's onResult runs.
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
import net.duohuo.core.annotation.ClickAlpha;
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

public class JoinCircleDataView extends DataView<CircleItem> {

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

    @ClickAlpha
    @BindView(net.duohuo.magapp.R.id.item_view)
    View itemV;


    public JoinCircleDataView(Context context) {
        super(context);
        // The row is inflated with no parent, so layout params on its root are not resolved here.
        ViewGroup itemView =  (ViewGroup) LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.circle_list_item, null);
        setView(itemView);
    }


    @Override
    public void bindView(CircleItem data) {
        if (data == null) {
            return;
        }
        iconV.loadView(data.getIconSmall(), net.duohuo.magapp.R.color.image_def);
        iconV.asCircle(IUtil.dip2px(context, 5));

        nameV.setText(data.getName());
        desV.setText(data.getSimpledes());

        addV.setVisibility(data.isjoined() ? View.GONE : View.VISIBLE);
        msgDotV.setVisibility(data.isHasNewMsg() ? View.VISIBLE : View.GONE);
    }





    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void onClick() {
        // An item with no link ignores the tap and keeps its new-message dot.
        if (TextUtils.isEmpty(getData().getLink())) {
            return;
        }
        UrlScheme.toUrl(context, getData().getLink());
        // The flag is cleared before notifyChange so that whatever that call triggers sees the
        // item as read.
        getData().setHasNewMsg(false);
        notifyChange();
    }

    @OnClick({R.id.add, net.duohuo.magapp.R.id.exit})
    public void addClick() {
        // The cast requires the view to be built with an Activity context. The request runs only
        // when afterLogin calls back onLogin.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {

            @Override
            public void onLogin() {
                String url;
                // The current joined field picks which of the two endpoints is posted to.
                if (getData().joined) {
                    url = "http://app.example/mag/circle/v1/show/circleCancleAttention";
                } else  {
                    url = "http://app.example/mag/circle/v1/show/circleAttention";
                }
                Net net = Net.url(url);
                net.param("circle_id", getData().getId());
                net.post(new Task<Result>() {

                    @Override
                    public void onResult(Result data) {
                    	Ioc.get(EventBus .class).fireEvent("circle_join_change");
                    }
                });

                // The flag is flipped right after the request is queued, without waiting for
                // onResult, so the row updates immediately; only the event is tied to onResult.
                getData().joined = !getData().joined;
                notifyChange();
            }
        });
    }

}
