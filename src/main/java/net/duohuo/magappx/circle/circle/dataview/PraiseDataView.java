/*
 * Shows one praise entry as a member row with an avatar, an optional certification badge and a
 * name rendered by a UserNameDataView, and opens the user's home page when the row is tapped.
 */
package net.duohuo.magappx.circle.circle.dataview;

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
import net.duohuo.magappx.circle.circle.model.PraiseItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class PraiseDataView extends DataView<PraiseItem> {

    @BindView(R.id.item_member)
    @ClickAlpha
    View itemV;

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.sex)
    ImageView sexV;


    @BindView(R.id.user_name)
    TextView nameV;
    UserNameDataView nameDataView;

    public PraiseDataView(Context context) {
        super(context);
        View itemView =  View.inflate(context, R.layout.circle_member_item, null);
        // The name sub-view gets the inflated row before setView, and bindView later hands it the
        // user to render.
        nameDataView = new UserNameDataView(context, itemView);
        setView(itemView);
    }


    @Override
    public void bindView(PraiseItem data) {
        // An entry without a user leaves whatever the row showed before unchanged.
        if(data == null || data.getUser() == null) {
            return;
        }
        headV.loadView(data.getUser().getHead(), R.color.grey_bg, true);

        // The badge is hidden when there is no certification picture URL, so a reused row does not
        // keep another user's badge.
        if (TextUtils.isEmpty(data.getUser().getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getUser().getCertPicUrl(), R.color.image_def);
        }

        nameDataView.setData(data.getUser());

    }

    @OnClick(R.id.item_member)
    public void memberClick(View view) {
        // Applies the touch-alpha effect again on each tap, in addition to the one applied at
        // inject time.
        IUtil.touchAlpha(view);
        UrlSchemeProxy.userHome(context)
                .userId(getData().getUserId()).go();

    }


}
