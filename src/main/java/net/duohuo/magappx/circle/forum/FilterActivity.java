/*
 * Filter screen for a forum. It rebuilds first-level and second-level selections from the JSON
 * strings it was launched with and fetches the filter options for fid and sortid. A FilterDataView
 * shows those options, and user picks are written back into firstJson and secondJson. Submit
 * returns both objects as strings in the result intent with RESULT_OK. Reset clears the view,
 * marks a "clickReset" key in firstJson and loads a fresh view.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.R;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.circle.forum.dataview.FilterDataView;
import net.duohuo.magappx.circle.forum.dataview.TitleArrowDataView;
import net.duohuo.magappx.circle.forum.model.FilterItem;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

@SchemeName("filter_activity")
public class FilterActivity extends MagBaseActivity {
    /**
     * Filled by FilterActivity$$Proxy before onCreate reads them; any of them may be null.
     */
    @Extra
    String fid;
    @Extra
    String firstJsonStr;
    @Extra
    String secondJsonStr;
    @Extra
    String sortid;

    @BindView(R.id.bottom)
    LinearLayout bottomV;

    @ClickAlpha
    @BindView(net.duohuo.magapp.R.id.reset)
    View resetV;
    @ClickAlpha
    @BindView(net.duohuo.magapp.R.id.submit)
    View submitV;
    private FilterDataView filterDataView;
    private List<FilterItem> filterItems;
    /**
     * Holds first-level choices keyed by each choice's key, plus the "clickReset" marker while a
     * reset is pending.
     */
    JSONObject firstJson;
    /**
     * Holds second-level choices keyed by each child's key, plus a single "position" entry.
     */
    JSONObject secondJson;
    TitleArrowDataView titleArrowDataView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.duohuo.magapp.R.layout.activity_filter);
        // Both strings are parsed in one try. If firstJsonStr is malformed, secondJsonStr is never
        // parsed and both end up empty. If only secondJsonStr is malformed, firstJson is kept and
        // secondJson ends up empty.
        try {
            if(!TextUtils.isEmpty(firstJsonStr)){
                firstJson = new JSONObject(firstJsonStr);
            }
            if(!TextUtils.isEmpty(secondJsonStr)){
                secondJson = new JSONObject(secondJsonStr);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both objects are made non-null here, so the callbacks, markReset and submit can use them
        // without checks.
        if(firstJson==null){
            firstJson = new JSONObject();
        }
        if(secondJson == null){
            secondJson = new JSONObject();
        }
        setDataToNavi();
        setDataToFilter();
    }

    private void setDataToNavi() {
        getNavigator().setTitle("筛选");
    }






    /**
     * Each call creates a new FilterDataView and issues a new request; reset relies on this to
     * rebuild the options.
     */
    private void setDataToFilter() {
        filterDataView = new FilterDataView(getActivity());

        Net request = Net.url("http://api.example/mag/circle/v1/forum/forumClassified");
        request.showProgress(false);
        request.param("fid", fid);
        request.param("sortid", sortid);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // A failed result or an empty "select_option_list" adds nothing to the layout,
                    // and submit then returns the selections unchanged.
                    filterItems = JSON.parseArray(result.json().getJSONArray("select_option_list").toJSONString(), FilterItem.class);
                    if (filterItems != null && filterItems.size() > 0) {
                        bottomV.addView(filterDataView.getRootView());
                        // These checks use the launch strings, not the current objects. The
                        // current selections are pushed into the new view only if the screen was
                        // opened with non-empty strings, including after a reset.
                        if(!TextUtils.isEmpty(firstJsonStr)) {
                            filterDataView.setFirstData(firstJson);
                        }
                        if(!TextUtils.isEmpty(secondJsonStr)){
                            filterDataView.setSecondData(secondJson);
                        }
                        filterDataView.setData(filterItems);
                        filterDataView.setOnAction(new FilterDataView.OnActionChange() {
                            @Override
                            public void onSortChange(FilterItem.ChoicesBean choicesBean) {
                                try {
                                    // Any pick after a reset clears the "clickReset" marker
                                    // through markReset(false).
                                    firstJson.put(choicesBean.getKey(), choicesBean.getValue());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                markReset(false);
                            }

                            @Override
                            public void onChoiceChange(FilterItem.ChoicesBean choicesBean) {
                                //移除  二级参数
                                if (choicesBean.getPosition() == 0) {
                                    if (secondJson.has(choicesBean.getKey())) {
                                        secondJson.remove(choicesBean.getKey());
                                        filterDataView.setSecondData(secondJson);
                                    }
                                }
                                //更新 一级参数
                                try {
                                    firstJson.put(choicesBean.getKey(),choicesBean.getValue());//动态一级 参数
                                    filterDataView.setFirstData(firstJson);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                markReset(false);
                            }

                            @Override
                            public void onChildrenChange(FilterItem.ChoicesBean.ChildrenBeanX childrenBean) {
                                try {
                                    secondJson.put(childrenBean.getKey(), childrenBean.getValue());//动态二级 参数
                                    // "position" is one key shared by all children, so it keeps
                                    // only the most recently picked child's position.
                                    secondJson.put("position", childrenBean.getPosition());
                                    filterDataView.setSecondData(secondJson);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                markReset(false);

                            }
                        });
                    }
                }

            }
        });
    }

    @OnClick(net.duohuo.magapp.R.id.reset)
    public void reSet(View view){
        // firstJson and secondJson are not cleared here; the new view gets them again if the
        // launch strings were non-empty.
        filterDataView.resetData();
        markReset(true);
        // The old view is removed before setDataToFilter adds a new one; without this the bottom
        // layout would hold both views.
        bottomV.removeAllViews();
        setDataToFilter();
    }

    @OnClick(net.duohuo.magapp.R.id.submit)
    public void submit(View view){
        Intent intent = getIntent();
        // The result is written into the launching intent itself, under "firstJson" and
        // "secondJson". After a reset with no later pick, firstJson includes "clickReset" with an
        // empty value.
        intent.putExtra("firstJson",firstJson.toString());
        intent.putExtra("secondJson",secondJson.toString());
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Passing true puts "clickReset":"" into firstJson, and passing false removes it. The flag
     * therefore stays only until the next pick.
     */
    public void markReset(boolean isReset){
        if(isReset){
            try {
                firstJson.put("clickReset","");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            if(firstJson.has("clickReset")){
                firstJson.remove("clickReset");
            }
        }
    }
}
