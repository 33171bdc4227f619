/*
 * Renders the header entry of the list: the initiator's avatar and name with a follow button, plus
 * a label and a divider line. With no initiator bound, the label, row and line are all hidden.
 * Tapping follow when the initiator is already followed opens their home page. Otherwise the
 * handler asks for login, and attentionToNet then sends the follow, flips isIsFans on the bound
 * item, and calls notifyChange after a successful reply. Tapping the row also opens the
 * initiator's home page.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import net.duohuo.magappx.circle.show.model.InitiatorItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class AnimateHeadDataView  extends DataView<InitiatorItem> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.line)
    View lineV;
    @BindView(R.id.item_view)
    View itemV;
    @BindView(R.id.attention)
    Button attentionV;
    @BindView(R.id.label)
    View labelV;

    /**
     * Fills name_box from the bound InitiatorItem; it is created once in the constructor and
     * reused on each bind.
     */
    UserNameDataView userNameDataView;

    public AnimateHeadDataView(Context context){
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.show_animate_head_two, null);
        setView(view);
        userNameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
    }

    @Override
    public void bindView(InitiatorItem item) {
        // The flag is true when there is no initiator. In that case the label, row and line become
        // GONE and binding stops. When an item is bound, all three become VISIBLE again.
        boolean visible = item == null;
        labelV.setVisibility(visible ? View.GONE : View.VISIBLE);
        itemV.setVisibility(visible ? View.GONE : View.VISIBLE);
        lineV.setVisibility(visible ? View.GONE : View.VISIBLE);
        if (visible) {
            return;
        }
        headV.loadView(item.getHead(), R.color.image_def, true);
        userNameDataView.setData(item);

        // Hides the follow button when the logged-in user is the initiator.
        boolean myself = UserApi.checkLogin() && Ioc.get(UserPreference.class).getUserId() == item.getUserId();
        attentionV.setVisibility(myself ? View.GONE : View.VISIBLE);
        // Shows "已关注" (following) with the unattention background when isIsFans is true, otherwise
        // "关注" (follow).
        attentionV.setBackgroundResource(item.isIsFans() ? R.drawable.shape_rectange_unattention : R.drawable.shape_rectange_attention);
        attentionV.setText(item.isIsFans() ? "已关注" : "关注");
    }

    @OnClick(R.id.attention)
    public void attentionClick(View view) {
        // With no item bound the header is hidden, so the click is ignored.
        if (getData() == null) {
            return;
        }

        boolean isFans = getData().isIsFans();
        // When the initiator is already followed, this opens their home page instead of
        // unfollowing.
        if (isFans) {
            UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
            return;
        }

        // The context is cast to Activity for the login flow, so this view needs an Activity
        // context.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if(!isFans) {
                    // For a follow, remove_his is not sent, so the -1 has no effect.
                    attentionToNet("http://app.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                }else{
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
     * Builds the request from url, adds remove_his=keepfollow only for a cancel, always adds the
     * target user_id, and sends it with get.
     */
    public void attentionToNet(String url, boolean isCancel, int keepfollow) {
        Net net = Net.url(url);
        if (isCancel) {
            net.param("remove_his", keepfollow);
        }

        // The flag is updated before the request is sent; the header is redrawn through
        // notifyChange only when the result reports success.
        getData().setIsFans(!isCancel);
        net.param("user_id", getData().getUserId());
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
     * A tap on the row opens the initiator's home page.
     */
    @OnClick(R.id.item_view)
    public void headClick() {
        if (getData() == null) {
            return;
        }
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }
}
