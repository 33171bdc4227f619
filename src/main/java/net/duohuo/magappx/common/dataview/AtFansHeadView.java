/*
 * Header row for a fans list whose only data is a Boolean that shows or hides the title view.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;

public class AtFansHeadView extends DataView<Boolean> {

    @BindView(R.id.title)
    View titleV;

    public AtFansHeadView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.dataview_atfans_header, null);
        this.setView(view);
        // The root view is made visible at construction, so only the title toggles afterwards.
        this.getRootView().setVisibility(View.VISIBLE);
    }

    @Override
    public void bindView(Boolean data) {
        // True shows the title; false removes it from the layout with GONE.
        titleV.setVisibility(data ? View.VISIBLE : View.GONE);
    }

}
