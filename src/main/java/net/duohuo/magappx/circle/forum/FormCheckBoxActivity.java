/*
 * Multi-choice picker built from a JSON array string passed as "items". Each object supplies a
 * "name" for its row. Tapping a row flips the object's "magapp_check" flag and swaps the row's
 * checkbox icon. The confirm action returns the whole array, with whatever flags its objects
 * carry, as "result_checked" and RESULT_OK. With no items the screen shows nothing and offers no
 * confirm action.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.adapter.CommonAdapter;
import net.duohuo.magappx.common.adapter.MagViewHolder;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class FormCheckBoxActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    ListView listView;
    private CommonAdapter adapter;
    /**
     * Starts empty so the size check below works when items is empty.
     */
    JSONArray array = new JSONArray();
    private JSONObject jsonObject;
    @Extra(def = "")
    String items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        if (!TextUtils.isEmpty(items)) {
            array = JSON.parseArray(items);
        }
        // The early return skips both the confirm action and the adapter. Backing out then sets no
        // result, which leaves the default RESULT_CANCELED.
        if (array == null || array.size() == 0) {
            return;
        }
        getNavigator().setActionText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                // The array is serialized at the moment of confirming, so any flags toggled before
                // then are included.
                intent.putExtra("result_checked",array.toJSONString());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        listView.setBackgroundResource(R.color.white);
        adapter = new CommonAdapter(this, array, R.layout.check_sort_item) {
            @Override
            public void convert(MagViewHolder holder, JSONObject item) {
                holder.setText(net.duohuo.core.R.id.title, item.getString("name"));
                setChangeCheck(holder, item);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int postion, long id) {
                // Taps on header rows, whose positions fall below the header count, are ignored.
                if ((postion - listView.getHeaderViewsCount() >= 0))// 保证position和集合对应
                {
                    jsonObject = adapter.getItem(postion);
                    boolean magapp_check = jsonObject.getBooleanValue("magapp_check");
                    // getBooleanValue reads a missing flag as false, so the first tap on an
                    // unflagged item sets it to true and shows checkbox_f.
                    jsonObject.put("magapp_check", !magapp_check);
                    ImageView check = (ImageView) v.findViewById(R.id.check);
                    // Only the tapped row's icon is updated here; rows redrawn later take their
                    // icon from the stored flag through setChangeCheck.
                    check.setImageResource(!magapp_check ? R.drawable.checkbox_f : R.drawable.checkbox_n);
                }
            }
        });
    }


    /**
     * Maps the item's "magapp_check" flag to the checked or unchecked icon each time a row is
     * bound, so recycled rows show the right state.
     */
    private void setChangeCheck(MagViewHolder holder, JSONObject item) {
        boolean magapp_check = item.getBooleanValue("magapp_check");
        holder.setImageResource(R.id.check, magapp_check ? R.drawable.checkbox_f : R.drawable.checkbox_n);
    }

}
