/*
 * Shows the contacts index: a header with fan, follow and group counts sits above a paged list of
 * users from the searchIndex endpoint, requested with step set to 100. The activity is both the
 * adapter's DataBuilder and its load callback. buildList turns each result into list rows, and
 * onLoadSuccess fills the header from the counts on page 1. On page 1, official customer entries
 * come first and users follow, with the first entry of each group flagged through setOfficialTop
 * or setUserTop.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.ListUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.chat.bean.OptionData;
import net.duohuo.magappx.chat.dataview.ConcernedUsersDataView;
import net.duohuo.magappx.chat.dataview.FriendSearchHeaderDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("contactIndex")
public class SearchPeopleIndexActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {
    @BindView(R.id.friend_listView)
    MagListView friendListView;
    DataPageAdapter adapter;
    private FriendSearchHeaderDataView headerDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_people_index);
        initView();
        setAdapter();
    }

    private void setAdapter() {
        adapter = new DataPageAdapter(this, "http://app.example/mag/user/v1/UserNotify/searchIndex", ConcernedUsers.class, ConcernedUsersDataView.class);
        headerDataView = new FriendSearchHeaderDataView(this);
        // The header is added before setAdapter, because older Android ListView versions require
        // headers to be added before the adapter is set.
        friendListView.addHeaderView(headerDataView.getRootView());
        adapter.cache();
        adapter.param("step", 100);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.setDataBuilder(this);
        adapter.next();
        friendListView.setAutoLoad();
        friendListView.setAdapter(adapter);
    }

    private void initView() {
        getNavigator().setTitle("通讯录");
        getNavigator().setNaviBackTitle("消息");
    }

    @Override
    public List buildList(Result result, int page) {
        // A failed result yields null rather than an empty list.
        if (!result.success()) {
            return null;
        }
        List<ConcernedUsers> list = new ArrayList<>();
        List<ConcernedUsers> users = JSON.parseArray(result.getList().toJSONString(), ConcernedUsers.class);
        if (page == 1) {
            // Example: with two official entries and three users, page 1 holds five rows. Row 1 is
            // flagged official-top and row 3 is flagged user-top.
            List<ConcernedUsers> officialcustomers = JSON.parseArray(result.get("official_customer_arr").toString(), ConcernedUsers.class);
            if (officialcustomers != null && officialcustomers.size() > 0) {
                officialcustomers.get(0).setOfficialTop(true);
                ListUtil.addAll(list, officialcustomers);
            }
            if (users != null && users.size() > 0) {
                users.get(0).setUserTop(true);
                ListUtil.addAll(list, users);
            }
        } else if (users != null) {
            ListUtil.addAll(list, users);
        }
        return list;
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        if (!task.getResult().success()) {
            return;
        }
        if (page == 1) {
            // friend_count is stored on the adapter under the same key.
            adapter.set("friend_count", task.getResult().get("friend_count"));
            OptionData optionData = new OptionData();
            // Each count defaults to 0 when absent. A present value is parsed from its string
            // form, so a non-integer string makes Integer.valueOf throw NumberFormatException.
            optionData.setFans(task.getResult().get("fans_count") != null ? Integer.valueOf(task.getResult().get("fans_count").toString()) : 0);
            optionData.setFollow(task.getResult().get("follow_count") != null ? Integer.valueOf(task.getResult().get("follow_count").toString()) : 0);
            optionData.setGroup(task.getResult().get("group_count") != null ? Integer.valueOf(task.getResult().get("group_count").toString()) : 0);
            headerDataView.setData(optionData);
        }

    }
}
