/*
 * Shows one of the user's certifications with its picture, name, description and a colored status
 * label, and lets the user open it or make an approved one the current certification. bindView
 * chooses the label's text, color and background from getCertStatus. For approved entries it also
 * shows a change button whose label depends on the "myCertId" value. Taps on the row open the
 * item's link after login. Taps on the change button send a request naming this cert id when the
 * item is not already current, and refresh the owning DataPageAdapter on success. Both tap paths
 * run their action inside the callback of UserApi.afterLogin.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.model.UserAuthenticationItem;

public class UserAuthenticationDataView extends DataView<UserAuthenticationItem> {

    @BindView(R.id.change)
    TextView changeV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.sign)
    TextView signV;
    @BindView(R.id.state)
    TextView stateV;

    /**
     * These colors are read from resources, one for each status label that bindView uses.
     */
    @BindColor(R.color.red)
    int red;
    @BindColor(R.color.blue)
    int blue;
    @BindColor(R.color.green)
    int green;
    @BindColor(R.color.yellow)
    int yellow;
    @BindColor(R.color.grey_light)
    int grey_light;

    public UserAuthenticationDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.user_authentication_data_view, null);
        setView(view);
    }

    @Override
    public void bindView(UserAuthenticationItem data) {
        picV.loadView(data.getCertPicUrl(), R.color.image_def);
        nameV.setText(data.getName());
        // Reset on every bind so a reused view does not keep the button from an earlier approved
        // item; only status 1 shows it again.
        changeV.setVisibility(View.INVISIBLE);
        // A null or empty description becomes an empty string, so no older text remains.
        signV.setText(TextUtils.isEmpty(data.getCertDes()) ? "" : data.getCertDes());
        // Status codes -1, 0, 1, 2 and 3 each get their own text, color and rounded background.
        // Any other value leaves stateV exactly as the previous bind left it.
        if (data.getCertStatus() == -1) {
            stateV.setTextColor(red);
            stateV.setText("未通过");
            stateV.setBackgroundResource(R.drawable.bg_round_label_red);
        } else if (data.getCertStatus() == 0) {
            stateV.setTextColor(blue);
            stateV.setText("未认证");
            stateV.setBackgroundResource(R.drawable.bg_round_label_blue);
        } else if (data.getCertStatus() == 1) {
            stateV.setTextColor(green);
            stateV.setText("已通过");
            stateV.setBackgroundResource(R.drawable.bg_round_label_green);
            changeV.setVisibility(View.VISIBLE);
            // The ids are compared as strings: a myCertId of "12" matches an item with id 12 and
            // shows the current label, and any other id shows the switch label. Without a myCertId
            // value, the button keeps whatever text it already had.
            if (get("myCertId") != null) {
                if (get("myCertId").toString().equals(data.getId() + "")) {
                    changeV.setText("当前");
                } else {
                    changeV.setText("切换");
                }
            }
        } else if (data.getCertStatus() == 2) {
            stateV.setTextColor(yellow);
            stateV.setText("审核中");
            stateV.setBackgroundResource(R.drawable.bg_round_label_yellow);
        } else if (data.getCertStatus() == 3) {
            stateV.setTextColor(grey_light);
            stateV.setText("已过期");
            stateV.setBackgroundResource(R.drawable.bg_round_label_grey);
        }

    }


    @OnClick(R.id.douban_layout)
    public void itemClick() {
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                UrlScheme.toUrl(getContext(), getData().getLink());
            }
        });
    }

    @OnClick(R.id.change)
    public void changeClick() {
        // The same check as in bindView: nothing happens when myCertId is missing or equals this
        // item's id, so tapping the current certification sends no request.
        if (get("myCertId") != null && !get("myCertId").toString().equals(getData().getId() + "")) {
            UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    Net request = Net.url("http://app.example/mag/user/v1/user/changeCurrentCert");
                    request.param("cert_id", getData().getId());
                    // The request runs without a progress indicator.
                    request.showProgress(false);
                    request.cache();
                    request.get(new Task<Result>() {

                        @Override
                        public void onResult(Result result) {
                            // The list is refreshed only when the call succeeds and this view sits
                            // inside a DataPageAdapter; otherwise the screen stays as it is.
                            if (result.success()) {
                                if (getAdapter() instanceof DataPageAdapter) {
                                    ((DataPageAdapter) getAdapter()).refresh();
                                }
                            }
                        }
                    });
                }
            });
        }
    }
}
