/*
 * Shows a ranked, paged list of users for one topic, with a header view above the rows. onCreate
 * builds a cached adapter for the topic user list, filters it by topicId, registers this activity
 * for load callbacks and requests the first page. When a load of type 1 succeeds, onLoadSuccess
 * reads the "initiator" object and the "initiator_exist" flag from the response. It then gives the
 * header the parsed initiator, or null when the flag is not 1.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.AnimateDataView;
import net.duohuo.magappx.circle.show.dataview.AnimateHeadDataView;
import net.duohuo.magappx.circle.show.model.AnimateItem;
import net.duohuo.magappx.circle.show.model.InitiatorItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 参与排行榜
 */
@SchemeName("animateList")
public class AnimateListActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

	@BindView(R.id.listview)
	MagListView listview;
	@Extra
	String topicId;

	private DataPageAdapter adapter;
	AnimateHeadDataView headDataView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		setTitle("话题活跃榜");
		adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/Show/pageTopicUserList", AnimateItem.class,AnimateDataView.class);
		adapter.cache();
		// topic_id is the only parameter set on the adapter, so the list is scoped to this topic.
		adapter.param("topic_id",topicId);
		listview.setBackgroundResource(R.color.white);
		// The callback is registered before next(), so the first page's load reaches
		// onLoadSuccess.
		adapter.addOnLoadSuccessCallBack(this);
		listview.setAdapter(adapter);
		adapter.next();
		headDataView = new AnimateHeadDataView(this);
		listview.addHeaderView(headDataView.getRootView());
	}

	@Override
	public void onLoadSuccess(final Task task,int type) {
		// Other load types are ignored and leave the header as it is.
		if(type==1){
			// A null result or a failed response leaves the header unchanged.
			if (task.getResult() != null && task.getResult().success()) {
				InitiatorItem item = SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(task.getResult().json(),"initiator"), InitiatorItem.class);
				Integer num = SafeJsonUtil.getInteger(task.getResult().json(),"initiator_exist");
				// For example, initiator_exist 1 shows the parsed initiator in the header, while 0
				// passes null.
				headDataView.setData(num == 1 ? item : null );
			}
		}
	}
}
