/*
 * Renders one row of the followed-users list and picks among three looks by the bean's flags.
 * Official-top rows show the official heading. User-top rows show the mutual-contacts heading with
 * a count, and a -1 id turns the row into a bare placeholder. Other rows hide the heading. The
 * avatar and certification badge load in every case, the name box is handled by a
 * UserNameDataView, and a tap on the item opens the home page of the last bound user.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class ConcernedUsersDataView extends DataView<ConcernedUsers> implements View.OnClickListener {


    /**
     * The last non-null bean bound; onClick reads its user id, so a click acts on whatever was
     * bound most recently.
     */
    private ConcernedUsers usersAll;
    private UserNameDataView nameDataView;

    @BindView(R.id.item_placeholder)
    LinearLayout itemPlaceholder;
    @BindView(R.id.friend_concerned_avatar)
    FrescoImageView friendConcernedAvatar;
    @BindView(R.id.friend_concerned_classify)
    TextView friendConcernedClassify;
    @BindView(R.id.friend_concerned_tip)
    LinearLayout friendConcernedTip;
    @BindView(R.id.concerned_item)
    LinearLayout concernedItem;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;

    @BindString(R.string.contact_each_other)
    String contactEachOther;

    public ConcernedUsersDataView(Context context) {
        super(context);
        LayoutInflater factory = LayoutInflater.from(context);
        View view = factory.inflate(R.layout.dataview_concerned_users, null);
        setView(view);
        // The name area is a separate data view built on the name_box subview and is fed the bean
        // on every bind.
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
        // This view is its own listener; onClick dispatches on the clicked view's id.
        concernedItem.setOnClickListener(this);
    }

    @Override
    public void bindView(final ConcernedUsers usersAll) {
        // A null bean returns early and leaves the previous contents, and usersAll, as they were.
        if (usersAll == null) {
            return;
        }

        usersAll.setName(usersAll.getName());
        nameDataView.setData(usersAll);

        this.usersAll = new ConcernedUsers();
        this.usersAll = usersAll;

        // Visibility is reset to the ordinary look first, so a recycled row that showed a
        // placeholder before does not keep it.
        itemPlaceholder.setVisibility(View.GONE);
        concernedItem.setVisibility(View.VISIBLE);
        // The official flag is tested first, so a bean flagged both official-top and user-top
        // takes the official branch.
        if (usersAll.isOfficialTop()) {
            friendConcernedClassify.setText(R.string.contact_offical);
            friendConcernedTip.setVisibility(View.VISIBLE);
        } else if (usersAll.isUserTop()) {
            // friend_count must be stored as an Integer under that key; with 12, the heading reads
            // contactEachOther followed by "(12)".
            int friendCount = (Integer) get("friend_count");
            friendConcernedClassify.setText(contactEachOther + "(" + friendCount + ")");
            friendConcernedTip.setVisibility(View.VISIBLE);
            itemPlaceholder.setVisibility(View.VISIBLE);

            // An id of -1 leaves only the placeholder visible and hides the user item; any other
            // id reverses that, overriding the placeholder shown just above.
            if (usersAll.getId() == -1) {
                itemPlaceholder.setVisibility(View.VISIBLE);
                concernedItem.setVisibility(View.GONE);
            } else {
                itemPlaceholder.setVisibility(View.GONE);
                concernedItem.setVisibility(View.VISIBLE);
            }
        } else {
            // On this branch the placeholder stays hidden and the user item stays shown.
            friendConcernedTip.setVisibility(View.GONE);
        }

        // The avatar is loaded even for placeholder rows, where the item holding it is hidden.
        friendConcernedAvatar.loadView(usersAll.getHead(), R.drawable.default_avatar, true);

        // A null or empty certification url hides the badge; otherwise it is shown and loaded.
        if (TextUtils.isEmpty(usersAll.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(usersAll.getCertPicUrl(), R.color.image_def, true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.concerned_item:
                // Uses the user id of the last bound bean, not the row id checked in bindView.
                UrlSchemeProxy.userHome(context).userId(usersAll.getUserId()).go();
                break;
            default:
                break;
        }
    }

}
