/*
 * Screen that lists a chat group's members in a paged list so a manager can be chosen, with a
 * search box placed as a list header. The injected groupId and longGroupId become request
 * parameters of a DataPageAdapter, which loads the first page in onCreate. Typing only stores the
 * keyword, and the list reloads when the keyboard's search action fires or when the box is
 * emptied.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.ChatGroupMemberDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class AddGroupManagerActivity extends MagBaseActivity{

	@BindView(R.id.listview)
	MagListView listV;
	
	@Extra
	String groupId;
	@Extra
	String longGroupId;
	

	/**
	 * Created late in onCreate, after the text listeners are attached; those listeners run only on
	 * later user input, by which time this is set.
	 */
	DataPageAdapter adapter;
	EditText searchV;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_manager);
		setTitle("添加管理员");
		View headV = LayoutInflater.from(getActivity()).inflate(R.layout.header_add_manager_search, null);
		searchV = (EditText) headV.findViewById(R.id.short_search_edit);
		searchV.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// A non-empty text only updates the keywords parameter without reloading, so each
				// keystroke does not start a request; the reload waits for the search action.
				if(searchV.getText().toString().length() > 0){
					adapter.param("keywords", searchV.getText().toString());
				}else{
					// Clearing the box drops the keyword and reloads at once, so the full member
					// list returns without pressing search.
					adapter.param("keywords", null);
					adapter.refresh();
				}
			}
		});
		searchV.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					adapter.refresh();
				}
				// Returning false leaves the action unconsumed, so the default editor handling
				// still runs.
				return false;
			}
		});
		// The header is added before the adapter is set on the list.
		listV.addHeader(headV);
		adapter  = new DataPageAdapter(getActivity(), "http://app.customer.example/mag/easemob/ChatGroups/pageChatGroupUserv2", GroupMemberBean.class, ChatGroupMemberDataView.class);
		// groupId goes through set and longGroupId through param, under the keys group_id and
		// groupid, so the two ids reach the adapter differently.
		adapter.set("group_id", groupId);
		adapter.param("groupid", longGroupId);
		// Requests the first page before the adapter is attached to the list.
		adapter.next();
		listV.setAdapter(adapter);
	}

}
