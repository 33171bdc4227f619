/*
 * Shows one browse-history row from a database bean and opens the record's url when the text is
 * tapped. On delete it removes the bean from the database, refreshes the enclosing DbBeanAdapter
 * and closes the swipe menu.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;

public class BrowseRecordsDataView extends DataView<BrowseRecordsDbBean> {
    @BindView(R.id.des)
    TextView desV;  // 内容
    /**
     * Set by BrowseRecordsDataView$$Proxy; deleteClick does nothing while it is null.
     */
    @Inject
    DhDB db;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    public BrowseRecordsDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.browse_record_item,null));

    }

    @Override
    public void bindView(BrowseRecordsDbBean dict) {

        // A null title shows as empty text.
        desV.setText(dict.getTitleSpannable() == null ? "" : dict.getTitleSpannable());

    }

    @OnClick(R.id.des)
    public void desClick() {
        // Taps before any bean is bound are ignored.
        if (getData() != null) {
            UrlScheme.toUrl(getContext(), getData().url);
        }
    }
    @OnClick(R.id.delete)
    public void deleteClick() {
        if (db != null) {
            // The delete runs before the refresh so the reload reflects it; the cast requires this
            // row's adapter to be a DbBeanAdapter.
            db.delete(getData());
            ((DbBeanAdapter)getAdapter()).refresh();
            swipeMenuLayoutV.quickClose();
        }
    }

}
