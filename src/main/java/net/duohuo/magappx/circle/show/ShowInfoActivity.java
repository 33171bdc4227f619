/*
 * Shows a circle's detail page: a header view built from shared card data, plus a join bar. Both
 * are filled from a single request for the circle's view data. onCreate reads the share card JSON,
 * circle id and share type from the intent, then setDataTop builds the views and starts the
 * request. onDestroy fires a showInfo event on the bus.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleJoinBottomView;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.circle.show.dataview.ShowInfoDataView;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;

@SchemeName("showInfodetail")
public class ShowInfoActivity extends MagBaseActivity {

    @BindView(R.id.show_top)
    LinearLayout showTopV;

    Share share;
    String circle_id;
    int type = 0;


    @Extra
    String typeShare;

    ShowInfoDataView showInfoDataView;

    CircleJoinBottomView joinBottomView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_info);
        Intent intent = getIntent();
        share = JSON.parseObject(intent.getStringExtra("shareCardData"), Share.class);
        circle_id = intent.getStringExtra("circle_id");
        String typeS = intent.getStringExtra("type_share");
        // The type_share extra must be a decimal integer string, e.g. "2" gives 2; a null or
        // non-numeric value makes parseInt throw NumberFormatException and stops onCreate.
        type = Integer.parseInt(typeS);
        setDataNavi();
        setDataTop();
    }

    private void setDataNavi() {
        getNavigator().setTitle("详情");
    }

    private void setDataTop() {
        // Both views are added to showTopV right away with no data, so they appear before the
        // request returns.
        showInfoDataView = new ShowInfoDataView(this, type, share);
        showTopV.addView(showInfoDataView.getRootView());
        joinBottomView = new CircleJoinBottomView(this);
        showTopV.addView(joinBottomView.getRootView());
        Net info = Net.url("http://api.demo-site.example/mag/circle/v1/show/circleView");
        info.param("circle_id", circle_id);
        info.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // setData runs only on success; a failed result leaves both views unfilled, and no
                // error is shown here.
                if (result.success()) {
                    ShowInfo showInfo = JSON.parseObject(result.getData().toJSONString(), ShowInfo.class);
                    joinBottomView.setData(new JoinInfo(showInfo.isjoined(), circle_id, 4));
                    showInfoDataView.setData(showInfo);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The showInfo event fires after super.onDestroy on every destruction, including
        // recreation after a configuration change.
        Ioc.get(EventBus.class).fireEvent("showInfo");
    }
}
