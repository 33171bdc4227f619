/*
 * Shows every site activity as a paged list. The list view is found when the view is inflated.
 * Once the activity exists, a DataPageAdapter is bound to it that fetches the activity list and
 * draws each FindItem with FindItemDataView. The adapter then asks for its first page. refresh and
 * getAdapter hand that same adapter to the tab host.
 */
package net.duohuo.magappx.find;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.find.dataview.FindItemDataView;
import net.duohuo.magappx.find.model.FindItem;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The list of all activities (events) of the site, page by page.
 */
public class AllFindActivityFragment extends TabFragment {

    MagListView listView;
    DataPageAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_find_activity_fragment, container, false);
        listView = (MagListView) view.findViewById(R.id.listview);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built here rather than in onCreateView because it needs the host
        // activity; listView is already set by then.
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/info/v1/activity/activityList", FindItem.class, FindItemDataView.class);
        adapter.cache();
        listView.setAdapter(adapter);
        // The adapter is attached before next() asks for the first page, so the loaded rows have a
        // list to appear in.
        adapter.next();
    }

    @Override
    public void refresh() {
        // adapter is null until onActivityCreated has run, so an earlier refresh from the tab host
        // does nothing.
        if (adapter != null) adapter.refresh();
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }
}
