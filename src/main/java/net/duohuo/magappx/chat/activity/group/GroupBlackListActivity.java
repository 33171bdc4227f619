/*
 * Lists the users blocked in a chat group, with a title that shows their count. The group id,
 * manager flags and user id come from plain intent extras. They go to a paged DataPageAdapter as a
 * request parameter and as values stored on the adapter. Both the server's members_number on a
 * successful first-template load and the adapter's row count on each data change rewrite the
 * title, so whichever runs last wins. A ViewStub empty view with "暂无禁言用户" appears when the list
 * has no rows.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupBlackBean;
import net.duohuo.magappx.chat.dataview.BlackListDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("groupBlack")
public class GroupBlackListActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack{

	@BindView(R.id.group_black_list_lv)
	MagListView groupBlackListLv;

	private DataPageAdapter adapter;

	String group_id;
	boolean isManager;
	boolean is_master;
	String id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_black_list);
		initAdapter();
	}

	private void initAdapter() {
		Intent i = getIntent();
		group_id = i.getStringExtra("groupId");
		isManager = i.getBooleanExtra("isManager",false);
		is_master = i.getBooleanExtra("is_master",false);
		id = i.getStringExtra("id");
		
		// Each row of the response is parsed into GroupBlackBean and drawn by BlackListDataView.
		adapter = new DataPageAdapter(this, "http://app.community.example/mag/easemob/ChatGroups/listChatGroupBlocksUserv2",GroupBlackBean.class,BlackListDataView.class);
		adapter.param("groupid",group_id);
		adapter.cache();
		// The values stored with set() are separate from the request parameter; the row views can
		// read them from the adapter.
		adapter.set("group_id",group_id);
		adapter.set("isManager",isManager);
		adapter.set("is_master",is_master);
		adapter.set("id",id);
		adapter.addOnLoadSuccessCallBack(this);
		// Starts loading the first page before the adapter is attached to the list, so the load
		// callback may come back before the empty view is set.
		adapter.next();
		groupBlackListLv.setAdapter(adapter);
		
		// The ViewStub inflates here once; calling inflate on the same stub again would fail
		// because it has already been replaced in the layout.
		View empty = ((ViewStub) findViewById(R.id.empty_box)).inflate();
		ImageView imageView = (ImageView) empty.findViewById(R.id.list_empty_image);
		TextView listEmptyText = (TextView) empty.findViewById(R.id.list_empty_text);
		imageView.setImageResource(R.drawable.blacklist);
		listEmptyText.setText("暂无禁言用户");
		groupBlackListLv.setEmptyView(empty);
		
		// Keeps the title matched to the rows loaded so far. For example, after 20 rows arrive,
		// the title reads "小黑屋(20)" even if members_number was higher.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				getNavigator().setTitle("小黑屋(" + adapter.getCount() + ")");
			}
		});
	}

	@Override
	public void onLoadSuccess(Task task, int templateId) {
		// Only template 1 carries the total count; other template ids leave the title to the data
		// observer.
		if(task.getResult().success() && templateId == 1){
			// The cast expects members_number to be an Integer in the result. Any other type
			// throws ClassCastException.
			int members_number = (Integer)task.getResult().get("members_number");
			getNavigator().setTitle("小黑屋(" + members_number + ")");
		}
	}
}
