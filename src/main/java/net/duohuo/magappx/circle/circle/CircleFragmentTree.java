/*
 * Shows the circle catalogue as two linked lists. The left list holds categories loaded from the
 * server; the right list holds, for each category, a title row followed by that category's
 * circles. The shared JSONObject jo holds the highlighted catid and the choose-mode flags, and it
 * is handed to both adapters under "catObj". A successful left load rebuilds the right list,
 * scrolling the right list updates jo's catid and redraws the left list, and clicking a left item
 * scrolls the right list to that category's title row. onCreateView sets the header and choose
 * mode from the arguments before onActivityCreated builds the adapters and registers five
 * event-bus listeners, which onDestroy removes.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.circle.dataview.CircleListLeftDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleListRightDataView;
import net.duohuo.magappx.circle.circle.model.CircleListLeftItem;
import net.duohuo.magappx.circle.circle.model.CircleListRightItem;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("groupTree")
public class CircleFragmentTree extends TabFragment {
    /**
     * Shared selection state: "catid" is the category to highlight, and "isChoose" and
     * "isDirectPost" copy the mode flags. It is changed in place after it has been handed to the
     * adapters.
     */
    JSONObject jo = new JSONObject();
    /**
     * Multiplier for the right adapter's row count; at 1, each loaded row appears exactly once.
     */
    private int looperCount = 1;
    @BindView(R.id.listleft)ListView listLeft;
    @BindView(R.id.listright)ListView listRight;
    @BindView(R.id.navi_back)
    View naviBack;
    @BindView(R.id.navi_back_text)
    TextView naviBackText;
    @BindView(R.id.navi_title)
    TextView naviTitle;
    @BindView(R.id.navi_action)
    ImageView naviActionV;
    DataPageAdapter adapterLeft;
    DataPageAdapter adapterRight;
    List<CircleListLeftItem> listLeftItems;
    List<CircleListRightItem> listRightItems;
    @BindView(R.id.navibar)
    NavibarView navibarView;
    @BindView(R.id.navi_bar)View normalNaviV;
    /**
     * A left-item click sets this just before calling listRight.setSelection. The scroll callback
     * that follows then skips updating catid and clears the flag instead.
     */
    boolean isOnSelect = false;
    boolean isChooseForPost = false;
    boolean isDirectPost = false;
    String[] evenBus = {"circle_tree_change","loginSuccess","switchAcccount","sign_out","circle_join_change"};
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circle_index_style_two, null);
        ButterKnife.bind(this,view);
        naviTitle.setText(getResources().getString(R.string.tab_circle));
        naviBack.setVisibility(View.GONE);
        // Any exception in this block is swallowed, including one caused by a null argument
        // bundle, which leaves the default title and normal mode set just above.
        try {
            // A non-empty "name" argument switches to the sub-page header with a back button.
            if(TextUtils.isEmpty(getArguments().getString("name"))){
                naviTitle.setText(getResources().getString(R.string.tab_circle));
                naviBack.setVisibility(View.GONE);
            }else{
                showNaviTitle();
            }
            // choose="1" or type="1" each turn on choose mode; only type="1" also sets
            // isDirectPost.
            isChooseForPost = "1".equals(getArguments().getString("choose"));
            String type = getArguments().getString("type", "");
            if("1".equals(type)){
                isChooseForPost = true;
                isDirectPost = true;
            }
            // Hides the search action while a circle is being picked for a post.
            if(isChooseForPost){
                naviActionV.setVisibility(View.GONE);
            }
        }catch (Exception e){
        }
        return view;
    }

    /**
     * Used when the fragment is opened as its own page: sets a fixed title, shows a back button
     * labelled with the circle tab name, and finishes the hosting activity on click.
     */
    public void showNaviTitle(){
        naviTitle.setText("全部");
        naviBack.setVisibility(View.VISIBLE);
        naviBackText.setText(getResources().getString(R.string.tab_circle));
        naviBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }
    private EventBus bus;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 导航列表
        int naviCatIdx = getArguments().getInt("homePosition", -1);
        // A non-negative homePosition shows the shared navibar at that index in place of the
        // ordinary header. The default of -1 keeps the ordinary header.
        if (naviCatIdx >= 0) {
            navibarView.setVisibility(View.VISIBLE);
            navibarView.setData(naviCatIdx);
            normalNaviV.setVisibility(View.GONE);
        } else {
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }
        adapterLeft = new DataPageAdapter(getActivity(),"http://app.example/mag/circle/v1/Circle/circleTree" , CircleListLeftItem.class,CircleListLeftDataView.class);
        adapterLeft.set("catObj",jo);
        if (isChooseForPost) {
            // In choose mode, the category request carries is_post=1.
            adapterLeft.param("is_post", "1");
        }
        // catid starts as the literal string "catid" until a scroll or click stores a real
        // category id.
        jo.put("catid","catid");
        jo.put("isChoose",isChooseForPost);
        jo.put("isDirectPost",isDirectPost);
        adapterLeft.next();
        listLeft.setAdapter(adapterLeft);
        adapterLeft.addOnLoadSuccessCallBack( new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // On each successful left load the right list is rebuilt from scratch. Example:
                // category A with circles a1 and a2, then category B with none, gives the right
                // rows [A title (isDefault false), a1, a2, B title (isDefault true)].
                if(task.getResult().success()) {
                    adapterRight.clear();
                    // This typed copy is parsed before title rows are added, so each item's circle
                    // list holds only circles; the click handler relies on this to compute scroll
                    // offsets.
                    listLeftItems =
                            JSON.parseArray(task.getResult().getList().toJSONString(), CircleListLeftItem.class);
                    for (int i = 0; i < task.getResult().getList().size(); i++) {
                        JSONObject jsonObject = task.getResult().getList().getJSONObject(i);
                        JSONArray jsonArray = jsonObject.getJSONArray("circle_list");
                        if (jsonArray == null) {
                            jsonArray = new JSONArray();
                        }
                        for(int j = 0; j < jsonArray.size(); j++){
                            JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                            // Tagging each circle with its category id lets the scroll listener
                            // map any visible right row back to its category.
                            jsonObject1.put("catid", jsonObject.getString("id"));
                        }
                        JSONObject jo1 = new JSONObject();
                        jo1.put("title", jsonObject.getString("name"));
                        jo1.put("catid", jsonObject.getString("id"));
                        // A category with no circles gets a title row flagged as default.
                        // A missing "circle_list" is treated as an empty list.
                        if(jsonArray == null || jsonArray.size()<1){
                            jo1.put("isDefault", true);
                        }else{
                            jo1.put("isDefault", false);
                        }
                        // Inserting at index 0 puts the title row before that category's circles.
                        jsonArray.add(0, jo1);
                        listRightItems = JSON.parseArray(jsonArray.toJSONString(), CircleListRightItem.class);
                        adapterRight.addAll(listRightItems);
                    }
                }
            }
        });

        // Positions wrap around the loaded data, which is repeated looperCount times
        adapterRight = new DataPageAdapter(getActivity(),"" , CircleListRightItem.class,CircleListRightDataView.class){

            @Override
            public int getCount() {
                // With looperCount at 1, this equals the number of loaded rows.
                return super.getCount() * looperCount;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Wraps the position onto the loaded rows: with 5 rows, position 7 shows row 2.
                position = position % super.getCount();
                return super.getView(position, convertView, parent);
            }

            @Override
            public Object getItem(int position) {
                return super.getItem(position % super.getCount());
            }

            @Override
            public <T> T getTItem(int position) {
                return super.getTItem(position % super.getCount());
            }
        };
        listRight.setAdapter(adapterRight);
        adapterRight.set("catObj",jo);
        listRight.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Acts only when the list has rows, the first visible row lies past the header
                // views, and no left click is pending. Subtracting the header count turns the
                // ListView position into an adapter position.
                if(totalItemCount !=0 && firstVisibleItem - listRight.getHeaderViewsCount() >= 0 && !isOnSelect){
                    CircleListRightItem  k = (CircleListRightItem)adapterRight.getItem(firstVisibleItem - listRight.getHeaderViewsCount());
                    String catid = k.getCatid();
                    // The left list is redrawn only when the category actually changes, so
                    // scrolling within one category does not notify it over and over.
                    if(!TextUtils.isEmpty(catid) && !catid.equals(jo.getString("catid"))){
                        jo.put("catid",catid);
                        adapterLeft.notifyDataSetChanged();
                    }
                }else if(isOnSelect) {
                    // The first scroll callback after a left click is skipped and consumes the
                    // flag, so the click's highlight is not replaced by the scroll it caused.
                    isOnSelect = false;
                }



            }
        });
        listLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks before the first successful load do nothing.
                if(listLeftItems == null){
                    return;
                }
                for (int i = 0; i < listLeftItems.size(); i++) {
                    if(i==position){
                        jo.put("catid",listLeftItems.get(position).getId());
                        adapterLeft.notifyDataSetChanged();
                    }
                }
                // Each preceding category takes its circles plus one title row
                int move = 0;
                for (int i = 0; i < position; i++) {
                    move += listLeftItems.get(i).getCircleList().size();
                }
                // Adds one title row for each preceding category. Example: with categories holding
                // 3 and 2 circles, clicking position 2 gives 3 + 2 + 2 = 7, which is the index of
                // the third category's title row.
                move += position;
                // Must be set before setSelection so the scroll callback it triggers is ignored.
                isOnSelect = true;
                listRight.setSelection(move);
            }
        });
        adapterRight.notifyDataSetChanged();
        // Each of the five listeners reloads the categories, which in turn rebuilds the right list
        // through the load-success callback. All of them are keyed by this class's simple name,
        // which onDestroy uses to remove them.
        bus = Ioc.get(EventBus.class);
        bus.registerListener("circle_tree_change",getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapterLeft.refresh();
                return super.doInUI(event);
            }
        });
        bus.registerListener("loginSuccess",getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapterLeft.refresh();
                return super.doInUI(event);
            }
        });
        bus.registerListener("switchAcccount",getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapterLeft.refresh();
                return super.doInUI(event);
            }
        });
        bus.registerListener("sign_out",getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapterLeft.refresh();
                return super.doInUI(event);
            }
        });
        bus.registerListener("circle_join_change",getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapterLeft.refresh();
                return super.doInUI(event);
            }
        });
    }
    @OnClick(R.id.navi_action)
    public void onNavActionClick(View v) {
        // Search does nothing when the site config has no search URL.
        if(TextUtils.isEmpty(Ioc.get(SiteConfig.class).seekUrl)){
            return;
        }
        UrlSchemeProxy.circleSearch(getActivity()).go();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same five event names, under the same key, that onActivityCreated
        // registered.
        bus.unregisterListener("circle_tree_change",getClass().getSimpleName());
        bus.unregisterListener("loginSuccess",getClass().getSimpleName());
        bus.unregisterListener("switchAcccount",getClass().getSimpleName());
        bus.unregisterListener("sign_out",getClass().getSimpleName());
        bus.unregisterListener("circle_join_change",getClass().getSimpleName());
    }
}
