/*
 * Renders one forum member row. The constructor inflates the member item layout and hands its name
 * box to a UserNameDataView. bindView copies the item's name and sex into a single reused User,
 * passes it to that name view and loads a circular avatar. Tapping the row opens the home page of
 * the bound item's user id.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ForumMemberItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;

public class ForumMemeberDataView extends DataView<ForumMemberItem> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.sex)
    ImageView sexV;

    /**
     * One User instance is shared by every bind, and each bind overwrites its name and sex before
     * handing it to nameDataView.
     */
    User user = new User();
    UserNameDataView nameDataView;
    public ForumMemeberDataView(Context context) {
        super(context);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_member_item, null);
        setView(viewGroup);
        nameDataView = new UserNameDataView(context,viewGroup.findViewById(R.id.name_box));
    }

    @Override
    public void bindView(ForumMemberItem itemBean) {
        // A null item returns early, so the row keeps whatever the previous bind showed.
        if(itemBean == null){
            return;
        }
        user.setName(itemBean.getName());
        user.setSex(itemBean.getSex());
        nameDataView.setData(user);
        // The avatar is made circular on every bind, before the image loads.
        headV.asCircle(10);
        headV.loadView(itemBean.getHead(), R.color.image_def);
    }

    @OnClick(R.id.item_member)
    public void memberClick(View view) {
        IUtil.touchAlpha(view);
        // The user id is read from getData() at click time, so it always follows the most recently
        // bound item.
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

}
