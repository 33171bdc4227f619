/*
 * Screen that lists topics from a paged search endpoint and narrows them by a typed keyword. The
 * adapter loads the unfiltered list when the screen is created. Pressing the keyboard search
 * action or the cancel view runs toNet, which sets the "keyword" parameter and refreshes. Emptying
 * the field, including through the clear button, removes the parameter and reloads the full list.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("topicsearch")
public class AllTopicSearchActivity extends MagBaseActivity {
	
	@BindView(R.id.listview)
	MagListView listView;
	@BindView(R.id.search_clear)
	View searchClearV;
	@BindView(net.duohuo.core.R.id.content)
	EditText contentV;
	
	private DataPageAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_topic_all);
		listView.setBackgroundResource(R.color.white);
		View headerView = LayoutInflater.from(this).inflate(R.layout.common_title_item, null);
		// The header is added before setAdapter, so it sits above the adapter's rows.
		listView.addHeaderView(headerView);
		adapter =new DataPageAdapter(this, API.Show.allTopicSearch,
				"icon_name_line");
		listView.setAdapter(adapter);
		// First load runs with no keyword parameter, so the full list is shown.
		adapter.next();
		contentV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					toNet();
				}
				// Returning false leaves the editor's own handling of the action in place.
				return false;
			}
		});
	}
	
	@OnTextChanged(net.duohuo.core.R.id.content)
	public void onTextChanged() {
		searchClearV.setVisibility(TextUtils.isEmpty(contentV.getText().toString()) ? View.GONE : View.VISIBLE);
		// An empty field sets keyword to null and refreshes, so the list returns to its unfiltered
		// state.
		if (TextUtils.isEmpty(contentV.getText().toString())){
			adapter.param("keyword",null);
			adapter.hideProgress();
			adapter.refresh();
		}
	}
	
	@OnClick(R.id.search_clear)
	public void onClear(View view) {
		// Setting empty text fires onTextChanged, which hides this button and resets the list.
		contentV.setText("");
	}
	
	private void toNet(){
		// Blank input is ignored, so a search never sends an empty keyword.
		if (!TextUtils.isEmpty(contentV.getText().toString())){
			adapter.param("keyword",contentV.getText().toString());
			adapter.refresh();
		}
	}
	
	@OnClick(R.id.cancel)
	public void cacelClick(View v) {
		toNet();
	}
	
	@OnClick(R.id.icon_navi_back)
	public void backClick(){
		finish();
	}
}
