/*
 * Loads the user's letter list page by page from the server into the bound list view. A tap opens
 * a letter chat with the tapped row's correspondent. The click listener turns the list position
 * back into an adapter position before it reads that row's bean, so header rows never shift which
 * letter opens.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.OnSiteLetterBean;
import net.duohuo.magappx.chat.dataview.OnSiteLetterDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The user's on-site letters, one row per correspondent; scheme name "onSiteLetter".
 */
@SchemeName("onSiteLetter")
public class OnSiteLetterActivity extends MagBaseActivity {
    /**
     * Filled from the layout by the matching view binding after setContentView; the adapter and
     * click listener are attached to it.
     */
    @BindView(R.id.listview)
    MagListView listV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        getNavigator().setTitle("站内信");
        // Each page of the letter list is parsed into OnSiteLetterBean rows, and each row is drawn
        // by OnSiteLetterDataView.
        final DataPageAdapter adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/user/v1/UserNotify/letterList", OnSiteLetterBean.class, OnSiteLetterDataView.class);
        adapter.next();
        listV.setAdapter(adapter);
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions count header rows, so those are subtracted first; with one
                // header, a tap at position 3 reads adapter item 2.
                TypeBean<OnSiteLetterBean> item = adapter.getTItem(position - listV.getHeaderViewsCount());
                OnSiteLetterBean bean = item == null ? null : item.getData();
                // A missing item or an item without data leaves the tap doing nothing.
                if (bean != null) {
                    UrlSchemeProxy.letterChat(getActivity()).uid(bean.getUid()).name(bean.getName()).go();
                }
            }
        });
    }
}
