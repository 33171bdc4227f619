/*
 * Builds the "my" tab from one cached, single-page request to myCenter. The list rows come from
 * the adapter, and on each successful first page the head view is filled with a UserInfo parsed
 * from the same reply. Seven EventBus events, all registered under this class's simple name,
 * trigger refresh(). A refresh reloads both the list and, through the load callback, the head.
 * onDestroy uses the same tag to unregister them.
 */
package net.duohuo.magappx.main.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.user.dataview.UserInfoHeadView;
import net.duohuo.magappx.main.user.model.UserInfo;

/**
 * The "my" tab: the user centre of UserInfoActivity as a home tab. The head shows the signed-in
 * user (or the sign-in hint), the list the centre's boxes; sign-in, sign-out, account and profile
 * changes reload it.
 */
public class UserInfoFragment extends TabFragment {

    /**
     * Every name here is both registered and unregistered, so adding an event needs only this
     * array.
     */
    static final String[] events = {"change_sign", "sign_out", "changeUserHead", "change_pwd", "switchAcccount", "addAccount", "loginSuccess"};

    MagListView listView;
    UserInfoHeadView userInfoHeadView;
    DataPageAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_user_info, container, false);
        listView = (MagListView) view.findViewById(R.id.listview);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfoHeadView = new UserInfoHeadView(getActivity());
        // The head is added as a list header before setAdapter is called.
        listView.addHeaderView(userInfoHeadView.getRootView());
        adapter = new DataPageAdapter(getActivity(), "http://app.sample-host.example/mag/user/v1/user/myCenter");
        adapter.cache();
        adapter.singlePage();
        listView.setAdapter(adapter);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // For a single-page list, page 1 is the whole reply; the head is set only when
                // that reply succeeded.
                if (page == 1 && task.getResult().success()) {
                    UserInfo userInfo = JSON.parseObject(task.getResult().getData().toJSONString(), UserInfo.class);
                    // A reply that parses to null still gives the head an empty UserInfo to draw.
                    userInfoHeadView.setData(userInfo != null ? userInfo : new UserInfo());
                }
            }
        });
        adapter.next();
        listView.hideMoreView();
        EventBus bus = Ioc.get(EventBus.class);
        for (String name : events) {
            // The class's simple name is the listener tag, which unregisterListener in onDestroy
            // uses to find these listeners.
            bus.registerListener(name, getClass().getSimpleName(), new OnEventListener() {
                @Override
                public boolean doInUI(Event event) {
                    refresh();
                    // After the refresh, the handler's own default return value is passed through.
                    return super.doInUI(event);
                }
            });
        }
    }

    @Override
    public void refresh() {
        // Does nothing while the adapter is still null.
        if (adapter != null) adapter.refresh();
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus bus = Ioc.get(EventBus.class);
        for (String name : events) {
            bus.unregisterListener(name, getClass().getSimpleName());
        }
    }
}
