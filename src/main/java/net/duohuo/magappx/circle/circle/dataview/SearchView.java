/*
 * Provides a list row that only shows the search bar layout; it is inflated once in the
 * constructor and bindView ignores its SearchItem, so every item renders the same.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.SearchItem;

public class SearchView extends DataView<SearchItem>{

    public SearchView(Context context) {
        super(context);
        // The cast requires the root of search_bar to be a ViewGroup, or construction throws
        // ClassCastException.
        setView((ViewGroup)LayoutInflater.from(context).inflate(R.layout.search_bar, null));
    }

    @Override
    public void bindView(SearchItem t) {
        
    }

}
