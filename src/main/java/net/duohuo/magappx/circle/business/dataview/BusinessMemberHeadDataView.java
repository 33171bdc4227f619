/*
 * Builds the header of a business circle's member page from a BusinessMemberHeadBean. It shows the
 * circle master, the list of managers and the total member count. Each manager is drawn as a
 * BusinessMemberDataView row added to the tops layout. When data is missing, placeholder views
 * stand in for the master or the managers.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.BusinessMemberHeadBean;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class BusinessMemberHeadDataView extends DataView<BusinessMemberHeadBean> {

    @BindView(R.id.masterHead)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.user_name)
    TextView nameV;
    @BindView(R.id.sex)
    ImageView sexV;

    @BindView(R.id.withoutManager)
    View withoutManagerV;
    @BindView(R.id.withoutMaster)
    View withoutMasterV;
    @BindView(R.id.masterlayout)
    View masterlayout;
    @BindView(R.id.tops)
    LinearLayout topsV;
    @BindView(R.id.number)
    TextView numberV;

    @BindView(R.id.memberManager)
    View memberManagerV;

    private UserNameDataView nameDataView;

    /**
     * A cache of manager rows indexed by position, meant to be reused across bindView calls
     * instead of inflating new rows.
     */
    List<BusinessMemberDataView> showMemberDataViews = new ArrayList<>();

    public BusinessMemberHeadDataView(Context context) {
        super(context);

        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.business_moderator_member_item, null);
        setView(viewGroup);

        // The name helper covers only the name_box sub-view of the header, not the whole layout.
        nameDataView = new UserNameDataView(context, viewGroup.findViewById(R.id.name_box));
    }

    @Override
    public void bindView(BusinessMemberHeadBean item) {
        // With no bean at all, both the "no manager" and "no master" placeholders are shown and
        // nothing else is bound.
        if(item == null) {
            withoutManagerV.setVisibility(View.VISIBLE);
            withoutMasterV.setVisibility(View.VISIBLE);
            return;
        }
        if (item.getMaster() != null) {
            headV.loadView(item.getMaster().getHead(), R.color.grey_bg, true);
            nameDataView.setData(item.getMaster());
            if(TextUtils.isEmpty(item.getMaster().getCertPicUrl())){
                headTag.setVisibility(View.GONE);
            }else{
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(item.getMaster().getCertPicUrl(), R.color.image_def);
            }

        }else{
            // With no master, the master block is hidden and its placeholder is shown in its
            // place.
            withoutMasterV.setVisibility(View.VISIBLE);
            masterlayout.setVisibility(View.GONE);
        }

        // The old manager rows are cleared first, so rebinding does not stack duplicates beneath
        // the earlier ones.
        topsV.removeAllViews();
        if(item.getManager() != null && item.getManager().size() > 0){
            for(int i = 0; i < item.getManager().size(); i++) {
                ShowMember showMember = item.getManager().get(i);
                BusinessMemberDataView memberDataView;
                // Uses the cached row at index i when one exists, otherwise builds a fresh
                // BusinessMemberDataView.
                if (showMemberDataViews.size() > i) {
                    memberDataView = showMemberDataViews.get(i);
                }else{
                    memberDataView = new BusinessMemberDataView(context);
                }

                // Every entry is marked as a manager before binding, so its row's button reads
                // "cancel admin" and a tap calls delManager.
                showMember.setManager(true);
                memberDataView.setData(showMember);
                topsV.addView(memberDataView.getRootView());
            }
        } else {
            withoutManagerV.setVisibility(View.VISIBLE);
        }

        // The text reads "共有N名成员(按照成员活跃度排名)" (N members in all, ranked by activity); for 12
        // members it shows 共有12名成员. The memberManager view below is shown only when the count is 0
        // or less.
        numberV.setText("共有" + item.getMembers() + "名成员(按照成员活跃度排名)");

        //判断标识 共有成员多少名
        memberManagerV.setVisibility(item.getMembers() > 0 ? View.GONE : View.VISIBLE);
    }
}
