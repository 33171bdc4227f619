/*
 * Shows a user's avatar, plus a certification badge when the user has a certification picture URL.
 * Tapping the avatar opens that user's home page through UrlSchemeProxy.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.dataview.model.User;

public class HeadDataView extends DataView<User> {

    public HeadDataView(Context context, View view) {
        super(context, view);
    }

    @BindView(R.id.head)
    FrescoImageView head;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;


    @Override
    public void bindView(User user) {
       // A null user returns early, so the avatar and badge keep whatever they showed before.
       if(user==null){
           return;
       }
       head.loadView(API.fixUrl(user.getHead()), R.drawable.default_avatar,true);
        // The badge is hidden when the URL is null or empty, and otherwise loaded from that URL,
        // which is passed without API.fixUrl.
        if (TextUtils.isEmpty(user.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(user.getCertPicUrl(), R.color.image_def);
        }
    }


    @OnClick(R.id.head)
    public void headClick() {
        // The guard stops a tap from acting when no user has been bound yet.
        if(getData() == null){
            return;
        }
        UrlSchemeProxy.userHome(context).userId(getData().getId()).go();
    }

}
