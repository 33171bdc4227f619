/*
 * Shows the gift summary block for one item: a red count of givers, up to six round giver avatars,
 * and a flipper that cycles one line per gift. bindView reads the JSON model into the views bound
 * by the generated binding class. The two click handlers read the same model back through
 * getData() after UserApi.afterLogin runs their callback. Tapping the icon opens a GiftPopWindow.
 * When the user gives a gift there, the registered OnGiftViewListener is told so the owner can
 * refresh.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.main.login.UserApi;

/**
 * 赠送电子礼物
 */
public class ShowGiveGiftDataView extends DataView<JSONObject> {
    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView iconV;
    @BindView(net.duohuo.core.R.id.text)
    TextView textView;
    @BindView(R.id.gift_head_all)
    ImageView giftHeadAllV;
    @BindView(R.id.gift_view)
    View giftView;
    @BindView(R.id.gift_empty)
    View giftEmpty;
    @BindView(R.id.item)
    View itemV;
    @BindView(R.id.line)
    View lineV;
    @BindView(R.id.padding)
    View paddingV;
    LayoutInflater inflater;
    /**
     * Six avatar slots, in gift_head1 to gift_head6 order; bindView fills them by the index of the
     * gift_info entry, so the array length caps how many givers can be shown.
     */
    @BindViews({R.id.gift_head1, R.id.gift_head2, R.id.gift_head3, R.id.gift_head4, R.id.gift_head5, R.id.gift_head6})
    FrescoImageView[] giftHeadsv;
    /**
     * Holds one TextView per shown gift and cycles through them with the push-up animations set in
     * bindView.
     */
    @BindView(R.id.flipper)
    ViewFlipper fiipperV;
    /**
     * Optional; stays null until setOnGiftViewListener is called, and iconClick checks for null
     * before calling it.
     */
    OnGiftViewListener onGiftViewListener;

    public ShowGiveGiftDataView(Context context) {
        super(context);
        // The layout is inflated with a null parent and handed to setView before any bound field
        // such as iconV is touched in the next lines.
        setView(LayoutInflater.from(context).inflate(R.layout.show_give_gife_data_view, null));
        inflater = LayoutInflater.from(context);
        iconV.setImageResource(R.drawable.gift_icon_give);
    }

    @Override
    public void bindView(JSONObject model) {
        // A null model hides the item, gift area, line, icon and padding together.
        if (model == null) {
            itemV.setVisibility(View.GONE);
            giftView.setVisibility(View.GONE);
            lineV.setVisibility(View.GONE);
            iconV.setVisibility(View.GONE);
            paddingV.setVisibility(View.GONE);
        } else {
            fiipperV.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
            fiipperV.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
            // The count is prefixed to the caption and only its own characters are coloured: "12"
            // gives "12人送礼物" with the span over indices 0 to 2.
            String giftNum = model.getString("gift_giving_num");
            if (giftNum != null) {
                SpannableString span = new SpannableString(giftNum + "人送礼物");
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.gife_red)), 0, giftNum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(span);
            }
            JSONArray giftInfosArray = SafeJsonUtil.getJSONArray(model, "gift_info");
            // Every avatar slot and the all-givers arrow are hidden first, so only slots filled by
            // this model end up visible.
            giftHeadAllV.setVisibility(View.GONE);
            for (int k = 0; k < giftHeadsv.length; k++) {
                giftHeadsv[k].setVisibility(View.GONE);
            }
            // Clearing the flipper here keeps lines from an earlier bind out of the current
            // rotation.
            fiipperV.removeAllViews();
            // Capped to the six avatar slots: nine gift entries give size 6, and entries past
            // index 5 are never read.
            int size = giftInfosArray.size() > 6 ? 6 : giftInfosArray.size();
            if (size > 0) {
                giftView.setVisibility(View.VISIBLE);
                giftEmpty.setVisibility(View.GONE);
                for (int i = 0; i < size; i++) {
                    JSONObject info = giftInfosArray.getJSONObject(i);
                    // A null entry leaves its avatar slot hidden and adds no flipper line, but
                    // later entries keep their own index.
                    if (info == null) {
                        continue;
                    }
                    giftHeadsv[i].setVisibility(View.VISIBLE);
                    giftHeadsv[i].loadCircleView(info.getString("from_user_head"), R.drawable.default_avatar, true);
                    // Worked spans: from_user_name "Li", name "Rose", sum_num 2 gives "Li送出 Rose
                    // x2". The user part "Li送出 " is 5 chars and is grey over 0 to 5. "Rose x2" is
                    // 7 chars and is red over 5 to 12.
                    String user = info.getString("from_user_name") + "送出 ";
                    // A missing gift name becomes empty so the red span covers only " xN".
                    String gifeName = info.getString("name") == null ? "" : info.getString("name");
                    String gifeNum = " x" + info.getString("sum_num");
                    SpannableString sstring = new SpannableString(user + (gifeName + gifeNum));
                    sstring.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.gife_red)), user.length(), user.length() + (gifeName + gifeNum).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    sstring.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.grey_dark)), 0, user.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    TextView valueView = new TextView(context);
                    valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                    valueView.setEllipsize(TextUtils.TruncateAt.END);
                    valueView.setMaxEms(1);
                    // Lines are added to the flipper after it was cleared above, so each rebind
                    // shows only the current lines.
                    fiipperV.addView(valueView);
                    valueView.setText(sstring);
                }
                // Flipping starts only when at least one gift slot was counted; the empty branch
                // stops it instead.
                fiipperV.startFlipping();
                giftHeadAllV.setVisibility(View.VISIBLE);
            } else {//默认没送礼物
                giftView.setVisibility(View.GONE);
                giftEmpty.setVisibility(View.VISIBLE);
                fiipperV.stopFlipping();
            }
        }
    }

    /**
     * Runs only once afterLogin calls back. Opens the model's "link" through UrlScheme and does
     * nothing when the link is null or empty.
     */
    @OnClick(R.id.gift_head_all)
    public void giftHeadAllClick() {
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                String linkPath = getData().getString("link");
                if (TextUtils.isEmpty(linkPath)) {
                    return;
                }
                UrlScheme.toUrl(getContext(), linkPath);
            }
        });
    }

    /**
     * After login, opens the gift picker for the model's to_user_id and id. Only a completed gift
     * from this user reaches onGiftViewListener; onGivingGiftListener is left empty.
     */
    @OnClick(net.duohuo.core.R.id.icon)
    public void iconClick() {
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                GiftPopWindow giftPopWindow = new GiftPopWindow((Activity) getContext(), getData().getString("to_user_id"), getData().getString("id"), 3);
                giftPopWindow.show((Activity) getContext());
                giftPopWindow.setOnUserGivingGiftListener(new GiftPopWindow.OnUserGivingGiftListener() {
                    @Override
                    public void onUserGivingGiftListener(JSONObject data) {
                        if (onGiftViewListener != null) {
                            onGiftViewListener.onGiftViewListener();
                        }
                    }

                    @Override
                    public void onGivingGiftListener(JSONObject data) {

                    }
                });
            }

        });
    }

    public void setOnGiftViewListener(OnGiftViewListener onGiftViewListener) {
        this.onGiftViewListener = onGiftViewListener;
    }

    /**
     * Single callback the owner implements to react after the current user has given a gift from
     * this view.
     */
    public interface OnGiftViewListener {
        void onGiftViewListener();
    }

}
