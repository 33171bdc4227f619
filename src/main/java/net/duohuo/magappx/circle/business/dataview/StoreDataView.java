/*
 * A list row that shows a StoreItem's title and place description. When tapped, it opens
 * ChatMapActivity on that place's coordinates.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.business.model.StoreItem;

public class StoreDataView extends DataView<StoreItem> {
    @BindView(R.id.title)
    TextView name;
    @BindView(R.id.content)
    TextView contentV;

    StoreItem item;

    public StoreDataView(Context context) {
        super(context);
        // The layout comes from the app's R class, while the bound view ids come from the imported
        // core R class, so store_item must hold views with those ids.
        setView(View.inflate(context, net.duohuo.magapp.R.layout.store_item,null));
    }

    @Override
    public void bindView(StoreItem item) {
        this.item = item;
        name.setText(item.getTitle());
        contentV.setText(item.getPlaceDes());
    }

    /**
     * Uses the item stored by the latest bindView. isWatching is always passed as true.
     */
    @OnClick(net.duohuo.magapp.R.id.layout)
    public void click(){
        Intent intent = new Intent(context, ChatMapActivity.class);
        intent.putExtra("latitude",item.getLat());
        intent.putExtra("longitude",item.getLng());
        intent.putExtra("title",item.getTitle());
        intent.putExtra("des",item.getPlaceDes());
        intent.putExtra("isWatching", true);
        context.startActivity(intent);
    }
}
