/*
 * Shows a paged, cached list of business circles for userId, with a header reporting how many have
 * been loaded. onCreate sets the layout before init, so the bound list view exists when init uses
 * it. init configures the adapter, starts the first load, attaches the header and list, and
 * registers a callback that rewrites the header text on each successful page.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.BusinessCircleDataView;
import net.duohuo.magappx.circle.business.model.BusinessCircleItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("business_circle")
public class BusinessCircleActivity extends MagBaseActivity {

	@BindView(R.id.listview)
	MagListView listview;

	DataPageAdapter adapter;

	@Extra(def = "")
	String userId;

	/**
	 * Header view inflated in init and reused by the load callback to find its text view.
	 */
	View v = null;

	/**
	 * Running total across loaded pages, rebuilt from zero whenever page 1 loads.
	 */
	private int circleCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.business_circle_activity);
		setTitle("商家圈");
		init();
	}

	public void init() {
		adapter = new DataPageAdapter(getActivity(), API.Business.businessCircle,
				BusinessCircleItem.class, BusinessCircleDataView.class);
		// The filter is set before next() so the first request already carries user_id.
		adapter.param("user_id",userId);
		adapter.cache();
		adapter.next();
		v = View.inflate(this, R.layout.textview_view, null);
		listview.addHeader(v);
		listview.setAdapter(adapter);
		listview.setAutoLoad();
		adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {

			@Override
			public void onLoadSuccess(Task task, int page) {
				// On a failed result the header text is left unchanged; the count shown is the
				// total of all pages loaded since the first page.
				if (task.getResult().success()) {
					if (page == 1) {
						// Resetting on page 1 keeps a reload from double counting: pages of 10 and
						// 10 give 20, and a later reload of page 1 brings it back to 10.
						circleCount = 0;
					}
					circleCount += task.getResult().getList().size();
					// The text view id comes from the core library's resources, matching
					// textview_view.
					TextView tv = (TextView) v.findViewById(net.duohuo.core.R.id.text);
					tv.setText("共" + circleCount
							+ "个商家圈中包含该商家");
				}
			}
		});

	}

}
