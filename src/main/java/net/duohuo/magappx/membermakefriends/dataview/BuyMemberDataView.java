/*
 * Shows one tappable picture for a MemberAuthorItem and opens that item's buy-member URL on tap.
 * bindView hides the image when the item is null or its picture URL is empty, and otherwise loads
 * it. picClick reads whatever item is currently bound through getData.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.membermakefriends.model.MemberAuthorItem;

public class BuyMemberDataView extends DataView<MemberAuthorItem> {
    @BindView(R.id.pic)
    FrescoImageView frescoImageView;

    public BuyMemberDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_buy_member, null));
    }

    @Override
    public void bindView(MemberAuthorItem memberAuthorItem) {
        // The null and empty-URL cases both only hide the image and return early, so nothing is
        // loaded.
        if (memberAuthorItem == null) {
            frescoImageView.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(memberAuthorItem.getPicUrl())) {
            frescoImageView.setVisibility(View.GONE);
            return;
        }
        frescoImageView.setVisibility(View.VISIBLE);
        frescoImageView.loadView(memberAuthorItem.getPicUrl(), R.color.image_def);
    }

    @OnClick(R.id.pic)
    public void picClick() {
        // Ignores taps when nothing is bound, and also drops rapid repeat taps through
        // isFastDoubleClick, on top of the debouncing listener the binding installs.
        if (getData() != null && !OnClickUtil.isFastDoubleClick()) {
            UrlScheme.toUrl(context, getData().getBuyMemberUrl());
        }
    }
}
