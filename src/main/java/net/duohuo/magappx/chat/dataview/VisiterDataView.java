/*
 * Shows one recent-visitor row: avatar, level badge, an optional medal and certification tag, name
 * and signature. A tap opens that visitor's home page. bindView fills the views from a
 * VisiterBean, and toUserHome reads the bean back through getData.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.VisiterBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class VisiterDataView extends DataView<VisiterBean> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.level)
    FrescoImageView levelV;
    @BindView(R.id.medal)
    FrescoImageView medalV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.sign)
    TextView signV;
    @BindView(R.id.itemlayout)
    @ClickAlpha
    View itemlayout;

    public VisiterDataView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_resent_visiter, null);
        setView(v);
    }

    @Override
    public void bindView(VisiterBean data) {
        // Falls back to default_avatar while loading or on failure; the meaning of the trailing
        // true is not defined by this code.
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        FrescoResizeUtil.loadPic(levelV, data.getLevel());
        // Rows are reused, so both branches set visibility. Without the GONE branch, a row with no
        // medal would keep the previous visitor's medal.
        if(!TextUtils.isEmpty(data.getMedalPicUrl())){
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV,data.getMedalPicUrl());
        }else {
            medalV.setVisibility(View.GONE);
        }
        // Same reuse rule for the certification tag, which uses image_def as its placeholder
        // colour.
        if(TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        nameV.setText(data.getName());
        signV.setText(data.getSign());
    }

    /**
     * Uses the bean from the latest bindView, so the id comes from the visitor shown at tap time.
     */
    @OnClick(R.id.itemlayout)
    public void toUserHome(){
        UrlSchemeProxy.userHome(context).userId(getData().getId()).go();
    }

}
