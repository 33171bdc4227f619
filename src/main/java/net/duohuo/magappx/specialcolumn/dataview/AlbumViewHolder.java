/*
 * Shows one ColumnInfoItem as a cover-and-title tile and opens the item's link on tap. The
 * constructor sizes the cover once; bindValue refills the views and stores the link as the tile's
 * tag, which the click handler reads back.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;

public class AlbumViewHolder extends DataPageRecycleAdapter.MagViewHolder<ColumnInfoItem> {

    @BindView(R.id.album_box)
    View albumBoxV;
    @BindView(R.id.album_cover)
    FrescoImageView albumCover;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    Context mContext;
    public AlbumViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_pay_album, null));
        mContext = context;
        // three covers per row, 84:61 aspect ratio
        ViewGroup.LayoutParams lp = albumCover.getLayoutParams();
        // Takes 70dp off the screen width and splits the rest three ways; on a 1080px screen where
        // dip2px yields 210px, the width is (1080-210)/3 = 290px and the height 290*61/84 = 210px
        // after integer division.
        lp.width = (IUtil.getDisplayWidth() - IUtil.dip2px(context,70))/3;
        lp.height= lp.width*61/84;
        albumCover.setLayoutParams(lp);
    }

    @Override
    public void bindValue(ColumnInfoItem entry , int index) {
        albumCover.loadView(entry.getPicCover(),R.color.image_def);
        titleV.setText(entry.getTitle());
        albumBoxV.setTag(entry.getLink());
    }

    @OnClick(R.id.album_box)
    public void albumBoxClick(View v){
        // A null link from the last bind leaves the tag null, and this check then skips
        // navigation.
        if(v.getTag()!=null){
            UrlScheme.toUrl(mContext,v.getTag().toString());
        }
    }


}
