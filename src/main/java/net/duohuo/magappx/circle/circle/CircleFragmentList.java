package net.duohuo.magappx.circle.circle;

import android.view.View;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.view.NavibarView;

/**
 * The circle tab in its list style: the recommended circles and the category lists of
 * CircleListFragment, under a navigation bar with a search action.
 */
public class CircleFragmentList extends CircleListFragment {

    NavibarView navibarView;
    View normalNaviV;

    /**
     * Opens search with the seekUrl of SiteConfig.
     */
    public void onNavActionClick(View v) {
        UrlSchemeProxy.search(getActivity()).url(Ioc.get(SiteConfig.class).seekUrl).go();
    }
}
