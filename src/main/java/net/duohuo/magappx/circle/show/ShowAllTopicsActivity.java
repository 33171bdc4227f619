/*
 * Lists topics under a header that states a count, with rows drawn by ShowAllTopicDataView over
 * IconName items. setDataList chooses between a circle's topics and a given user's topics. It
 * hooks a DataPageAdapter, the header and the empty view into the list and registers the activity
 * for load results. onLoadSuccess turns the count field chosen by the isMyTopic and isAllTopic
 * flags into header text through the shared title.
 */
package net.duohuo.magappx.circle.show;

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
import net.duohuo.magappx.circle.show.dataview.ShowAllTopicDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.dataview.model.Title;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("showAllTopics")
public class ShowAllTopicsActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {
    @Extra
    String circleId;

    @Extra(def = "false")
    String isMyTopic;

    @BindView(R.id.listview)
    MagListView listView;

    @Extra(def = "false")
    String isAllTopic;

    @Extra
    String userId;

    CircleTitleDataView titleDataView;

    private Title title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setDataList();
    }

    private void setDataList() {
        String url = "";
        boolean user = false;
        // circleId takes priority over userId. With neither set, no branch runs, url stays empty
        // and the navigator title is not set.
        if (circleId != null) {
            url = "http://app.example/mag/circle/v1/show/topicPage";
            getNavigator().setTitle("话题");
        } else if (userId != null) {
            url = "http://app.example/mag/user/v1/user/userShowTopic";
            user = true;
            getNavigator().setTitle(getResources().getString(R.string.user_topic_title));
        }
        listView.setBackgroundResource(R.color.white);
        titleDataView = new CircleTitleDataView(this);
        title = new Title();
        listView.addHeaderView(titleDataView.getRootView());
        // Items are read as IconName, and each row is drawn by ShowAllTopicDataView.
        DataPageAdapter dataPageAdapter = new DataPageAdapter(this, url, IconName.class, ShowAllTopicDataView.class);
        dataPageAdapter.param("circle_id", circleId);
        dataPageAdapter.param("user_id", userId);
        dataPageAdapter.next();
        dataPageAdapter.addOnLoadSuccessCallBack(this);
        listView.setAutoLoad();
        listView.setAdapter(dataPageAdapter);

        // The ViewStub is inflated first so that the empty view, image and text inside it exist
        // for the lookups that follow.
        ViewStub emptyBox = (ViewStub) findViewById(R.id.empty_box);
        emptyBox.inflate();
        View emptyView = findViewById(R.id.listview_empty);
        ImageView emptyImage = (ImageView) findViewById(R.id.list_empty_image);
        TextView emptyText = (TextView) findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.exception_no_content);
        // The placeholder text is replaced only in user mode.
        if (user) {
            emptyText.setText(getResources().getString(R.string.user_topic_placeholder_me));
        }
        listView.setEmptyView(emptyView);
    }

    @Override
    public void onLoadSuccess(Task task, int what) {
        int circle_count = 0;
        if (task.getResult().success()) {
            if (what == 1) {
                // isMyTopic is tested before isAllTopic, so when both are "true" the
                // showTopicNumber count is shown. For "5", the title reads 共参与了5个 followed by the
                // user_topic_label string.
                if ("true".equals(isMyTopic)) {
                    String s = task.getResult().json().getString("showTopicNumber");
                    circle_count = (int) JSON.parse(s);
                    title.setTitle("共参与了" + circle_count +"个" + getResources().getString(R.string.user_topic_label));
                } else if ("true".equals(isAllTopic)) {
                    // A topic_count of "30" is parsed by JSON.parse to the integer 30 and gives
                    // the title 共30个话题.
                    String s = task.getResult().json().getString("topic_count");
                    circle_count = (int) JSON.parse(s);
                    title.setTitle("共" + circle_count + "个话题");
                } else {
                    // With neither flag "true", the method returns before touching the header,
                    // which keeps its current content.
                    return;
                }
                titleDataView.setData(title);
            }
        }
    }
}
