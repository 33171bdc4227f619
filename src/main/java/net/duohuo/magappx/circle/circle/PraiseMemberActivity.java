/*
 * Shows the users who liked a piece of content in a list that a DataPageAdapter fills. If a "url"
 * extra is given, the adapter loads that address and its rows are parsed straight into PraiseItem.
 * Otherwise it loads a single show detail, and a custom DataBuilder turns that show's applauds
 * array into PraiseItem rows. Both the adapter setup and the builder must be complete before
 * next() sends the first request.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.PraiseItem;
import net.duohuo.magappx.circle.circle.dataview.PraiseDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.Applaud;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Users who praised a content; the list address comes in the "url" extra, or without it the
 * show whose id comes in "circle_id".
 */
public class PraiseMemberActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        // The fixed title is used when the "des" extra is null or empty.
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("des")) ? "赞过的人" : getIntent().getStringExtra("des"));
        String url = getIntent().getStringExtra("url");
        adapter = new DataPageAdapter(getActivity(), TextUtils.isEmpty(url) ? "http://app.magsite.example/mag/circle/v1/Show/showViewv2" : url, PraiseItem.class, PraiseDataView.class);
        // circle_id is sent in both cases; when a url is given, it is the only parameter added
        // here.
        adapter.param("circle_id", getIntent().getStringExtra("circle_id"));
        if (TextUtils.isEmpty(url)) {
            // The show rows pass only the show's id (as circle_id): its detail lists who liked it.
            adapter.param("content_id", getIntent().getStringExtra("circle_id"));
            // The detail answer carries every applaud at once, so paging is turned off and only
            // one request is made.
            adapter.singlePage();
            adapter.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result result, int page) {
                    // A missing show.applauds yields null, which the loop condition treats as zero
                    // rows, so the list comes back empty instead of failing.
                    JSONArray applauds = SafeJsonUtil.getJSONArray(result.json(), "show.applauds");
                    JSONArray list = new JSONArray();
                    for (int i = 0; applauds != null && i < applauds.size(); i++) {
                        JSONObject item = new JSONObject();
                        // Each row becomes {userId, user}: userId is read through the Applaud
                        // model, and user is the raw applaud object, so PraiseItem's User is
                        // filled from the same JSON entry.
                        item.put("userId", applauds.getObject(i, Applaud.class).getUserId());
                        item.put("user", applauds.getJSONObject(i));
                        list.add(item);
                    }
                    return TypeBean.parseList(list.toJSONString(), PraiseItem.class);
                }
            });
        }
        // This comes after setDataBuilder so that the first and only answer goes through the
        // builder above.
        adapter.next();
        listview.setAdapter(adapter);
        listview.setAutoLoad();
    }
}
