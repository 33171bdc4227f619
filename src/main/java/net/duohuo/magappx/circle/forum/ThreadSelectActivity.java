/*
 * Shows a JSON array passed in the choice extra as a list of names. The user walks down nested
 * "children" arrays until picking an entry without them, and that entry is returned to the caller
 * as JSON text under "result_children". onCreate parses the array and installs a CommonAdapter.
 * The click listener stores the tapped entry in jsonObject and then calls listChildren(). That
 * method either swaps the adapter contents for the next level or sets RESULT_OK and finishes. All
 * levels share the single adapter.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.dataview.SortDataView;
import net.duohuo.magappx.common.adapter.CommonAdapter;
import net.duohuo.magappx.common.adapter.MagViewHolder;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class ThreadSelectActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    ListView listView;

    @Extra(def = "")
    String choice;

    SortDataView sortDataView;

    JSONArray array = new JSONArray();

    private CommonAdapter adapter;

    private JSONObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        if (!TextUtils.isEmpty(choice)) {
            // Parsing happens only for a non-empty string. Otherwise array keeps its initial empty
            // JSONArray.
            array = JSON.parseArray(choice);
        }

        // With no entries the screen stays blank: no background, adapter or click listener is set.
        if (array==null||array.size()==0){
            return;
        }
        listView.setBackgroundResource(R.color.white);
        adapter = new CommonAdapter(this, array, R.layout.sort_item) {
            @Override
            public void convert(MagViewHolder holder, JSONObject object) {
                // Each row shows only the entry's "name" value.
                holder.setText(net.duohuo.core.R.id.title, object.getString("name") );
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    final View view, int position, long id) {
                // Taps on header rows are ignored.
                if (position - listView.getHeaderViewsCount() < 0) {
                    return;
                }
                // The tapped entry is kept in a field because listChildren() takes no argument and
                // reads it from there.
                jsonObject = adapter.getItem(position);

                listChildren();

            }
        });
    }

    /**
     * 遇到带 children 的条目即停止，否则把条目作为结果返回并关闭页面
     * @param array
     */
    public void listChildren(JSONArray array) {
        if (array == null) {
            return;
        }

        // finish() does not leave the loop, so each leading entry without "children" overwrites
        // result_children, and the loop stops at the first entry that has them. For [{a},{b},{c
        // with children}] the caller receives b.
        for (int i = 0; i < array.size(); i++) {
            JSONObject child = array.getJSONObject(i);
            if (child.containsKey("children")) {
                return;
            }
            Intent intent = getIntent();
            intent.putExtra("result_children", child.toJSONString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 选中条目有 children 时显示下一级，否则返回该条目
     */
    public void listChildren() {
        if (jsonObject == null) {
            return;
        }
        // The key only has to exist. If its value is not a usable array, nothing changes and the
        // user stays on the current level.
        if (jsonObject.containsKey("children")) {
            JSONArray array =  jsonObject.getJSONArray("children");
            if (array == null) {
                return;
            }
            // The same adapter now holds the child level, so the next tap reads from it and the
            // walk continues one level deeper.
            adapter.clear();
            adapter.addAll(array);
        }else {
            // The launching intent is reused as the result, so the caller gets its own extras
            // (including choice) back alongside result_children.
            Intent intent = getIntent();
            intent.putExtra("result_children", jsonObject.toJSONString());
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



}
