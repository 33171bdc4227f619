/*
 * Shows a paged list of card records on a grey background with a 15dp top gap. It uses a
 * DataPageAdapter that fetches from the merchantCardList endpoint and turns each entry into a
 * CardRecordItem, drawn by CardRecordItemDataView.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.CardRecordItemDataView;
import net.duohuo.magappx.main.user.model.CardRecordItem;

@SchemeName("cardRecord")
public class CardRecordActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;
    @BindColor(R.color.grey_bg)
    int grey_bg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        listView.setBackgroundColor(grey_bg);
        // dip2px converts the 15dp top gap to pixels for the current screen density.
        listView.setPadding(0, IUtil.dip2px(CardRecordActivity.this, 15),0,0);
        setTitle("卡券记录");
        DataPageAdapter adapter = new DataPageAdapter(CardRecordActivity.this,
                "http://app.site.example/mag/user/v1/Card/merchantCardList",
                CardRecordItem.class,
                CardRecordItemDataView.class);
        // Requests the next page, which here is the first, before the adapter is attached to the
        // list.
        adapter.next();
        listView.setAdapter(adapter);
    }
}
