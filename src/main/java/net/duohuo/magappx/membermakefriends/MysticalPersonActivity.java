/*
 * Shows a page for a hidden user with one button that asks the server to remind that user to
 * complete their information. onCreate labels the button from isRemind. A click posts userId to
 * the remind endpoint, and on success it changes the label and sets RESULT_OK with the launch
 * intent, which still carries the itemPosition extra.
 */
package net.duohuo.magappx.membermakefriends;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.ShapeUtil;

/**
 * 神秘人页面
 */
@SchemeName("mysticalPerson")
public class MysticalPersonActivity extends MagBaseActivity {
    /**
     * Sent to the server as target_user_id.
     */
    @Extra
    String userId;
    /**
     * The default "false" keeps getBoolean from seeing an empty value when the extra is absent.
     */
    @Extra(def = "false")
    String isRemind;

    @Extra
    String itemPosition;

    @BindView(R.id.tv_operate)
    TextView tvOperateV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mystical_person);

        // Gives the button a #ebebeb background whose corner radius is 17dp converted to pixels.
        ShapeUtil.shapeRect(tvOperateV, IUtil.dip2px(getActivity(), 17f), "#ebebeb");
        setTitle("神秘人");
        tvOperateV.setText(SafeJsonUtil.getBoolean(isRemind) ? "已提醒" : "提醒Ta");
    }

    @OnClick(R.id.tv_operate)
    public void operateClick(View view) {
        // Returns early on a rapid repeat tap, and also when isRemind already reads as true, so no
        // request is sent in those cases.
        if (OnClickUtil.isFastDoubleClick() || SafeJsonUtil.getBoolean(isRemind)) {
            return;
        }
        Net req = net.duohuo.core.net.Net.url(API.MemberMakeFriends.remindUserPerfectInfo);
        // The request shows no toast.
        req.showToast(false);
        req.param("target_user_id", userId);
        req.post(new net.duohuo.core.net.Task<net.duohuo.core.net.Result>() {
            @Override
            public void onResult(net.duohuo.core.net.Result result) {
                // The flag, label and result change only on success; a failed request leaves all
                // three as they were, so the user can tap again.
                if (result.success()) {
                    isRemind = "1";
                    tvOperateV.setText("已提醒");
                    setResult(RESULT_OK, getIntent());
                }
            }
        });
    }
}
