/*
 * Shows one picture from a PicNavigatorScrollItem item: the constructor inflates and installs its
 * own layout, and bindView loads the item's pic url into the bound image.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.PicNavigatorScrollItem;

public class PicDataView extends DataView<PicNavigatorScrollItem.ItemsBean> {
    @BindView(R.id.pic)
    FrescoImageView picV;

    public PicDataView(Context context) {
        super(context);
        // Inflated without a parent, so the root's layout attributes are not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.pic_test_item, null);
        setView(view);

    }

    @Override
    public void bindView(PicNavigatorScrollItem.ItemsBean data) {
        picV.loadView(data.getPic(), R.color.image_def);
    }
}
