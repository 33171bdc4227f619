/*
 * Shows one column summary from a ColumnInforBean, with its cover, title, short description, price
 * and button text, and opens the bean's link through UrlScheme when the whole layout is tapped.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.specialcolumn.bean.ColumnInforBean;

public class SpecialColumnInforDataView extends DataView<ColumnInforBean> {


    public SpecialColumnInforDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_specialcolumn_infor, null));
    }

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.des)
    TextView desV;


    @BindView(R.id.price)
    TextView priceV;

    @BindView(R.id.buy)
    TextView buyV;

    @BindView(R.id.layout)
    View layoutV;

    /**
     * Copies the bean's values into the views as they are; the cover falls back to the image_def
     * colour.
     */
    @Override
    public void bindView(ColumnInforBean bean) {
        picV.loadView(bean.getPicCover(),R.color.image_def);
        titleV.setText(bean.getTitle());
        desV.setText(bean.getSimpleDes());
        priceV.setText(bean.getPriceStr());
        buyV.setText(bean.getBtnStr());

    }


    /**
     * Uses the currently bound bean, so bindView must have run before this click can work.
     */
    @OnClick(R.id.layout)
    public void toColumnHome(){
        UrlScheme.toUrl(getContext(),getData().getLink());
    }
}
