/*
 * Shows the logged-in user's contact list: a header of fan, follow and group counts, then a paged
 * list of official accounts and followed users. setAdapter builds a DataPageAdapter for the
 * searchIndex endpoint. buildList turns each page response into rows, and onLoadSuccess feeds
 * page-one counts to the header. Login and logout events on the shared EventBus reload the list or
 * clear it.
 */
package net.duohuo.magappx.chat.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.ListUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.chat.bean.OptionData;
import net.duohuo.magappx.chat.dataview.ConcernedUsersDataView;
import net.duohuo.magappx.chat.dataview.FriendSearchHeaderDataView;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

public class CommunicationFragment extends TabFragment implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.friend_listView)
    MagListView friendListView;
    /**
     * Created in setAdapter and used by both event listeners, so it is null only before
     * onActivityCreated runs.
     */
    DataPageAdapter adapter;

    private FriendSearchHeaderDataView headerDataView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and returned; the fragment framework attaches it to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_communicationlist,null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setAdapter();
        // Nothing is loaded when no user is logged in. The list then stays empty until a
        // loginSuccess event refreshes it.
        if (UserApi.checkLogin()) {
            adapter.next();
        }
        // Listeners are keyed by event name plus this class's simple name, and onDestroy removes
        // them with the same pair.
        Ioc.get(EventBus.class).registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });

        Ioc.get(EventBus.class).registerListener("loginOut", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // On logout the rows are cleared and the header is reset to zero counts. The
                // parent fragment, if it implements OnMessage, is told so it can react.
                if(adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    OptionData data = new OptionData();
                    data.setFans(0);
                    data.setFollow(0);
                    data.setGroup(0);
                    headerDataView.setData(data);
                    if(getParentFragment() instanceof OnMessage){
                        ((OnMessage) getParentFragment()).onMessage();
                    }
                }
                return super.doInUI(event);
            }
        });
    }

    private void setAdapter() {
        // Each row is built from a ConcernedUsers bean and shown by ConcernedUsersDataView, and
        // the header view sits above all rows.
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/user/v1/UserNotify/searchIndex", ConcernedUsers.class, ConcernedUsersDataView.class);
        headerDataView = new FriendSearchHeaderDataView(getActivity());
        friendListView.addHeaderView(headerDataView.getRootView());

        adapter.cache();
        // step is sent as 100 with each page request, and this fragment receives both the load
        // callback and the row building.
        adapter.param("step", 100);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.setDataBuilder(this);
        friendListView.setAutoLoad();
        friendListView.setAdapter(adapter);
    }

    @Override
    public List buildList(Result result, int page) {
        if (!result.success()) {
            return null;
        }
        List<ConcernedUsers> official = null;
        List<ConcernedUsers> concernedUsers = new ArrayList<>();
        List<ConcernedUsers> userList = JSON.parseArray(result.getList().toJSONString(), ConcernedUsers.class);
        // For page one, official accounts go first, with the first one flagged officialTop,
        // followed by users, with the first one flagged userTop. For example, 2 official and 3
        // users give 5 rows, with row 0 officialTop and row 2 userTop.
        if (page == 1) {
            official = JSON.parseArray(result.get("official_customer_arr").toString(), ConcernedUsers.class);
            if(official!=null && official.size()>0){
                official.get(0).setOfficialTop(true);
                ListUtil.addAll(concernedUsers, official);
            }

            if (userList != null && userList.size() > 0) {
                userList.get(0).setUserTop(true);
                ListUtil.addAll(concernedUsers, userList);
            }
        } else {
            if (userList != null && userList.size() > 0) {
                ListUtil.addAll(concernedUsers, userList);
            }
        }
        return concernedUsers;
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // Counts are taken from page one only, so loading more pages does not reset the header.
        if (task.getResult().success()) {
            if (page == 1) {
                adapter.set("friend_count", task.getResult().get("friend_count"));
                OptionData data = new OptionData();
                // A missing count becomes 0; a present one is parsed from its string form, so "12"
                // gives 12.
                data.setFans(task.getResult().get("fans_count") != null ? Integer.valueOf(task.getResult().get("fans_count").toString()) : 0);
                data.setFollow(task.getResult().get("follow_count") != null ? Integer.valueOf(task.getResult().get("follow_count").toString()) : 0);
                data.setGroup(task.getResult().get("group_count") != null ? Integer.valueOf(task.getResult().get("group_count").toString()) : 0);
                headerDataView.setData(data);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners capture the adapter and header, so they are removed here along with the
        // fragment.
        Ioc.get(EventBus.class).unregisterListener("loginSuccess", getClass().getSimpleName());
        Ioc.get(EventBus.class).unregisterListener("loginOut", getClass().getSimpleName());
    }

    /**
     * Implemented by a parent fragment that wants to hear when the list is cleared on logout.
     */
    public interface OnMessage{
        void onMessage();
    }
}
