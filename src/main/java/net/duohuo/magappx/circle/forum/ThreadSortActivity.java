/*
 * Lists a circle's post categories, loaded through a DataPageAdapter from the forumView endpoint.
 * Tapping a category opens ThreadPostActivity for it and closes this screen. onCreate sets the
 * adapter's circle_id and fid parameters, requests the first page and registers this activity as
 * the DataBuilder. buildList maps each response to the TypesBeanXX items that SortDataView
 * renders. The tap handler passes this screen's own extras forward, together with the chosen
 * category's name and id and three draft-related values from this activity's intent.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.dataview.SortDataView;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("threadSort")
public class ThreadSortActivity extends MagBaseActivity implements DataPage.DataBuilder {
    @BindView(R.id.listview)
    ListView listView;

    @Extra
    String circleId;

    @Extra
    String fid;

    /**
     * Matches the fallback the injector applies, so jumpTo is never null or empty here.
     */
    @Extra(def = "false")
    String jumpTo;
    
    @Extra(def = "")
    String predata;

    SortDataView sortDataView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // Without a circleId the layout is shown, but no title, request or click handling is set
        // up.
        if (TextUtils.isEmpty(circleId)) {
            return;
        }
        setTitle("选择发布类别");
        listView.setBackgroundResource(R.color.grey_bg);
        final DataPageAdapter adapter = new DataPageAdapter(this, "http://app.forum.example/mag/circle/v2/forum/forumView", ThreadCircle.SortsBean.TypesBeanXX.class, SortDataView.class);
        adapter.param("circle_id", circleId);
        adapter.param("fid", fid);
        adapter.next();
        adapter.setDataBuilder(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    final View view, int position, long id) {
                // Header rows are skipped, and the remaining position is shifted by the header
                // count before indexing the adapter's items.
                if (position - listView.getHeaderViewsCount() < 0) {
                    return;
                }
                ThreadCircle.SortsBean.TypesBeanXX typesBean = (ThreadCircle.SortsBean.TypesBeanXX) adapter.getTItem(position -listView.getHeaderViewsCount());
                Intent intent = new Intent();
                // A fresh intent is built, so only the extras copied below reach the post screen.
                intent.setClass(getActivity(), ThreadPostActivity.class);
                intent.putExtra("fid", fid);
                intent.putExtra("circleId", circleId);
                intent.putExtra("name", typesBean.getName());
                intent.putExtra("jumpTo", jumpTo);
                intent.putExtra("predata", predata);
                // Appending "" turns the id into a String, which the post screen's injector
                // requires because it reads sortId with getStringExtra.
                intent.putExtra("sortId", typesBean.getId()+"");
                // Draft values pass through with -1, -1 and false as fallbacks when this screen
                // was opened without them.
                intent.putExtra("draftid", getIntent().getLongExtra("draftid",-1));
                intent.putExtra("draftMessageid", getIntent().getLongExtra("draftMessageid",-1));
                intent.putExtra("isFromDrafidBox", getIntent().getBooleanExtra("isFromDrafidBox",false));
                startActivity(intent);
                // Finishing here means going back from the post screen skips this list.
                finish();
            }
        });
    }

    @Override
    public List buildList(Result result, int page) {
        // The "circle" object is serialised back to text and parsed into ThreadCircle. The rows
        // are its sorts' types list, and a failed result yields null.
        if (result.success()) {
            ThreadCircle threadCircle = JSON.parseObject(result.json().getJSONObject("circle").toJSONString(), ThreadCircle.class);
            return threadCircle.getSorts().getTypes();
        }
        return null;
    }
}
