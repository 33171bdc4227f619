/*
 * Lets the user pick a topic within a circle. When circle_id is set, the list loads topic pages
 * and switches to a keyword search as the user types. If a page-one reply says the keyword does
 * not exist, the header shows a "#keyword#" entry for creating it. Picking an entry from the list
 * or the header returns its name to the caller with RESULT_OK and closes the screen. Without
 * circle_id no adapter is built, so the list stays empty and typing only toggles the clear button.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.circle.show.dataview.SearchTopicHeadDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("search_topic")
public class SearchTopicActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack,DataPage.DataBuilder{
    @Extra(def = "allTopic")
    String mark;
    @Extra(def = "no")
    String isInput;
    @Extra
    String circle_id;
    @Extra
    String user_id;
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.search_clear)
    View searchClear;
    @BindView(net.duohuo.core.R.id.content)
    EditText contentV;
    private IconName iconName;

    private DataPageAdapter adapter;
    private SearchTopicHeadDataView searchTopicHeadDataView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topic);
        setDataList();
    }

    private void setDataList() {
        // iconName, the header view and the adapter are created only here. onTextChanged guards on
        // a null adapter, and onLoadSuccess is reached only through this adapter, so its use of
        // the header and iconName is covered.
        if(!TextUtils.isEmpty(circle_id)){
            iconName = new IconName();
            listView.setBackgroundResource(R.color.white);
            searchTopicHeadDataView = new SearchTopicHeadDataView(this);
            listView.addHeaderView(searchTopicHeadDataView.getRootView());
            searchTopicHeadDataView.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    toShowPost(o);
                }
            });
            adapter = new DataPageAdapter(this, "http://app.sample.example/mag/circle/v1/show/topicPage", "icon_name_line");
            adapter.param("circle_id",circle_id);
            adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    toShowPost(o);
                }
            });
            adapter.next();
            adapter.setDataBuilder(this);
            adapter.addOnLoadSuccessCallBack(this);
            listView.setAdapter(adapter);
        }
    }
    /**
     * Puts the chosen name into this activity's own launch intent and returns that intent. The
     * caller gets its original extras back plus name, and doDeal=true when isInput is "yes".
     * Clicks on anything other than an IconName close the screen without setting a result.
     */
    public void toShowPost(Object o) {
       if(o instanceof IconName){
           getIntent().putExtra("name",((IconName)o).getName());
           if("yes".equals(isInput)){
               getIntent().putExtra("doDeal",true);
           }
           setResult(RESULT_OK,getIntent());
       }
        finish();
    }

    /**
     * Persists across loads: a page-one reply without is_exist reuses the previous value. It
     * starts as true, so no create entry appears until a reply says otherwise.
     */
    boolean isExist = true;
    @Override
    public void onLoadSuccess(Task task, int page) {
        if(task.getResult().success()){
            // Only the first page decides the header; later pages leave it unchanged.
            if(page == 1){
                JSONObject obj = task.getResult().json();
                if(obj == null){
                    return;
                }
                // Clearing the header first means a reply for an existing keyword, or for empty
                // text, removes any earlier create entry.
                searchTopicHeadDataView.setData(null);
                if(obj.containsKey("is_exist")){
                    // Only the exact string "true" counts as existing. For example, "false" or "1"
                    // both set isExist to false.
                    isExist = "true".equals(obj.getString("is_exist"));
                }
                if(isExist){
                    return;
                }
                // The default list shown for empty text never offers creation, even when is_exist
                // is false.
                if(TextUtils.isEmpty(contentV.getText().toString())){
                    return;
                }
                // offer to create the searched topic when it does not exist yet
                iconName.setName("#"+contentV.getText().toString()+"#");
                // The same IconName instance is reused, so each qualifying reply overwrites its
                // name before it is shown again.
                iconName.setCreateTopic(true);
                searchTopicHeadDataView.setData(iconName);
            }
        }
    }

    @OnClick(R.id.icon_navi_back)
    public void backClick() {
        finish();
    }

    @OnTextChanged(net.duohuo.core.R.id.content)
    public void onTextChanged(){
        searchClear.setVisibility(TextUtils.isEmpty(contentV.getText().toString())?View.GONE:View.VISIBLE);
        // adapter is null when circle_id was empty at creation.
        if(adapter == null){
            return;
        }
        // Empty text returns the adapter to the plain topic list and reloads it from the start.
        if(TextUtils.isEmpty(contentV.getText().toString())){
            adapter.setUrl("http://app.sample.example/mag/circle/v1/show/topicPage");
            adapter.hideProgress();
            adapter.setDataBuilder(this);
            adapter.refresh();
        }else{
            toNet();
        }
    }

    /**
     * Runs on each keystroke that leaves text. It points the adapter at the search endpoint with
     * the current circle and keyword, then reloads from the first page.
     */
    private void toNet() {
        adapter.setUrl("http://app.sample.example/mag/circle/v1/Show/topicSearch");
        adapter.param("circle_id",circle_id);
        adapter.param("keyword",contentV.getText().toString());
        adapter.setDataBuilder(this);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.refresh();

    }

    @Override
    public List buildList(Result result, int next) {
        List<IconName> list = JSON.parseArray(result.getList().toJSONString(), IconName.class);
        if(list!=null&&list.size()>0){
            for(int i=0;i<list.size();i++){
                list.get(i).setLink("search_topic_link");
            }
        }
        return list;
    }

    @OnClick(R.id.search_clear)
    public void onClear(View v){
        ((EditText)((ViewGroup)v.getParent()).getChildAt(1)).setText("");
    }
    @OnClick(R.id.cancel)
    public void cacelClick(View v) {
        finish();
    }
}
