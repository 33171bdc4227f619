/*
 * Renders one card-record row. The constructor inflates the row layout and sizes it from the
 * screen width. bindView fills the name, business text, round icon and optional card picture from
 * a CardRecordItem, and a tap on the row opens the item's link. The view and color fields are
 * filled in by CardRecordItemDataView_ViewBinding, which also routes the row's click to
 * layoutClick.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.user.model.CardRecordItem;

public class CardRecordItemDataView extends DataView<CardRecordItem> {

    @BindView(R.id.cardpic)
    FrescoImageView cardPicV;

    @BindView(R.id.cardicon)
    FrescoImageView cardiconV;

    @BindView(R.id.shopname)
    TextView shopNameV;

    @BindView(R.id.carddes)
    TextView carddesV;

    /**
     * The three colors are resolved from resources by the binding class. bindView picks between
     * them per item, so the same row recolors itself when it is reused for a different type.
     */
    @BindColor(R.color.grey_dark)
    int greyDark;

    @BindColor(R.color.grey_light)
    int greyLight;

    @BindColor(R.color.white)
    int white;

    public CardRecordItemDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_record_view, null);
        View layout = view.findViewById(R.id.layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // The row is 30dp narrower than the screen. For example, on a 1080px-wide screen where
        // 30dp is 90px, the width is 990px.
        params.width = IUtil.getDisplayWidth() - IUtil.dip2px(context,30);
        // Keeps a fixed 600:186 aspect ratio. Continuing the example, 990 / 600 * 186 = 306.9,
        // which the int cast truncates to 306px.
        params.height = (int)(params.width / 600f * 186);
        layout.setLayoutParams(params);
        setView(view);
    }

    @Override
    public void bindView(CardRecordItem data) {
        shopNameV.setText(data.name);
        carddesV.setText(data.businessName);
        // Called on every bind, so the icon stays circular whichever item the reused row shows.
        cardiconV.asCircle();
        cardiconV.loadView(data.businessIconUrl, R.color.image_def);

        // Comparing from the literal side makes a null type count as not a card instead of
        // throwing. Only the exact string "2" selects the card styling.
        boolean isCard = "2".equals(data.type);
        carddesV.setTextColor(isCard ? white : greyDark);
        shopNameV.setTextColor(isCard ? white : greyLight);
        // With GONE the picture also stops taking up space, and it is not loaded at all for
        // non-card items.
        cardPicV.setVisibility(isCard ? View.VISIBLE : View.GONE);
        if(isCard){
            cardPicV.loadView(data.cardPicUrl, R.color.image_def);
        }

    }

    @OnClick(R.id.layout)
    public void layoutClick(){
        // A tap before any data is bound, or on an item with an empty link, does nothing.
        if(getData() == null || TextUtils.isEmpty(getData().link)){
            return ;
        }
        // The stored link is passed through API.fixUrl before UrlScheme decides where to navigate.
        UrlScheme.toUrl(context, API.fixUrl(getData().link));
    }
}
