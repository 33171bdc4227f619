/*
 * Shows a fixed long-content list item: the constructor inflates its layout, and bindView ignores
 * its data, so every such item looks the same.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class ShowLongContentDataView extends DataView<Object> {
    public ShowLongContentDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.item_show_longcontent, null);
        setView(view);
    }

    @Override
    public void bindView(Object raw) {

    }
}
