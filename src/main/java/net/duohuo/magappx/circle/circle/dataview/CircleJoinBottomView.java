/*
 * Shows a join or leave button for one circle and sends the matching follow or unfollow request
 * once the user is logged in. bindView and reset set the button's label and background from the
 * joined flag. reset also stores that flag in isjoined, which joinClick reads to pick the endpoint
 * and to decide whether to ask for confirmation first. After each request's reply, a
 * circle_join_change event is fired with the circle id as a string and the current isjoined value,
 * so listeners learn the state after any change.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.main.login.UserApi;

public class CircleJoinBottomView extends DataView<JoinInfo> {
    @BindView(R.id.join)
    @ClickAlpha
    TextView joinV;
    /**
     * Last state passed to reset; joinClick reads it to choose between leaving and joining.
     */
    private boolean isjoined;

    public CircleJoinBottomView(Context context, View view) {
        super(context, view);
    }

    public CircleJoinBottomView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.include_join, null));
    }

    @Override
    public void bindView(JoinInfo data) {
        reset(data.isJoined);
    }

    @OnClick(R.id.join)
    public void joinClick() {
        // Ignores taps before any JoinInfo is bound, since the request needs its circle_id.
        if (getData() == null) {
            return;
        }
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The endpoint is fixed from isjoined before the dialog opens, so it follows the
                // state at the moment of the tap.
                final Net net = Net.url(isjoined ?
                        "http://app.example/mag/circle/v1/show/circleCancleAttention" :
                        "http://app.example/mag/circle/v1/show/circleAttention");
                net.param("circle_id", getData().circle_id);
                if (isjoined) {
                    Ioc.get(IDialog.class).showDialog(context, "提示", "确定退出圈子？", new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                net.post(new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        if (result.success()) {
                                            reset(false);
                                        }
                                        EventBus event = Ioc.get(EventBus.class);
                                        // Also fires when the request fails; in that case isjoined
                                        // is still true, so listeners get the unchanged state.
                                        event.fireEvent("circle_join_change", "" + getData().circle_id, isjoined);
                                    }
                                });
                            }

                        }
                    });
                } else {
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                reset(true);
                            }
                            EventBus event = Ioc.get(EventBus.class);
                            event.fireEvent("circle_join_change", "" + getData().circle_id, isjoined);
                        }
                    });
                }
            }
        });

    }

    /**
     * Needs bound data because it reads type. With type 1 and joined true, the label is
     * forum_info_button_joined over the disabled background; any other type uses the circle
     * strings.
     */
    public void reset(boolean isjoined) {
        if (isjoined) {
            joinV.setText(getData().type == 1 ? R.string.forum_info_button_joined : R.string.circle_info_button_joined);
        } else {
            joinV.setText(getData().type == 1 ? R.string.forum_info_button_join : R.string.circle_info_button_join);
        }

        joinV.setBackgroundResource(isjoined ? R.drawable.btn_round_disable_n : R.drawable.btn_round_link_n);
        this.isjoined = isjoined;
    }
}
