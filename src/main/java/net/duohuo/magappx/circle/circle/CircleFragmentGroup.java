/*
 * Shows the circle tab as a single list of circle groups from the circle group endpoint, each
 * drawn by CircleGroupDataView. Each onCreateView builds a fresh view and adapter. cache and
 * singlePage are set before next() starts the first load, and the adapter is then attached to the
 * list.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleGroupDataView;
import net.duohuo.magappx.circle.circle.model.CircleGroupItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The circle tab in its grouped style: groups of circles, two to a row under each group title.
 */
public class CircleFragmentGroup extends TabFragment {

    MagListView listview;

    DataPageAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, and the list is then looked up by id inside this inflated
        // view.
        View view = inflater.inflate(R.layout.include_listview, null);
        listview = (MagListView) view.findViewById(R.id.listview);
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/circle/circleGroup", CircleGroupItem.class, CircleGroupDataView.class);
        adapter.cache();
        adapter.singlePage();
        adapter.next();
        listview.setAdapter(adapter);
        return view;
    }
}
