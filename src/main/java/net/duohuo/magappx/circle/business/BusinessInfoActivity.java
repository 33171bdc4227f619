/*
 * Shows a business detail screen in one of two layouts, chosen by whether the intent carries a
 * non-empty fid. With a fid, the thread box is shown and one list request fills the child list;
 * through onLoadSuccess, the same request also fills the top view and join bar. Without a fid, a
 * show-style top view and join bar are added into showTopV and filled from a separate circle
 * request. Both paths use circleId, the share card parsed from shareCardData and the numeric type,
 * all read in onCreate before either path starts.
 */
package net.duohuo.magappx.circle.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleJoinBottomView;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.circle.forum.dataview.ThreadInfoTopView;
import net.duohuo.magappx.circle.forum.model.ThreadInfoModel;
import net.duohuo.magappx.circle.show.dataview.ShowInfoDataView;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.LinearListView;

@SchemeName("businessInfo")
public class BusinessInfoActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {

    String circleId;
    String fid;
    /**
     * Set in onCreate before either load path begins. Both result callbacks read it to choose the
     * mode passed to JoinInfo.
     */
    private boolean hasFid;
    @Extra
    String typeShare;
    @Nullable
    @BindView(R.id.childs)
    LinearListView childsV;
    @Nullable
    @BindView(R.id.child_title)
    TextView childTitle;
    DataPageAdapter adapter;
    CircleJoinBottomView joinBottomView;
    @Nullable
    @BindView(R.id.show_top)
    LinearLayout showTopV;
    @BindView(R.id.thread_box)
    View threadBoxV;
    @BindView(R.id.show_box)
    View showBoxV;
    Share share;
    ThreadInfoTopView circleInfoTopView;
    ShowInfoDataView showInfoDataView;
    /**
     * Parsed in onCreate and passed only to ShowInfoDataView on the path without a fid.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_business_info);
        Intent intent = getIntent();
        share = JSON.parseObject(intent.getStringExtra("shareCardData"), Share.class);
        circleId = intent.getStringExtra("circle_id");
        fid = intent.getStringExtra("fid");
        // type_share (or typeShare) must be present and numeric, or parseInt throws and the
        // activity fails to open.
        String typeShareExtra = intent.getStringExtra("type_share");
        if (typeShareExtra == null) {
            typeShareExtra = intent.getStringExtra("typeShare");
        }
        type = Integer.parseInt(typeShareExtra);
        setDataNavi();
        // An empty fid counts as absent, so fid="" takes the show path just as a missing extra
        // does.
        hasFid = !TextUtils.isEmpty(fid);
        if(hasFid){
            // Only this branch changes visibility; the show path leaves both boxes as the layout
            // declares them.
            threadBoxV.setVisibility(View.VISIBLE);
            showBoxV.setVisibility(View.GONE);
            setDataList();
        } else {
            setDataTop();
        }
    }

    private void setDataNavi() {
        getNavigator().setTitle("详情");
    }

    private void setDataTop() {
        // The top view and join bar are added before any data arrives and are filled in the
        // callback, so they are empty until the request returns.
        showInfoDataView = new ShowInfoDataView(this, type, share);
        showTopV.addView(showInfoDataView.getRootView());
        //显示底部有增加一个底部条
        joinBottomView = new CircleJoinBottomView(this);
        showTopV.addView(joinBottomView.getRootView());
        
        //这里还有一个查询详情的接口
        Net request = Net.url("http://app.farmhub.example/mag/circle/v1/show/circleView");
        request.param("circle_id", circleId);
        // This path runs only when hasFid is false, so the JoinInfo below always gets mode 4.
        // Nothing here handles an unsuccessful result, so both views stay unfilled in that case.
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The result data is serialized back to a JSON string so fastjson can bind it
                    // into ShowInfo.
                    ShowInfo info = JSON.parseObject(result.getData().toJSONString(), ShowInfo.class);
                    info.setBusiness(true);
                    joinBottomView.setData(new JoinInfo(info.isjoined(), circleId, hasFid ? 1 : 4));
                    showInfoDataView.setData(info);
                }
            }
        });
    }

    private void setDataList() {
        circleInfoTopView = new ThreadInfoTopView(this, getRootView(), 2, share);
        joinBottomView = new CircleJoinBottomView(this, getRootView());
        adapter = new DataPageAdapter(getActivity(), "http://app.farmhub.example/mag/circle/v1/forum/forumDetail", "circle_sort_item");
        adapter.param("fid", fid);
        adapter.param("circle_id", circleId);
        // The builder and the success callback are registered before next() starts the request, so
        // the first response reaches both buildList and onLoadSuccess.
        adapter.setDataBuilder(this);
        adapter.singlePage();
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        childsV.setAdapter(adapter);
    }

    /**
     * Rows come only from the data.children array of the response, parsed as CircleSortItem. The
     * page count argument is not used.
     */
    @Override
    public List buildList(Result result, int coutPage) {
        JSONArray list = result.getData().getJSONArray("children");
        return JSON.parseArray(list.toJSONString(), CircleSortItem.class);
    }

    /**
     * Only page 1 is handled. It shows the child title when the adapter already holds at least one
     * row, then parses the same response as a ThreadInfoModel for the top view. This callback
     * comes only from the fid path, so the JoinInfo mode is always 1.
     */
    @Override
    public void onLoadSuccess(Task task, int page) {
        if (page == 1) {
            childTitle.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
            ThreadInfoModel info = JSON.parseObject(task.getResult().getData().toJSONString(), ThreadInfoModel.class);
            info.setBusiness(true);
            joinBottomView.setData(new JoinInfo(info.isjoined(), circleId, hasFid ? 1 : 4));
            circleInfoTopView.setData(info);
        }
    }
}
