/*
 * Shows a paged list of show items from the friend-content endpoint inside a tab, with a list
 * header that serves as the empty-state message. onActivityCreated builds a DataPageAdapter whose
 * data builder tags pintu-styled entries and picks a wrap layout from the first entry of page one.
 * A load-success callback then shows or hides the header based on how page one turned out.
 * refresh, reached through TabFragment, pulls to refresh when the list is exactly at its top, and
 * otherwise scrolls back up first.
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

public class ShowFrendFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listView;
    DataPageAdapter adapter;

    View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so ButterKnife.bind must run here, before onActivityCreated
        // uses listView.
        View view = inflater.inflate(R.layout.include_listview,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null at this point; when the refreshable flag is missing it
        // defaults to true.
        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));
        adapter = new DataPageAdapter(getActivity(),"http://api.demo-site.example/mag/circle/v2/show/contentFriend","show_item"){
            @Override
            public void refresh() {
                super.refresh();
            }
        };
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result r, int page) {
                if(r.success()){
                    // A successful result is expected to carry a list array; failure or an empty
                    // array makes the builder return null instead of an empty list.
                    JSONArray jsonArray = r.json().getJSONArray("list");
                    if(jsonArray.size() > 0){
                        // The wrap layout is chosen only from the first entry of page one: a pintu
                        // entry wraps rows in dataview_wrap_layout's container, and anything else
                        // clears wrapping with 0,0; later pages keep that choice.
                        if(page == 1){
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            if(jsonObject.getString("style_type") != null && jsonObject.getString("style_type").equals("pintu")){
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout,R.id.container);
                            }else{
                                adapter.setWrapLayout(0,0);
                            }
                        }
                        // Adds a _type field of pintu to each pintu-styled entry before the array
                        // is re-serialized and parsed; other entries get no _type, e.g. styles
                        // [pintu, other, pintu] tag entries 0 and 2.
                        for(int j=0;j<jsonArray.size();j++){
                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                            if(jsonObject.getString("style_type") != null && jsonObject.getString("style_type").equals("pintu")){
                                jsonObject.put("_type","pintu");
                            }
                        }
                        return TypeBean.parseList(jsonArray.toJSONString(),ShowItem.class);
                    }
                }
                return null;
            }
        });
        adapter.cache();
        // The empty state is added as a list header, not as the ListView empty view, so it scrolls
        // with the list and only the callback below changes its visibility.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty_view,null);
        emptyView = (LinearLayout)view.findViewById(R.id.emptylayout);
        ((ImageView)view.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.exception_no_user);
        listView.addHeaderView(view);
        // Only page one touches the empty state: a failed first load always shows it, and a
        // successful one shows it only when the parsed list is null or empty; the text is one of
        // two messages chosen by UserApi.checkLogin().
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if(!task.getResult().success()){
                    if(page == 1){
                        ((TextView)emptyView.findViewById(R.id.list_empty_text)).setText(UserApi.checkLogin()?"您还没有好友哦~":"您还没有登录哦~");
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(page == 1){
                        ((TextView)emptyView.findViewById(R.id.list_empty_text)).setText(UserApi.checkLogin()?"您还没有好友哦~":"您还没有登录哦~");
                        if(task.getResult().getList() == null || task.getResult().getList().size() == 0){
                            emptyView.setVisibility(View.VISIBLE);
                        }else{
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        adapter.refresh();
        listView.setAdapter(adapter);
        adapter.refresh();

    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }
    /**
     * Counts as "at top" only when position 0 is first visible and its top is exactly 0, so a
     * first row scrolled off by 10px is not at top. The list then smooth-scrolls to 0, and after
     * 900 ms setSelection(0) snaps it there in case the scroll has not finished.
     */
    @Override
    public void refresh() {
        super.refresh();
        boolean isTop = false;
        if (listView.getFirstVisiblePosition() == 0) {
            View firstVisibleItemView = listView.getChildAt(0);
            if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {
                isTop = true;
            }
        }
        if (isTop) {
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
