/*
 * Builds the find tab from the configured page named "find_fragment". A PageDataViews for that
 * page supplies a root view, which is added to the find_content container. refresh asks it to load
 * the same page again.
 */
package net.duohuo.magappx.find;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.PageDataViews;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The find tab: the boxes of the configured "find_fragment" page (tools, activities, links),
 * built and kept current by PageDataViews.
 */
public class FindFragment extends TabFragment {

    ViewGroup contentV;
    PageDataViews pageDataViews;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_fragment, container, false);
        contentV = (ViewGroup) view.findViewById(R.id.find_content);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created once the activity exists. The page name here and the one in refresh must match,
        // or a refresh loads a different page.
        pageDataViews = new PageDataViews(getActivity(), "find_fragment");
        contentV.addView(pageDataViews.getRootView());
    }

    @Override
    public void refresh() {
        // pageDataViews is null until onActivityCreated, so an early refresh is a no-op.
        if (pageDataViews != null) pageDataViews.loadPage("find_fragment");
    }
}
