/*
 * Screen for picking a group member to mention, which returns its choice to the caller through
 * setResult. A DataPageAdapter pages the members of group_id, and a success callback fills in the
 * list header once a first page loads: the member count, an all-members entry shown only when
 * isManager is "true", and a search box. Pressing Enter in the search box reloads the list
 * filtered by the typed keyword and adds a callback that shows the toast view when a successful
 * load comes back with no items.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.AtGroupMemberListDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("groupMemberListActivity")
public class AtGroupMemberListActivity extends MagBaseActivity {
	@BindView(R.id.listview)
	MagListView groupMemberLv;

	DataPageAdapter adapter;
	
	@BindView(R.id.toast)
	TextView toast;

	/**
	 * Empty by default, so the groupid request parameter is never null.
	 */
	@Extra(def = "")
	String group_id;
	@Extra(def = "flase")
	String isManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_list_activity);
		setTitle("选择提醒的人");

		// The toast view starts hidden and is only shown by the search callback below when a
		// search result is empty.
		toast.setVisibility(View.GONE);
		final View view = View.inflate(getActivity(), R.layout.at_group_member_list_head, null);
		view.findViewById(R.id.search_item).setVisibility(View.VISIBLE);
		adapter = new DataPageAdapter(this, "http://app.customer.example/mag/easemob/ChatGroups/pageChatGroupUserv2", GroupMemberBean.class,AtGroupMemberListDataView.class);
		adapter.param("groupid", group_id);
		adapter.cache();
		
		groupMemberLv.addHeaderView(view);
		adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {

			@Override
			public void onLoadSuccess(Task task, int page) {
				// Runs whenever a first page loads successfully, so the header is set up from the
				// first page's result and later pages leave it alone.
				if (task.getResult().success() && page == 1) {
					View allMemberV=  view.findViewById(R.id.allmember);
					final TextView  textView=  (TextView) view.findViewById(R.id.groupmember);
					// Reads members_number from the result and casts it to int before showing it
					// in the header.
					textView.setText("群成员" + "(" + (int) task.getResult().get("members_number") + ")");
					// Only an isManager of exactly "true" shows the all-members row and its
					// padding; any other value, including the default, hides both.
					allMemberV.setVisibility("true".equals(isManager)? View.VISIBLE:View.GONE);
					view.findViewById(R.id.view_padding).setVisibility("true".equals(isManager)? View.VISIBLE:View.GONE);
					allMemberV.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Picking all members returns RESULT_OK with userid "-1" instead of a
							// real user id, so the caller can tell this choice apart from a single
							// member.
							Intent intent = new Intent();
							intent.putExtra("name", "全体成员 ");
							intent.putExtra("userid", "-1");
							setResult(RESULT_OK, intent);
							AtGroupMemberListActivity.this.finish();
						}
					});
					
					final EditText serarEditV = (EditText) view.findViewById(R.id.friend_search_edit);
					view.findViewById(R.id.friend_search).setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							view.findViewById(net.duohuo.core.R.id.icon).setVisibility(View.GONE);
							view.findViewById(R.id.search).setVisibility(View.GONE);
							serarEditV.setVisibility(View.VISIBLE);
							// Shows the keyboard 500 ms after the edit box becomes visible.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									IUtil.showSoftInput(serarEditV);
								}
							}, 500);
						}
					});
					
					serarEditV.setFocusable(true);
					serarEditV.setFocusableInTouchMode(true);
					serarEditV.setOnKeyListener(new View.OnKeyListener() {

						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							// Enter hides the member-count label, applies the typed keyword and
							// reloads; an empty text is still sent as the keyword.
							if(keyCode == KeyEvent.KEYCODE_ENTER){
								textView.setVisibility(View.GONE);
								String serach = serarEditV.getText().toString();
								
								adapter.param("keywords", serach);
								adapter.refresh();
								IUtil.hideSoftInput(serarEditV);
								// Each Enter press registers one more success callback on the
								// adapter.
								adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
									
									@Override
									public void onLoadSuccess(Task task, int page) {
										if(task.getResult().success()){
											// A null or empty list counts as no results and shows
											// the toast view.
											if(task.getResult().getList() != null && task.getResult().getList().size() > 0){
												toast.setVisibility(View.GONE);
											}else{
												toast.setVisibility(View.VISIBLE);
											}
										}
									}
								});
							}
							// Returning false lets the key event continue to the edit box's own
							// handling.
							return false;
						}
					});
				}
			}
		});
		// The load success callback is registered before the first page is requested.
		adapter.next();
		groupMemberLv.setAdapter(adapter);
	}
}
