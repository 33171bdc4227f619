/*
 * Shows one circle post, keyed by the id extra, as a list: detail sections stacked as list headers
 * above a paged comment list. onCreate builds the header data views, wires the menu and sort
 * callbacks and starts the first comment page through IncludeEmptyAdapter. It then calls initHead,
 * whose response fills model, showJson, share, collect, circle and redPacket. The more menu, share
 * bar and follow button all read those fields and show a "loading" toast or return early until
 * they are set. One CommentInfo is shared by the adapter and the bottom comment bar, so counts
 * changed in one place show in both. Event-bus listeners reload the header or the comments and are
 * removed in onDestroy.
 */
package net.duohuo.magappx.circle.show;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.show.dataview.LookAllCommentDataView;
import net.duohuo.magappx.circle.show.dataview.ShowApplaudsDataView;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailAdvertisementDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailHeadCircleDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailHeadDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailShareDataView;
import net.duohuo.magappx.circle.show.dataview.ShowGiveGiftDataView;
import net.duohuo.magappx.circle.show.dataview.ShowHotCommentDataView;
import net.duohuo.magappx.circle.show.dataview.ShowInterestedDataView;
import net.duohuo.magappx.circle.show.dataview.ShowRewardDataView;
import net.duohuo.magappx.circle.show.model.RewardInfo;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.circle.show.model.ShowDetailAdvertisementItem;
import net.duohuo.magappx.circle.show.model.ShowInterestedItem;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentApplaudView;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("showView")
public class ShowDetailActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.navi_back_text)
    TextView textBack;
    @BindView(R.id.navi_title)
    TextView naviTitle;
    @BindView(R.id.attention)
    TextView textAttention;
    @BindView(R.id.icons)
    FrescoImageView icons;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBack;
    @BindView(R.id.manage)
    View manageV;

    /**
     * Post id from the launching intent, sent as content_id by the header request, the comment
     * list, comment posting and applauds.
     */
    @Extra
    String id;

    /**
     * Optional comment to anchor the first comment page on; onLoadSuccess clears it after that
     * page so later refreshes load the full list.
     */
    @Extra
    String comment_id;

    /**
     * Red-packet block from the header response, handed to both share menus and to commentInfo;
     * null until initHead succeeds.
     */
    private JSONObject redPacket;

    /**
     * Any non-empty value makes onCreate scroll to a fixed list position shortly after the headers
     * are added.
     */
    @Extra(def = "")
    String jumpToComment;

    ShowDetailHeadDataView headDataView;//头像详情
    ShowDetailHeadCircleDataView showDetailHeadCircleDataView;

    ShowRewardDataView showRewardDataView;//打赏
    /**
     * Raw reward array from the header response; parsed into RewardInfo items at the end of
     * initHead.
     */
    JSONArray rewardJson;

    ShowCommentChoiceDataView commentChoiceDataView;//排序筛选
    LookAllCommentDataView lookAllCommentDataView;//查看全部
    ShowHotCommentDataView showHotCommentDataView;//热门评论

    ShowApplaudsDataView applaudsDataView;
    ShowInterestedDataView showInterestedDataView;
    ShowDetailShareDataView showDetailShareDataView;
    ShowDetailAdvertisementDataView showDetailAdvertisementDataView;// 详情的广告位
    ShowGiveGiftDataView showGiveGiftDataView;
    CommentApplaudView commentApplaudView;

    private CircleItem circle;

    IncludeEmptyAdapter adapter;

    /**
     * Parsed post; null until the first successful initHead, and most click handlers return or
     * toast while it is null.
     */
    ShowDetail model;

    NetParams netParams;

    /**
     * Limits the scroll-to-bottom for an anchored comment to the first time it runs.
     */
    boolean isFirst = true;

    @Inject
    UserPreference preference;

    Collect collect;

    Share share;

    /**
     * Kept as the raw string the model returns; the menu compares it with "true" to decide whether
     * to offer the manage item.
     */
    private String isCircleManage;

    /**
     * Shared state for comment count, applaud flag and endpoints; the adapter gets it under
     * "commenttag" and the comment bar through setData, so both read the same object.
     */
    CommentInfo commentInfo = new CommentInfo();

    /**
     * Raw "show" object from the header response; the report and delete actions read user.id and
     * id straight from it.
     */
    JSONObject showJson;

    @BindColor(R.color.navigator_bg)
    int navigatorBg;

    @BindColor(R.color.white)
    int white;

    @BindColor(R.color.link)
    int link;

    @Inject
    EventBus bus;

    /**
     * Local follow state, toggled by attentionToNet and by the header's follow button, and reset
     * from the model on every header load.
     */
    private boolean isFans;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_detail_activity);
        netParams = new NetParams(getBaseContext());
        setTitle(getResources().getString(R.string.title_default));
        // The bar is looked up by id inside the activity layout, so it must come after
        // setContentView.
        commentApplaudView = new CommentApplaudView(this, findViewById(R.id.comment_bar));
        setCallBackComment();
        // Listeners are keyed by the class simple name, the same key onDestroy uses to remove
        // them.
        bus.registerListener("common_web_destory", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                initHead();
                return super.doInUI(event);
            }
        });

        // The two comment events only reload comments through the adapter; the post header is left
        // as it is.
        bus.registerListener("clickAll", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });

        bus.registerListener("comment_delete", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        // The more menu is built fresh on each tap, so it reflects the latest model, redPacket and
        // manage flags.
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // share is set near the end of a successful initHead, so a tap before that only
                // shows the loading toast.
                if (share != null && model != null) {
                    int isHave = 0;
                    // isHave is 1 only when the logged-in user wrote the post; it gates the
                    // red-packet, record and delete items.
                    if(model.getUser() != null && Ioc.get(UserPreference.class).userId == model.getUser().getId()){
                        isHave = 1;
                    }
                    boolean isRedPack = SafeJsonUtil.getBoolean(redPacket, "has_red_packet");
                    // The blacklist item is offered only to a logged-in user looking at someone
                    // else's post.
                    boolean isBlackView = UserApi.checkLogin() && isHave == 0 ? true : false;
                    // Conditional items pass null when their condition fails, so one builder chain
                    // covers every viewer role.
                    ShareConfig config = ShareConfig.newBuilder(getActivity())
                            .setShare(share)
                            .setRedPacket(redPacket)
                            .setType(1)
                            .setTypeValue(id)
                            .setCircleId("" + circle.id)
                            .setBlackId(model.getUser() == null ? null : "" + model.getUser().getId())
                            .appendPlatItems(ShareConfig.plats)//分享菜单
                            .appendOtherItem(MAG_SHARE.REPORT)//添加"举报"
                            .appendOtherItem(isBlackView  ? MAG_SHARE.BLACKLIST : null)//拉黑
                            .appendOtherItem("1".equals(Ioc.get(SiteConfig.class).ksw_app_key) ? MAG_SHARE.WORD_OF_COMMAND : null)//口令红包
                            .appendOtherItem(isHave != 0 && !isRedPack && UserApi.checkLogin() ? MAG_SHARE.ADD_REDPACKET : null)//添加"发布红包提醒"
                            .appendOtherItem(isHave != 0 && isRedPack && UserApi.checkLogin() ? MAG_SHARE.REDPACKET_RECORD : null)//添加"红包领取记录"
                            .appendOtherItem(preference.isManage || "true".equals(isCircleManage) ? MAG_SHARE.MANAGE : null)//添加"管理"
                            .appendOtherItem(MAG_SHARE.COLLECT)//添加"添加收藏"
                            .appendOtherItem(MAG_SHARE.REFRESH)//添加"刷新"
                            .appendOtherItem(MAG_SHARE.COPY)//添加"复制"
                            .appendOtherItem(isHave != 0 ? MAG_SHARE.DELETE : null)//添加"删除"
                            .build();
                    ShareDynamicPopWindow shareDynamicPopWindow = new ShareDynamicPopWindow(getActivity(), config);
                    shareDynamicPopWindow.setCollect(collect);
                    shareDynamicPopWindow.setCallBack(new ShareDynamicPopWindow.CallBack() {
                        @Override
                        public void onRefresh() {//刷新
                            initHead();
                            listview.autoRefresh();
                        }

                        @Override
                        public void onReport() {//举报
                            // showJson is read without its own null check on the delete path;
                            // report at least checks it here.
                            if (showJson == null) return;
                            ReportComp reportComp = new ReportComp(getActivity(), showJson.getJSONObject("user").getString("id"));
                            reportComp.reportWshare(id);
                        }
                    });
                    shareDynamicPopWindow.setDeleteCallBack(new ShareDynamicPopWindow.DeleteCallBack() {
                        @Override
                        public void onDelete() {//删除
                            // Deletion runs only on the positive button; on success the screen
                            // closes, and a failed result leaves it open without a message.
                            Ioc.get(IDialog.class).showDialog(ShowDetailActivity.this, "提示", "确定删除？", new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    //删除操作
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        Net net = Net.url("http://app.magsite.example/mag/circle/v1/Show/showDel");
                                        net.param("id", showJson.getString("id"));
                                        net.get(new Task<Result>() {
                                            @Override
                                            public void onResult(Result result) {
                                                if (result.success()) {
                                                    showToast("删除成功");
                                                    finish();
                                                }
                                            }
                                        });
                                    }
                                }
                            }).show();
                        }
                    });
                    shareDynamicPopWindow.setManageCallBack(new ShareDynamicPopWindow.ManageCallBack() {
                        @Override
                        public void onManage() {//管理
                            ManageComp.manageShow(getActivity(), id);
                        }
                    });
                    shareDynamicPopWindow.show(getActivity());
                } else {
                    showToast("数据加载中，请稍后再试...");
                }
            }
        });
        // 默认背景颜色
        listview.setBackgroundResource(R.color.white);
        // Each data view owns its root view; the order of the addHeaderView calls below sets their
        // list positions.
        headDataView = new ShowDetailHeadDataView(getActivity());
        showRewardDataView = new ShowRewardDataView(this);
        applaudsDataView = new ShowApplaudsDataView(this);
        showDetailShareDataView = new ShowDetailShareDataView(getActivity());
        showDetailShareDataView.setOpenTaskCallBack(new ShowDetailShareDataView.OpenTaskCallBack() {
            @Override
            public void onOpenTaskCallBack() {
                shareRedCallNet();
            }
        });
        showDetailAdvertisementDataView = new ShowDetailAdvertisementDataView(getActivity());
        showGiveGiftDataView = new ShowGiveGiftDataView(getActivity());
        showInterestedDataView = new ShowInterestedDataView(getActivity());
        showDetailHeadCircleDataView = new ShowDetailHeadCircleDataView(getActivity());
        lookAllCommentDataView = new LookAllCommentDataView(this);
        showHotCommentDataView = new ShowHotCommentDataView(this);
        commentChoiceDataView = new ShowCommentChoiceDataView(this);
        // The numeric argument is passed straight to the sort-filter view, which draws its choices
        // from it.
        commentChoiceDataView.setData(2);
        commentChoiceDataView.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {
            @Override
            public void isPoster(boolean poster) {
                // Each sort callback changes a request parameter and then refreshes, so the next
                // load starts again from page one with the new filter.
                adapter.param("poster", poster);
                adapter.refresh();
            }

            @Override
            public void isHot(boolean hot) {
                // Selecting hot always sends sort=hot; the boolean is not read.
                adapter.param("sort", "hot");
                adapter.refresh();
            }

            @Override
            public void order(boolean order) {
                // true gives ascending order and false descending, for example order(false) sends
                // sort=desc.
                adapter.param("sort", order ? "asc" : "desc");
                adapter.refresh();
            }
        });

        // Header positions follow this add order: 0 head, 1 reward, 2 applauds, 3 share, 4 ads, 5
        // divider, 6 gift, 7 interested, 8 circle, 9 hot replies, 10 divider, 11 sort bar.
        // Removing the reward header in initHead moves every later one up by one.
        listview.addHeaderView(headDataView.getRootView());
        listview.addHeaderView(showRewardDataView.getRootView());
        listview.addHeaderView(applaudsDataView.getRootView());//点赞
        listview.addHeaderView(showDetailShareDataView.getRootView());//转发
        listview.addHeaderView(showDetailAdvertisementDataView.getRootView());//广告
        listview.addHeaderView(LayoutInflater.from(this).inflate(R.layout.view_line, null));
        listview.addHeaderView(showGiveGiftDataView.getRootView());//送礼物
        listview.addHeaderView(showInterestedDataView.getRootView());//你可能感兴趣的人 / 更多相关圈子
        listview.addHeaderView(showDetailHeadCircleDataView.getRootView());//来自分类
        listview.addHeaderView(showHotCommentDataView.getRootView());//精彩回复
        listview.addHeaderView(LayoutInflater.from(this).inflate(R.layout.view_line, null));
        listview.addHeaderView(commentChoiceDataView.getRootView());//排序筛选
        listview.addFooterView(lookAllCommentDataView.getRootView());//查看全部

        // The 300 ms delay lets the list lay out its headers first; position 5 is the first
        // divider while the reward header is still present.
        if (!TextUtils.isEmpty(jumpToComment)) {
            listview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listview.setSelection(5);
                }
            }, 300l);
        }

        // The header request is started before the adapter exists; its response later reads
        // adapter-independent fields only.
        initHead();

        // Comment rows come from the paged endpoint under the "comment" key; the "EMPTY_KEY_*"
        // entries set the empty-state hint and image.
        adapter = new IncludeEmptyAdapter(getActivity(), "http://app.magsite.example/mag/circle/v2/show/showCommentv2", "comment");
        adapter.set("commenttag", commentInfo);
        adapter.set("listView", listview);
        // The hot-reply view gets the same adapter so its rows can act on the shared comment list.
        showHotCommentDataView.setAdapter(adapter);
        adapter.set("EMPTY_KEY_HINT", "暂无回复" );
        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_comment);
        adapter.param("content_id", id);
        // With a comment_id the first page is anchored on that comment; onLoadSuccess removes the
        // parameter after page one.
        if (!TextUtils.isEmpty(comment_id)) {
            adapter.param("comment_id", comment_id);
        }
        adapter.addOnLoadSuccessCallBack(this);
        listview.setAdapter(adapter);
        // next() requests the first page; onLoadSuccess receives each finished page.
        adapter.next();

        listview.setAutoLoad();
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Position 2 is the applauds header while the reward header is present. Once
                // headDataView's height plus a 10 dp gap has scrolled off, the navigator switches
                // to the poster bar. For example, with a height of 200 px and 10 dp = 20 px, a
                // child top of -230 gives 230 >= 220 and calls setWidthBg.
                if (firstVisibleItem == 2) {
                    View c = view.getChildAt(0);
                    if (c != null) {
                        int top = c.getTop();
                        int padding = IUtil.dip2px(getActivity(), 10);
                        // top为负
                        if (-top >= headDataView.getViewHeight() + padding) {
                            setWidthBg();
                        } else {
                            setTranBg();
                        }
                    }
                } else if (firstVisibleItem > 2) {
                    setWidthBg();
                } else {
                    setTranBg();
                }
            }
        });
        showGiveGiftDataView.setOnGiftViewListener(new ShowGiveGiftDataView.OnGiftViewListener() {
            @Override
            public void onGiftViewListener() {
                //送礼回调刷新数据
                initHead();
            }
        });
    }

    /**
     * Reports a completed share for this post (type 1) so the server can count it; the result is
     * ignored and no progress dialog is shown. It waits for model because circle is filled in by
     * the same header response.
     */
    public void shareRedCallNet() {
        if (model == null) return;
        Net net = Net.url(API.Common.shareCallBack);
        net.param("type", 1);
        net.param("type_value", id);
        net.param("circle_id", circle.id);
        net.showProgress(false);
        net.get(new Task() {
            @Override
            public void onResult(Object result) {

            }
        });
    }

    /**
     * Restores the plain navigator: default title at 18 sp, the back text, and the avatar, badge,
     * follow button and head box hidden.
     */
    private void setTranBg() {
        naviTitle.setVisibility(View.VISIBLE );
        setTitle(getResources().getString(R.string.title_default));
        naviTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        naviTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.navigator_title));
        textBack.setText("返回");
        icons.setVisibility(View.GONE);
        headTag.setVisibility(View.GONE);
        textAttention.setVisibility(View.GONE);
        findViewById(R.id.head_box).setVisibility(View.GONE);
    }

    /**
     * Turns the navigator into a poster bar: round avatar, optional cert badge, name at 14 sp and
     * a follow button. It does nothing until model is loaded.
     */
    private void setWidthBg() {
        if (model != null) {
            icons.setCircle(getResources().getColor(R.color.navigator_bg));
            icons.asCircle();
            // The avatar is only loaded when it becomes visible, so scroll events do not reload
            // the image on every frame.
            if (icons.getVisibility() != View.VISIBLE) {
                icons.setVisibility(View.VISIBLE);
                icons.loadView(model.getUser().getHead(), R.color.image_def, true);
            }
            if (TextUtils.isEmpty(model.getUser().getCertPicUrl())) {
                headTag.setVisibility(View.GONE);
            } else {
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(model.getUser().getCertPicUrl(), R.color.image_def);
            }
            setTitle(model.getUser().getName());
            findViewById(R.id.head_box).setVisibility(View.VISIBLE);
            naviTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // VIP posters get their name color parsed from the model, and others get the normal
            // title color.
            naviTitle.setTextColor(model.getUser().getIsVip() ? SafeJsonUtil.parseColor(model.getUser().getVipNameColor()) : ContextCompat.getColor(getActivity(), R.color.navigator_title));
            int userId = Ioc.get(UserPreference.class).getUserId();
            User user = model.getUser();
            // The follow button is hidden when the viewer is the poster.
            if (user != null) textAttention.setVisibility(user.getId() == userId ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Sets the follow button text and styling; only the white-navigator branch changes its colors
     * with the follow state.
     */
    public void openState(boolean isOpen) {
        textAttention.setText(isOpen ? "已关注" : "关注");
        // The navigator_bg string resource is compared as the literal "FFFFFF" to detect a white
        // navigator.
        if ("FFFFFF".equals(getResources().getString(R.string.navigator_bg))) {
            textAttention.setTextColor(isOpen ? getResources().getColor(R.color.black_n) : white);
            textAttention.setBackgroundResource(isOpen ? R.drawable.bg_round_link_frame_n : R.drawable.bg_round_link_frame_l);
        } else {
            // On a colored navigator, an opaque white action color gives white text on one frame,
            // and any other color tints the text with that action color.
            if (getResources().getColor(R.color.navigator_action) == 0xFFFFFFFF) {
                textAttention.setTextColor(white);
                textAttention.setBackgroundResource(R.drawable.bg_round_link_frame);
            } else {
                textAttention.setTextColor(getResources().getColor(R.color.navigator_action));
                textAttention.setBackgroundResource(R.drawable.bg_round_link_frame_extra);
            }
        }
    }

    /**
     * Following is direct, but unfollowing asks for confirmation first; a guest is sent to login
     * instead.
     */
    @OnClick(R.id.attention)
    public void attionV(View view) {
        if (model == null) return;
        if (UserApi.checkLogin()) {
            if (!isFans) {
                attentionToNet("http://app.magsite.example/mag/user/v1/UserRelation/fansAdd", false);
            } else {
                //取消关注
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "是否取消关注好友?", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            attentionToNet("http://app.magsite.example/mag/user/v1/UserRelation/removeRelation", true);
                        }
                    }
                });
            }
        } else {
            UrlSchemeProxy.login(getActivity()).go();
        }
    }

    /**
     * Flips isFans and updates both follow buttons before the request returns; the response result
     * is not used to change them back.
     */
    public void attentionToNet(String url, boolean isRemove) {
        isFans = !isFans;
        Net nets = Net.url(url);
        // The isRemove flag is sent as remove_his, true only on the unfollow path.
        nets.param("remove_his", isRemove);
        nets.param("user_id", model.getUser().getId());
        nets.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                result.success();
            }
        });

        openState(isFans);
        headDataView.openState(isFans);
    }

    /**
     * 加载头部信息,请求接口
     */
    private void initHead() {
        final Net net = Net.url("http://app.magsite.example/mag/circle/v1/Show/showViewv2");
        // Cached request, so a reload can fill the header from cache as well as from the network.
        net.cache();
        net.param("content_id", id);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success())
                    return;

                // Both arrays are read before the show null check, so rewardJson is refreshed even
                // when showJson is missing.
                showJson = result.json().getJSONObject("show");
                rewardJson = result.json().getJSONArray("reward");

                if (showJson == null) return;
                // is_open_share sits outside "show" in the response, so it is copied in before
                // parsing so that ShowDetail picks it up.
                showJson.put("is_open_share", result.json().getBoolean("is_open_share"));
                model = JSON.parseObject(showJson.toJSONString(), ShowDetail.class);
                model.setRed_packet(SafeJsonUtil.getJSONObject(result.json(), "red_packet"));//红包
                // Called before redPacket is stored further down, so commentInfo.redPacket gets
                // the value from the previous load, which is null on the first one.
                setDataComment();
                isCircleManage = model.getCircleManage();

                isFans = model.isFans();
                openState(model.isFans());

                showRewardDataView.set("reason", model.getReason());
                showRewardDataView.set("reward_types", showJson.getJSONArray("reward_types"));
                // Any status other than 1 drops the reward header, which moves every later header
                // position up by one.
                if (model.getReward_open_status() != 1) {
                    listview.removeHeaderView(showRewardDataView.getRootView());
                }

                //分类关联
                circle = JSON.parseObject(result.json().getJSONObject("circle").toJSONString(), CircleItem.class);
                model.setCircle(circle);

                //评论数据
                commentInfo.isApplaud = model.isApplaud();
                // The reply label is rebuilt from the model count, for example a count of 3 gives
                // "已有3条回复".
                commentInfo.commentText = "已有" + model.getCommentCount() + "条回复";
                commentInfo.notifyChange();

                // Only the "pintu" style switches the head view to its alternate type, before
                // setData is called.
                if (result.json().getJSONObject("circle").getString("style_type").equals("pintu")) {
                    headDataView.type("pintu");
                }
                headDataView.setData(model);//头部
                // Follow taps inside the head view keep isFans and the navigator button in step.
                headDataView.setShowHeadListener(new ShowDetailHeadDataView.ShowHeadListener() {
                    @Override
                    public void attentionClick(boolean isClick) {
                        isFans = isClick;
                        openState(isFans);
                    }
                });
                redPacket = SafeJsonUtil.getJSONObject(result.json(), "red_packet");
                model.setRed_packet(redPacket);

                showDetailShareDataView.setData(model);//转发分享

                applaudsDataView.setData(model);//点赞头像数据
                //你可能感兴趣的人/更多相关圈子数据
                if (result.json().getJSONArray("interest") != null) {
                    List<ShowInterestedItem> list = JSON.parseArray(result.json().getJSONArray("interest").toJSONString(), ShowInterestedItem.class);
                    showInterestedDataView.setData(list);
                    if (!TextUtils.isEmpty(model.getCircle().getName())) {//来自分类
                        // The "from circle" header shows only when the circle has a name and the
                        // interest list is non-empty; otherwise it gets null.
                        showDetailHeadCircleDataView.setData(list != null && list.size() > 0 ? circle : null);
                    } else {
                        showDetailHeadCircleDataView.setData(null);
                    }
                }
                //送礼物数据
                JSONObject gift = result.json().getJSONObject("gift");
                // The poster's id and the post id are added to the gift object so the gift view
                // can address a gift without the model.
                gift.put("to_user_id", model.getUser().getId());
                gift.put("id", id);
                // Only "1" turns gifts on, and any other value or a missing key passes null to the
                // view.
                if (!TextUtils.isEmpty(gift.getString("is_open_gift")) && "1".equals(gift.getString("is_open_gift"))) {
                    showGiveGiftDataView.setData(gift);
                } else {
                    showGiveGiftDataView.setData(null);
                }

                //广告位
                if (result.json().getJSONArray("ads") != null) {
                    List<ShowDetailAdvertisementItem> adsList = JSON.parseArray(result.json().getJSONArray("ads").toJSONString(), ShowDetailAdvertisementItem.class);
                    showDetailAdvertisementDataView.setData(adsList);
                }

                if (model.getUser() != null) {
                    // Stores the poster's user id under "ISHOUSE" in the shared cache.
                    CacheUtils.putInt(ShowDetailActivity.this, "ISHOUSE", model.getUser().getId());
                }

                // share is built from the server's sharedata plus a chat link back to this screen;
                // its existence is what unlocks the more menu.
                share = JSON.parseObject(showJson.getJSONObject("sharedata").toJSONString(), Share.class);
                share.platforms = "ALL";//分享模式
                share.shareType = share.shareChat;
                share.typeText = "";
                share.toChatUrl = UrlScheme.appcode + "://showView?id=" + id;

                collect = new Collect();
                collect.setPic(share.pic);
                collect.setUserId(showJson.getJSONObject("user").getString("id"));
                collect.setTitle(share.title);
                collect.setPic(share.pic);
                // The collect key combines the prefix with the post id, so id "42" gives
                // "show_42".
                collect.setKey("show_" + id);
                collect.setCatName(result.json().getJSONObject("circle").getString("name"));
                collect.setLink(UrlScheme.appcode + "://showView?id=" + id);

                // Reward list parsing runs last, after share and collect are already set.
                List<RewardInfo> reward = JSON.parseArray(rewardJson.toJSONString(), RewardInfo.class);
                showRewardDataView.setData(reward);

            }
        });
    }

    /**
     * 评论点赞数据联调
     */
    private void setCallBackComment() {
        // Registers the bar's share handler before its comment and applaud callbacks.
        initShare();
        commentApplaudView.setCommentCallBack(new CommentActivity.CommentCallBack() {
            @Override
            public void onCommentSuccess(String content, String imgs) {
                // After a comment posted from the bar, the list reloads and the shared count goes
                // up by one without waiting for a header reload.
                adapter.refresh();
                commentInfo.setCommentCount(commentInfo.getCommentCount() + 1);
                commentApplaudView.notifyChange();
            }
        });

        commentApplaudView.setApplaudCallback(new CommentApplaudView.ApplaudCallBck() {
            @Override
            public void onApplaudCallBck(Boolean isApplaud) {
                // Only an applaud, not an un-applaud, reloads the header so the applaud avatars
                // update.
                if (isApplaud) {
                    initHead();
                }

            }
        });
    }

    /**
     * 评论及点赞数据
     */
    private void setDataComment() {
        // Fills in the shared CommentInfo with this post's comment and applaud endpoints and
        // counts, then hands it to the bar; it is called from initHead once model exists.
        commentInfo.setCommentUrl("http://app.magsite.example/mag/circle/v2/show/contentAddComment");
        commentInfo.addCommentExtra("content_id", id);
        commentInfo.setApplaudAddUrl("http://app.magsite.example/mag/circle/v1/show/contentAddApplaud");
        commentInfo.setApplaudCancelUrl("http://app.magsite.example/mag/circle/v1/show/contentCancelApplaud");
        commentInfo.setApplaudKey("content_id");
        commentInfo.setApplaudValue(id);
        commentInfo.setShareUrl("http://baidu.com");
        // Counts are reset from the model on each header load, which replaces any local +1 or -1
        // changes.
        commentInfo.setApplaudCount(model.getApplaudCount());
        commentInfo.setCommentCount(model.getCommentCount());
        commentInfo.setCommentApplaudAddUrl("http://app.magsite.example/mag/circle/v1/show/applaudComment");
        commentInfo.setCommentApplaudCancelUrl("http://app.magsite.example/mag/circle/v1/show/cancelApplaudComment");
        commentInfo.redPacket = redPacket;
        commentApplaudView.setData(commentInfo);
    }

    /**
     * 评论回复定位
     */
    @OnClick(R.id.comment_location)
    public void commentLocation() {
        // With no comments it opens the composer instead of scrolling.
        if (commentInfo.getCommentCount() == 0) {
            commentClick();
        } else {
            // When headers and footers make up every row, no comment rows have loaded, so it
            // selects using the view's bottom coordinate; otherwise position 9 is the hot-replies
            // header while the reward header is present.
            if ((listview.getHeaderViewsCount() + listview.getFooterViewsCount()) == listview.getCount()) {

                listview.setSelection(listview.getBottom());
            } else {
                listview.setSelection(9);
            }
        }
    }

    /**
     * 跳转到评论页面回复评论
     */
    @OnClick(R.id.comment_toast)
    public void commentClick() {
        // The composer opens only after a login check has passed.
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(getActivity(), CommonCommentActivity.class);
                intent.putExtra("uploadType", "1");
                intent.putExtra("picupload", "open");
                if (model != null && model.getUser() != null) {
                    intent.putExtra("hint", "回复" + model.getUser().getName() + ":");
                }
                // The result comes back through a static callback set just before the activity
                // starts, so the callback set most recently is the one that runs.
                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String content, String picId, String users, int type, RichContent.Pic pic) {
                        final UserPreference preference = Ioc.get(UserPreference.class);
                        Net net2 = Net.url("http://app.magsite.example/mag/circle/v2/show/contentAddComment");
                        net2.param("content", TextFaceUtil.addALabel(content));
                        net2.param("content_id", id);
                        // Type 1 sends uploaded picture ids, and type 2 sends the video id with
                        // its thumbnail as pics.
                        if (type == 1) {
                            net2.param("pics", picId);
                        }
                        if (type == 2 && pic != null) {
                            net2.param("video", pic.videoAid);
                            net2.param("pics", pic.thumbAid);
                        }
                        // The device-check token is attached only when the partner key resource is
                        // non-empty.
                        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                            net2.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
                        }
                        if (!TextUtils.isEmpty(users)) {
                            net2.param("users", users);
                        }
                        // Shared request parameters are added right before sending.
                        netParams.setNetParams(net2);
                        net2.post(new Task<Result>() {
                                      @Override
                                      public void onResult(Result result) {
                                          if (result.success()) {
                                              Comment dataItem = SafeJsonUtil.parseBean(result.json().getString("comment"), Comment.class);
                                              // The new comment is added locally instead of by
                                              // refreshing the list, and the list scrolls down
                                              // after 100 ms so that the row is present.
                                              adapter.add(dataItem);
                                              listview.postDelayed(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      listview.smoothScrollToPosition(listview.getBottom());
                                                  }
                                              }, 100);
                                              // The cached draft text and @-user list are cleared
                                              // only after the post succeeds, so a failed send
                                              // keeps the draft.
                                              CacheUtils.putString(getActivity(), CacheUtils.commentKey, "");
                                              CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                              commentInfo.setCommentCount(commentInfo.getCommentCount() + 1);
                                              adapter.notifyDataSetChanged();
                                              commentApplaudView.notifyChange();
                                          }
                                      }
                                  }
                        );
                    }
                };
                getActivity().startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
    }

    @OnClick({R.id.navi_back_text, R.id.icon_navi_back})
    public void onClick() {
        // Back taps are ignored while the title equals that literal; otherwise they open the
        // poster's home page once the post has loaded.
        if ("详情".equals(naviTitle.getText())) return;
        if (model != null) {
            UrlSchemeProxy.userHome(getActivity())
                    .userId(model.getUser().getId())
                    .go();
        }
    }

    /**
     * 转发
     */
    public void initShare() {
        // The bar's share button offers platform targets only, built from model sharedata rather
        // than the share field used by the more menu.
        commentApplaudView.setShareListen(new CommentApplaudView.shareListenClick() {
            @Override
            public void shareClick() {
                if (model != null && model.getSharedata() != null) {
                    Share share = new Share();
                    share.platforms = "ALL";//分享模式
                    share.type = 0;
                    share.pic = model.getSharedata().getPicurl();
                    share.title = model.getSharedata().getTitle();
                    share.description = model.getSharedata().getDes();
                    share.url = model.getSharedata().getLinkurl();
                    share.shareType = share.shareChat;
                    share.typeText = "";
                    share.toChatUrl = UrlScheme.appcode + "://showView?id=" + id;
                    ShareConfig config = ShareConfig.newBuilder(getActivity())
                            .setShare(share)
                            .setRedPacket(redPacket)
                            .setType(1)
                            .setTypeValue(id)
                            .setCircleId("" + circle.id)
                            .appendPlatItems(ShareConfig.plats)//分享菜单
                            .build();
                    ShareDynamicPopWindow shareDynamicPopWindow = new ShareDynamicPopWindow(getActivity(), config);
                    shareDynamicPopWindow.show(getActivity());
                } else {
                    showToast("数据加载中，请稍后再试...");
                }
            }
        });
    }


    @Override
    public void onLoadSuccess(Task t, int currentPage) {
        // Handles every page load: it applies a pending delete to the count, then reads page-one
        // extras.
        if (t == null || t.getResult() == null) return;
        // The "isDelete" marker is set on the adapter elsewhere; here it lowers the shared count
        // by one, no lower than zero, and is then cleared so the next load does not lower it
        // again.
        if ((String) adapter.get("isDelete") != null) {
            commentInfo.setCommentCount(commentInfo.getCommentCount() < 1 ? 0 : commentInfo.getCommentCount() - 1);
            commentApplaudView.notifyChange();
            adapter.set("isDelete", null);
        }
        if (currentPage == 1) {
            if (!t.getResult().success()) return;
            adapter.set("is_open_comment_lzl", SafeJsonUtil.getString(t.getResult().json(), "is_open_comment_lzl"));
            showHotCommentDataView.setData(SafeJsonUtil.parseList(t.getResult().json().getString("hot_list"), Comment.class));
            // Clearing comment_id here means later pages and refreshes are not anchored.
            adapter.param("comment_id", null);
            JSONArray commentList = t.getResult().getList();

            /**
             * 回复点击查看全部按钮事件
             */
            if (commentList != null && commentList.size() > 0) {
                // For an anchored open with rows, the footer switches to its "view all" state and
                // the list scrolls to the bottom once.
                if (!TextUtils.isEmpty(comment_id)) {
                    comment_id = null;
                    lookAllCommentDataView.setData(true);
                    if (isFirst) {
                        listview.post(new Runnable() {
                            @Override
                            public void run() {
                                listview.smoothScrollToPosition(listview.getBottom());//自动定位到底部
                                isFirst = false;
                            }
                        });
                    }
                } else {
                    lookAllCommentDataView.setData(false);
                }
            } else {
                lookAllCommentDataView.setData(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bus != null) {
            // Keys match those used at registration, so each of the three listeners is removed.
            bus.unregisterListener("common_web_destory", this.getClass().getSimpleName());
            bus.unregisterListener("clickAll", this.getClass().getSimpleName());
            bus.unregisterListener("comment_delete", this.getClass().getSimpleName());
        }
        if (showDetailAdvertisementDataView != null) {
            // The ads view is released last; it is the only header view given a release call.
            showDetailAdvertisementDataView.release();
        }
    }
}
