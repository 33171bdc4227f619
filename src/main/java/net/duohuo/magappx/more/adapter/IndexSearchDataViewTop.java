/*
 * Header view for the index search page whose one action is opening BrowseRecordsActivity when the
 * browse-record box is tapped; it takes no data, so bindView does nothing.
 */
package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.BrowseRecordsActivity;

public class IndexSearchDataViewTop extends DataView<Object>{

    public IndexSearchDataViewTop(Context ctx) {
        super(ctx);
        setView(LayoutInflater.from(ctx).inflate(R.layout.index_search_data_view_top, null));
    }

    @Override
    public void bindView(Object obj) {

    }


    @OnClick(R.id.browse_record_box)
    public void browseRecordBoxClick(){
        // The intent carries no extras, so BrowseRecordsActivity gets no input from here.
        Intent intent = new Intent();
        intent.setClass(getContext(), BrowseRecordsActivity.class);
        getContext().startActivity(intent);
    }
}
