/*
 * Shows one circle's dynamic feed as a paged list with an empty-state message. onActivityCreated
 * builds a DataPageAdapter for the contentNew endpoint, filtered by the circle_id argument. Its
 * data builder turns the response's "list" array into ShowItem objects, tagging "pintu" items so
 * they parse as that type. A hidden empty view is added as a list header and shown or hidden by
 * the load-success callback. refresh either pulls to refresh when the list is already at its very
 * top or scrolls back to the top.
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

public class ShowDynamicFragment extends TabFragment {
    @BindView(R.id.listview)
    MagListView listView;
    DataPageAdapter adapter;
    View emptyView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.include_listview,null);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null here; a missing "refreshable" flag counts as true.
        listView.isRefreshAble(getArguments().getBoolean("refreshable",true));
        adapter = new DataPageAdapter(getActivity(),"http://app.circleshow.example/mag/circle/v2/show/contentNew","show_item"){
            @Override
            public void refresh() {
                super.refresh();
            }
        };
        adapter.param("circle_id",getArguments().getString("circle_id"));
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int refer) {
                if(result.success()){
                    JSONArray array = result.json().getJSONArray("list");
                    // An empty list returns null just as a failed result does, so the adapter gets
                    // null in both cases.
                    if(array.size()>0){
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            // The null check skips items with no style_type; only an exact "pintu"
                            // adds _type, e.g. {"style_type":"pintu"} becomes
                            // {"style_type":"pintu","_type":"pintu"}.
                            if(item.getString("style_type")!=null&&item.getString("style_type").equals("pintu")){
                                item.put("_type","pintu");

                            }
                        }
                        // The array is serialized again so the added _type keys reach
                        // TypeBean.parseList.
                        return TypeBean.parseList(array.toJSONString(), ShowItem.class);
                    }
                    return null;

                }
                return null;
            }
        });
        listView.setAdapter(adapter);

        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty_view, null);
        emptyView = (LinearLayout) empty.findViewById(R.id.emptylayout);
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.list_empty_image);
        TextView textView = (TextView) emptyView.findViewById(R.id.list_empty_text);

        imageView.setImageResource(R.drawable.exception_no_content);
        textView.setText("还没有动态内容哦~");
        emptyView.setVisibility(View.GONE);
        // The empty view sits inside a header, so it scrolls with the list and takes no space
        // while its layout is GONE.
        listView.addHeaderView(empty);
        // The "isShowLine" flag is stored on the adapter as the string "true", not a boolean.
        adapter.set("isShowLine","true");
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int refer) {
                if(task.getResult().success()){
                    // Only loads with refer 1 change the empty view; loads with any other refer
                    // leave it as it was.
                    if(refer==1){
                        // A successful result whose list is null or has size 0 shows the message,
                        // e.g. a first page with no items.
                        if(task.getResult().getList()==null||task.getResult().getList().size()==0){
                            emptyView.setVisibility(View.VISIBLE);
                        }else{
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }else{
                    // A failed load with refer 1 also shows the empty message.
                    if(refer==1){
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        adapter.cache();
        adapter.refresh();
    }
    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void refresh() {
        super.refresh();
        // The top is reached only when position 0 is first and its top edge is at 0; a header
        // scrolled up by 10 px has top -10, so the list scrolls instead of refreshing.
        boolean isTop = false;
        if (listView.getFirstVisiblePosition() == 0) {
            View firstVisibleItemView = listView.getChildAt(0);
            if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {
                isTop = true;
            }
        }
        if(isTop) {
            listView.autoRefresh();
        }else {
            listView.smoothScrollToPosition(0);
            // 900 ms after the smooth scroll starts, setSelection(0) jumps straight to the first
            // position in case the scroll stopped short.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            },900);
        }
    }
}
