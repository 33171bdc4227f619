/*
 * Binds one rank-list entry. A member shows as a full-width square picture with name, age, a
 * joined detail line and group badges, while an ad shows as a bare picture. The item field keeps
 * the last bound entry, so the like button and the layout click act on the member currently shown.
 * Liking requires login and marks the heart only after the server accepts it.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.model.MeetRankListItem;

/**
 * A member in the big-picture style of the rank lists: picture, name and age, details, badges and
 * the like button; an ad opens its link.
 */
public class MeetRankListViewHolder extends DataPageRecycleAdapter.MagViewHolder<MeetRankListItem> {

    FrescoImageView picV;
    TextView tvNivknameAgeV;
    TextView tvInformationV;
    ImageView ivLoveOptionV;
    View llInfoBoxV;
    View view;
    LinearLayout llMemberGroup;
    final Context context;
    MeetRankListItem item;

    public MeetRankListViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_meet_rank_list, null));
        this.context = context;
    }

    @Override
    public void bindValue(MeetRankListItem data, int position) {
        item = data;
        // Holders are reused, so the heart state left by a previous entry is cleared on every
        // bind.
        ivLoveOptionV.setSelected(false);
        int width = IUtil.getDisplayWidth();
        // The picture is as tall as the screen is wide.
        picV.setWidthAndHeight(width, width);
        picV.loadView(data.getPicUrl(), R.color.image_def);
        boolean ad = SafeJsonUtil.getBoolean(data.getIsAd());
        llInfoBoxV.setVisibility(ad ? View.GONE : View.VISIBLE);
        tvNivknameAgeV.setText(data.getNickname() + "，" + data.getBirthdayAge());
        StringBuilder info = new StringBuilder();
        // Height and weight count as missing when empty or "0"; empty parts are skipped and the
        // rest joined by the separator, e.g. height "170", weight "0", distance "2km" and an empty
        // active time give "170cm，2km".
        for (String part : new String[]{TextUtils.isEmpty(data.getHeight()) || "0".equals(data.getHeight()) ? null : data.getHeight() + "cm",
                TextUtils.isEmpty(data.getWeight()) || "0".equals(data.getWeight()) ? null : data.getWeight() + "kg",
                data.getDistance(), data.getActiveTimeStr()}) {
            if (!TextUtils.isEmpty(part)) {
                info.append(info.length() > 0 ? "，" : "").append(part);
            }
        }
        tvInformationV.setText(info);
        // Badge views from the previous entry are removed before new ones are added; a null icon
        // list leaves the row empty.
        llMemberGroup.removeAllViews();
        if (data.getMemberGroupIco() != null) {
            for (String url : data.getMemberGroupIco()) {
                SimpleDraweeView badge = new SimpleDraweeView(context);
                FrescoResizeUtil.loadPic(badge, url);
                // Each badge is 13 dp high, with its width left to the image.
                llMemberGroup.addView(badge, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, IUtil.dip2px(context, 13)));
            }
        }
    }

    public void toEncounterOperation() {
        // The like request runs only once the user is logged in, and it always sends type 1, a
        // plain like.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = Net.url(FriendIndexActivity.likeUser);
                net.param("target_user_id", item.getUserId());
                net.param("type", 1);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            ivLoveOptionV.setSelected(true);
                        }
                    }
                });
            }
        });
    }

    public void layoutClick() {
        if (item == null) {
            return;
        }
        // An ad without a link falls through and opens the member page like a normal entry.
        if (SafeJsonUtil.getBoolean(item.getIsAd()) && !TextUtils.isEmpty(item.getLink())) {
            UrlScheme.toUrl(context, item.getLink());
            return;
        }
        Intent intent = new Intent(context, FriendIndexActivity.class);
        intent.putExtra("userId", item.getUserId());
        intent.putExtra("picUrl", item.getPicUrl());
        context.startActivity(intent);
    }
}
