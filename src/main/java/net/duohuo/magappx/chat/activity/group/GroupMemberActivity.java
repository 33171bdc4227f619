/*
 * Reads groupId and count from the Intent, titles the screen with the count, and pages members
 * from the server with groupid as the request parameter. The same id and the is_master and
 * isManager flags from the Intent are also stored on the adapter with set(). They are passed to
 * GroupBlackListActivity too when the header is tapped.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.GroupMemberDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Member list screen: the group's members page by page, with a header leading to its black list.
 */
@SchemeName("groupMember")
public class GroupMemberActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack{

	/**
	 * Read from the long extra "groupId" in initView, defaulting to -1 when absent. It is passed
	 * on as a string to the black list screen and the adapter.
	 */
	long groupId;
	String num;
	@BindView(R.id.listview)
	MagListView groupMemberLv;
	private DataPageAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_member);
		initView();
		initAdapter();
	}

	private void initView(){
		// The header is inflated with no parent and added before initAdapter calls setAdapter.
		// That order is what ListView requires on older platforms.
		View headView = LayoutInflater.from(this).inflate(R.layout.include_black_header,null);
		headView.findViewById(R.id.black_list_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// groupId is read when the header is tapped, so it holds the value assigned later
				// in this method.
				startActivity(new Intent(getActivity(), GroupBlackListActivity.class).putExtra("groupId", groupId + "").putExtra("id", groupId + "")
						.putExtra("is_master", getIntent().getBooleanExtra("is_master", false)).putExtra("isManager", getIntent().getBooleanExtra("isManager", false)));
			}
		});
		groupMemberLv.addHeaderView(headView);
		Intent intent =getIntent();
		groupId = intent.getLongExtra("groupId",-1);
		// The count extra becomes the title text; for example, count 12 gives the title 成员(12).
		num = intent.getIntExtra("count",-1)+"";
		if(intent.getIntExtra("count",-1)==0){
			getNavigator().setTitle("成员(0)");
		}
		getNavigator().setTitle("成员("+num+")");
	}

	private void initAdapter(){
		adapter = new DataPageAdapter(this, "http://app.customer.example/mag/easemob/ChatGroups/pageChatGroupUserv2", GroupMemberBean.class, GroupMemberDataView.class);
		// param() adds groupid to the request. The set() values carry the same id under two keys,
		// plus the role flags.
		adapter.param("groupid", groupId);
		adapter.set("group_id", groupId + "");
		adapter.set("id", groupId + "");
		adapter.set("is_master", getIntent().getBooleanExtra("is_master", false));
		adapter.set("isManager", getIntent().getBooleanExtra("isManager", false));
		adapter.addOnLoadSuccessCallBack(this);
		adapter.next();
		groupMemberLv.setAdapter(adapter);
	}

	/**
	 * Registered as the load callback in initAdapter, but a successful load triggers nothing here.
	 */
	@Override
	public void onLoadSuccess(Task task, int resultCount) {

	}
}
