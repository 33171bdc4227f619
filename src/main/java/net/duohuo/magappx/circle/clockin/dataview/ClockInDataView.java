/*
 * Builds the header card of a circle's clock-in page from a ClockInModel and handles taps on it.
 * bindView reads the login state, card type, punch status and counts from the model. It switches
 * which buttons and panels are visible, fills text and images, rebuilds the article rows and
 * ranking avatars, and reads the circle's saved reminder from the local database. onCommonClick
 * sends taps to login, to the join or leave request, to the clock-in request or to other screens
 * by URL scheme; article rows go through onClick. The click handlers rely on state that bindView
 * caches in fields, so the last bind decides what a tap does.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.clockin.model.ClockInBack;
import net.duohuo.magappx.circle.clockin.model.ClockInModel;
import net.duohuo.magappx.circle.clockin.model.ClockInRankLists;
import net.duohuo.magappx.circle.clockin.model.ClockRemindBean;
import net.duohuo.magappx.circle.clockin.view.PopuWinClockView;
import net.duohuo.magappx.main.login.UserApi;

public class ClockInDataView  extends DataView<ClockInModel> implements View.OnClickListener {
    @BindView(R.id.clockin_top_img)
    FrescoImageView clockinTopImg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.btn_clockin)
    RelativeLayout btnClockin;
    @BindView(R.id.btn_clockined)
    RelativeLayout btnClockined;
    @BindView(R.id.clock_name)
    TextView clockName;
    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView icon;
    @BindView(R.id.rank1)
    ImageView rank1;
    @BindView(R.id.rank2)
    ImageView rank2;
    @BindView(R.id.rank3)
    ImageView rank3;
    @BindView(R.id.rank4)
    ImageView rank4;
    @BindView(R.id.rank5)
    ImageView rank5;
    @BindView(R.id.rank6)
    ImageView rank6;
    @BindView(R.id.isLogin)
    TextView isLogin;
    @BindView(net.duohuo.core.R.id.add)
    ImageView add;
    @BindView(R.id.layout_rankList)
    LinearLayout layoutRankList;
    @BindView(R.id.layout_show_list)
    LinearLayout layoutShowList;
    @BindView(R.id.clock_time)
    TextView clockTime;
    @BindView(R.id.clockIn_des)
    TextView clockInDes;
    @BindView(R.id.layout_clockin_topics)
    LinearLayout layoutClockinTopics;
    @BindView(R.id.remind_img)
    ImageView remindImg;
    @BindView(R.id.remind_text)
    TextView remindText;
    @BindView(R.id.remind_layout)
    LinearLayout remindLayout;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    /**
     * Scratch references reused on each pass of the article loop in bindView; after binding they
     * hold the last article's row, text view, title and link.
     */
    private TextView tv_clockin_panel;
    private Context context;
    private String articTitle;
    private String artciLink;
    private String circleId;
    private String taskId;
    private View panel_view;
    /**
     * Cached by bindView from the model and the login check; the click handlers read these copies,
     * and the join, leave and clock-in requests do not change them.
     */
    private boolean isJoined;
    private boolean islogin;
    /**
     * Punch status from the model: 2 shows the clocked-in button, 0 makes a tap on the clock-in
     * button show the not-yet-time toast, and any other value lets the user clock in.
     */
    private int pushCardStatus;
    private int typeValue;
    private int pushCardNum;
    /**
     * 1 selects the punch-card layout (rank badges, time description, cumulative rank text); any
     * other value is treated as a task card.
     */
    private int cardType;
    private int rankNum;
    private OnClockListener mOnClockListener;

    /**
     * Local database handle taken from Ioc in the constructor; bindView queries it for the
     * circle's reminder setting.
     */
    DhDB db;
    /**
     * Inflates clockin_top_view as this data view's layout; circleId is sent with the join, leave
     * and clock-in requests and used for the reminder lookup.
     */
    public ClockInDataView(Context context,String circleId,String taskId) {
        super(context);
        this.context = context;
        this.circleId = circleId;
        this.taskId = taskId;
        View view = View.inflate(context, R.layout.clockin_top_view, null);
        setView(view);
        db =Ioc.get(DhDB.class);
    }
    /**
     * Called after a punch-card clock-in request succeeds, before notifyChange runs.
     */
    public interface  OnClockListener{
        void clockSuccess();
    }
    @Override
    public void bindView(ClockInModel data) {
        // Login state is re-read on every bind; when logged out, the login prompt takes the place
        // of the ranking panel.
        islogin = UserApi.checkLogin();
        isJoined = data.isJoined();
        if (islogin) {
            isLogin.setVisibility(View.GONE);
            layoutShowList.setVisibility(View.VISIBLE);
        } else {
            isLogin.setVisibility(View.VISIBLE);
            layoutShowList.setVisibility(View.GONE);
        }
        pushCardStatus = data.getPunch_card_status();
        typeValue = data.getType_value();
        pushCardNum = data.getPunch_card_num();
        cardType = data.getCard_type();
        rankNum = data.getRank_num();
        if(cardType == 1){   // cardType == 1 说明是打卡类型，否则是任务类型
            clockTime.setText(data.getTime_des());
            setRankVisi();      //打卡设置排行榜可见
            if (isJoined) {  // 如果加入这个圈子显示提醒功能，未加入显示加号
                remindLayout.setVisibility(View.VISIBLE);
                add.setVisibility(View.GONE);
            } else {
                remindLayout.setVisibility(View.GONE);
                add.setVisibility(View.VISIBLE);
            }
            // Example: pushCardNum 3 and rankNum 12 give 累计打卡3次,总榜第12名; a count of 0 shows 暂无排名
            // instead.
            if (pushCardNum == 0) {
                tvRank.setText("暂无排名");
            } else {  //如果已经打卡
                tvRank.setText("累计打卡" + pushCardNum + "次" + "," + "总榜" + "第" + rankNum + "名");
            }
        }else {
            // Task cards hide the rank badges; the remind panel is hidden and then set again by
            // the join check below, so isJoined alone decides it.
            setRankGone();          //任务类型设置排行榜不可见
            remindLayout.setVisibility(View.GONE);
            if (isJoined) {  // 如果加入这个圈子显示提醒功能，未加入显示加号
                remindLayout.setVisibility(View.VISIBLE);
                add.setVisibility(View.GONE);
            } else {
                remindLayout.setVisibility(View.GONE);
                add.setVisibility(View.VISIBLE);
            }
            clockTime.setText(data.getTitle_des());
            // Example: 2 punches against task_num 5 shows 已完成2/5.
            if (data.getPunch_card_num() == 0) {
                tvRank.setText("暂无排名");
            } else {
                tvRank.setText("已完成" + data.getPunch_card_num() + "/" + data.getTask_num());
            }
        }
        // Status 2 is the only value that counts as clocked in; every other value, 0 included,
        // shows the clock-in button.
        if (pushCardStatus == 2) {  //已打卡
            btnClockined.setVisibility(View.VISIBLE);
            btnClockin.setVisibility(View.GONE);
        } else {     //没打卡
            btnClockined.setVisibility(View.GONE);
            btnClockin.setVisibility(View.VISIBLE);
        }
        clockName.setText(data.getName());
        clockInDes.setText(data.getDes());
        clockinTopImg.setImageURI(data.getCover_pic_url());

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<ClockInModel.Article> article = data.getArticle();
        // Clearing first stops repeated binds from stacking duplicate article rows.
        layoutClockinTopics.removeAllViews();
        // getArticle and getRankListses must return lists, not null, because size() is called on
        // them directly.
        for (int i = 0; i < article.size(); i++) {
            articTitle = article.get(i).getTitle();
            artciLink = article.get(i).getLink();
            panel_view = inflater.inflate(R.layout.clockin_panel_item, null);
            tv_clockin_panel = (TextView) panel_view.findViewById(R.id.tv_clockin_panel);
            tv_clockin_panel.setText(articTitle);
            layoutClockinTopics.addView(panel_view);
            // The link rides on the row's tag so that onClick in this class can open it; a null or
            // empty link makes the tap do nothing.
            tv_clockin_panel.setTag(artciLink);
            tv_clockin_panel.setOnClickListener(this);
        }
        icon.setImageURI(data.getUser_head());
        username.setText(data.getUser_name());
        List<ClockInRankLists> rankListses = data.getRankListses();
        int size = rankListses.size();
        // More than six entries fill all six avatar slots, each with a default avatar, a user-id
        // tag and a tap that opens that user's home, and punch cards show the badges. Example: 7
        // entries fill slots 0 to 5 and the seventh is not shown.
        if(size > 6){
            if(cardType == 1){ //cardType == 1 说明是打卡类型，显示排行榜
                setRankVisi();
            }
            for (int i = 0; i < 6; i++) {
                FrescoImageView userHead = userHeads[i];
                if (rankListses!=null && rankListses.size()>i) {
                    userHead.loadView(rankListses.get(i).getUser_head(),R.drawable.default_avatar,true);
                    View parent = (View) userHead.getParent();
                    parent.setTag(rankListses.get(i).getUserid());
                    parent.setOnClickListener(headClick);
                }
            }
        }else {
            // Six or fewer entries, for example 4, set slots 0 to 3 by URI only, with no tag or
            // click handler, and later slots are left untouched. For punch cards this hides the
            // badges shown earlier in bindView, because the later call wins.
            if(cardType == 1){
                setRankGone();
            }
            for (int i = 0; i < size; i++) {
                FrescoImageView userHead = userHeads[i];
                if (rankListses!=null && rankListses.size()>i) {
                    userHead.setImageURI(rankListses.get(i).getUser_head());
                }
            }
        }

        // The reminder comes from the ClockRemindBean row stored for this circle; with no row, the
        // remind views keep their current state.
        ClockRemindBean remindBean = db.queryFrist(ClockRemindBean.class,"circleId=?",circleId);
        if(remindBean != null){
            remindImg.setImageResource(remindBean.isRemind() ? R.drawable.icon_reminder_on : R.drawable.icon_reminder_off);
            // Example: a reminder that is on at hour 7, minute 5 reads 提醒07:05; a reminder that is
            // off shows 设置提醒.
            remindText.setText(remindBean.isRemind() ? "提醒"+String.format("%02d:%02d",remindBean.getHour(),remindBean.getMinute()): "设置提醒");
        }

    }

    /**
     * Six avatar slots in layout order user_head1 to user_head6; bindView indexes them 0 to 5, so
     * rank position i goes to slot i.
     */
    @BindViews({R.id.user_head1, R.id.user_head2, R.id.user_head3, R.id.user_head4, R.id.user_head5, R.id.user_head6})
    FrescoImageView[] userHeads;

    /**
     * Shows all six rank badges; one bindView pass can call this and setRankGone, and whichever
     * runs last decides the result.
     */
    private void setRankVisi() {
        rank1.setVisibility(View.VISIBLE);
        rank2.setVisibility(View.VISIBLE);
        rank3.setVisibility(View.VISIBLE);
        rank4.setVisibility(View.VISIBLE);
        rank5.setVisibility(View.VISIBLE);
        rank6.setVisibility(View.VISIBLE);
    }

    private void setRankGone() {
        rank1.setVisibility(View.GONE);
        rank2.setVisibility(View.GONE);
        rank3.setVisibility(View.GONE);
        rank4.setVisibility(View.GONE);
        rank5.setVisibility(View.GONE);
        rank6.setVisibility(View.GONE);
    }

    /**
     * Opens the user's home page using the id that bindView stored in the avatar's parent tag.
     */
    View.OnClickListener headClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UrlSchemeProxy.userHome(context).userId(v.getTag()).go();
        }
    };

    /**
     * Sends each bound view's tap to its action; login-gated cases check islogin from the last
     * bind, not the live login state.
     */
    @OnClick({net.duohuo.core.R.id.add, R.id.btn_clockin, R.id.btn_clockined, R.id.isLogin,R.id.layout_show_list,R.id.remind_layout})
    void onCommonClick(View view){
        switch (view.getId()){
            case R.id.isLogin:
                UrlSchemeProxy.login(context).go();
                break;
            case net.duohuo.core.R.id.add:
                if (islogin) {
                    // The URL depends on isJoined from the last bind: joined users send the cancel
                    // request and others send the join request, both with circle_id.
                    Net net = Net.url(isJoined ? "http://app.example/mag/circle/v1/show/circleCancleAttention" : "http://app.example/mag/circle/v1/show/circleAttention");
                    net.param("circle_id", circleId);
                    if (isJoined) {
                        // On success the add button is hidden and, for punch cards, the remind
                        // panel is shown; the circle_join_change event with the circle id fires
                        // whatever the request's outcome.
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    if(cardType == 1) {  // cardType == 1 说明是打卡类型
                                        add.setVisibility(View.GONE);
                                        remindLayout.setVisibility(View.VISIBLE);
                                    }else{
                                        add.setVisibility(View.GONE);
                                    }
                                }
                                Ioc.get(EventBus.class).fireEvent("circle_join_change", "" + circleId, isJoined);
                            }
                        });
                    } else {
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                // This branch updates the views and fires the event only when result.success().
                                if (!result.success()) return;
                                if(cardType == 1) {  // cardType == 1 说明是打卡类型
                                    add.setVisibility(View.GONE);
                                    remindLayout.setVisibility(View.VISIBLE);
                                }else{
                                    add.setVisibility(View.GONE);
                                }
                                // The event carries isJoined as it was before the request, because
                                // neither branch changes it.
                                Ioc.get(EventBus.class).fireEvent("circle_join_change", "" + circleId, isJoined);

                            }
                        });
                    }

                } else {
                    UrlSchemeProxy.login(context).go();
                }
                break;
            case R.id.btn_clockin:
                if (islogin) {
                    // Status 0 only shows a toast; any other status sends the request for punch
                    // cards or opens the task screen with typeValue for other cards.
                    if (pushCardStatus == 0) {  //没到打卡时间
                        Toast.makeText(context, "未到打卡时间", Toast.LENGTH_SHORT).show();
                    } else {
                        if (cardType == 1) {  //cardType == 1 说明是打卡类型
                            // The clock-in is sent as a GET with circle_id.
                            Net net = Net.url("http://app.example/mag/circle/v1/PunchCard/addPunchCardRecord");
                            net.param("circle_id", circleId);
                            net.get(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        btnClockined.setVisibility(View.VISIBLE);
                                        btnClockin.setVisibility(View.GONE);
                                        // Example: a response with punch count 3, 10 coins and
                                        // rank 5 builds 第3次打卡，累计获得10,当前总排名5 for the popup.
                                        ClockInBack clockInBack = JSON.parseObject(result.getData().toJSONString(), ClockInBack.class);
                                        String des = "第" + clockInBack.getPunch_card_num() + "次打卡，累计获得" +
                                                clockInBack.getGold_coins_num() + ",当前总排名" + clockInBack.getRank_num();
                                        PopuWinClockView popuWinClockView = new PopuWinClockView(context, des, circleId);
                                        // A freshly inflated clockin_activity view serves only as
                                        // the anchor for showAtLocation, centered with no offset.
                                        View emptyView = View.inflate(context, R.layout.clockin_activity, null);
                                        popuWinClockView.showAtLocation(emptyView, Gravity.CENTER, 0, 0);
                                        if(mOnClockListener != null){
                                            mOnClockListener.clockSuccess();
                                        }
                                        // The buttons are swapped before the listener and
                                        // notifyChange run; pushCardStatus keeps its bound value
                                        // until the next bindView.
                                        notifyChange();

                                    } else {
                                        Toast.makeText(context, "打卡失败", Toast.LENGTH_SHORT).show();
                                    }


                                }
                            });
                        } else {
                            UrlSchemeProxy.clockInTask(context).typeV(typeValue).circleId(circleId).go();
                        }
                    }
                } else {
                    UrlSchemeProxy.login(context).go();
                }
                break;
            case R.id.btn_clockined:
                UrlSchemeProxy.recordPost(context).circleId(circleId).go();

                break;
            case R.id.layout_show_list:
                if(cardType == 1){  // cardType == 1 说明是打卡类型
                    // Punch cards open the rank list and pass the current rankNum; task cards open
                    // the completion list.
                    UrlSchemeProxy.rankList(context).circleId(circleId).pushCardNum(rankNum).go();
                }else{
                    UrlSchemeProxy.finisList(context).circleId(circleId).go();
                }

                break;
            case R.id.remind_layout:
                UrlSchemeProxy.clockInRemind(context).circleId(circleId).go();
                break;
        }
    }


    /**
     * Replaces any earlier listener; passing null turns the callback off, since it is null-checked
     * before use.
     */
    public void setOnClockListener(OnClockListener listener){
        mOnClockListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Registered on article rows in bindView; the cast expects the tag to be the String link
        // set there.
        String link  = (String) v.getTag();
        if(TextUtils.isEmpty(link)){
            return;
        }
        UrlScheme.toUrl(context,link);
    }
}
