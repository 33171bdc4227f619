/*
 * Shows a fixed blank layout and ignores whatever data it is bound with.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

/**
 * @Description: 魔板返回接口数据为null的空View
 */
public class BlankDataView extends DataView<Object> {

    public BlankDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.data_view_blank, null));
    }

    /**
     * Does nothing, so the view looks the same for any data, null included.
     */
    @Override
    public void bindView(Object data) {

    }
}
