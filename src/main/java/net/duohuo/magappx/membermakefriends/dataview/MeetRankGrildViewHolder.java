/*
 * Shows one cell of a three-column grid of members: a square photo, a distance label, an online
 * dot, a bottom shadow and a row of identity badge icons. The constructor sizes the square and
 * styles the dot and shadow once; bindValue fills the cell from a MeetRankListItem and keeps that
 * item for the click handler. Clicking the cell requires login, then either opens an ad link or
 * starts FriendIndexActivity for the member with a fade transition.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.model.MeetRankListItem;

public class MeetRankGrildViewHolder extends DataPageRecycleAdapter.MagViewHolder<MeetRankListItem> {

    @BindView(R.id.itemm_box)
    ViewGroup itemmBoxV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.textview)
    TextView textviewV;
    @BindView(R.id.view)
    View viewV;
    @BindView(R.id.view_bottom)
    View viewBottomV;
    @BindView(R.id.ll_member_group)
    LinearLayout llMemberGroup;
    /**
     * The cell's side length in pixels, shared by the box and the photo.
     */
    int width;
    Context context;
    /**
     * The last bound item; onClick reads it, so clicks act on whatever bindValue set most
     * recently.
     */
    MeetRankListItem listItem;

    public MeetRankGrildViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_meet_rank_grild_dataview, null));
        this.context = context;
        // Takes 26dp off the screen width and splits the rest into 3; for example, on a 1080 px
        // screen where 26dp is 78 px, each side is (1080 - 78) / 3 = 334 px.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 26)) / 3;
        ViewGroup.LayoutParams layoutParams = itemmBoxV.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        itemmBoxV.setLayoutParams(layoutParams);
        leftMargin = IUtil.dip2px(context, 5);
        memberHeight = IUtil.dip2px(context, 13);
        // The online indicator is drawn as an oval in a fixed green.
        ShapeUtil.shapeOval(viewV, 0, "#42BD56");
        // The bottom strip gets a gradient from a translucent black to a fully transparent color,
        // oriented from bottom to top, so the distance text stays readable over the photo.
        ShapeUtil.shapeRectShadow(viewBottomV, "#b3000000", "#00000000", IUtil.dip2px(context, 5), GradientDrawable.Orientation.BOTTOM_TOP);
    }

    private int leftMargin;
    private int memberHeight;

    @Override
    public void bindValue(MeetRankListItem data, int pos) {
        this.listItem = data;
        List<String> identityUrls = data.getMemberGroupIco();
        if (identityUrls != null && data.getMemberGroupIco().size() > 0) {
            llMemberGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getMemberGroupIco().size(); i++) {
                String identityUrl = data.getMemberGroupIco().get(i);
                if (!TextUtils.isEmpty(identityUrl)) {
                    if (i < llMemberGroup.getChildCount()) {
                        SimpleDraweeView childA = (SimpleDraweeView) llMemberGroup.getChildAt(i);
                        childA.setVisibility(View.VISIBLE);
                        FrescoResizeUtil.loadPic(childA, identityUrl);
                    } else {
                        SimpleDraweeView childA = new SimpleDraweeView(context);
                        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, memberHeight);
                        flp.leftMargin = leftMargin;
                        FrescoResizeUtil.loadPic(childA, identityUrl);
                        llMemberGroup.addView(childA, flp);
                    }
                }
            }
            // For example, 1 badge in a row that already has 3 children leaves children 1 and 2
            // gone.
            for (int i = data.getMemberGroupIco().size(); i < llMemberGroup.getChildCount(); i++) {
                llMemberGroup.getChildAt(i).setVisibility(View.GONE);
            }
        } else {
            llMemberGroup.setVisibility(View.GONE);
        }
        picV.setWidthAndHeight(width, width);
        // Ad items load the smaller picture URL; member items load the full picture URL, which is
        // also passed on when the cell is clicked.
        if (SafeJsonUtil.getBoolean(listItem.getIsAd())) {
            picV.loadView(data.getPicMinUrl(), R.color.image_def);
        } else {
            picV.loadView(data.getPicUrl(), R.color.image_def);
        }
        textviewV.setText(data.getDistance());
        // The dot shows only when the online flag is exactly "1".
        viewV.setVisibility("1".equals(data.getIsOnline()) ? View.VISIBLE : View.GONE);
    }


    /**
     * The holder's context is cast to Activity here and inside the callback, so it must be built
     * with an Activity.
     */
    @OnClick(R.id.itemm_box)
    public void onClick() {
        // The navigation runs inside the login callback, so it happens only once the user is
        // logged in.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // A second click arriving too soon after the first is dropped.
                if (OnClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Ads that have a non-empty link open that link and stop; an ad without a link
                // falls through to the member page.
                if (SafeJsonUtil.getBoolean(listItem.getIsAd()) && !TextUtils.isEmpty(listItem.getLink())) {
                    UrlScheme.toUrl(context, listItem.getLink());
                    return;
                }
                // The member page receives the user id and the same picture URL this cell loaded.
                Intent intent = new Intent(context, FriendIndexActivity.class);
                intent.putExtra("userId", listItem.getUserId());
                intent.putExtra("picUrl", listItem.getPicUrl());
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

    }
}
