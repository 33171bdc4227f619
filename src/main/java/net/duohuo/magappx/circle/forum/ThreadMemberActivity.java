/*
 * Lists the members of a forum circle page by page, sending the circle_id and fid extras to the
 * forumMember address and showing each ForumMemberItem with ForumMemeberDataView.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ForumMemberItem;
import net.duohuo.magappx.circle.forum.dataview.ForumMemeberDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Members of a forum circle.
 */
public class ThreadMemberActivity extends MagBaseActivity {

    /**
     * Set by ThreadMemberActivity_ViewBinding from R.id.listview; it must be bound before onCreate
     * reaches setAdapter, or that call meets null.
     */
    @BindView(R.id.listview)
    MagListView listview;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        setTitle("成员");
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/Forum/forumMember", ForumMemberItem.class, ForumMemeberDataView.class);
        adapter.param("circle_id", getIntent().getStringExtra("circle_id"));
        adapter.param("fid", getIntent().getStringExtra("fid"));
        // Requests the first page before the adapter is attached.
        adapter.next();
        listview.setAdapter(adapter);
        listview.setAutoLoad();
    }
}
