package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.dataview.model.SearchHintItem;

/**
 * A search box placeholder at the top of a list: shows the prompt words and opens the search
 * screen of the item's search type when tapped. Hidden when the item says so.
 */
public class SearchHintDataView extends DataView<SearchHintItem> {

    public SearchHintDataView(Context context) {
        super(context, new TextView(context));
        TextView hintV = (TextView) getRootView();
        hintV.setGravity(Gravity.CENTER);
        // These padding values are raw pixels, so the box looks smaller on denser screens.
        hintV.setPadding(24, 24, 24, 24);
        hintV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any bind has no search type to pass, so it is ignored.
                if (getData() == null) return;
                UrlSchemeProxy.Search search = UrlSchemeProxy.search(context).url(Ioc.get(SiteConfig.class).seekUrl);
                search.data("search_type", getData().getSearch_type());
                search.go();
            }
        });
    }

    @Override
    public void bindView(SearchHintItem data) {
        TextView hintV = (TextView) getRootView();
        // GONE rather than INVISIBLE, so a hidden hint takes no space in the list.
        hintV.setVisibility(data.isShow() ? View.VISIBLE : View.GONE);
        hintV.setText(data.getSearch_prompt_words());
    }
}
