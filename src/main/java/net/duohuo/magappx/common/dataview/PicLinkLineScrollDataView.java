/*
 * Fills a horizontal line with one image per Link of a PicLinkLine, sized in dp from the line's
 * width and height, and shaped as a circle or with rounded corners by the line's corner setting.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Link;
import net.duohuo.magappx.common.dataview.model.PicLinkLine;

public class PicLinkLineScrollDataView extends DataView<PicLinkLine> {


    @BindView(R.id.line)
    LinearLayout lineV;

    public PicLinkLineScrollDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.data_view_pic_link_line_scroll, null);
        setView(view);
    }

    @Override
    public void bindView(PicLinkLine data) {
        // Clearing the row first means each bind builds its views from the current link list.
        lineV.removeAllViews();
        List<Link> links = data.getLinks();
        int margin  = IUtil.dip2px(context,5);
        for (int i = 0; i < links.size(); i++) {
            Link link = links.get(i);
            FrescoImageView imageView;
            if (i < lineV.getChildCount()) {
                imageView = (FrescoImageView) lineV.getChildAt(i);
            } else {
                imageView = new FrescoImageView(context);
               // New views take the line's width and height converted from dp, e.g. 60dp at
               // density 3 is 180 px, plus 5dp margins on both sides.
               LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(IUtil.dip2px(context, data.getWidth()), IUtil.dip2px(context, data.getHeight()));
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin;
                lineV.addView(imageView, layoutParams);
            }

            // Corner value 1 gives circular images; any other value calls asCircle with the 5dp
            // margin in pixels.
            if(data.getCorner() == 1){
                imageView.asCircle();
            }else{
                imageView.asCircle(margin);
            }
            imageView.setVisibility(View.VISIBLE);
            imageView.loadView(link.getPic(), R.color.image_def);


        }

        // Children beyond the link count are set GONE rather than removed.
        for (int i = links.size(); i < lineV.getChildCount(); i++) {
            lineV.getChildAt(i).setVisibility(View.GONE);
        }
    }


}
