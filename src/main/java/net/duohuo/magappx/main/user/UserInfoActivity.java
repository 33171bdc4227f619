/*
 * Shows the user center as a list whose header view displays one UserInfo record. A single-page
 * DataPageAdapter requests the center URL, and its page-1 callback parses the response data with
 * fastjson into a UserInfo for the header. Event-bus listeners registered from onCreate either
 * reload that request or close the screen, and onDestroy removes them. An OK result for
 * IntentUtils.code_start_userinfo also reloads the data.
 */
package net.duohuo.magappx.main.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserInfoHeadView;
import net.duohuo.magappx.main.user.model.DraftBean;
import net.duohuo.magappx.main.user.model.UserInfo;

/**
 * 管理中心
 */
@SchemeName("userInfo")
public class UserInfoActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;
    UserInfoHeadView userInfoHeadView;
    DataPageAdapter adapter;

    @Inject
    EventBus bus;
    @Inject
    DhDB db;
    @Inject
    UserPreference preference;

    boolean isShowTiped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        setTitle("我的");
        getNavigator().hideLineV();
        getNavigator().setNaviBackTitle("首页");
        // Created before loadData, which adds its root view as the list header. setEventBus runs
        // last because its listeners call adapter.refresh, and the adapter only exists once
        // loadData has run.
        userInfoHeadView = new UserInfoHeadView(UserInfoActivity.this);
        loadData();
        setEventBus();
    }

    private void loadData() {
        listView.addHeaderView(userInfoHeadView.getRootView());
        // No bean or view classes are passed. The response reaches the screen only through the
        // page-1 callback below, which fills the header.
        adapter = new DataPageAdapter(getActivity(),"http://app.sample-host.example/mag/user/v1/user/myCenter");
        adapter.cache();
        adapter.singlePage();
        listView.setAdapter(adapter);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // On failure the header keeps what it already showed. If parsing gives null, the
                // header gets an empty UserInfo so setData is still called.
                if(page == 1) {
                    if(!task.getResult().success()) {
                        return;
                    }
                    UserInfo userInfo = JSON.parseObject(task.getResult().getData().toJSONString(), UserInfo.class);
                    if(userInfo!=null){
                        userInfoHeadView.setData(userInfo);
                    }else{
                        userInfoHeadView.setData(new UserInfo());
                    }
                }
            }
        });

        // The callback is registered before next() starts the first request.
        adapter.next();
        listView.hideMoreView();
    }


    /**
     * On each resume with a logged-in user, this reads the DraftBean rows whose userid matches the
     * stored user id. It uses a DhDB taken from Ioc, not the injected field.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(UserApi.checkLogin()){
            DhDB db = Ioc.get(DhDB.class);
            int userID = preference.getUserId();
            List<DraftBean> draftBeanList = db.queryList(DraftBean.class, "userid='"+userID+"'");
        }
    }

    private boolean isFirst = true;

    /**
     * All seven listeners are registered under the activity's simple class name, the same key
     * onDestroy uses to remove them. "change_sign", "changeUserHead", "switchAcccount",
     * "addAccount" and "loginSuccess" reload the center data, while "loginOut" and "change_pwd"
     * close the activity.
     */
    private void setEventBus() {
        bus.registerListener("change_sign", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        bus.clearEvents("loginOut");
        bus.registerListener("loginOut", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });
        bus.registerListener("changeUserHead", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        bus.registerListener("change_pwd", getClass().getSimpleName(), new OnEventListener(){
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });
        bus.registerListener("switchAcccount", getClass().getSimpleName(), new OnEventListener(){

            @Override
            public boolean doInUI(final Event event) {

                adapter.refresh();
                return super.doInUI(event);
            }
        });

        bus.registerListener("addAccount", getClass().getSimpleName(), new OnEventListener(){

            @Override
            public boolean doInUI(final Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });

        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener(){

            @Override
            public boolean doInUI(final Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });

    }



    /**
     * Returns early when injection never set bus. Each name here must match its registration
     * exactly, including the spelling "switchAcccount".
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bus==null){
            return;
        }
        bus.unregisterListener("change_sign",getClass().getSimpleName());
        bus.unregisterListener("loginOut",getClass().getSimpleName());
        bus.unregisterListener("changeUserHead",getClass().getSimpleName());
        bus.unregisterListener("change_pwd",getClass().getSimpleName());
        bus.unregisterListener("switchAcccount",getClass().getSimpleName());
        bus.unregisterListener("addAccount",getClass().getSimpleName());
        bus.unregisterListener("loginSuccess",getClass().getSimpleName());
    }

    /**
     * Any result other than RESULT_OK is ignored. An OK result for IntentUtils.code_start_userinfo
     * reloads the center data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode!=Activity.RESULT_OK){
            return;
        }
        if(requestCode == IntentUtils.code_start_userinfo) {
            adapter.refresh();
        }
    }
}
