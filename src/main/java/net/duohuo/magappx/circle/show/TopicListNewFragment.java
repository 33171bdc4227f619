/*
 * Tab fragment that shows a topic list like the activity of the same scheme name, taking its type
 * and refreshable flag from the fragment arguments. onCreateView inflates the shared list layout
 * with the navigator bar hidden and binds listView. onActivityCreated then adds the empty-state
 * header, builds the adapter, registers the load callback and starts loading. refresh() either
 * pulls to refresh when the list sits at the very top or scrolls back to the top first.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.ListUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.TopicItemDataView;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

@FragmentSchemeName("topiclistnew")
public class TopicListNewFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_activity, null);
        // The tab host draws its own chrome, so the layout's navigator bar is hidden.
        view.findViewById(R.id.navigator_bar).setVisibility(View.GONE);
        ButterKnife.bind(this, view);
        return view;
    }

    DataPageAdapter adapter;

    View emptyView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh stays on unless the arguments set "refreshable" to false; getArguments()
        // must be non-null here.
        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));
        listView.setBackgroundResource(R.color.white);

        // The empty-state view lives in a list header, hidden until the first page proves there is
        // no data.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty_view, null);
        emptyView = (LinearLayout) view.findViewById(R.id.emptylayout);

        final ImageView listEmptyImage = (ImageView) emptyView.findViewById(R.id.list_empty_image);
        final TextView listEmptyText = (TextView) emptyView.findViewById(R.id.list_empty_text);

        emptyView.setVisibility(View.GONE);
        listView.addHeaderView(view);

        final String type = getArguments().getString("type");


        // Only the type "1" selects the myTopic endpoint; a missing argument gives null and picks
        // allTopic.
        adapter = new DataPageAdapter(getActivity(), "1".equals(type)?API.Show.myTopic :API.Show.allTopic , IconName.class, TopicItemDataView.class);
        adapter.setView("title_attention", LayoutInflater.from(getContext()).inflate(R.layout.common_attetion_title_item, null));
        adapter.setView("title_creation", LayoutInflater.from(getContext()).inflate(R.layout.common_creation_title_item, null));
        listView.setAdapter(adapter);

        // The callback is registered before cache() and next(), so it is already in place when the
        // first load starts. Page 1 alone decides the empty view, from the login state and from
        // whether both the list and "my_create" came back empty.
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if(task.getResult().success()){
                    if(page == 1) {
                        listEmptyText.setText(UserApi.checkLogin()?"暂无关注话题":"您还没有登录哦~");
                        listEmptyImage.setImageResource(UserApi.checkLogin()?R.drawable.exception_empty:R.drawable.exception_no_user);
                        if((task.getResult().getList() == null || task.getResult().getList().size()== 0)
                                &&( SafeJsonUtil.getJSONArray(task.getResult().json(),"my_create").size() == 0)){
                            emptyView.setVisibility(View.VISIBLE);
                        }else{
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }else{
                    // A failed first page always shows the empty view.
                    if(page == 1) {
                        listEmptyText.setText(UserApi.checkLogin()?"暂无关注话题":"您还没有登录哦~");
                        listEmptyImage.setImageResource(UserApi.checkLogin()?R.drawable.exception_empty:R.drawable.exception_no_user);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        adapter.cache();
        adapter.next();
        if("1".equals(type)){
            adapter.singlePage();
            // Unlike the created section, the followed section gets no leading blank spacer here.
            // For example, a logged-in user with 0 followed and 3 created topics gets blank,
            // "title_creation", c1, c2, c3; a logged-out user gets an empty list, since the
            // created section needs login.
            adapter.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result result, int page) {
                    List list = new ArrayList();
                    List lishot = TypeBean.parseList(result.getList().toJSONString(),IconName.class);
                    if(lishot != null && lishot.size() > 0){
                        list.add("title_attention");
                        ListUtil.addAll(list, lishot);
                    }


                    // Parses "my_create" from the raw response.
                    List mylist = JSON.parseArray(result.json().getJSONArray("my_create").toJSONString(),IconName.class);
                    if(mylist.size() > 0){
                        if(UserApi.checkLogin()) {
                            TypeBean blankBean = new TypeBean();
                            blankBean.setType("blank");
                            list.add(blankBean);
                            list.add("title_creation");

                            ListUtil.addAll(list, mylist);
                        }

                    }

                    return list;
                }
            });
        }

    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }

    /**
     * At the top, the list is pulled to refresh in place. Otherwise it only scrolls to the top: a
     * smooth scroll, then after 900 ms a hard setSelection(0) to land exactly on row 0.
     */
    @Override
    public void refresh() {
        super.refresh();
        boolean isOnTop;
        if (listView.getFirstVisiblePosition() == 0) {
            View v = listView.getChildAt(0);
            // The list counts as at the top only when its first child is shown starting exactly at
            // the top edge; with no child, v is null and the list is treated as not at the top.
            isOnTop = (v != null) && (v.getTop() == 0);
        } else {
            isOnTop = false;
        }
        if (isOnTop) {
            listView.autoRefresh();
        } else {
            listView.smoothScrollToPosition(0);
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            }, 900);
        }
    }
}
