/*
 * Shows the user's certification list below a header view. One DataPageAdapter loads the list from
 * the myCert endpoint. When the first page loads successfully, its current_cert_info object is
 * parsed into the header. That item's cert id is then stored on the adapter under myCertId.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.UserAuthenticationDataView;
import net.duohuo.magappx.main.user.dataview.UserAuthenticationHeadView;
import net.duohuo.magappx.main.user.model.UserAuthenticationHeadItem;
import net.duohuo.magappx.main.user.model.UserAuthenticationItem;

@SchemeName("userAuthentication")
public class UserAuthenticationActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;
    DataPageAdapter adapter;
    /**
     * Created in onCreate before init runs, because the load callback writes to it.
     */
    UserAuthenticationHeadView userAuthenticationHeadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_authentication_activity);
        setTitle("我的认证");
        userAuthenticationHeadView = new UserAuthenticationHeadView(getActivity());
        // The header is added before init attaches the adapter to the list.
        listview.addHeaderView(userAuthenticationHeadView.getRootView());
        init();
    }

    public void init() {
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/user/v1/User/myCert", UserAuthenticationItem.class, UserAuthenticationDataView.class);
        adapter.next();
        adapter.cache();
        listview.setAdapter(adapter);

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int pageIndex) {
                // The header is filled only from a successful first-page response; any other page
                // leaves it unchanged.
                if (task.getResult().success() && pageIndex == 1) {
                    // current_cert_info is cast to a JSONObject, turned back into JSON text and
                    // parsed as a UserAuthenticationHeadItem.
                    UserAuthenticationHeadItem headItem = JSON.parseObject(((JSONObject) task.getResult().get("current_cert_info")).toJSONString(), UserAuthenticationHeadItem.class);
                    userAuthenticationHeadView.setData(headItem);
                    adapter.set("myCertId", headItem.getCertId());
                }
            }
        });

    }

}
