/*
 * Shows the post list of one circle forum, with pinned posts and sort tabs as list headers and a
 * floating button for writing a new post. onActivityCreated reads the ids and title from the
 * arguments, sets up a cached IncludeEmptyAdapter on the thread-multiple endpoint, and installs a
 * DataBuilder that groups flow-style posts two per row or tags each other post with a _type and
 * its read state. onLoadSuccess fills the pinned header from toplist and keeps paging past pages
 * that carry only pinned posts. A separate forum config request supplies the circle name and, when
 * a class or sort id was given, the order tabs that reload the list.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.forum.dataview.ForumMultipleTabDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataView;
import net.duohuo.magappx.circle.forum.dataview.ThreadListTopHeadDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.circle.forum.model.ThreadContent;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

/**
 * 圈子 帖子列表
 */
@FragmentSchemeName("forumList")
public class ForumListFragment extends TabFragment implements DataPage.OnLoadSuccessCallBack {
    @BindView(R.id.listview)
    MagListView listview;
    /**
     * Set from arguments in onActivityCreated; fid and circleId are also passed to the pinned
     * header and the new-post screen.
     */
    private String fid;
    private String circleId;
    private String classId;
    private String sortId;
    /**
     * Circle name taken from the config response in initData; it stays null until that request
     * succeeds, and floatButtonClick passes it on as it is.
     */
    String name;
    private IncludeEmptyAdapter adapter;
    /**
     * Header showing the pinned posts; onLoadSuccess fills it from page one.
     */
    ThreadListTopHeadDataView topsV;
    @BindView(R.id.floatButton)
    ImageView floatAdV;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_forum_multiple_fragment, null);
        ButterKnife.bind(this, view);
        // Only view binding and injection happen here; list setup waits for onActivityCreated,
        // where the activity is available for the title and adapter.
        ProxyTool.inject(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Everything below needs the activity, so a detached fragment skips the setup.
        if (getActivity() == null) {
            return;
        }
        floatAdV.setVisibility(View.VISIBLE);
        // The circle id is read under the key circleId here, unlike circle_id in
        // ForumColumnFragment.
        circleId = getArguments().getString("circleId");
        fid = getArguments().getString("fid");
        classId = getArguments().getString("classId");
        sortId = getArguments().getString("sortId");
        final String cateId = getArguments().getString("cateId");
        final String naviTitle = getArguments().getString("naviTitle");
        getActivity().setTitle(naviTitle);
        adapter = new IncludeEmptyAdapter(getActivity(), API.Forum.threadMultiple, ForumDataItem.class, FroumDataView.class);
        // circle_id is sent only when present, while fid, class_id, sortid and cat_type_id are set
        // whatever their value.
        if(!TextUtils.isEmpty(circleId)){
            adapter.param("circle_id", circleId);
        }
        // Picture shown when the list has no posts.
        adapter.set(adapter.EMPTY_KEY_PIC, R.drawable.exception_no_content);

        adapter.cache();
        adapter.setKeyName("tid");

        adapter.param("fid", fid);
        adapter.param("class_id", classId);
        adapter.param("sortid", sortId);
        adapter.param("cat_type_id", cateId);
        adapter.hideProgress();

        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if (!result.success()) {
                    return null;
                }
                JSONArray islist = result.json().getJSONArray("list");
                if (islist.size() > 0) {
                    // Only the first post of page one decides the wrap layout, and only when it
                    // has no _type yet.
                    if (page == 1) {
//                首条为微博样式时使用包裹布局
                        JSONObject data = islist.getJSONObject(0);
                        if (data.getString("_type") == null) {
                            if (data.getString("style_type") != null &&
                                    data.getString("style_type").equals("weibo")) {
                                data.put("_type", "weibo");
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
                            } else {
                                adapter.setWrapLayout(0, 0);
                            }
                        }
                    }
                    JSONArray list = new JSONArray();
                    // The style_type of the whole response picks pairing or per-post styling.
                    if (result.json().getString("style_type").equals("flow")) {
//                两个帖子为一行
                        // A one-post last row from the previous page takes this page's first post,
                        // so a pair never spans two pages.
                        if (page > 1) {
                            try {
                                // Worked case: a previous page of 7 posts ended with a one-post
                                // row; a new page of 2 gives its first post to that row, leaving 1
                                // that forms its own row.
                                if (adapter.getValues().size() > 0 &&
                                        ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ForumDataItem &&
                                        ((ForumDataItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().size() == 1) {
                                    ((ForumDataItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().add(JSON.parseObject(islist.getJSONObject(0).toJSONString(), ForumDataItem.FlowItemBean.class));
                                    islist.remove(0);
                                }
                            } catch (Exception e) {
                            }
                        }
                        int beginWith = islist.size();
                        if (islist.size() > 0) {
                            islist.getJSONObject(0);
                            beginWith = 0;
                        }
                        // With 5 posts the bound is 6 and i runs 0, 2, 4, giving rows [0,1], [2,3]
                        // and [4].
                        for (int i = beginWith; i < islist.size() + (islist.size() - beginWith) % 2; i += 2) {
                            JSONObject data = new JSONObject();
                            JSONArray flowItem = new JSONArray();
                            list.add(data);
                            data.put("flow_item", flowItem);
                            flowItem.add(islist.getJSONObject(i));
                            if (i + 1 < islist.size()) {
                                flowItem.add(islist.getJSONObject(i + 1));
                            }
                        }

                    } else {
                        for (int i = 0; i < islist.size(); i++) {
                            JSONObject data = islist.getJSONObject(i);
                            // Only posts without _type are mapped and marked read; unlisted
                            // style_type values fall to normal.
                            if (data.getString("_type") == null) {
                                switch (SafeJsonUtil.getString(data, "style_type")) {
                                    case "weibo":
                                        data.put("_type", "weibo");
                                        break;
                                    case "friends_comment":
                                        data.put("_type", "friends_comment");
                                        break;
                                    case "friends":
                                        data.put("_type", "friends");
                                        break;
                                    case "normal":
                                    case "title_des":
                                    default:
                                        data.put("_type", "normal");
                                        break;
                                }
                                //判断是否阅读
                                if(!result.isCache()){
                                    // Read state is looked up by tid in the forum_item records,
                                    // and only when the result did not come from the cache.
                                    data.put("isReadContent", ReadRecordUtil.isReadRecord(data.getString("tid"), "forum_item"));
                                }
                            }
                        }
                        return TypeBean.parseList(islist.toJSONString(), ForumDataItem.class);
                    }

                    return TypeBean.parseList(list.toJSONString(), ForumDataItem.class);
                }
                return null;
            }
        });
        listview.setAdapter(adapter);
        listview.setAutoLoad();
        adapter.next();
        // This callback handles the pinned header and the paging past pinned-only pages.
        adapter.addOnLoadSuccessCallBack(this);
        topsV = new ThreadListTopHeadDataView(getActivity());
        // The pinned header is added first so it sits above the sort tab header.
        listview.addHeaderView(topsV.getRootView());

        final ForumMultipleTabDataView forumTabHeadView = new ForumMultipleTabDataView(getActivity());
        // The tab header starts without orders until the config response arrives.
        forumTabHeadView.setData(null);
        listview.addHeaderView(forumTabHeadView.getRootView());

        // Forum config is fetched apart from the list, cached and without a progress dialog; a
        // failed request leaves the tab header empty and name null.
        Net net = Net.url(API.Forum.forumConfig);
        net.param("circle_id", circleId);
        net.param("fid", fid);
        net.cache();
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    return;
                }
                initData(result, forumTabHeadView);
            }
        });
    }

    private void initData(Result result, ForumMultipleTabDataView forumTabHeadView) {
        name = SafeJsonUtil.getString(result.json(), "circle_basic_information.name");
        // Without a class or sort id the name is still kept, but no order tabs are shown.
        if (TextUtils.isEmpty(classId) && TextUtils.isEmpty(sortId)) {
            return;
        }
        // Orders arrive as a JSON string inside circle_basic_information and are parsed into
        // OrdersBean items.
        List<ThreadCircle.OrdersBean> orders = SafeJsonUtil.parseList(result.json().getJSONObject("circle_basic_information").getString("orders"), ThreadCircle.OrdersBean.class);
        if (orders != null && orders.size() > 0) {
            forumTabHeadView.setData(orders);
            forumTabHeadView.setOnAction(new ForumMultipleTabDataView.OnAction() {
                public int sortId;

                @Override
                public void onOrderChange(ThreadCircle.OrdersBean order) {
                    if (adapter != null) {
                        // Choosing an order drops any digest filter, sends the order's value and
                        // reloads the list with a loading indicator.
                        adapter.param("digest", null);
                        adapter.param("order", order.getValue());
                        adapter.refreshWithLoading();
                    }
                }

            });
            return;
        }
        // No orders means the tab header is cleared.
        forumTabHeadView.setData(null);
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        if(!task.getResult().success()){
            return;
        }
        JSONArray toplist = SafeJsonUtil.getJSONArray(task.getResult().json(), "toplist");
        // When a page brings pinned posts but no regular posts, the adapter is marked as having
        // more and asked for the next page, so the list does not stop on it.
        if(toplist.size() > 0 && task.getResult().getList().isEmpty() && adapter != null){
            adapter.setMore();
            adapter.next();
        }
        // The pinned header is filled only from page one.
        if (page == 1) {
            JSONObject json = task.getResult().json();
            if (json == null) {
                return;
            }
            if (topsV != null) {
                JSONArray array = json.getJSONArray("toplist");
                if (array != null && array.size() > 0) {
                    List<ThreadContent> tops = JSON.parseArray(array.toJSONString(), ThreadContent.class);
                    if (tops != null && tops.size() >= 0) {
                        // has_more_top sets whether the header offers more pinned posts; topcount
                        // starts at 0 and the style ties it to this circle and fid.
                        topsV.setMore(SafeJsonUtil.getBoolean(json, "has_more_top"));
                        topsV.set("topcount", 0);
                        topsV.setStyle("forumMultiple", circleId, fid);
                        topsV.setData(tops);
                    }
                }else{
                    // A first page without pinned posts clears the header.
                    topsV.setData(null);
                }
            }
        }
    }

    @OnClick(R.id.floatButton)
    public void floatButtonClick() {
        // Posting needs a logged-in user; afterLogin runs the callback once the user is logged in.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The post screen receives the circle, forum and name, and its result comes back
                // under the request code code_thread_post.
                UrlSchemeProxy.threadPost(getActivity())
                        .circleId(circleId)
                        .fid(fid).name(name)
                        .goForResult(IntentUtils.code_thread_post);
            }
        });
    }

}
