/*
 * Shows a section header with a title and an optional more link, driven by a TitleMoreItem.
 * bindView sets the visibility of the box and of the more view from the item's flags. It then
 * fills the title and, when one is given, the more text, and switches between the text-plus-arrow
 * style and the follow view. A null item hides the whole box. Tapping more opens the link of the
 * item that was bound.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class TitleMoreDataView extends DataView<TitleMoreItem>{
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.more_text)
    TextView textV;
    @BindView(R.id.more)
    @ClickAlpha
    View moreV;
    @BindView(R.id.title_line_first)
    View titleLineFirstV;
    @BindView(R.id.more_arrow)
    View arrrowV;
    @BindView(R.id.more_follow)
    View followV;
    @BindView(R.id.title_more_box)
    View titleMoreBox;

    public TitleMoreDataView(Context context,View rootVew) {
        super(context,rootVew);
    }

    @Override
    public void bindView(TitleMoreItem data) {
        if (data != null) {
            String title = data.getTitle();

            titleMoreBox.setVisibility(data.isTitleShow() ? View.VISIBLE : View.GONE);
            moreV.setVisibility(data.isMoreShow() ? View.VISIBLE : View.GONE);

            titleV.setText(title);

            // The more title is shown only when one exists; otherwise the text set in
            // the layout remains.
            if (!TextUtils.isEmpty(data.getMoreTitle())) {
                textV.setText(data.getMoreTitle());
            }

            resetVisible(data.isFollow());
        } else {
            titleMoreBox.setVisibility(View.GONE);
        }
    }

    private void resetVisible(boolean isFollow) {
        // Follow mode makes the more text INVISIBLE so it keeps its space, and collapses the arrow
        // so the follow view appears in its place.
        textV.setVisibility(isFollow ? View.INVISIBLE : View.VISIBLE);
        arrrowV.setVisibility(isFollow ? View.GONE : View.VISIBLE);
        followV.setVisibility(isFollow ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.more)
    public void moreClick(View view){
        UrlScheme.toUrl(context,getData().getMoreLink());
    }
}
