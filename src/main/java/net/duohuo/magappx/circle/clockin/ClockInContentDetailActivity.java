/*
 * Shows one clock-in record and its comments in a single list: a header view holds the record, and
 * the adapter below pages its comments. onCreate starts two requests side by side: the adapter's
 * first comment page, and a separate fetch of the record that fills the header when it succeeds.
 * When the first comment page arrives, the server's is_open_comment_lzl flag is stored in the
 * adapter under the same name.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.dataview.ClockInContentHeadDetailDataview;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.view.MagListView;

/**
 * One clock-in record (id extra): the record on top and its comments below.
 */
public class ClockInContentDetailActivity extends MagBaseActivity {

    MagListView listview;
    ClockInContentHeadDetailDataview headDataView;
    DataPageAdapter adapter;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        setTitle("详情");
        id = getIntent().getStringExtra("id");
        listview = (MagListView) findViewById(R.id.listview);
        headDataView = new ClockInContentHeadDetailDataview(this);
        // The header is added before setAdapter, because ListView on older Android versions
        // rejects headers added afterwards.
        listview.addHeaderView(headDataView.getRootView());
        adapter = new DataPageAdapter(getActivity(), "http://app.magsite.example/mag/circle/v2/show/showCommentv2", Comment.class, CommentDataView.class);
        adapter.param("content_id", id);
        adapter.param("comment_id", getIntent().getStringExtra("comment_id"));
        // CommentInfo carries the like and unlike addresses for comments and is handed to the
        // adapter under the commenttag key.
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.setCommentApplaudAddUrl("http://app.magsite.example/mag/circle/v1/show/applaudComment");
        commentInfo.setCommentApplaudCancelUrl("http://app.magsite.example/mag/circle/v1/show/cancelApplaudComment");
        adapter.set("commenttag", commentInfo);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only page 1 stores the flag; later pages leave the stored value unchanged, and a
                // failed or empty answer stores nothing.
                if (page == 1 && task.getResult() != null && task.getResult().success()) {
                    adapter.set("is_open_comment_lzl", SafeJsonUtil.getString(task.getResult().json(), "is_open_comment_lzl"));
                }
            }
        });
        listview.setAdapter(adapter);
        listview.setAutoLoad();
        // next() runs after setAdapter and the callback are in place, so the first page goes
        // through both.
        adapter.next();
        Net net = Net.url("http://app.magsite.example/mag/circle/v1/Show/showViewv2");
        net.param("id", id);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    String show = SafeJsonUtil.getString(result.json(), "show");
                    // The record may come wrapped in a "show" key or as the whole data object;
                    // when "show" is absent, the data itself is parsed into ShowDetail.
                    ShowDetail detail = JSON.parseObject(show != null ? show : result.getData().toJSONString(), ShowDetail.class);
                    headDataView.setData(detail);
                }
            }
        });
    }
}
