/*
 * Lists recommended circles from a fixed address, one RecommendItem per row drawn by
 * RecommendDataView, in a single request.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.widget.ListView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.RecommendDataView;
import net.duohuo.magappx.circle.circle.model.RecommendItem;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Recommended circles to join; "choose" closes the page once the user has picked.
 */
public class RecommendActivity extends MagBaseActivity {

    ListView listview;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        setTitle("推荐圈子");
        adapter = new DataPageAdapter(getActivity(), "http://app.portal.example/mag/circle/v1/circle/circleRecommend", RecommendItem.class, RecommendDataView.class);
        // singlePage limits the list to one request, and next() sends it.
        adapter.singlePage();
        adapter.next();
        listview.setAdapter(adapter);
    }

    /**
     * Returns RESULT_OK to the caller and closes the page, so the caller can tell a completed pick
     * from a back press.
     */
    public void choose() {
        setResult(RESULT_OK);
        finish();
    }
}
