/*
 * Data view typed on PicLinkLine whose constructor only passes the context to DataView and sets no
 * view; bindView changes nothing.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.common.dataview.model.PicLinkLine;

public class PicLinkLineWeightDataView extends DataView<PicLinkLine> {



    public PicLinkLineWeightDataView(Context context) {
        super(context);

    }

    @Override
    public void bindView(PicLinkLine data) {
    }


}
