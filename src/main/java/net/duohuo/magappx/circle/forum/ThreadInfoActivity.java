/*
 * Loads one forum detail response as a single page and uses it twice: buildList turns its children
 * array into CircleSortItem rows for the childs list, and onLoadSuccess parses the whole data
 * object into ThreadInfoModel for the top view and the join button. Params, builder and callback
 * are all set before next() starts the request, so both handlers see the response.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleJoinBottomView;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.circle.forum.dataview.ThreadInfoTopView;
import net.duohuo.magappx.circle.forum.model.ThreadInfoModel;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.LinearListView;

/**
 * Details of a forum circle (fid and circle_id extras): its information, child forums and the
 * join button.
 */
public class ThreadInfoActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {

    String fid;
    String circleId;
    DataPageAdapter adapter;
    ThreadInfoTopView circleInfoTopView;
    CircleJoinBottomView joinBottomView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_info);
        getNavigator().setTitle("详情");
        fid = getIntent().getStringExtra("fid");
        // Read from the circle_id extra, unlike the circleId key that ForumStyleListActivity
        // reads.
        circleId = getIntent().getStringExtra("circle_id");
        // The shared layout holds two boxes; only the thread box is shown here.
        findViewById(R.id.thread_box).setVisibility(View.VISIBLE);
        findViewById(R.id.show_box).setVisibility(View.GONE);
        circleInfoTopView = new ThreadInfoTopView(this, getRootView(), 1);
        joinBottomView = new CircleJoinBottomView(this, getRootView());
        adapter = new DataPageAdapter(getActivity(), "http://app.farmhub.example/mag/circle/v1/forum/forumDetail", "circle_sort_item");
        adapter.param("fid", fid);
        adapter.param("circle_id", circleId);
        adapter.setDataBuilder(this);
        // Only one page is loaded, and onLoadSuccess acts only on page 1.
        adapter.singlePage();
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        ((LinearListView) findViewById(R.id.childs)).setAdapter(adapter);
    }

    @Override
    public List buildList(Result result, int page) {
        // A missing children array yields an empty list through "[]" rather than passing null to
        // parseArray.
        JSONArray list = result.getData().getJSONArray("children");
        return JSON.parseArray(list == null ? "[]" : list.toJSONString(), CircleSortItem.class);
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // A failed request leaves the top view and the join button unset.
        if (page == 1 && task.getResult().success()) {
            ((TextView) findViewById(R.id.child_title)).setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
            // The whole data object is parsed again, so this step and buildList read the same
            // response.
            ThreadInfoModel info = JSON.parseObject(task.getResult().getData().toJSONString(), ThreadInfoModel.class);
            joinBottomView.setData(new JoinInfo(info.isjoined(), circleId, 1));
            circleInfoTopView.setData(info);
        }
    }
}
