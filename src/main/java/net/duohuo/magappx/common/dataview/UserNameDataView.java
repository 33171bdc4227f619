/*
 * Renders a user's name line: the name with its color and weight, a row of member group icons for
 * VIP users, and optional level and medal images. bindView reads every part from the User model.
 * The pixel sizes for the icons are computed once in the constructor from dp values. Icon views in
 * the row are kept between binds and reused by position, and surplus ones are hidden, so rebinding
 * this view for another user does not pile up children.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class UserNameDataView extends DataView<User> {


    @BindView(R.id.user_name)
    TextView userNameV;

    @BindView(R.id.level)
    SimpleDraweeView levelV;

    @BindView(R.id.medal)
    SimpleDraweeView medalV;

    @BindView(R.id.ll_member_group)
    LinearLayout llMemberGroup;

    @BindColor(R.color.link)
    int link;

    @BindColor(R.color.grey_dark)
    int grey_dark;

    /**
     * Gap in pixels before each member group icon, converted from 5dp at construction.
     */
    private int leftMargin;

    /**
     * Height in pixels of each member group icon, converted from 13dp; the width follows the image
     * through WRAP_CONTENT.
     */
    private int memberHeight;

    public UserNameDataView(Context context, View view) {
        super(context, view);
        leftMargin = IUtil.dip2px(context, 5f);
        memberHeight = IUtil.dip2px(context, 13f);
    }

    
    @Override
    public void bindView(User data) {
        if(data==null){
            return;
        }
        // For the thread's host, a full-width bracketed suffix is appended to the name.
        userNameV.setText(data.isHouser()?data.getName()+"（楼主）":data.getName());
        // A set default name color takes precedence over the VIP and host coloring below, with
        // "#ffffff" passed as parseColor's second argument.
        if (data.getDefaultNameColor() != null) {
           userNameV.setTextColor(SafeJsonUtil.parseColor(data.getDefaultNameColor(),"#ffffff"));
        } else {
            // VIP names get the VIP color in bold. Other names get the link color for the host or
            // grey otherwise, in normal weight, which resets any bold left by an earlier bind.
            if(data.getIsVip()){
                userNameV.setTextColor(SafeJsonUtil.parseColor(data.getVipNameColor()));
                userNameV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                if(data.isHouser()){
                    userNameV.setTextColor(link);
                }else{
                    userNameV.setTextColor(grey_dark);
                }
                userNameV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        if (data.getIsVip()){
            if(data.getMemberGroupIco()!=null&&data.getMemberGroupIco().size()>0){
                llMemberGroup.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.getMemberGroupIco().size(); i++) {
                    String url = data.getMemberGroupIco().get(i);
                    if (!TextUtils.isEmpty(url)) {
                        // A child already at this index is reused; otherwise a new icon view is
                        // appended with the stored margin and height.
                        if (i < llMemberGroup.getChildCount()) {
                            SimpleDraweeView oldChild = (SimpleDraweeView) llMemberGroup.getChildAt(i);
                            oldChild.setVisibility(View.VISIBLE);
                            FrescoResizeUtil.loadPic(oldChild,url);
                        } else {
                            SimpleDraweeView child = new SimpleDraweeView(context);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, memberHeight);
                            layoutParams.leftMargin = leftMargin;
                            FrescoResizeUtil.loadPic(child,url);
                            llMemberGroup.addView(child, layoutParams);
                        }
                    }
                }
                // Hides children past the list length: with three icons from a previous user and a
                // list of two, the third is set to GONE.
                for (int i = data.getMemberGroupIco().size(); i < llMemberGroup.getChildCount(); i++) {
                    llMemberGroup.getChildAt(i).setVisibility(View.GONE);
                }
            }else{
                llMemberGroup.setVisibility(View.GONE);
            }
        }else{
            llMemberGroup.setVisibility(View.GONE);
        }

        
        
        // The level and medal paths go through API.fixUrl before loading, and an empty or null
        // value hides that image.
        if(!TextUtils.isEmpty(data.getLevel())){
            FrescoResizeUtil.loadPic(levelV,API.fixUrl(data.getLevel()));
            levelV.setVisibility(View.VISIBLE);
        }else{
            levelV.setVisibility(View.GONE);
        }
        
        if(!TextUtils.isEmpty(data.getMedalPicUrl())){
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV,API.fixUrl(data.getMedalPicUrl()));
        }else{
            medalV.setVisibility(View.GONE);
        }
    }
}
