/*
 * Lists one user's videos two to a row in a paged list. The arguments supply the user id and a
 * profile JSON string, and both are read once the activity exists. A data builder turns each
 * server page into row objects of one or two videos, first topping up a half-filled last row left
 * by the previous page. A load callback then uses the page's result and the profile's role fields
 * to choose between the header's empty-list hint and the footer's role description. The first page
 * is requested before the adapter is attached to the list.
 */
package net.duohuo.magappx.main.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.ShowCircleVideoDataView;
import net.duohuo.magappx.circle.show.model.ShowCircleVideoItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserHintLoginDataView;

public class UserVideoFragment extends TabFragment {
    /**
     * Compared as a string with the logged-in user's id to tell the user's own profile from
     * someone else's.
     */
    String userid;
    @BindView(R.id.listview)

    MagListView listView;
    DataPageAdapter adapter;
    View listHeadView;
    UserHintLoginDataView userHintLoginDataView;
    TextView roleDesV;
    View rolelayoutV;
    /**
     * Profile JSON parsed from userInfor, read at the paths "data.role_type" and "data.role_des".
     */
    JSONObject userJo;
    EventBus bus;
    String userInfor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, null);
        view.setBackgroundResource(R.color.grey_bg);
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must carry a non-null "userid", because the load callback calls equals on
        // it.
        userid = getArguments().getString("userid");
        bus = Ioc.get(EventBus.class);
        userInfor = getArguments().getString("userInfor");
        userJo = SafeJsonUtil.parseJSONObject(userInfor);
        // The first page is requested once the data builder and the page-1 callback are attached,
        // as the answer is built on the network thread.
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/user/v2/user/getVideoPage", ShowCircleVideoItem.class, ShowCircleVideoDataView.class);
        adapter.param("user_id", userid);
        adapter.cache();
        // On success each page becomes a list of rows, and each row holds one or two videos. On
        // failure it returns null.
        adapter.setDataBuilder(new DataPage.DataBuilder() {
                                   @Override
                                   public List buildList(Result result, int page) {
                                       if (result.success()) {
                                           JSONArray array = result.json().getJSONArray("list");
                                           JSONArray trueArray = new JSONArray();
                                           // Only later pages can continue a row, since page 1 has
                                           // no earlier row in the adapter to extend.
                                           if(page>1){
                                               try {
                                                   if (adapter.getValues().size() > 0) {
                                                       //取到adapter中的最后一个元素
                                                       ShowCircleVideoItem preItem = ((TypeBean<ShowCircleVideoItem>) adapter.getTItem(adapter.getCount() - 1)).getData();
                                                       // A single-video last row is completed with the
                                                       // first new item, which is then dropped from this
                                                       // page. For example, a first page of 5 gives rows
                                                       // [a,b],[c,d],[e], and a next page [f,g,h] turns [e]
                                                       // into [e,f] and adds [g,h]. The item is added to
                                                       // the flow list of the adapter's existing last row.
                                                       if (preItem.getFlowItem().size() == 1) {
                                                           //先取服务器返回的第一项与之前最后一项合并
                                                           JSONObject jsonObject = array.getJSONObject(0);
                                                           preItem.getFlowItem().add(JSON.parseObject(jsonObject.toJSONString(), ShowCircleVideoItem.ShowCircleVideoBean.class));
                                                           array.remove(0);
                                                       }
                                                   }
                                               }catch (Exception e){
                                               }
                                           }
                                           // The bound rounds an odd size up to the next even
                                           // number, so the last odd item still gets its own row.
                                           // With 5 items the bound is 6 and i takes 0, 2 and 4,
                                           // giving three rows. With 4 items it gives two rows,
                                           // and with 0 items it gives none.
                                           for (int i = 0; i < array.size() + array.size() % 2; i = i + 2) {
                                               JSONObject object = new JSONObject();
                                               JSONArray imageArray = new JSONArray();
                                               trueArray.add(object);
                                               // Each row keeps its pair under the "flow_item" key,
                                               // and the row is parsed back into a
                                               // ShowCircleVideoItem below.
                                               object.put("flow_item", imageArray);
                                               imageArray.add(array.getJSONObject(i));
                                               // Guards the second slot, so the last row of an odd
                                               // count holds one video.
                                               if (i + 1 < array.size()) {
                                                   imageArray.add(array.getJSONObject(i + 1));
                                               }
                                           }
                                           return TypeBean.parseList(trueArray.toJSONString(), ShowCircleVideoItem.class);
                                       }
                                       return null;
                                   }
                               }
        );
        listHeadView = LayoutInflater.from(getContext()).inflate(R.layout.user_home_dongtai_index_list_head, null);
        listView.addHeaderView(listHeadView);

        // The empty-list hint stays hidden until the first page's callback decides whether to show
        // it.
        listHeadView.findViewById(R.id.privacy_layout).setVisibility(View.GONE);

        // Footer holding the role description, which is shown only when a visited user with a role
        // has no videos.
        rolelayoutV = LayoutInflater.from(getActivity()).inflate(R.layout.userhome_role_foot_view, null);
        roleDesV = (TextView) rolelayoutV.findViewById(R.id.roleDes);
        listView.addFooterView(rolelayoutV);

        //如果未登录在列表末尾添加登录提示
        if (!UserApi.checkLogin()) {
            userHintLoginDataView = new UserHintLoginDataView(getActivity());
            userHintLoginDataView.setData(!UserApi.checkLogin());
            listView.addFooterView(userHintLoginDataView.getRootView());
            userHintLoginDataView.setMoreClickListener(new UserHintLoginDataView.MoreClickListener() {
                @Override
                public void onClick() {
                    // Tapping "more" reloads the list from the first page and takes the login
                    // footer away.
                    adapter.refresh();
                    listView.removeFooterView(userHintLoginDataView.getRootView());
                }
            });
        }

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int pageIndex) {
                // A page-1 load decides the empty state. A failed result counts as empty, just
                // like a successful one with no items.
                if (pageIndex == 1) {
                    final View privacyView = listHeadView.findViewById(R.id.privacy_layout);//空列表提示布局

                    //判断是否为空布局
                    boolean isShowAll = false;
                    if (task.getResult().success()) {
                        List list = task.getResult().getList();
                        if (list.size() > 0) {
                            isShowAll = false;
                        } else {
                            isShowAll = true;
                        }
                    } else {
                        isShowAll = true;
                    }

                    if (!isShowAll) {
                        privacyView.setVisibility(View.GONE);
                    } else {//显示空列表提示布局
                        // Another user with a nonzero role_type gets the role description instead
                        // of the empty hint. For your own profile, or a user whose role_type is 0,
                        // the empty hint is shown.
                        if (!userid.equals(Ioc.get(UserPreference.class).getUserId() + "") && SafeJsonUtil.getInteger(userJo,"data.role_type") != 0) {
                            roleDesV.setVisibility(View.VISIBLE);
                            roleDesV.setText(SafeJsonUtil.getString(userJo,"data.role_des"));
                            privacyView.setVisibility(View.GONE);

                        } else {
                            roleDesV.setVisibility(View.GONE);
                            privacyView.setVisibility(View.VISIBLE);
                            TextView privacyDesV = (TextView) listHeadView.findViewById(R.id.privacy_des);
                            // On your own profile the hint prompts you to post a video. For anyone
                            // else it says the user has posted none.
                            privacyDesV.setText(userid.equals(Ioc.get(UserPreference.class).getUserId() + "") ? "快去发布视频吧" : "该用户还没有发布过视频");
                            // With the empty hint showing, the login prompt footer is removed from
                            // under it.
                            if (userHintLoginDataView != null) {
                                listView.removeFooterView(userHintLoginDataView.getRootView());
                            }
                        }
                    }
                } else {

                    // Unlike page 1, later pages check the result and its list for null. The role
                    // description appears only when an empty later page comes back for another
                    // user with a role, and otherwise it is hidden.
                    if (task.getResult() != null && task.getResult().success()) {
                        List list = task.getResult().getList();
                        if (list != null && list.size() == 0 && !userid.equals(Ioc.get(UserPreference.class).getUserId() + "") && SafeJsonUtil.getInteger(userJo,"data.role_type") != 0) {
                            roleDesV.setVisibility(View.VISIBLE);
                            roleDesV.setText(SafeJsonUtil.getString(userJo,"data.role_des"));
                        } else {
                            roleDesV.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });
        // Only the first request happens here. Later pages come through the list's auto-load, and
        // pull-to-refresh is switched off.
        adapter.next();
        listView.isRefreshAble(false);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
    }
}
