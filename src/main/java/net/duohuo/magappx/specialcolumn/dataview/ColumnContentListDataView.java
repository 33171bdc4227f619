/*
 * Shows a preview of at most three column items in a container, building one ColumnInfoDataView
 * per item, and opens a linked page when the more button is tapped.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;

public class ColumnContentListDataView extends DataView<List<ColumnInfoItem>> {

    @BindView(R.id.container)
    LinearLayout containerV;

    public ColumnContentListDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_specialcolumn_contents,null));
    }


    @Override
    public void bindView(List<ColumnInfoItem> datas) {

        // Clearing first keeps a rebind from stacking rows. Items beyond the third are ignored, so
        // a list of five shows three and a list of one shows one.
        containerV.removeAllViews();
        for(int i =0;i<3;i++){
            if (i < datas.size()){
                ColumnInfoDataView column_dv = new ColumnInfoDataView(this.getContext());
                column_dv.setData(datas.get(i));
                containerV.addView(column_dv.getRootView());
            }
        }
    }

    @OnClick(R.id.more)
    public void toMore(){
        // The link is a value stored on this view under column_link; a null or empty value makes
        // the tap do nothing.
        if (get("column_link") != null && !TextUtils.isEmpty(get("column_link").toString())  ) {
            UrlScheme.toUrl(getContext(),get("column_link").toString());
        }

    }
}
