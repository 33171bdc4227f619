/*
 * Renders the header block of a user's authentication page from a UserAuthenticationHeadItem. It
 * shows the avatar, name, certification badge and description, and level and medal images. The
 * constructor inflates the layout, and bindView fills the bound widgets each time an item is
 * shown.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.user.model.UserAuthenticationHeadItem;

/**
 * The widget fields and the white color are filled by UserAuthenticationHeadView_ViewBinding from
 * the ids in their annotations.
 */
public class UserAuthenticationHeadView extends DataView<UserAuthenticationHeadItem> {

    @BindView(R.id.head)
    FrescoImageView headV;//头像
    @BindView(R.id.tagv)
    FrescoImageView tagV;//认证标示图片
    @BindView(R.id.user_name)
    TextView nameV;//姓名
    @BindView(R.id.signature)
    TextView signV;//认证说明
    @BindView(R.id.sex)
    SimpleDraweeView sexV;//性别
    @BindView(R.id.level)
    SimpleDraweeView levelV;//等级
    @BindView(R.id.medal)
    SimpleDraweeView medalV;//勋章

    @BindColor(R.color.white)
    int white;

    public UserAuthenticationHeadView(Context context) {
        super(context);
        // Inflated with no parent, so the layout's root layout parameters are not applied here;
        // setView hands the result to DataView.
        View view = LayoutInflater.from(context).inflate(R.layout.user_authentication_head_view, null);
        setView(view);
    }

    @Override
    public void bindView(UserAuthenticationHeadItem item) {
        // Passes the bound white color to setCircle before loading the avatar, with default_avatar
        // used as the placeholder.
        headV.setCircle(white);
        headV.loadView(item.getHead(), R.drawable.default_avatar, true);

        // Both branches set visibility, so a view reused for another item does not keep a badge
        // that the new item lacks.
        if (TextUtils.isEmpty(item.getCertPicUrl())) {
            tagV.setVisibility(View.GONE);
        } else {
            tagV.setVisibility(View.VISIBLE);
            tagV.loadView(item.getCertPicUrl(), R.color.image_def);
        }

        nameV.setText(item.getName());
        // With no certification text, the label is followed by the fixed "none yet" wording
        // instead of an empty value.
        signV.setText(TextUtils.isEmpty(item.getCertDes())?"认证说明：暂无":"认证说明："+item.getCertDes());
        // The sex icon is bound but always hidden in this header.
        sexV.setVisibility(View.GONE);
        FrescoResizeUtil.loadPic(levelV,item.getGroup_level());
        // The medal image is requested only when a medal URL is present.
        if (!TextUtils.isEmpty(item.getMedalPicUrl())) {
            FrescoResizeUtil.loadPic(medalV,item.getMedalPicUrl());
        }
    }

}
