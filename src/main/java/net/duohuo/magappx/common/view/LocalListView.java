package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class LocalListView extends ListView {

    public LocalListView(Context context) {
        this(context, null);
    }

    public LocalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
