/*
 * Shows one row of a ranking: avatar, an optional certification badge, the name through a nested
 * UserNameDataView, counts of check-ins and gold coins, and a rank marker. Rows flagged with
 * showbg show a medal image chosen by position, and other rows show the ranking number as text.
 * Tapping the row opens that user's home page.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.RankInfo;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class RankListDataView extends DataView<RankInfo> {

    @BindView(R.id.img_rank)
    ImageView imgRank;
    @BindView(R.id.iv_avatar)
    FrescoImageView ivAvatar;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.re_parent)
    RelativeLayout reParent;
    @BindView(R.id.tv_rankNum)
    TextView tvRankNum;
    UserNameDataView nameDataView;

    public RankListDataView(Context context) {
        super(context);
        View view = View.inflate(context,R.layout.ranklist_item,null);
        nameDataView = new UserNameDataView(context,view.findViewById(R.id.name_box));
        setView(view);
    }

    @Override
    public void bindView(final RankInfo rankInfo) {
        ivAvatar.loadView(rankInfo.getHead(),R.drawable.default_avatar,true);
        // An empty or null cert URL hides the badge instead of loading nothing into it.
        if(TextUtils.isEmpty(rankInfo.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(rankInfo.getCertPicUrl(),R.color.image_def);
        }
        nameDataView.setData(rankInfo);
        tvContent.setText("打卡"+rankInfo.getPunch_card_num()+"次,获得"+rankInfo.getGold_coins_num());
        if(rankInfo.isShowbg()){
            imgRank.setVisibility(View.VISIBLE);
            tvRankNum.setVisibility(View.GONE);
            // Only positions 0, 1 and 2 have medals; any other position keeps the image from an
            // earlier bind.
            if(rankInfo.getPosition() == 0){
                imgRank.setImageResource(R.drawable.rank_1);
            }else if (rankInfo.getPosition() == 1){
                imgRank.setImageResource(R.drawable.rank_2);
            }else if(rankInfo.getPosition() == 2){
                imgRank.setImageResource(R.drawable.rank_3);
            }
        }else{
            // INVISIBLE rather than GONE keeps the medal's space in the layout.
            imgRank.setVisibility(View.INVISIBLE);
            tvRankNum.setVisibility(View.VISIBLE);
            // Concatenating with an empty string passes a String, so even an int ranking is shown
            // as text and not taken as a resource id.
            tvRankNum.setText(""+rankInfo.getRanking());
        }
        // Each bind replaces the listener, so a reused row opens the home page of the user bound
        // last.
        reParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlSchemeProxy.userHome(context).userId(rankInfo.getUserId()).go();
            }
        });
    }
}
