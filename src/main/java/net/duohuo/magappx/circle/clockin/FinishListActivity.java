/*
 * Shows a single-page finish ranking for one circle. A DataPageAdapter fills the list from the
 * taskRank endpoint, using Finishlits rows and FinishListDataView, and a header above it describes
 * the current user. The adapter's load callback drives the header: when the first page loads
 * successfully, the same response is parsed again as MyFinishList to fill the avatar, badge, name
 * and progress text. circleId must already hold the value the proxy's inject reads from the intent
 * before initView sends it as circle_id.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.dataview.FinishListDataView;
import net.duohuo.magappx.circle.clockin.model.Finishlits;
import net.duohuo.magappx.circle.clockin.model.MyFinishList;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("finisList")
public class FinishListActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @Extra
    String circleId;
    @BindView(R.id.finish_listview)
    MagListView finishListview;
    @BindView(R.id.iv_avatar)
    FrescoImageView ivAvatar;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.tv_content)
    TextView tvContent;

    DataPageAdapter adapter;

    UserNameDataView nameDataView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finishlist_activity);
        // The name box is wrapped once here; onLoadSuccess only hands new data to it.
        nameDataView = new UserNameDataView(this, findViewById(R.id.name_box));
        initView();
    }

    private void initView() {
        adapter = new DataPageAdapter(this, "http://app.punchcard.example/mag/circle/v1/PunchCard/taskRank", Finishlits.class, FinishListDataView.class);
        // circle_id is attached to the adapter's requests from here on.
        adapter.param("circle_id", circleId);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        adapter.singlePage();
        finishListview.setAdapter(adapter);
        finishListview.hideMoreView();
        getNavigator().setTitle("完成榜");
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // Only a successful page 1 updates the header, so a failed load leaves the earlier values
        // on screen.
        if (task.getResult().success()&&page==1){
            MyFinishList taskRank = JSON.parseObject(task.getResult().plain(),MyFinishList.class);
            ivAvatar.loadView(taskRank.getHead(), R.drawable.default_avatar,true);
            // An empty cert URL hides the badge with GONE, so it takes no room in the layout.
            if (TextUtils.isEmpty(taskRank.getCertPicUrl())){
                headTag.setVisibility(View.GONE);
            }else{
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(taskRank.getCertPicUrl(), R.color.image_def,true);
            }
            nameDataView.setData(taskRank);
            // For example, 3 punches done out of 10 tasks gives text ending in 3/10, after the
            // last punch time.
            tvContent.setText(taskRank.getLast_punch_card_time()+"  打卡完成"+taskRank.getPunch_card_num()+"/"+taskRank.getTask_num());
        }
    }
}
