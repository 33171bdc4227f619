/*
 * Shows one member of a finished list: avatar, name through a nested UserNameDataView, and a line
 * with the last check-in time and the done-over-total counts. Tapping the row opens that user's
 * home page.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.Finishlits;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class FinishListDataView extends DataView<Finishlits> {

    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.re_avatar)
    RelativeLayout reAvatar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.re_parent)
    RelativeLayout reParent;
    UserNameDataView nameDataView;

    public FinishListDataView( Context context) {
        super(context);
        View view = View.inflate(context,R.layout.finishlist_item,null);
        // The name view is built on the name_box inside this same inflated layout before setView,
        // so it shares this row's views.
        nameDataView = new UserNameDataView(context,view.findViewById(R.id.name_box));
        setView(view);
    }

    @Override
    public void bindView(final Finishlits finishlits) {
        ivAvatar.setImageURI(finishlits.getHead());
        nameDataView.setData(finishlits);
        // Example: time T with 3 check-ins of 5 tasks gives T, two spaces, the fixed label, then
        // 3/5.
        tvContent.setText(finishlits.getLast_punch_card_time()+"  打卡完成"+finishlits.getPunch_card_num()+"/"+finishlits.getTask_num());
        // Each bind replaces the previous listener, so a reused row opens the home page of the
        // user bound last.
        reParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlSchemeProxy.userHome(context).userId(finishlits.getUserId()).go();
            }
        });
    }
}
