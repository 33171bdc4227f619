/*
 * Placeholder data view that inflates the test_empty layout, makes it visible in the constructor
 * and ignores any data passed to bindView.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class TestEmptyDataView extends DataView<Object> {
    public TestEmptyDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.test_empty,null));
        getRootView().setVisibility(View.VISIBLE);
    }

    @Override
    public void bindView(Object data) {

    }
}
