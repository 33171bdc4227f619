/*
 * Shows a paged list of topics with a header line that states a count. setDataList picks one of
 * two modes: a circle's topics when circleId is set, otherwise a user's topics. It wires a
 * DataPageAdapter to the list, its header and its empty view, and registers the activity as the
 * load callback. onLoadSuccess then reads the count from the response and passes the text through
 * the shared title object into titleDataView. The two flag strings only decide which response
 * field and wording are used.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;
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
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleTitleDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.Title;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("topiclist")
public class ShowAllTopicActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {
    /**
     * Any non-null value, even an empty one, selects circle mode in setDataList.
     */
    @Extra
    String circleId;

    @Extra(def = "false") //我的话题
    String isMyTopic;

    @BindView(R.id.listview)
    MagListView listView;

    @Extra
    String userId;

    @Extra(def = "false") // 全部话题
    String isAllTopic;

    CircleTitleDataView titleDataView;

    private Title title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setDataList();
    }

    /**
     * Runs once from onCreate and creates titleDataView and title, which onLoadSuccess later
     * dereferences.
     */
    private void setDataList() {
        String url = "";
        boolean user = false;
        if (circleId != null) {
            url = "http://app.example/mag/circle/v1/show/topicPage";
            getNavigator().setTitle("全部话题");
        } else {
            // With no userId extra, or an empty one, the logged-in user's id is used; the + ""
            // turns it into a string, so an id of 42 becomes "42".
            if (TextUtils.isEmpty(userId)) {
                userId = Ioc.get(UserPreference.class).getUserId() + "";
            }
            url = "http://app.example/mag/user/v1/user/userShowTopic";
            user = true;
            getNavigator().setTitle(getResources().getString(R.string.user_topic_title));
        }
        listView.setBackgroundResource(R.color.white);
        titleDataView = new CircleTitleDataView(this);
        title = new Title();
        listView.addHeaderView(titleDataView.getRootView());
        DataPageAdapter dataPageAdapter = new DataPageAdapter(this, url, "icon_name_line");
        // Both ids are passed in either mode, so in circle mode user_id carries whatever the extra
        // held.
        dataPageAdapter.param("circle_id", circleId);

        dataPageAdapter.param("user_id", userId);
        dataPageAdapter.next();
        dataPageAdapter.addOnLoadSuccessCallBack(this);
        listView.setAutoLoad();
        listView.setAdapter(dataPageAdapter);

        // The empty box is a ViewStub, and it must be inflated before the empty view, image and
        // text inside it can be found by id.
        ViewStub emptyBox = (ViewStub) findViewById(R.id.empty_box);
        emptyBox.inflate();
        View emptyView = findViewById(R.id.listview_empty);
        ImageView emptyImage = (ImageView) findViewById(R.id.list_empty_image);
        TextView emptyText = (TextView) findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.exception_no_content);


        // Only user mode replaces the empty text; in circle mode the layout's own text stays.
        if (user) {
            emptyText.setText(getResources().getString(R.string.user_topic_placeholder_me));
        }
        listView.setEmptyView(emptyView);
    }

    @Override
    public void onLoadSuccess(Task task, int what) {
        int circle_count = 0;
        if (task.getResult().success()) {
            // Only a successful result with what equal to 1 updates the header; any other value
            // leaves it untouched.
            if (what == 1) {
                if ("true".equals(isMyTopic)) {
                    try {
                        String s = task.getResult().json().getString("showTopicNumber");
                        // The string field is parsed as JSON and cast to int. For example, "12" gives
                        // a title reading 共参与了12个… A missing or non-integer value is caught and
                        // leaves the title as it was.
                        circle_count = (int) JSON.parse(s);
                        title.setTitle("共参与了" + circle_count +"个" + getResources().getString(R.string.user_topic_label));
                    } catch (Exception e) {

                    }
                } else if ("true".equals(isAllTopic)) {
                    // Reached only when isMyTopic is not "true". A topic_count of "30" parses to
                    // 30 and gives the title 共30个话题.
                    String s = task.getResult().json().getString("topic_count");
                    circle_count = (int) JSON.parse(s);
                    title.setTitle("共" + circle_count + "个话题");
                } else {
                    // With neither flag "true", this branch uses the same showTopicNumber count
                    // and wording as the isMyTopic branch.
                    try {
                        String s = task.getResult().json().getString("showTopicNumber");
                        circle_count = (int) JSON.parse(s);
                        title.setTitle("共参与了" + circle_count +"个" + getResources().getString(R.string.user_topic_label));
                    } catch (Exception e) {

                    }
                }
                // The title is pushed to the header after every branch, including one whose parse
                // failed and left the text unchanged.
                titleDataView.setData(title);
            }
        }
    }
}
