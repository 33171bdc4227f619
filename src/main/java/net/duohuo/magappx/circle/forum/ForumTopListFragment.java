/*
 * Shows a paged list of pinned threads: onCreateView inflates a list, builds a DataPageAdapter
 * over the threadTopList address that turns each entry into a ThreadContent shown by
 * ThreadTopDataView, and starts the first load before handing the adapter to the list.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.dataview.ThreadTopDataView;
import net.duohuo.magappx.circle.forum.model.ThreadContent;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The pinned threads of a forum circle ("stickyList"), from the fid and circleId arguments.
 */
public class ForumTopListFragment extends TabFragment {

    MagListView listview;

    DataPageAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, null);
        listview = (MagListView) view.findViewById(R.id.listview);
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/Forum/threadTopList", ThreadContent.class, ThreadTopDataView.class);
        Bundle args = getArguments();
        // Without arguments the request goes out with neither fid nor circle_id.
        if (args != null) {
            adapter.param("fid", args.getString("fid"));
            // The argument key circleId is sent as the request parameter circle_id.
            adapter.param("circle_id", args.getString("circleId"));
        }
        // The first page is requested before the adapter is attached to the list.
        adapter.next();
        listview.setAdapter(adapter);
        listview.setAutoLoad();
        return view;
    }
}
