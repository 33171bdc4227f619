/*
 * Shows a ranked list of show items for one circle, with a four-tab time-range header above the
 * list. onCreate builds the header and points a DataPageAdapter at the hot-content endpoint with
 * circle_id and type 3. It also installs a builder that tags pintu entries. onTabChange swaps the
 * type parameter and reloads the list. circleId and title come from intent extras through the
 * companion proxy.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.ViewGroup;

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
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("groupContentRank")
public class ShowHotListActivity extends MagBaseActivity implements ShowListHeadTab.OnTabChangeListener {

    @BindView(R.id.listview)
    MagListView listview;
    @Extra
    String circleId;
    ShowListHeadTab tabs;
    @Extra(def = "热门推荐")
    String title;
    DataPageAdapter adapter;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_list_hot);
        setTitle(title);
        tabs = new ShowListHeadTab(getActivity(),"24小时","本周","本月","全部");
        tabs.setOnTabChangeListener(this);
        // tabsAddTo places the tab strip in tabsLayout, and its root view is also added as a list
        // header; onTabChange uses the header count to scroll back to it.
        tabs.tabsAddTo(tabsLayout);
        listview.addHeaderView(tabs.getRootView());
        listview.setBackgroundResource(R.color.white);
        adapter = new DataPageAdapter(getActivity(),"http://api.demo-site.example/mag/circle/v1/show/contentHotv2","show_item");
        adapter.param("circle_id",circleId);
        // Type 3 matches tab index 0, which is the initial tab.
        adapter.param("type",3);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result r, int page) {
                if(r.success()){
                    JSONArray jsonArray = r.json().getJSONArray("list");
                    if(jsonArray.size() > 0){
                        // The first entry of page one decides the wrap layout for the whole list:
                        // pintu wraps rows in dataview_wrap_layout, and anything else clears
                        // wrapping with 0,0.
                        if(page == 1){
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            if(jsonObject.getString("style_type") != null && jsonObject.getString("style_type").equals("pintu")){
                                jsonObject.put("_type","pintu");
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout,R.id.container);
                            }else{
                                adapter.setWrapLayout(0,0);
                            }
                        }
                        for(int j=0;j<jsonArray.size();j++){
                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                            if(jsonObject.getString("style_type") != null && jsonObject.getString("style_type").equals("pintu")){
                                jsonObject.put("_type","pintu");
                            }
                        }
                        return TypeBean.parseList(jsonArray.toJSONString(),ShowItem.class);
                    }
                }
                // Failure or an empty list array gives null, so that page adds no items.
                return null;
            }
        });
        adapter.refresh();
        listview.setAdapter(adapter);
    }


    @Override
    public void onTabChange(int index) {
        // Maps the tab index to the type parameter: 0→3, 1→2, 2→1, 3→null. Any other index keeps
        // the previous type but still triggers a reload.
        if(index == 0){
            adapter.param("type",3);
        }else if(index == 1){
            adapter.param("type",2);
        }else if(index == 2){
            adapter.param("type",1);
        }else if(index == 3){
            adapter.param("type",null);
        }
        listview.autoRefresh();
        // Selects the last header row so the tab header stays in view after reloading, e.g. with
        // two headers it selects position 1.
        listview.setSelection(listview.getHeaderViewsCount()-1);
    }
}
