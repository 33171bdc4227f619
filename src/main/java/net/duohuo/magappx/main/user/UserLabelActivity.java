/*
 * Fetches all labels, shows their names in a multiple-choice list, and checks those the server
 * marks is_selected = 1. List position i always matches labels index i, because both loops walk
 * the same array in order. save relies on this to turn checked rows back into ids. Saving posts
 * the checked ids as one comma-joined string; only on success does the screen return RESULT_OK and
 * close.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Picks the signed-in user's labels from the site's labels (those the user has come checked);
 * save sends the checked ids and returns RESULT_OK to the label box.
 */
public class UserLabelActivity extends MagBaseActivity {

    ListView listView;
    /**
     * Starts as an empty array, so a save before the load finishes sends an empty label_ids
     * instead of hitting a null.
     */
    JSONArray labels = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the country choice layout only for its listview.
        setContentView(R.layout.country_choice_activity);
        setTitle("我的标签");
        listView = (ListView) findViewById(R.id.listview);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        getNavigator().setActionText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        Net.url("http://app.example/mag/user/v1/User/userLabelList").get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed load leaves the list without an adapter and labels empty.
                if (!result.success() || result.getList() == null) return;
                labels = result.getList();
                List<String> names = new ArrayList<>();
                for (int i = 0; i < labels.size(); i++) {
                    names.add(labels.getJSONObject(i).getString("name"));
                }
                listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice, names));
                for (int i = 0; i < labels.size(); i++) {
                    // Only is_selected 1 checks a row; any other value, or a missing key read as
                    // 0, leaves it unchecked.
                    listView.setItemChecked(i, labels.getJSONObject(i).getIntValue("is_selected") == 1);
                }
            }
        });
    }

    void save() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            JSONObject label = labels.getJSONObject(i);
            // Row i is label i, so the checked rows map straight to ids.
            if (listView.isItemChecked(i)) ids.add(label.getString("id"));
        }
        Net net = Net.url("http://app.example/mag/user/v1/User/saveUserLabel");
        // For example, checked ids "3" and "7" are sent as "3,7"; with none checked an empty
        // string is sent.
        net.param("label_ids", TextUtils.join(",", ids));
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the screen stays open with the user's checks intact.
                if (result.success()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
