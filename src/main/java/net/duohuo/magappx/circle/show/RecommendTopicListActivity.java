/*
 * Shows a circle's recommended topics as a paged list with two headers above it: a search hint bar
 * and a pair of boxes that open the full topic list or, after login, the user's own topics. The
 * adapter requests API.Show.recommendTopicPage with the circle id from the intent, draws each
 * IconName row with RecommendTopicListDataView, runs with auto-loading turned on, and shows a
 * placeholder text and image when nothing comes back.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.RecommendTopicListDataView;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.SearchHintDataView;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.dataview.model.SearchHintItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

@SchemeName("topicrecommendlist")
public class RecommendTopicListActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;


    @Extra
    String circleId;

    /**
     * Type codes handed to the topic list screen: 0 from the left box for all topics, 1 from the
     * right box for the user's own.
     */
    private int typeAll = 0;
    private int typeMy = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setDataList();
    }



    private void setDataList() {
        getNavigator().setTitle(getResources().getString(R.string.topic_recommend_title));

        listView.setBackgroundResource(R.color.white);
        SearchHintDataView searchHintDataView = new SearchHintDataView(this);
        listView.addHeaderView(searchHintDataView.getRootView());
        SearchHintItem hint = new SearchHintItem();
        hint.setShow(true);
        // Search type "4" is handed to the hint view as is, with the topic search prompt as its
        // placeholder text.
        hint.setSearch_type("4");
        hint.setSearch_prompt_words(getResources().getString(R.string.topic_recommend_search_des));
        searchHintDataView.setData(hint);

        View topicTypeView = LayoutInflater.from(this).inflate(R.layout.my_all_topic_item, null);
        topicTypeView.findViewById(R.id.left_box).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UrlSchemeProxy.topiclistnew(getActivity()).type(typeAll).go();
            }
        });
        topicTypeView.findViewById(R.id.right_box).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The user's own list opens only from UserApi.afterLogin's onLogin callback.
                UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        UrlSchemeProxy.topiclistnew(getActivity()).type(typeMy).go();
                    }
                });
            }
        });
        listView.addHeaderView(topicTypeView);

        IncludeEmptyAdapter dataAdapter = new IncludeEmptyAdapter(this, API.Show.recommendTopicPage, IconName.class,
                RecommendTopicListDataView.class);
        // The circle id from the intent is sent as circle_ids with each page request.
        dataAdapter.param("circle_ids", circleId);
        dataAdapter.set(dataAdapter.EMPTY_KEY_HINT, "暂无推荐话题");
        dataAdapter.set(dataAdapter.EMPTY_KEY_PIC, R.drawable.exception_empty);
        // Auto-loading and the adapter are set on the list before next() asks for the first page.
        listView.setAutoLoad();
        listView.setAdapter(dataAdapter);
        dataAdapter.next();

    }

}
