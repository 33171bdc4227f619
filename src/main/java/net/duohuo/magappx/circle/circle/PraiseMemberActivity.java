package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.PraiseItem;
import net.duohuo.magappx.circle.circle.dataview.PraiseDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Users who praised a content; the list address comes in the "url" extra.
 */
public class PraiseMemberActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("des")) ? "赞过的人" : getIntent().getStringExtra("des"));
        adapter = new DataPageAdapter(getActivity(), getIntent().getStringExtra("url"), PraiseItem.class, PraiseDataView.class);
        adapter.param("circle_id", getIntent().getStringExtra("circle_id"));
        adapter.next();
        listview.setAdapter(adapter);
        listview.setAutoLoad();
    }
}
