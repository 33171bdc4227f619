/*
 * Shows one member row. bindView loads the avatar, shows the certification badge only when its URL
 * is non-empty, and hands the whole member to a UserNameDataView that shares the same inflated
 * view. Tapping the row opens that member's home page by user id.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class ShowMemberDataView extends DataView<ShowMember> {


    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.user_name)
    TextView nameV;

    @BindView(R.id.sex)
    ImageView sexV;

    UserNameDataView nameDataView;

    @BindView(R.id.item_member)
    @ClickAlpha
    View itemV;

    public ShowMemberDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.circle_member_item, null);
        // Gets the same inflated row as this view, so name rendering is delegated to it rather
        // than done through nameV here.
        nameDataView = new UserNameDataView(context,view);
        setView(view);
    }

    @Override
    public void bindView(ShowMember data) {
        headV.loadView(data.getHead(), R.color.grey_bg, true);
        // TextUtils.isEmpty treats null as empty, so a missing URL also hides the badge.
        if (TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        } else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        nameDataView.setData(data);
    }

    @OnClick(R.id.item_member)
    public void memberClick(View view) {
        // The tapped row is faded with touch alpha before the user-home scheme is opened with the
        // bound member's id.
        IUtil.touchAlpha(view);
        UrlSchemeProxy.userHome(context)
                .userId(getData().getUserId())
                .go();
    }
}
