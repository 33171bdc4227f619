/*
 * Lists the shows of one circle through a paging adapter and offers handlers for search, posting,
 * circle details and scrolling to the top. onCreateView reads circleId, sets it as the circle_id
 * request parameter and starts loading, and the other methods reuse the same circleId.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The shows of a circle (circleId argument) as a tab page, with search, post and details actions.
 */
public class ShowListFragment extends TabFragment {

    MagListView listview;
    ViewGroup tabsLayout;
    ImageView naviAction;
    ImageView floatAdV;
    ImageView shareV;
    ImageView details;

    String circleId;
    DataPageAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_list, null);
        ButterKnife.bind(this, view);
        // A fragment without arguments gets a null circleId, which then goes unchanged into the
        // request and into every handler.
        circleId = getArguments() == null ? null : getArguments().getString("circleId");
        adapter = new DataPageAdapter(getActivity(), "http://app.circleshow.example/mag/circle/v1/show/contentNewv3", "show_item");
        // Set before the first next() call, so the initial load already carries circle_id.
        adapter.param("circle_id", circleId);
        listview.setAdapter(adapter);
        listview.setAutoLoad();
        adapter.next();
        return view;
    }

    public void onNavActionClick(View v) {
        // Search is scoped to this circle and starts from the site's configured seek URL.
        UrlSchemeProxy.search(getActivity()).circleId(circleId).url(Ioc.get(SiteConfig.class).seekUrl).go();
    }

    public void floatButtonClick() {
        UrlSchemeProxy.showPost(getActivity()).circle_id(circleId).go();
    }

    public void detail() {
        UrlSchemeProxy.ShowInfodetail info = UrlSchemeProxy.showInfodetail(getActivity());
        info.data("circle_id", circleId);
        // The detail page gets circle_id plus a fixed type_share of "1".
        info.data("type_share", "1");
        info.go();
    }

    public void naviBarClick() {
        // Jumps the list back to its first row.
        listview.setSelection(0);
    }
}
