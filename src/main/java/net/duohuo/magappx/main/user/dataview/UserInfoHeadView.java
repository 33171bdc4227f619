/*
 * Shows the header for the signed-in user. bindView first builds a User for the nested
 * UserNameDataView. It then either switches to a logged-out look through showLogin, or fills in
 * the avatar, certification tag, coin, level and follower counts and saves the avatar into
 * UserPreference. Each click handler first goes through checkLogin, which opens the login page
 * when nobody is signed in. Otherwise the handler opens the matching page using the user id.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.UserInfo;

public class UserInfoHeadView extends DataView<UserInfo> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.sex)
    SimpleDraweeView sexV;
    @BindView(R.id.tagv)
    FrescoImageView tagV;
    @BindView(R.id.signature)
    TextView signatureV;

    @BindView(R.id.box1)
    View box1V;
    @BindView(R.id.coin_name)
    TextView coinNameV;
    @BindView(R.id.coin_number)
    TextView coinNumberV;
    @BindView(R.id.level_name)
    TextView levelNameV;
    @BindView(R.id.fans_count)
    TextView fansCountV;
    @BindView(R.id.attention_count)
    TextView attentionCountV;

    @Inject
    UserPreference preference;
    @BindColor(R.color.white)
    int white;

    @Inject
    SiteConfig siteConfig;
    /**
     * Built in both constructors from the layout's name_box, so it exists before any bind.
     */
    UserNameDataView nameDataView;

    /**
     * This constructor uses an existing rootView and builds nameDataView from its name_box.
     */
    public UserInfoHeadView(Context context, View rootView) {
        super(context, rootView);
        nameDataView=new UserNameDataView(context,rootView.findViewById(R.id.name_box));
    }

    public UserInfoHeadView(Context context) {
        super(context);
        // Inflates its own layout, while the other constructor reuses a given root.
        View view = LayoutInflater.from(context).inflate(R.layout.user_info_head_view, null);
        setView(view);
        nameDataView=new UserNameDataView(context,view.findViewById(R.id.name_box));
    }

    @Override
    public void bindView(UserInfo data) {

        // A null model leaves every view as it was.
        if (data == null)
            return;

        boolean hasLogin = UserApi.checkLogin();

        // When logged out, the name becomes a fixed prompt text, VIP becomes "0" and the icon
        // fields are null.
        User user=new User();
        user.setName(hasLogin?data.getName():"点击登录");
        user.setIsVip(hasLogin?data.getIsVip():"0");
        user.setMemberGroupIco(hasLogin?data.getMemberGroupIco():null);
        user.setLevel(hasLogin?data.getGroupIconSrc():null);
        user.setMedalPicUrl(hasLogin?data.getMedalPicUrl():null);
        nameDataView.setData(user);
        // The name box is set before this check so it updates in both states. The rest of bindView
        // runs only when logged in.
        if (!hasLogin) {
            showLogin();
            return;
        }

        headV.setCircle(white);
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);

        if (TextUtils.isEmpty(data.getCertPicUrl())){
            tagV.setVisibility(View.GONE);
        }else {
            tagV.setVisibility(View.VISIBLE);
            tagV.loadView(data.getCertPicUrl(), R.color.image_def);
        }

        // The avatar is saved and committed only when non-empty, so an empty value never
        // overwrites a stored one.
        if(!TextUtils.isEmpty(data.getHead())){
            preference.setHead(data.getHead());
            preference.commit();
        }

        box1V.setVisibility(View.VISIBLE);
        coinNameV.setText(data.getCoinName());
        coinNumberV.setText(data.getScore());
        levelNameV.setText(data.getGroupName());
        // Concatenating with "" turns each count into a String before it is shown.
        fansCountV.setText("" + data.getFansCount());
        attentionCountV.setText("" + data.getFollowCount());

        // Unlike UserInfoHeadDataView, this leaves the model's sign unchanged.
        String sign = data.getSign();
        if (TextUtils.isEmpty(sign)) {
            sign = "暂无签名";
        }
        signatureV.setText(sign);
    }

    /**
     * Used for the logged-out state. It shows a fixed prompt text and the default head image, and
     * hides the stats box and the certification tag.
     */
    public void showLogin() {
        signatureV.setText("登录后查看更多");
        headV.loadView("", R.drawable.head_default);
        box1V.setVisibility(View.GONE);
        tagV.setVisibility(View.GONE);
    }


    @OnClick(R.id.coin_layout)
    public void scoreLayoutClick(View view) {
        if (!checkLogin())
            return;
        // The user id comes from the injected preference and is appended to the page address.
        UrlScheme.toUrl(context, "http://app.example/mag/user/v1/user/scoreview?user_id=" + preference.getUserId());
    }

    @OnClick(R.id.level_layout)
    public void levelLayoutClick() {
        if (!checkLogin())
            return;
        UrlScheme.toUrl(context, "http://app.example/mag/user/v1/user/level");
    }

    @OnClick(R.id.fans_layout)
    public void signLayoutClick() {
        if (!checkLogin())
            return;
        // Passes the bound model's fan count and the user id read from Ioc, so getData() must be
        // non-null here.
        UrlSchemeProxy.fanslist(context).fans_count(getData().getFansCount()).user_id(Ioc.get(UserPreference.class).getUserId()).action_name("fans").go();
    }

    @OnClick(R.id.attention_layout)
    public void attentionLayout() {
        if (!checkLogin())
            return;
        UrlSchemeProxy.followlist(context).fans_count(getData().getFollowCount()).user_id(Ioc.get(UserPreference.class).getUserId()).action_name("follow").go();
    }

    @OnClick(R.id.userlayout)
    public void avatarLayoutClick(View view) {
        if (!checkLogin())
            return;
        // Opens the edit page for a result under the request code IntentUtils.code_start_userinfo.
        UrlSchemeProxy.useredit(context).goForResult(IntentUtils.code_start_userinfo);
    }

    /**
     * Returns true when logged in. Otherwise it starts the login page and returns false, and every
     * handler above stops on false.
     */
    public boolean checkLogin() {
        if (UserApi.checkLogin()) {
            return true;
        }
        UrlSchemeProxy.login(context).go();
        return false;
    }
}
