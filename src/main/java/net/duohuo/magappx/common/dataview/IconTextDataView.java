/*
 * Shows up to two side-by-side entries, each with an icon, a title and a description, under an
 * optional spacer and title row. bindView fills the left and right slots from the first two list
 * entries. The two click handlers open the link of entry 0 or entry 1 through UrlScheme. Each view
 * array holds the left view at index 0 and the right view at index 1, matching the list order.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconTextItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class IconTextDataView extends DataView<IconTextItem> {

    @BindViews({R.id.icon_left, R.id.icon_right})
    FrescoImageView[] icons;
    @BindViews({R.id.content_left, R.id.content_right})
    TextView[] contents;
    @BindViews({R.id.des_left, R.id.des_right})
    TextView[] dess;
    @BindView(R.id.box)
    View boxV;
    int width;
    int radius;
    private TopBlankDataView topBlankDataView;
    TitleMoreDataView titleMoreDataView;

    public IconTextDataView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        setView(inflater.inflate(R.layout.icon_text_item, null));
        getRootView().setVisibility(View.VISIBLE);
        // Icons are drawn as 36dp squares.
        width = IUtil.dip2px(context, 36);
        radius = IUtil.dip2px(context, 5);

        topBlankDataView = new TopBlankDataView(context, getRootView().findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, getRootView().findViewById(R.id.title_more_box));

    }



    @Override
    public void bindView(IconTextItem data) {
        // Visibility follows isShow first, but an empty item overrides it to hidden just below.
        boxV.setVisibility(data.isShow() ? View.VISIBLE : View.GONE);
        if (isEmpty(data)) {
            boxV.setVisibility(View.GONE);
            return;
        }

        topBlankDataView.setData(data.getTop_blank());
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(), data.getMore_link(), data.isMore_show(), data.isTitle_show(), false));
        // Capped at 2 because only two slots exist; with a single entry, the right slot keeps
        // whatever it showed before.
        int size = data.getItems().size() > 2 ? 2 : data.getItems().size();


        for (int i = 0; i < size; i++) {
            IconTextItem.ItemsBean item = data.getItems().get(i);
            // A null entry leaves that slot's previous picture and texts in place.
            if (item == null) continue;
            icons[i].setWidthAndHeight(width, width);
            icons[i].loadView(item.getPic(), R.color.image_def);
            contents[i].setText(item.getTitle());
            dess[i].setText(item.getDes());
        }
    }

    @OnClick(R.id.left_box)
    public void leftBoxClick(View v) {
        if (isEmpty(getData()) || getData().getItems().size() < 1) return;
        // Null data, a null list or a list with no entries is ignored.
        IconTextItem.ItemsBean item = getData().getItems().get(0);
        // A null entry gives a null link, which is still passed to UrlScheme.toUrl.
        String link = item == null ? null : item.getLink();
        UrlScheme.toUrl(context, link);
    }

    @OnClick(R.id.right_box)
    public void rightBoxClick(View v) {
        if (isEmpty(getData()) || getData().getItems().size() < 2) return;
        // A list with fewer than two entries is ignored here.
        IconTextItem.ItemsBean item = getData().getItems().get(1);
        String link = item == null ? null : item.getLink();
        UrlScheme.toUrl(context, link);
    }

    /**
     * Only a null item or a null list counts as empty; an empty list does not, so callers check
     * the size themselves.
     */
    public boolean isEmpty(IconTextItem data) {
        return data == null ||
                data.getItems() == null;
    }
}
