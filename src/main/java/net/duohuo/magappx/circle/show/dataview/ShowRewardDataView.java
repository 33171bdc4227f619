/*
 * Renders the reward entries under a post, one inflated row per RewardInfo. When there are more
 * than six entries, only the first six are shown, followed by a toggle row that expands or
 * collapses the rest. bindView rebuilds every row on each call and keeps them in viewList, so the
 * toggle can re-add them without inflating again. The shared isShowMore flag records what the next
 * tap does. The extra values "reason" and "reward_types" are read through get(). The pay button
 * opens a reward dialog after login, and avatar taps open the user home for the id stored as that
 * view's tag.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.RewardInfo;
import net.duohuo.magappx.circle.show.model.RewardTypes;
import net.duohuo.magappx.circle.show.view.RewardBottomDialog;
import net.duohuo.magappx.main.login.UserApi;

public class ShowRewardDataView extends DataView<List<RewardInfo>>{

    @BindView(R.id.reward_tips)
    TextView rewardTips;
    @BindView(R.id.reward_pay)
    TextView rewardPay;
    @BindView(R.id.reward_layout)
    LinearLayout rewardLayout;
    @BindView(R.id.reward_all_layout)
    LinearLayout rewardAllLayout;

    /**
     * Row layouts built by the last bindView, in input order; the expand/collapse listener re-adds
     * rows from this list.
     */
    private List<LinearLayout> viewList = new ArrayList<>();

    /**
     * True while the list is collapsed, meaning the next toggle tap expands it; bindView does not
     * reset it.
     */
    private boolean isShowMore = true ;

    public ShowRewardDataView(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.show_detail_reward, null);
        setView(v);
    }

    @OnClick(R.id.reward_pay)
    void onClick(){
        // The dialog opens only once login is done; context is cast to Activity, so this view must
        // be created with one.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // reward_types is an extra value set on this data view; when it is absent, a tap
                // does nothing after login.
                JSONArray jsonArray = (JSONArray) get("reward_types");
                if (jsonArray != null) {
                    List<RewardTypes> rewardTypes = JSON.parseArray(jsonArray.toJSONString(),RewardTypes.class);
                    new RewardBottomDialog(context,rewardTypes).show();
                }
            }
        });
    }


    @Override
    public void bindView(List<RewardInfo> rewardInfos) {
        if (rewardInfos != null) {
            // An empty list hides the row container; a null list leaves every view as it was.
            rewardLayout.setVisibility(rewardInfos.size() > 0 ? View.VISIBLE : View.GONE);
            String tips = (String) get("reason");
            rewardTips.setText(tips);
            // tips is the extra value "reason" cast to String; a null or empty value hides the
            // text.
            rewardTips.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
            // count9 starts at the size and drops by one per row, so count9 == size holds only
            // while the first row is built.
            int count9 = rewardInfos.size();

            // more than 6 entries are collapsed behind a toggle
            boolean isMore = rewardInfos.size() > 6?true:false;
            // allOneDollar counts down the rows still to come; it is only used when the list is
            // not collapsed.
            int allOneDollar = rewardInfos.size();
            // Clearing both the list and the container keeps rows from doubling when bindView runs
            // again.
            viewList.clear();
            rewardLayout.removeAllViews();
            for (RewardInfo rewardInfo:rewardInfos){
                View childView = LayoutInflater.from(context).inflate(R.layout.show_item_reward, null);
                LinearLayout childLayout = (LinearLayout) childView.findViewById(R.id.child_reward_layout);
                TextView name = (TextView) childView.findViewById(R.id.reward_name);
                FrescoImageView headView = (FrescoImageView) childView.findViewById(R.id.reward_avatar);
                FrescoImageView headTag = (FrescoImageView) childView.findViewById(R.id.head_tag);
                TextView content = (TextView) childView.findViewById(R.id.reward_content);
                TextView rewardMoney = (TextView) childView.findViewById(R.id.reward_money);
                TextView rewardTime = (TextView) childView.findViewById(R.id.reward_time);
                LinearLayout crownLayout = (LinearLayout) childView.findViewById(R.id.reward_crown_layout);
                // The crown shows only on the first entry, and only if its reward type is 1; every
                // other row gets INVISIBLE, so the space stays reserved.
                crownLayout.setVisibility(count9 == rewardInfos.size() && rewardInfo.getReward_type() == 1 ? View.VISIBLE : View.INVISIBLE);
                count9 --;
                View line = childView.findViewById(R.id.reward_bottom_line);
                // With three rows, allOneDollar goes 2, 1, 0, so the divider shows under the first
                // two rows and is hidden under the last; in collapsed mode the divider keeps its
                // inflated visibility.
                if (!isMore) {
                    allOneDollar --;
                    line.setVisibility(allOneDollar > 0 ? View.VISIBLE : View.GONE);
                }
                name.setText(rewardInfo.getName());
                headView.loadView(rewardInfo.getHead(), R.color.image_def,true);

                if (TextUtils.isEmpty(rewardInfo.getCertPicUrl())) {
                    headTag.setVisibility(View.GONE);
                }else {
                    headTag.setVisibility(View.VISIBLE);
                    headTag.loadView(rewardInfo.getCertPicUrl(), R.color.image_def,true);
                }

                // AvatarOnClickListener reads the user id back from this tag; a null id makes the
                // tap do nothing.
                headView.setTag(rewardInfo.getUser_id());
                headView.setOnClickListener(new AvatarOnClickListener());

                content.setText(rewardInfo.getRemark());
                rewardMoney.setText(rewardInfo.getReward_value());
                rewardTime.setText(rewardInfo.getReward_time_str());
                // Only the inner child_reward_layout is kept and later added to the container, not
                // the inflated root.
                viewList.add(childLayout);
            }

            if (isMore) {
                // isMore guarantees at least seven entries, so indices 0 to 5 are always in range.
                for (int i = 0;i<6;i++) {
                    rewardLayout.addView(viewList.get(i));
                }

                View childView = LayoutInflater.from(context).inflate(R.layout.show_bottom_reward, null);
                LinearLayout bottomLayout = (LinearLayout) childView.findViewById(R.id.bottom_reward_layout);
                TextView allCount = (TextView) childView.findViewById(R.id.reward_more);
                ImageView moreIcon = (ImageView) childView.findViewById(R.id.reward_more_icon);
                moreIcon.setBackground(context.getResources().getDrawable(R.drawable.arrow_small_down));
                // The label carries the total count of entries, not the count shown.
                allCount.setText("共有" + rewardInfos.size() + "位网友打赏");
                rewardLayout.addView(bottomLayout);
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap empties the container, then adds either all rows or the first
                        // six, re-adds the toggle row at the bottom, and flips the arrow and the
                        // flag.
                        rewardLayout.removeAllViews();
                        if (isShowMore) {
                            for (LinearLayout childLayout:viewList){
                                rewardLayout.addView(childLayout);
                            }
                            moreIcon.setBackground(context.getResources().getDrawable(R.drawable.arrow_small_up));
                            rewardLayout.addView(bottomLayout);
                            isShowMore = false;
                        }else {
                            for (int i = 0;i<6;i++){
                                rewardLayout.addView(viewList.get(i));
                            }
                            moreIcon.setBackground(context.getResources().getDrawable(R.drawable.arrow_small_down));
                            rewardLayout.addView(bottomLayout);
                            isShowMore = true;
                        }
                    }
                });

            }else {
                // Six or fewer entries are all shown, with no toggle row.
                for (LinearLayout childLayout : viewList) {
                    rewardLayout.addView(childLayout);
                }
            }
        }
    }

    /**
     * Opens the user home page for the id stored as the clicked avatar's tag.
     */
    private class AvatarOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            if (view.getTag() == null) {
                return;
            }
            UrlSchemeProxy.userHome(context).userId(view.getTag()).go();
        }
    }

}
