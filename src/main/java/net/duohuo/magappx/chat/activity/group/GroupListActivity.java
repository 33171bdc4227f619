/*
 * Lists the chat groups the logged-in user has joined. Without a login, onCreate opens the login
 * screen and finishes before any layout or EventBus is set up. The list is a cached, single-page
 * DataPageAdapter of GroupListBean items shown through GroupListDataView, with an empty-state view
 * from a ViewStub. Between onResume and onStop it listens for "removeGroup" and "updateGroup" and
 * reloads the list on either.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.chat.dataview.GroupListDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

@SchemeName("groupChatlist")
public class GroupListActivity extends MagBaseActivity {

	private DataPageAdapter adapter;
	@BindView(R.id.listview)
	MagListView listView;

	@BindString(R.string.contact_group)
	String contactGroup;

	/**
	 * Taken from Ioc in onCreate. onResume uses it to register listeners and onStop uses it to
	 * drop them.
	 */
	EventBus bus;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!UserApi.checkLogin()) {
			UrlSchemeProxy.login(this).go();
			this.finish();
			return;
		}
		setContentView(R.layout.activity_group_list);
		bus = Ioc.get(EventBus.class);
		initView();
		initAdapter();
	}

	private void initAdapter() {
		adapter = new DataPageAdapter(this,"http://app.demo-host.example/mag/easemob/ChatGroups/listJoinedChatGroupsv2", GroupListBean.class, GroupListDataView.class);
		// Turns on caching and single-page mode before next() starts the first load.
		adapter.cache();
		adapter.singlePage();
		adapter.next();
		listView.setAdapter(adapter);
		// The empty view is inflated from its ViewStub here. A ViewStub can be inflated only once,
		// so initAdapter must run once per activity.
		View view = ((ViewStub) findViewById(R.id.empty_box)).inflate();
		ImageView iv = (ImageView) view.findViewById(R.id.list_empty_image);
		TextView tv = (TextView) view.findViewById(R.id.list_empty_text);
		iv.setImageResource(R.drawable.exception_no_notification_message);
		tv.setText("暂无加入的"+contactGroup);
		listView.setEmptyView(view);
	}

	private void initView(){
		getNavigator().setTitle(contactGroup);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each listener is keyed by its event name and this class's simple name, the same pair
		// onStop passes when unregistering. On either event the adapter reloads, and the super
		// call's value is returned.
		bus.registerListener("removeGroup", this.getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				adapter.refresh();
				return super.doInUI(event);
			}
		});
		bus.registerListener("updateGroup", this.getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				adapter.refresh();
				return super.doInUI(event);
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		bus.unregisterListener("removeGroup",this.getClass().getSimpleName());
		bus.unregisterListener("updateGroup",this.getClass().getSimpleName());
	}
}
