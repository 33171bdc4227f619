/*
 * Holds a list of user tool items in a view inflated from the drag_box layout. bindView returns
 * early on a null or empty list and otherwise makes no change to the view.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.UserToolItem;

public class UserComplexToolDataView extends DataView<List<UserToolItem>> {

    public UserComplexToolDataView(Context context) {
        super(context);
        // With a null parent, the inflated root gets its layout params from whichever container
        // adds it later.
        setView(LayoutInflater.from(context).inflate(R.layout.drag_box,null));

    }

    @Override
    public void bindView(List<UserToolItem> data) {
        if (data == null || data.size() == 0) {
            return;
        }

    }

}
