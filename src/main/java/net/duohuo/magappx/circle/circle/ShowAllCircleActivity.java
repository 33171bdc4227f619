/*
 * Lists the circles a user has joined. The user_id extra is sent to a list request whose
 * CircleItem rows are shown through JoinCircleDataView, and a header shows the joined count after
 * a successful load. setDataNavi sets the page title, and then setDataList builds the header,
 * adapter and empty view. The shared title model is created together with the header and filled in
 * onLoadSuccess.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleTitleDataView;
import net.duohuo.magappx.circle.circle.dataview.JoinCircleDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.Title;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("showAllCircle")
public class ShowAllCircleActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.listview)
    MagListView listView;

    /**
     * Filled from Intent extras by ShowAllCircleActivity$$Proxy. user_id becomes the request's
     * user_id parameter, and mark is not read in this class.
     */
    @Extra
    String user_id;
    @Extra
    String mark;

    CircleTitleDataView titleDataView;
    private Title title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setDataNavi();
        setDataList();
    }


    private void setDataList() {
        listView.setBackgroundResource(R.color.white);

        titleDataView = new CircleTitleDataView(this);
        title = new Title();
        listView.addHeaderView(titleDataView.getRootView());

        // Rows parse into CircleItem and are shown by JoinCircleDataView; next() starts the load,
        // and each success calls onLoadSuccess.
        DataPageAdapter adapter = new DataPageAdapter(ShowAllCircleActivity.this, "http://app.example/mag/user/v1/user/userCircle", CircleItem.class, JoinCircleDataView.class);
        adapter.param("user_id", user_id);
        adapter.next();
        adapter.addOnLoadSuccessCallBack(this);
        listView.setAdapter(adapter);

        // Inflating the stub creates listview_empty and its image and text, so these lookups must
        // come after inflate().
        ViewStub emptyStub = (ViewStub) findViewById(R.id.empty_box);
        emptyStub.inflate();
        View emptyView = findViewById(R.id.listview_empty);
        ImageView emptyImage = (ImageView) findViewById(R.id.list_empty_image);
        TextView emptytext = (TextView) findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.exception_empty);
        emptytext.setText("暂无加入的圈子 ");
        listView.setEmptyView(emptyView);
    }


    private void setDataNavi() {
        setTitle("加入的圈子");
    }

    @Override
    public void onLoadSuccess(Task task, int statusCode) {
        if (task.getResult().success() && statusCode == 1) {
            // circleNumber is read as a string and parsed by fastjson, and the cast expects a
            // whole number that fits an int, so "3" gives 共加入了3个圈子. The same title instance is
            // updated and pushed to the header on each successful load.
            int circleNumber = (Integer) JSON.parse(task.getResult().json().getString("circleNumber"));
            title.setTitle("共加入了" + circleNumber + "个圈子");
            titleDataView.setData(title);
        }
    }

}
