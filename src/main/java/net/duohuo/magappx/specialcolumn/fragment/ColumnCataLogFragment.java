/*
 * Shows the catalogue of items in one special column as a list of ColumnInfoDataView rows loaded
 * from the pageContent endpoint. The columnId argument chooses the column and is sent as the
 * column_id request parameter. The adapter also supplies its own empty-state picture and hint.
 */
package net.duohuo.magappx.specialcolumn.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;
import net.duohuo.magappx.specialcolumn.dataview.ColumnInfoDataView;

public class ColumnCataLogFragment extends BaseFragment {
    @BindView(R.id.listview)
    MagListView listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_column_catalog, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments, column_id stays null and is still passed on to the request.
        String column_id = getArguments() != null ?getArguments().getString("columnId") : null;
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);

        IncludeEmptyAdapter pageAdapter = new IncludeEmptyAdapter(getActivity(), API.SpecialColumn.pageContent, ColumnInfoItem.class, ColumnInfoDataView.class);
        // The parameter is set before the adapter is attached and before next(), so the first
        // request already carries it.
        pageAdapter.param("column_id",column_id);
        listView.setAdapter(pageAdapter);
        listView.isRefreshAble(false);
        // The empty picture and hint are set before next(), so they are in place if the first page
        // comes back empty.
        pageAdapter.set(pageAdapter.EMPTY_KEY_PIC, R.drawable.exception_no_content);
        pageAdapter.set(pageAdapter.EMPTY_KEY_HINT,"暂无内容");
        pageAdapter.next();
    }
}
