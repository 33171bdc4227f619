/*
 * Shows a punch-card leaderboard for one circle, with two tabs in a list header. Both tabs query
 * the same habitAllRank endpoint and differ only in the type parameter: 1 for the first tab, 2 for
 * the second. One DataPageAdapter serves both. buildList turns the response list into RankInfo
 * rows and flags the top three, while onLoadSuccess parses the same response as MyRankList to fill
 * the user's own row above the list. Switching tabs rewrites the adapter's parameters and
 * refreshes it instead of creating a new adapter.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.dataview.RankListDataView;
import net.duohuo.magappx.circle.clockin.model.MyRankList;
import net.duohuo.magappx.circle.clockin.model.RankInfo;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("rankList")
public class RankListActivtiy extends MagBaseActivity implements ShowListHeadTab.OnTabChangeListener, DataPage.OnLoadSuccessCallBack, DataPage.DataBuilder {

    @BindView(R.id.rank_listview)
    MagListView rankListview;
    @BindView(R.id.iv_avatar)
    FrescoImageView ivAvatar;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_rankNum)
        TextView tvRankNum;
    @Extra(def = "")
    String pushCardNum;
    @BindView(R.id.tabs_box)
    LinearLayout tabsLayout;
    /**
     * Created in initView; its root view becomes a list header, and tab switches reach onTabChange
     * through the listener set there.
     */
    ShowListHeadTab tabs;
    DataPageAdapter adapter;
    @Extra(def = "")
    String circleId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.level)
    SimpleDraweeView level;
    @BindView(R.id.medal)
    SimpleDraweeView medal;

    /**
     * lists holds the rows from the last successful first-page build and is what buildList
     * returns. rankInfo only carries the current row of that loop.
     */
    private List<RankInfo> lists;
    private RankInfo rankInfo;
    private ArrayList<RankInfo> rankinfos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ranklist_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getNavigator().setTitle("排行榜");
        tabs = new ShowListHeadTab(this, "总榜", "周榜");
        tabs.setOnTabChangeListener(this);
        tabs.tabsAddTo(tabsLayout);
        rankListview.addHeaderView(tabs.getRootView());

        adapter = new DataPageAdapter(this, "http://app.punchcard.example/mag/circle/v1/PunchCard/habitAllRank", RankInfo.class, RankListDataView.class);
        adapter.param("circle_id", circleId);
        // type 1 goes with tab 0, which is shown first; onTabChange switches it between 1 and 2.
        adapter.param("type", 1);
        // Registers buildList below to build the rows from each result.
        adapter.setDataBuilder(this);
        adapter.singlePage();
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        rankListview.setAdapter(adapter);
        rankListview.hideMoreView();
        rankListview.hideTopBottom();


    }


    @Override
    public void onTabChange(int index) {
        // Tab 1 hides the rank number and tab 0 shows it again. In both cases the parameters are
        // rewritten, the adapter is set on the list again and refresh reloads it, so the rows and
        // header follow the new type. Any other index changes nothing.
        if(index == 1){
            tvRankNum.setVisibility(View.GONE);
            adapter.setUrl("http://app.punchcard.example/mag/circle/v1/PunchCard/habitAllRank");
            adapter.param("type", 2);
            adapter.param("circle_id", circleId);
            rankListview.setAdapter(adapter);
            adapter.refresh();
        }else if(index == 0){
            tvRankNum.setVisibility(View.VISIBLE);
            adapter.setUrl("http://app.punchcard.example/mag/circle/v1/PunchCard/habitAllRank");
            adapter.param("type", 1);
            adapter.param("circle_id", circleId);
            rankListview.setAdapter(adapter);
            adapter.refresh();
        }
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // The header is filled on every successful load; a failed, empty or unparsable answer
        // leaves it as it was.
        if (!task.getResult().success()) {
            return;
        }
        MyRankList taskRank = JSON.parseObject(task.getResult().plain(),MyRankList.class);
        // The avatar falls back to default_avatar; an empty cert URL hides the badge with GONE
        // instead of showing a blank image.
        ivAvatar.loadView(taskRank.getUser_head(), R.drawable.default_avatar,true);
        if (TextUtils.isEmpty(taskRank.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(taskRank.getCertPicUrl(), R.color.image_def,true);
        }
        tvName.setText(taskRank.getUser_name());
        // With punch_card_num 5 and gold_coins_num 20, the text reads 打卡5次，获得20.
        tvContent.setText("打卡"+taskRank.getPunch_card_num()+"次，获得"+taskRank.getGold_coins_num());
        // A rank of 0 is shown as a placeholder text instead of the digit 0; any other value is
        // shown as its number.
        if (taskRank.getRank_num() == 0){
            tvRankNum.setText("暂无排名");
        }else {
            tvRankNum.setText(taskRank.getRank_num()+"");
        }
        // The level icon is loaded with whatever URL came back, empty or not.
        FrescoResizeUtil.loadPic(level,taskRank.getGroup_ico_src());
        // The medal loads only for a non-empty URL, so an empty one leaves whatever the view
        // showed before.
        if(!TextUtils.isEmpty(taskRank.getMedalPicUrl())){
            FrescoResizeUtil.loadPic(medal,taskRank.getMedalPicUrl());
        }
    }

    @Override
    public List buildList(Result result, int page) {
        // Rows are rebuilt only for a successful first page; otherwise the list from the last such
        // build is returned as it is.
        if (result.success()&&page==1){
            rankinfos = new ArrayList<>();
            lists = JSON.parseArray(result.getList().toJSONString(), RankInfo.class);
            for (int i = 0; i < lists.size(); i++) {
                rankInfo = lists.get(i);
                // Rows ranked 3 or better get the highlight flag and their index. For example,
                // rankings 1, 2, 3, 4 flag the first three with positions 0, 1 and 2, and clear
                // the flag on the fourth, whose position stays as parsed.
                if (lists.get(i).getRanking()<=3){
                    rankInfo.setShowbg(true);
                    rankInfo.setPosition(i);
                }else {
                    rankInfo.setShowbg(false);
                }
            }
        }
        return lists;
    }
}
