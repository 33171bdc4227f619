package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

/**
 * Row for a nearby-user list; the whole user block opens that user's home page.
 */
public class NearByDataView extends DataView<NearByUserInfo> {

    @BindView(R.id.near_by_avatar)
    FrescoImageView nearByAvatar;
    @BindView(R.id.near_by_name_tv)
    TextView nearByNameTv;
    @BindView(R.id.near_by_distance_time_tv)
    TextView nearByDistanceTimeTv;
    @BindView(R.id.near_by_sex_img)
    ImageView nearBySexImg;
    @BindView(R.id.near_by_year_tv)
    TextView nearByYearTv;
    @BindView(R.id.near_by_sign_tv)
    TextView nearBySignTv;
    @BindView(R.id.near_by_sex_year_layout)
    LinearLayout nearBySexYearLayout;
    @BindView(R.id.near_by_user_layout)
    @ClickAlpha
    LinearLayout nearByUserLayout;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.near_by_level)
    FrescoImageView nearByLevel;
    @BindView(R.id.medal)
    FrescoImageView medalV;

    public NearByDataView(final Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_near_by, null);
        setView(view);

        // Registered once in the constructor and reads getData() at click time, so it follows
        // whatever item is currently bound; a click before the first bind would hit a null item.
        nearByUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.userHome(context).userId(getData().getUser_id()).go();
            }
        });

    }

    @Override
    public void bindView(final NearByUserInfo data) {
        nearByAvatar.loadView(data.getHead(), R.drawable.default_avatar, true);
        // The certification badge is hidden when there is no URL, so a recycled row never keeps a
        // previous user's badge.
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        nearByNameTv.setText(data.getName());
        nearByDistanceTimeTv.setText(data.getDistance_info());
        // sex: 1 = male, 2 = female, anything else unknown
        if (data.getSex() == 1) {
            nearBySexImg.setVisibility(View.VISIBLE);
            nearBySexImg.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_male_new));
            nearBySexYearLayout.setBackgroundResource(R.drawable.shape_near_by_male);
        } else if (data.getSex() == 2) {
            nearBySexImg.setVisibility(View.VISIBLE);
            nearBySexImg.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_female_new));
            nearBySexYearLayout.setBackgroundResource(R.drawable.shape_near_by_female);
        } else {
            // Unknown sex still gets the male background shape, but the icon is hidden.
            nearBySexYearLayout.setBackgroundResource(R.drawable.shape_near_by_male);
            nearBySexImg.setVisibility(View.GONE);
        }
        nearByYearTv.setText(data.getBirth_age());
        FrescoResizeUtil.loadPic(nearByLevel, data.getGroup_ico_src());

        // Medal visibility is set in both branches so recycling cannot leave a stale medal
        // visible.
        if(!TextUtils.isEmpty(data.getMedalPicUrl())){
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV, data.getMedalPicUrl());
        }else{
            medalV.setVisibility(View.GONE);
        }

        nearBySignTv.setText(data.getSign());
    }

}
