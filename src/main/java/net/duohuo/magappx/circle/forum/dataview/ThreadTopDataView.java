/*
 * Shows one thread title from a ThreadContent as a single clickable row. A tap records the title
 * and link through BrowseRecords, then opens the link with UrlScheme.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ThreadContent;

public class ThreadTopDataView extends DataView<ThreadContent> {

    public ThreadTopDataView(Context context) {
        super(context);
        View content = LayoutInflater.from(context).inflate(R.layout.forum_head_top_item, null);
        setView(content);
        setAddWrapLayoutAble(false);
    }

    @BindView(R.id.name)
    TextView contentV;

    @Override
    public void bindView(ThreadContent data) {
        contentV.setText(data.getTitleSpannable());
    }

    @OnClick(R.id.name)
    public void contentClick(View view){
        BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
        UrlScheme.toUrl(context,getData().getLink());
    }
}
