/*
 * Shows one card as a list item: the constructor sizes the inflated layout to the screen, bindView
 * fills images and texts from a Card, and a tap goes to the item click listener or opens the
 * card's link.
 */
package net.duohuo.magappx.main.user.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.user.model.Card;

public class CardView extends DataView<Card> implements View.OnClickListener {

    @BindView(R.id.cardpic)
    FrescoImageView cardPicV;
    @BindView(R.id.cardicon)
    FrescoImageView cardiconV;
    @BindView(R.id.shopname)
    TextView shopNameV;
    @BindView(R.id.carddes)
    TextView carddesV;
    @BindView(R.id.statue)
    TextView statueV;

    public CardView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_view, null);
        View layout = view.findViewById(R.id.layout);
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        // The card spans the display width less 30dp, e.g. 1080px wide at density 3 gives 1080 -
        // 90 = 990px.
        lp.width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 30);
        // Height keeps a 600:186 ratio: 990 / 600 * 186 = 306.9, truncated to 306px.
        lp.height = (int) (lp.width / 600.0f * 186);
        layout.setLayoutParams(lp);
        setView(view);
    }

    @Override
    public void bindView(Card obj) {
        getRootView().setOnClickListener(this);
        cardPicV.setCornerRadius(IUtil.dip2px(context, 6));
        cardPicV.loadView(obj.cardPic, R.color.image_def);
        cardiconV.asCircle();
        cardiconV.loadView(obj.getIcon(), R.color.image_def);
        shopNameV.setText(obj.shopName);
        carddesV.setText(obj.getCardDes());
        // Only a count above one is prefixed, so 3 gives "3张·" before the status, while 1 or 0
        // shows the status alone.
        statueV.setText((obj.getNum() > 1 ? obj.getNum() + "张·" : "") + obj.getStatus());
    }

    @Override
    public void onClick(View v) {
        // A listener, when set, takes over the tap; otherwise the card's link is opened through
        // UrlScheme.
        if(onItemClickListener != null){
            onItemClickListener.onItemClick(getData(), getPosition());
        } else {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }
}
