/*
 * Shows or hides an item that fires the "clickAll" event on the app EventBus when tapped; the
 * bound Boolean alone decides whether it is visible.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

public class LookAllCommentDataView extends DataView<Boolean> {

    @BindView(R.id.allCommentLayout)
    View allCommentLayoutV;

    public LookAllCommentDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.look_all_item, null);
        setView(view);
    }

    @Override
    public void bindView(Boolean data) {
        // True shows the layout; false makes it GONE so it takes up no space.
        allCommentLayoutV.setVisibility(data ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.allCommentLayout})
    public void allCommentLayoutClick() {
        Ioc.get(EventBus.class).fireEvent("clickAll");
    }
}
