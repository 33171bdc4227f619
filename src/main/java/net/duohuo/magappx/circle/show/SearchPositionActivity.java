/*
 * Shows a list screen with a search box as its header, backed by a paging adapter. The adapter's
 * city, lat and lng params come from the intent once, while its keyword param changes with each
 * search. A search action sets the keyword and refreshes the adapter. Tapping a row maps the list
 * position past the header to an adapter item and returns that item to the caller.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.ShowPositionDataView;
import net.duohuo.magappx.circle.show.model.GooglePositionItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Searches places by a keyword near the given city and point; the picked place goes back as the
 * result ("address", "lat", "lng").
 */
public class SearchPositionActivity extends MagBaseActivity {

    MagListView listview;
    EditText keywordV;
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        setTitle("搜索位置");
        listview = (MagListView) findViewById(R.id.listview);
        keywordV = new EditText(this);
        keywordV.setHint("搜索附近位置");
        keywordV.setSingleLine();
        keywordV.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The header shifts every list position by one, and the click handler undoes that shift.
        listview.addHeaderView(keywordV);
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/show/searchPosition", GooglePositionItem.class, ShowPositionDataView.class);
        adapter.param("city", getIntent().getStringExtra("position_city"));
        adapter.param("lat", getIntent().getDoubleExtra("latitude", 0));
        // Missing coordinates in the intent fall back to 0.
        adapter.param("lng", getIntent().getDoubleExtra("longitude", 0));
        listview.setAdapter(adapter);
        keywordV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action reaches here, not only search; the keyword is trimmed, and
                // returning true consumes the action.
                adapter.param("keyword", keywordV.getText().toString().trim());
                adapter.refresh();
                return true;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with one header, a tap at position 3 maps to adapter item 2, and a tap
                // on the header itself gives -1.
                int index = position - listview.getHeaderViewsCount();
                // Positions outside the loaded items, such as the header, are ignored.
                if (index < 0 || index >= adapter.getCount()) {
                    return;
                }
                GooglePositionItem item = (GooglePositionItem) adapter.getTItem(index);
                Intent intent = new Intent();
                intent.putExtra("address", item.getName());
                intent.putExtra("lat", item.getLat());
                intent.putExtra("lng", item.getLng());
                // The caller reads the chosen place back from the address, lat and lng extras of
                // this result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
