/*
 * Loads a list of video content items from the network into a two-column staggered grid and
 * appends further pages when the adapter asks for more. bindView fetches the first page and
 * rebuilds the list, layout manager and adapter. onLoadNext fetches one numbered page and appends
 * its items. The fields page and isonLoadMore are shared between the load-more callback and
 * onLoadNext's result handler. Each item gets a random "height" before parsing so the tiles differ
 * in size; the item passed to bindView is not read.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.adapter.TestRecyclerViewAdapter;
import net.duohuo.magappx.circle.show.model.ShowTestItem;
import net.duohuo.magappx.circle.show.model.TestItem;

public class ShowTestDataView extends DataView<ShowTestItem>{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter; onLoadNext appends to it and then notifies.
     */
    ArrayList<TestItem> list = new ArrayList<>();
    TestRecyclerViewAdapter adapter;
    /**
     * Number of the last page requested; the first page counts as 1.
     */
    int page = 1;
    /**
     * Cleared when a page comes back empty, which stops further page increments. A failed page
     * is rolled back so the next onLoadMore asks for it again.
     */
    boolean isonLoadMore = true;

    public ShowTestDataView(Context context) {
        super(context);
        View v = View.inflate(context,R.layout.user_label_activity,null);
        setView(v);
    }

    @Override
    public void bindView(ShowTestItem item) {
        Net.url("http://app.example/mag/circle/v2/show/contentVideo").get(new Task<Result>() {
            @Override
            public void onResult(Result data) {
                // Only a successful result resets the paging state and replaces the adapter; a
                // failure leaves the grid as it was.
                if (data.success()) {
                    list.clear();
                    page = 1;
                    isonLoadMore = true;
                    JSONArray array = data.getList();
                    for (int i = 0; i<array.size();i++) {
                        // nextInt(200) + 300 gives a height from 300 to 499, drawn from a new
                        // Random for each item.
                        array.getJSONObject(i).put("height", new Random().nextInt(200) + 300);
                    }
                    List<TestItem> data2 = JSON.parseArray(array.toJSONString(), TestItem.class);
                    list.addAll(data2);

                    StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
                    adapter = new TestRecyclerViewAdapter(getContext(),list);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnLoadMore(new TestRecyclerViewAdapter.OnLoadMore() {
                        @Override
                        public void onLoadMore() {
                            // page is raised before the request is sent; for example, if page 3
                            // fails, onLoadNext sets page back to 2 and the next call asks for 3
                            // again. While isonLoadMore is false, no request is sent and page
                            // stays put.
                            if (isonLoadMore) {
                                page++;
                                onLoadNext(page);
                            }
                            LogUtil.i("xsx","page: "+page);
                        }
                    });

                }
            }
        });
    }

    /**
     * The parameter page shadows the field, so the rollback below writes the field through
     * ShowTestDataView.this.
     */
    public void onLoadNext(int page){
        Net request = Net.url("http://app.example/mag/circle/v2/show/contentVideo");
        request.param("p",page);
        request.get(new Task<Result>() {
                @Override
                public void onResult(Result data) {
                    if (data.success()) {
                        JSONArray array = data.getList();
                        // A missing or empty list marks the end of the pages.
                        if (array == null || array.isEmpty()) {
                            isonLoadMore = false;
                            return;
                        }

                        isonLoadMore = true;
                        for (int i = 0;i<array.size();i++) {
                            array.getJSONObject(i).put("height", new Random().nextInt(200) + 300);
                        }
                        List<TestItem> data2 = JSON.parseArray(array.toJSONString(), TestItem.class);
                        list.addAll(data2);
                        // Notifies a full data-set change rather than the inserted range.
                        adapter.notifyDataSetChanged();
                    }else {
                        ShowTestDataView.this.page = page - 1;
                    }
                }
        });
    }
}
