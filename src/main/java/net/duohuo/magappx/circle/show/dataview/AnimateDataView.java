/*
 * Renders one row of a ranked list of users: the rank number with a badge for the first three, the
 * avatar with an optional certification icon, the name, like and reply counts, and a follow
 * button. bindView fills the row from an AnimateItem, and the click handlers read that same item
 * back through getData(). When the user is already followed, tapping the follow button opens that
 * user's home page. Otherwise the handler asks for login, and attentionToNet then sends a follow
 * request, flips the item's follow flag, and rebinds through notifyChange when the server reports
 * success.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.AnimateItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class AnimateDataView extends DataView<AnimateItem> {


    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tagv)
    FrescoImageView headTag;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.ranking)
    TextView randkingV;
    @BindView(R.id.head_tag)
    ImageView headTagV;
    @BindView(R.id.attention)
    Button attentionV;

    /**
     * Text colours for ranks one to three; grey_light is used for every other rank.
     */
    @BindColor(R.color.rank_first)
    int rankFirst;

    @BindColor(R.color.rank_second)
    int rankSecond;

    @BindColor(R.color.rank_third)
    int rankThird;

    @BindColor(R.color.grey_light)
    int grey_light;

    /**
     * Fills the name_box area from the same item; it is created once in the constructor and reused
     * on every bind.
     */
    UserNameDataView userNameDataView;


    public AnimateDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.animate_item, null);
        setView(view);
        userNameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
    }

    @Override
    public void bindView(AnimateItem item) {
        if (item == null) {
            return;
        }
        // The rank is the list position plus one, and the int sum is computed before the string
        // join, so position 2 shows "3".
        randkingV.setText(getPosition() + 1 + "");
        // Ranks 1 to 3 show a badge and their own colour. Any other rank, for example position 5
        // giving rank 6, hides the badge and uses grey. Each branch sets visibility so that a
        // badge from an earlier bind does not linger.
        switch (getPosition() + 1) {
            case 1:
                headTagV.setVisibility(View.VISIBLE);
                headTagV.setImageResource(R.drawable.topic_activelist_first);
                randkingV.setTextColor(rankFirst);
                break;
            case 2:
                headTagV.setVisibility(View.VISIBLE);
                headTagV.setImageResource(R.drawable.topic_activelist_second);
                randkingV.setTextColor(rankSecond);
                break;
            case 3:
                headTagV.setVisibility(View.VISIBLE);
                headTagV.setImageResource(R.drawable.topic_activelist_third);
                randkingV.setTextColor(rankThird);
                break;
            default:
                headTagV.setVisibility(View.GONE);
                randkingV.setTextColor(grey_light);
                break;
        }
        headV.loadView(item.getHead(), R.color.image_def, true);
        // The certification icon is shown only when the item has a non-empty picture URL; a null
        // or empty value hides it.
        if (TextUtils.isEmpty(item.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(item.getCertPicUrl(), R.color.image_def);
        }

        userNameDataView.setData(item);

        StringBuilder desBuilder = new StringBuilder();
        // For 12 likes and 3 replies this builds "收到12个赞 · 3条回复" (received 12 likes · 3 replies).
        desBuilder.append("收到").append(item.getApplaudCount()).append("个赞 · ").append(item.getReplyCount()).append("条回复");
        desV.setText(desBuilder);

        // True only when a logged-in user is looking at their own row; the follow button is hidden
        // on that row.
        boolean myself = UserApi.checkLogin() && Ioc.get(UserPreference.class).getUserId() == item.getUserId();
        attentionV.setVisibility(myself ? View.GONE : View.VISIBLE);
        // The background and label follow isIsFans: "已关注" (following) when true, "关注" (follow)
        // when false.
        attentionV.setBackgroundResource(item.isIsFans() ? R.drawable.shape_rectange_unattention : R.drawable.shape_rectange_attention);
        attentionV.setText(item.isIsFans() ? "已关注" : "关注");
    }

    @OnClick(R.id.attention)
    public void attentionClick(View view) {
        // Ignores clicks that arrive before any item is bound.
        if (getData() == null) {
            return;
        }

        boolean isFans = getData().isIsFans();
        // When the user is already followed, the button acts as a link to their home page rather
        // than as an unfollow.
        if (isFans) {
            UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
            return;
        }

        // The follow request is handed to afterLogin as a callback. The context is cast to
        // Activity, so this view must be created with an Activity context.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (!isFans) {
                    // This is a follow, so isCancel is false, remove_his is not sent, and -1 has
                    // no effect.
                    attentionToNet("http://app.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                } else {
                    ActionSheet attentionSheet = new ActionSheet(context);
                    View name = LayoutInflater.from(context).inflate(R.layout.action_sheet_item, null);
                    TextView nameV = name.findViewById(R.id.name);
                    nameV.setTextColor(context.getResources().getColor(R.color.grey_light));
                    nameV.setText("确定要取消关注吗");
                    attentionSheet.addItemView(name);
                    attentionSheet.setItems(new String[]{"取消关注", "取消关注并将我从对方关注列表中删除"});
                    attentionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                        @Override
                        public void onAction(Integer integer) {
                            if (1 == integer) {
                                attentionToNet("http://app.example/mag/user/v1/UserRelation/removeRelation", true, 0);
                            } else if (2 == integer) {
                                attentionToNet("http://app.example/mag/user/v1/UserRelation/removeRelation", true, 1);
                            }
                        }
                    });
                    attentionSheet.show((Activity) context);
                }
            }
        });
    }

    /**
     * Sends a follow or unfollow request for the bound user. keepfollow is sent as remove_his only
     * when isCancel is true, and getData() must be non-null when this is called.
     */
    public void attentionToNet(String url, boolean isCancel, int keepfollow) {
        Net net = Net.url(url);
        if (isCancel) {
            net.param("remove_his", keepfollow);
        }

        // The local flag is set before the request goes out: true after a follow, false after a
        // cancel. The row is redrawn through notifyChange only when the result reports success.
        getData().setIsFans(!isCancel);
        net.param("user_id", getData().getUserId());
        // get sends the request and passes its Result to onResult; an unsuccessful result leaves
        // the row as already drawn.
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    notifyChange();
                }
            }
        });
    }

    /**
     * Tapping anywhere on the row opens the user's home page.
     */
    @OnClick(R.id.item_view)
    public void headClick() {
        if (getData() == null) {
            return;
        }
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

}
