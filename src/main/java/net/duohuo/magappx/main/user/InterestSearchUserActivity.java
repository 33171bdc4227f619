/*
 * Shows a single-page list of either tag groups (type "1") or certification classes (type "2"),
 * and only loads it once the user is logged in. init picks the endpoint and request key from type.
 * It reshapes each response group into rows of up to three tags and, on page one, sets the window
 * title from the first raw group. onRestart closes the screen when the login is gone.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.dataview.InterestSearchUserDataView;
import net.duohuo.magappx.main.user.model.InterestSearchUserItem;

@SchemeName("findtaglist")
public class InterestSearchUserActivity  extends MagBaseActivity {

    @Extra(def = "0")
    String type;
    @Extra(name="tag_group_id",def = "")
    String tagGroupId;
    @BindView(R.id.listview)
    MagListView listview;
    DataPageAdapter adapter;
    /**
     * Holds the same value as tagGroupId, copied in onCreate, and is sent as cert_id for type "2".
     */
    String cert_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        listview.setBackgroundResource(R.color.grey_bg);
        // Copied before init runs, because init reads cert_id to build the type "2" request.
        cert_id=tagGroupId;
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Any other type, including the default "0", builds no adapter and leaves the list
                // empty.
                if (type.equals("1") || type.equals("2")) {
                    init();
                }
            }
        });
    }

    public void init() {
        // Type "1" queries the interest list by tag_group_id. Every other value reaching here,
        // which from onCreate is only "2", queries certifications by cert_id.
        adapter = new DataPageAdapter(getActivity(), "1".equals(type) ? "http://api.example/mag/user/v1/user/interestInPeopleList" : "http://api.example/mag/user/v1/User/getAllCertAndClass", InterestSearchUserItem.class, InterestSearchUserDataView.class);
        if ("1".equals(type)) {
            adapter.param("tag_group_id",tagGroupId);
        } else {
            adapter.param("cert_id",cert_id);
        }

        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                // A failed result yields null rather than rows.
                if (result.success()) {
                    JSONArray list = new JSONArray();
                    JSONArray rows;
                    JSONArray items;
                    JSONObject rowItem;
                    JSONObject item;
                    // Split each group's tags into rows of three; the first row of a group carries its title
                    for (int i = 0; i < result.getList().size(); i++) {
                        item = result.getList().getJSONObject(i);
                        rows = item.getJSONArray("tag");
                        // Stepping by three gives one row per three tags. For example, 7 tags
                        // make r 0, 3 and 6, giving rows of 3, 3 and 1 tags.
                        // A group with no tags adds no row, so its title is not shown either.
                        for (int r = 0; r < rows.size(); r+=3) {
                            rowItem = new JSONObject();
                            items = new JSONArray();
                            if (r < rows.size()) {
                                items.add(rows.getJSONObject(r));
                            }
                            // items is put by reference, so tags appended below, after the row is
                            // already in list, still end up in this row.
                            rowItem.put("item", items);
                            // Only the first row of a group carries title and group_id. For 4 tags
                            // the rows are [t0,t1,t2] with the title and [t3] without it.
                            if(r==0){
                                rowItem.put("title", item.getString("group_name"));
                                rowItem.put("group_id", item.getString("group_id"));
                            }
                            list.add(rowItem);
                            if (r + 1 < rows.size()) {
                                items.add(rows.getJSONObject(r + 1));
                            }
                            if (r + 2 < rows.size()) {
                                items.add(rows.getJSONObject(r + 2));
                            }
                        }
                    }

                    // The flat rows are serialized and parsed back as InterestSearchUserItem
                    // beans, one bean per row rather than one per group.
                    return TypeBean.parseList(list.toJSONString(), InterestSearchUserItem.class);
                }
                return null;
            }
        });
        adapter.next();
        listview.setAdapter(adapter);
        adapter.singlePage();
        listview.setAutoLoad();
        adapter.set("type", type);
        if ("1".equals(type)) {
            adapter.set("tag_group_id",tagGroupId);
        } else {
            adapter.set("cert_id", cert_id);
        }
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only a successful first page sets the title. An empty tagGroupId gives the
                // generic all-tags or all-certification-classes title.
                if(task.getResult().success() && page == 1){
                    if ("1".equals(type)) {
                        if (TextUtils.isEmpty(tagGroupId)) {
                            setTitle("全部标签");
                        } else if (task.getResult().getList().size() > 0) {
                            // The title comes from the raw response list, not the reshaped rows,
                            // so it is the first group's group_name. An empty list keeps the
                            // current title.
                            setTitle(((JSONObject) task.getResult().getList().get(0)).getString("group_name")+"标签");
                        }
                    } else {
                        if (TextUtils.isEmpty(tagGroupId)) {
                            setTitle("全部认证分类");
                        } else if (task.getResult().getList().size() > 0) {
                            setTitle(((JSONObject) task.getResult().getList().get(0)).getString("group_name"));
                        }
                    }

                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The list is only loaded after login, so a user who logged out while away leaves the
        // screen on return.
        if(!UserApi.checkLogin()){
            finish();
        }
    }
}
