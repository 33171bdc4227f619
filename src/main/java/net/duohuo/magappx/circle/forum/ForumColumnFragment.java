/*
 * Shows a paged list of forum posts for one circle and forum id, fetched from the thread-multiple
 * endpoint and drawn by FroumDataView. onCreateView binds the views, reads the ids from the
 * fragment arguments and builds a DataPageAdapter whose DataBuilder turns each response into
 * TypeBean rows. When the response style_type is flow, posts are grouped two per row and a
 * half-filled last row is completed from the next page; otherwise each post gets a _type that
 * picks its view style. The first page is requested before the adapter is attached to the
 * auto-loading list.
 */
package net.duohuo.magappx.circle.forum;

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
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.forum.dataview.FroumDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * 栏目帖子列表
 */
@FragmentSchemeName("forumColumn")
public class ForumColumnFragment extends TabFragment{

    @BindView(R.id.listview)
    MagListView listview;

    @Inject
    EventBus bus;

    /**
     * Created in onCreateView and used again inside the DataBuilder, which changes its wrap layout
     * and reads its last row while building later pages.
     */
    DataPageAdapter adapter;


    String fid;

    String circleId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_forum_multiple_fragment,null);
        ButterKnife.bind(this,view);
        ProxyTool.inject(this);

        // The title view belongs to the host activity, so it is looked up there and only set when
        // that activity has one.
        TextView nv_title = (TextView)getActivity().findViewById(R.id.navi_title);
        if(nv_title != null){
            nv_title.setText("置顶");
        }

        // The arguments must be set; the circle id is read under the key circle_id here, and both
        // ids are sent as request parameters below.
        fid = getArguments().getString("fid");
        circleId = getArguments().getString("circle_id");
        getArguments().getString("cateId");
        getArguments().getString("typeId");
        getArguments().getString("sortId");



        adapter = new DataPageAdapter(getActivity(), API.Forum.threadMultiple, ForumDataItem.class, FroumDataView.class);
        adapter.param("circle_id",circleId);
        adapter.param("fid",fid);

        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                // A failed request and a response with an empty list both yield null instead of a
                // list.
                if(!result.success()){
                    return null;
                }
                JSONArray islist = result.json().getJSONArray("list");
                if(islist.size() > 0){
                    if(page == 1){
                        //                首条为微博样式时使用包裹布局
                        JSONObject data = islist.getJSONObject(0);
                        // A first post that already carries _type leaves the wrap layout as it
                        // was; otherwise weibo style tags it weibo and turns the wrap on, and any
                        // other style turns it off with zero ids.
                        if(data.getString("_type") == null){
                            if(data.getString("style_type") != null &&
                                    data.getString("style_type").equals("weibo")){
                                data.put("_type","weibo");
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
                            }else{
                                adapter.setWrapLayout(0, 0);
                            }
                        }
                    }
                    JSONArray list = new JSONArray();
                    // The grouping mode is chosen by the style_type of the whole response, not of
                    // each post.
                    if(result.json().getString("style_type").equals("flow")){
                        //                两个帖子为一行
                        // If the last row shown holds only one post, the first post of this page
                        // fills it, so a pair never spans two rows.
                        if(page > 1){
                            try{
                                // Example: page one held 5 posts, so its last row has one; page
                                // two brings 4, its first joins that row and 3 remain to be paired
                                // below.
                                if(adapter.getValues().size() > 0 &&
                                        ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ForumDataItem &&
                                        ((ForumDataItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().size() == 1){
                                    ((ForumDataItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().add(JSON.parseObject(islist.getJSONObject(0).toJSONString(), ForumDataItem.FlowItemBean.class));
                                    islist.remove(0);
                                }
                            }catch (Exception e){}
                        }
                        // beginWith ends at 0 whenever posts remain, and equals the size, 0, when
                        // none do, so an empty list builds no rows.
                        int beginWith = islist.size() ;
                        if(islist.size() > 0){
                            islist.getJSONObject(0);
                            beginWith = 0;
                        }
                        // The bound adds one for an odd count so the last post gets its own row: 3
                        // posts give i = 0 and 2, rows [0,1] and [2]; 4 posts give rows [0,1] and
                        // [2,3].
                        for (int i = beginWith; i < islist.size() + (islist.size() - beginWith) % 2; i += 2) {
                            // Each row is a JSON object whose flow_item array holds one or two
                            // posts, matching the flow item list of ForumDataItem.
                            JSONObject data = new JSONObject();
                            JSONArray flowItem = new JSONArray();
                            list.add(data);
                            data.put("flow_item", flowItem);
                            flowItem.add(islist.getJSONObject(i));
                            if(i + 1 < islist.size()){
                                flowItem.add(islist.getJSONObject(i + 1));
                            }
                        }

                    }else{
                        for (int i = 0; i < islist.size(); i++) {
                            JSONObject data = islist.getJSONObject(i);
                            // Posts that already have _type keep it; the rest are mapped from
                            // style_type, and any value not listed falls through to normal.
                            if (data.getString("_type") == null) {
                                switch (SafeJsonUtil.getString(data,"style_type")){
                                    case "weibo":
                                        data.put("_type","weibo");
                                        break;
                                    case "friends_comment":
                                        data.put("_type","friends_comment");
                                        break;
                                    case "friends":
                                        data.put("_type","friends");
                                        break;
                                    case "normal":
                                    case "title_des":
                                    default:
                                        data.put("_type","normal");
                                        break;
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
        listview.setBackgroundResource(R.color.white);
        // Asks for the first page; the list's auto load then pulls later pages, each passing
        // through the builder above with its page number.
        adapter.next();
        listview.setAutoLoad();
        listview.setAdapter(adapter);

        return view;
    }
}
