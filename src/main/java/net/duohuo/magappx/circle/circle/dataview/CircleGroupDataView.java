/*
 * Shows a titled pair of circles side by side, each slot with an icon, a name and today's post
 * count, and opens a circle's link when its slot is tapped. bindView fills at most two slots from
 * the item list. The click handlers read the same list back through getData, the left slot using
 * index 0 and the right slot index 1.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleGroupItem;

public class CircleGroupDataView extends DataView<CircleGroupItem> {
    @BindView(R.id.text)
    TextView title;
    @BindView(net.duohuo.magapp.R.id.item_right)
    View itemRight;
    @BindView(net.duohuo.magapp.R.id.item_left)
    View itemLeft;
    /**
     * Each array holds the left slot's view at index 0 and the right slot's at index 1, matching
     * the item index used in bindView.
     */
    @BindViews({net.duohuo.magapp.R.id.number, net.duohuo.magapp.R.id.numbers})
    TextView[] number;
    @BindViews({R.id.icon, net.duohuo.magapp.R.id.icons})
    FrescoImageView[] icon;
    @BindViews({net.duohuo.magapp.R.id.name, net.duohuo.magapp.R.id.names})
    TextView[] name;

    public CircleGroupDataView(Context context) {
        super(context);
        setView(View.inflate(context, net.duohuo.magapp.R.layout.circle_group_item, null));
    }

    @Override
    public void bindView(CircleGroupItem circleGroupItem) {
        // A null item or null list leaves the views as an earlier bind left them.
        if (circleGroupItem == null || circleGroupItem.getItem() == null) {
            return;
        }

        if (TextUtils.isEmpty(circleGroupItem.getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(circleGroupItem.getTitle());
        }
        // The count is capped at two slots: five items give num 2, and one item gives num 1.
        int num = circleGroupItem.getItem().size() > 2 ? 2 : circleGroupItem.getItem().size();
        // With fewer than two items the right slot turns invisible but keeps its space; an empty
        // list fills nothing and hides the left slot too.
        itemLeft.setVisibility(num < 1 ? View.INVISIBLE : View.VISIBLE);
        if (num < 2) {
            itemRight.setVisibility(View.INVISIBLE);
        } else {
            itemRight.setVisibility(View.VISIBLE);
        }
        // Slots past num are not rewritten, so the right slot keeps its old content while it is
        // invisible.
        for (int i = 0; i < num; i++) {
            number[i].setText("" + circleGroupItem.getItem().get(i).getPost_today());
            icon[i].loadView(circleGroupItem.getItem().get(i).getIconUrl(), net.duohuo.magapp.R.color.image_def);
            name[i].setText(circleGroupItem.getItem().get(i).getName());
            // A post count of zero is hidden but still holds its space.
            number[i].setVisibility(circleGroupItem.getItem().get(i).getPost_today() == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @OnClick(net.duohuo.magapp.R.id.item_left)
    public void onClickLeft(View view) {
        // Only reachable with at least one item bound; an empty list hides the left slot.
        UrlScheme.toUrl(getContext(), getData().getItem().get(0).getLink());
    }

    @OnClick(net.duohuo.magapp.R.id.item_right)
    public void OnclickRight(View view) {
        // This is reached through the right slot, which bindView shows only when the list has at
        // least two items.
        UrlScheme.toUrl(getContext(), getData().getItem().get(1).getLink());
    }
}
