package net.duohuo.magappx.main;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qq.magapp.updateapp.manager.UpdateDownloadManager;
import com.qq.magapp.updateapp.util.ApkUtil;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.OnEvent;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.util.MsgLog;
import net.duohuo.magappx.NotifyReceiver;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.bean.ConversationWrapperManager;
import net.duohuo.magappx.chat.fragment.MessageFragment;
import net.duohuo.magappx.chat.util.ConversationUtils;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.circle.circle.CircleFragmentGroup;
import net.duohuo.magappx.circle.circle.CircleFragmentList;
import net.duohuo.magappx.circle.circle.CircleFragmentTree;
import net.duohuo.magappx.circle.circle.CirclePostWindow;
import net.duohuo.magappx.circle.circle.CircleTabFragment;
import net.duohuo.magappx.circle.show.ShowIndexListFragment;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FormUtil;
import net.duohuo.magappx.common.util.NetWorkType;
import net.duohuo.magappx.common.util.NotificationsUtils;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.PushPopupWindow;
import net.duohuo.magappx.common.view.popup.AdvertPopupWindow;
import net.duohuo.magappx.common.web.WebTabFragment;
import net.duohuo.magappx.find.FindFragment;
import net.duohuo.magappx.index.IndexFragment;
import net.duohuo.magappx.main.indextab.TabGroup;
import net.duohuo.magappx.main.indextab.TabView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.fragment.UserInfoFragment;
import net.duohuo.magappx.membermakefriends.fragment.IndexMeetMemberFragment;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.video.fragment.ShortVideoTabFragment;
import net.duohuo.magappx.video.fragment.VideoContainerFragment;
import net.duohuo.magappx.video.fragment.VideoGridFragment;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

@SchemeName("mainIndex")
public class IndexTabActivity extends MagBaseActivity {

    private int circlePosition = 1;
    private int freePositon = 2;
    @BindView(R.id.circle_post)
    ImageView circlePostV;
    @BindView(R.id.slide_bar)
    ViewGroup slideBarV;
    @BindView(R.id.line)
    View lineV;
    @Nullable
    @BindView(R.id.slide_bar_user_head)
    FrescoImageView slideBarUserHead;
    @BindView(R.id.user_head_default)
    ImageView userHeadDefaultV;
    TabGroup tabGroup;
    @Inject
    UserPreference preference;
    private boolean isOpenPushWindow = true;
    @Inject
    AppPreference appPreference;

    private TabConfig tabConfig = null;
    NotifyReceiver notifyReceiver;

    private TabView firstTab;
    @Inject
    DhDB db;
    @BindView(R.id.share_post)
    ImageView sharepostV;

    private TabView videoTab;

    private int position = 0;//当前页
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TextFaceUtil.clipboardCheck(getBaseContext());
            super.handleMessage(msg);
        }
    };
    @BindColor(R.color.navigator_bg)
    int navigator_bg;
    private Handler mHandler = new Handler();
    public boolean isOpenContent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        hasNavigatorBar(false);
        PushAgent.getInstance(getActivity()).onAppStart();
        tabConfig = TabConfig.getInstance();
        try {
            tabConfig.getTheme_color();
        } catch (Exception e) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //内容全屏,景域全屏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏的颜色
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor(Ioc.get(AppPreference.class).isProtectEye ? "#4d000000" : "#00000000"));
        }
        setContentView(R.layout.index_tab_activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusHeight = IUtil.getStatusHeight();
            if (statusHeight > IUtil.dip2px(this, 50) || statusHeight < IUtil.dip2px(this, 18)) {
                statusHeight = IUtil.dip2px(this, 24);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) slideBarV.getLayoutParams();
            layoutParams.topMargin = statusHeight;
            slideBarV.setLayoutParams(layoutParams);
        }
        firstTab = null;
        ShapeUtil.shapeRectShadow(lineV, "#03000000", "#00000000", GradientDrawable.Orientation.BOTTOM_TOP);
        if (tabConfig == null) {
            return;
        }
        tabGroup = new TabGroup(this, tabConfig);
        int tabCount = tabConfig.getTabs() == null ? 0 : tabConfig.getTabs().size();
        int i = 0;
        if (tabConfig.getTabs() != null) {
            for (i = 0; i < tabCount; i++) {
                TabConfig.TabBean tabBean = tabConfig.getTabs().get(i);
                if (tabBean == null) {
                    continue;
                }
                String type = tabBean.getType();
                Integer icon_normal = FormUtil.getImgName("tab_", i, "_icon_n");
                Integer icon_focused = FormUtil.getImgName("tab_", i, "_icon_f");
                TabView tabView = null;
                int typeIndex = -1;
                switch (type) {
                    case "index":
                        typeIndex = 0;
                        break;
                    case "forum":
                        typeIndex = 1;
                        break;
                    case "group":
                        typeIndex = 2;
                        break;
                    case "find":
                        typeIndex = 3;
                        break;
                    case "my":
                        typeIndex =4;
                        break;
                    case "post":
                        typeIndex = 5;
                        break;
                    case "url":
                        typeIndex = 6;
                        break;
                    case "msg":
                        typeIndex = 7;
                        break;
                    case "video":
                        typeIndex = 8;
                        break;
                    case "meet":
                        typeIndex = 9;
                        break;
                    default:
                }
                switch (typeIndex) {
                    case 0:
                        tabView = tabGroup.addTab(i, icon_normal, icon_focused, IndexFragment.class);
                        break;
                    case 1:
                        Class clazz = CircleTabFragment.class;
                        if (tabBean.getStyle() == 2) {
                            clazz = CircleFragmentTree.class;
                        } else if (tabBean.getStyle() == 3) {
                            clazz = CircleFragmentGroup.class;
                        } else if (tabBean.getStyle() == 4) {
                            clazz = CircleFragmentList.class;
                        }
                        tabView = tabGroup.addTab(i, icon_normal, icon_focused, clazz);
                        circleTab = tabView;
                        circlePosition = i;
                        break;
                    case 2:
                        tabView = tabGroup.addTab(i, icon_normal, icon_focused, ShowIndexListFragment.class);
                        freeTab = tabView;
                        freePositon = i;
                        break;
                    case 3:
                        tabView = tabGroup.addTab(i, icon_normal, icon_focused, FindFragment.class);
                        break;
                    case 4:
                        tabView = tabGroup.addTab(i, icon_normal, icon_focused, UserInfoFragment.class);
                        break;
                    case 5:
                        // 发帖按钮
                        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.index_tab_item_post, null);
                        ImageView iconV = (ImageView) view.findViewById(net.duohuo.core.R.id.icon);
                        iconV.setImageResource(FormUtil.getImgName("tab_", i, "_icon_p"));
                        IUtil.touchAlpha(view);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                circlePostClick(v);
                            }
                        });
                        tabGroup.addCustomView(view);
                        break;
                    case 6:
                        tabView = tabGroup.addTab(i, icon_normal, icon_focused, WebTabFragment.class);
                        if (!TextUtils.isEmpty(tabBean.getUrl()) && tabBean.getUrl().contains("needlogin=1")) {
                            tabView.needLogin = true;
                        }
                        break;
                    case 7:
                        tabView = tabGroup.addTabWithCount(i, icon_normal, icon_focused, MessageFragment.class);
                        msgTab = tabView;
                        msgTab.needLogin = false;
                        msgTab.setUnReadCount(0);
                        tabGroup.setMsgTab(msgTab);
                        addMsgCountSubcriber(msgCountSubcriber = new MsgCountSubcriber() {
                            @Override
                            public void notify(int hasMsg, boolean hasLetter) {
                                if (hasMsg == 0) {
                                    msgTab.setMsgCountSize(6);
                                    msgTab.setUnReadCount(0);
                                    msgTab.setMsgCountBg(R.drawable.unread_count_bg_small);
                                    //会话新信息icon提醒
                                    msgTab.setNewMsgIcon(!hasLetter);
                                } else {
                                    msgTab.setMsgCountSize(8);
                                    msgTab.setMsgCountBg(R.drawable.unread_count_bg);
                                    msgTab.setUnReadCount(hasMsg);
                                    //会话新信息icon提醒
                                    msgTab.setNewMsgIcon(true);
                                }
                            }
                        });
                        break;
                    case 8:
                        if (tabBean.getStyle() == 1) {
                            tabView = tabGroup.addTab(i, icon_normal, icon_focused, VideoGridFragment.class);
                        } else if (tabBean.getStyle() == 2) {
                            tabView = tabGroup.addTab(i, icon_normal, icon_focused, VideoContainerFragment.class);
                            videoTab = tabView;
                        } else if (tabBean.getStyle() == 3) {
                            tabView = tabGroup.addTab(i, icon_normal, icon_focused, ShortVideoTabFragment.class);
                        }
                        break;
                    case 9:
                        tabView = tabGroup.addTab(i, icon_normal, icon_focused, IndexMeetMemberFragment.class);
                        break;
                    default:
                }
                if (firstTab == null) {
                    firstTab = tabView;
                }
            }
        }

        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
        contentFrame.removeAllViews();
        final TabConfig finalTabConfig = tabConfig;
        tabGroup.setOnTabClickListener(new TabView.OnTabClickListener() {
            @Override
            public void onTabClick(TabView tabView) {
                position = tabView.position;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if ("2".equals(TabConfig.getInstance().getTabs().get(tabView.position).getStatus_bar_color_type())) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                }
                if (circleTab != null) {
                    boolean post =  (1 == finalTabConfig.getTabs().get(tabView.position).getQuick_post()) && circleTab == tabView;
                    circlePostV.setVisibility(post ? View.VISIBLE : View.GONE);
                    circleTab.setItemVisible(post ? View.GONE : View.VISIBLE);
                    circlePostV.setImageResource(FormUtil.getImgName("tab_", tabView.position, "_icon_p"));
                }
                if (freeTab != null) {
                    boolean post = (1 == finalTabConfig.getTabs().get(tabView.position).getQuick_post()) && freeTab == tabView;
                    sharepostV.setVisibility(post ? View.VISIBLE : View.GONE);
                    freeTab.setItemVisible(post ? View.GONE : View.VISIBLE);
                    sharepostV.setImageResource(FormUtil.getImgName("tab_", tabView.position, "_icon_p"));
                }
                if (UserApi.checkLogin()) {
                    long current = System.currentTimeMillis();
                    if (current - preTime > 300 * 1000) {
                        new UserApi(IndexTabActivity.this).obtainAssistantMsg();
                        preTime = current;
                    }
                }
                if (finalTabConfig.getTabs().get(tabView.position).getNavi_left() != 1) {
                    slideBarV.setVisibility(View.GONE);
                } else if (videoTab == tabView) {
                    slideBarV.setVisibility(View.GONE);
                } else {
                    slideBarV.setVisibility(View.VISIBLE);
                    bindView();
                }
            }
        });
        tabGroup.onTabClick(firstTab);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circlePostV.getLayoutParams();
        layoutParams.width = IUtil.getDisplayWidth() / tabCount;
        layoutParams.leftMargin = IUtil.getDisplayWidth() / tabCount * circlePosition;
        circlePostV.setLayoutParams(layoutParams);
        circlePostV.setVisibility(View.GONE);

        RelativeLayout.LayoutParams shareLayoutParams = (RelativeLayout.LayoutParams) sharepostV.getLayoutParams();
        shareLayoutParams.width = IUtil.getDisplayWidth() / tabCount;
        shareLayoutParams.leftMargin = IUtil.getDisplayWidth() / tabCount * freePositon;
        sharepostV.setLayoutParams(shareLayoutParams);
        sharepostV.setVisibility(View.GONE);
        //推送广播
        notifyReceiver = new NotifyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter = new IntentFilter(getPackageName() + "push");
        intentFilter.setPriority(3);
        registerReceiver(notifyReceiver, intentFilter);
        checkForUpdate();
        if (UserApi.checkLogin()) {
            new UserApi(getActivity()).getUserInfor();
            new UserApi(getActivity()).loginChat();//登录聊天账号
        }
        onTo(getIntent());
        updateUnreadLabel();
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                updateUnreadLabel();
                if (db != null && getActivity() != null) {
                    CacheUtils.putLong(getActivity(), 0 + CacheUtils.lastTime, 0L);
                    db.deleteAll(CommunityDbBean.class);
                    new UserApi(getActivity()).obtainAssistantMsg();
                }
                return super.doInUI(event);
            }
        });
        bus.clearEvents("refresh_msg_count");
        bus.registerListener("refresh_msg_count", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                updateUnreadLabel();
                new UserApi(IndexTabActivity.this).obtainAssistantMsg();
                isShow = true;
                return super.doInUI(event);
            }
        });
        bus.registerListener("chat_account_Conflict", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new UserApi(getActivity()).loginChat();//登录聊天账号
                    }
                }, 3000);
                return super.doInUI(event);
            }
        });
        bus.registerListener("setting_font", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                ActivityManager activityManager = Ioc.get(ActivityManager.class);
                activityManager.popUntil(IndexTabActivity.class);
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
                return super.doInUI(event);
            }
        });
        connectListener = new MagappChatAccount.ConnectListener() {
            @Override
            public void onDisconnet(int close_code, String reason) {
                if (close_code == 10011) {
                    Ioc.get(EventBus.class).fireEvent("chat_account_Conflict");
                }
            }
        };
        messageComingListener = new MagappChatAccount.MessageComingListener() {
            @Override
            public void onComing() {
                setUnreadView(msg_hasLetter);
            }
        };
        bus.registerListener("chat_login_sucess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                MagappChatCore.getInstance().removeConnectListener(connectListener);
                MagappChatCore.getInstance().addConnectListener(connectListener);
                MagappChatCore.getInstance().addMessageComingListener(messageComingListener);
                MagappChatCore.getInstance().addP2PPushListener(new MagappChatAccount.P2PPushListener() {
                    @Override
                    public void onPushMessage(MagappChatConversation conv, MagappMessage message) {
                        if (!Ioc.get(SharedPreferencesUtil.class).getChatNotify())
                            return;
                        if (ChatView.current_chat_id.equals(conv.getConversation().conversationId) && !AppUtil.isAppRunningBackground(Ioc.getApplicationContext())) {
                            return;
                        }
                        Contact user = MagappChatCore.getInstance().getContactManager().getContact(message.getFromUserId(), Contact.CONTACT_TYPE_PERSON);
                        if (user == null) {
                            return;
                        }
                        String showname = user.showName;
                        String title = showname;
                        String content = ConversationUtils.getMessageType(message,null,null,null);
                        Bundle bundle = new Bundle();
                        bundle.putString("name", showname);
                        bundle.putString("id", message.getFromUserId());
                        Notification notification = AppUtil.notify(getActivity(), R.drawable.icon_256x256, title, content, ChatView.class, bundle);
                        Ioc.get(NotificationManager.class).notify(Integer.parseInt(conv.getConversation().conversationId.replace(MagappChatCore.user_prefix, "")), notification);
                    }
                });

                MagappChatCore.getInstance().addGroupPushListener(new MagappChatAccount.GroupPushListener() {
                    @Override
                    public void onPushMessage(MagappChatConversation conv, MagappMessage message) {
                        if (!Ioc.get(SharedPreferencesUtil.class).getChatNotify())
                            return;
                        if (ChatView.current_chat_id.equals(conv.getConversation().conversationId) && !AppUtil.isAppRunningBackground(Ioc.getApplicationContext())) {
                            return;
                        }
                        Contact group = MagappChatCore.getInstance().getContactManager().getContact(conv.getConversation().conversationId, Contact.CONTACT_TYPE_GROUP);
                        if (group == null) {
                            return;
                        }
                        String showname = group.showName;
                        String title = showname;
                        Contact user = MagappChatCore.getInstance().getContactManager().getContact(message.getFromUserId(), Contact.CONTACT_TYPE_PERSON);
                        if (user == null) {
                            return;
                        }
                        String content = ConversationUtils.getMessageType(message,conv.getConversation().conversationId,null,null);
                        Bundle bundle = new Bundle();
                        bundle.putString("name", showname);
                        bundle.putString("id", conv.getConversation().conversationId);
                        bundle.putString("group", "true");
                        Notification notification = AppUtil.notify(getActivity(), R.drawable.icon_256x256, title, content, ChatView.class, bundle);
                        Ioc.get(NotificationManager.class).notify(new Long(conv.getConversation().conversationId).intValue(), notification);
                    }
                });
                return super.doInUI(event);
            }
        });
        getNotificationState();
        openPopAdvert();
        handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
        Ioc.get(ActivityManager.class).setForeBackCallback(new ActivityManager.ForeBackCallback() {
            @Override
            public void changeToForeground() {
                Ioc.get(EventBus.class).fireEvent("refresh_msg_count");
                isShow = true;
            }

            @Override
            public void changeToBackground() {
                MsgLog.log("changeToBackground");
            }
        });
        MsgLog.log(" IndextabActivity onCreate");
    }

    /**
     * 开启广告
     */
    private void openPopAdvert() {
        try {
            boolean isForth = TimeStampUtil.judgeIndexPopAdTime(this);
            if (isForth) {
                appPreference.hasOpenIndexAd = false;
                appPreference.commit();
                appPreference.load();
            }
            if (TimeStampUtil.openPopupIndexAd(8, 24) && !appPreference.hasOpenIndexAd) {
                ThreadWorker.execute(new Task(getActivity()) {

                    @Override
                    public void doInBackground() {
                        super.doInBackground();
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void doInUI(Object t, Integer value) {
                        super.doInUI(t, value);
                        ConfigService configService = Ioc.get(ConfigService.class);
                        configService.loadAd("index_popup_content", false, new net.duohuo.core.net.Task<List<PicAd>>() {
                            @Override
                            public void onResult(List<PicAd> picAds) {
                                if (picAds != null && !picAds.isEmpty()) {
                                    WeakReference<Activity> weakReference = new WeakReference<Activity>(getActivity());
                                    if (weakReference.get() != null) {
                                        AdvertPopupWindow popupWindow = new AdvertPopupWindow(weakReference.get(), picAds);
                                        popupWindow.show(weakReference.get());
                                    }
                                }
                            }
                        });
                    }
                });
                appPreference.hasOpenIndexAd = true;
                appPreference.commit();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 8);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                CacheUtils.putLong(getActivity(), CacheUtils.openIndexPopAd, calendar.getTimeInMillis());
            }
        } catch (Exception e) {

        }
    }

    /**
     * 检查推送是否打开
     */
    private void getNotificationState() {
        boolean isOpen = NotificationsUtils.isNotificationEnabled(getActivity());
        if (isOpen || CacheUtils.getBoolean(this, CacheUtils.openPush)) {
            return;
        }
        CacheUtils.putBoolean(this, CacheUtils.openPush, true);
        ThreadWorker.execute(new Task(this) {

            @Override
            public void doInBackground() {
                super.doInBackground();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void doInUI(Object t, Integer value) {
                super.doInUI(t, value);
                try {
                    final PushPopupWindow pushPopupWindow = new PushPopupWindow(getActivity());
                    pushPopupWindow.setListener(new PushPopupWindow.PushPopupClickListener() {

                        @Override
                        public void openNotification(boolean isReopen) {
                            pushPopupWindow.dismiss();
                            if (isReopen) {
                                infoPushClick();
                                NotificationsUtils.goToSet(getActivity());
                            } else {
                                isOpenPushWindow = false;
                            }
                        }
                    });
                    pushPopupWindow.show(getActivity());
                } catch (Exception e) {
                    LogUtil.e("TAG", e.getMessage());
                }
            }
        });

    }

    private void infoPushClick() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("push", Context.MODE_PRIVATE);
        boolean switchInfoChecked = sharedPreferences.getBoolean("notify", true);
        if (switchInfoChecked) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("notify", true);
        editor.apply();
        editor.commit();
        PushAgent.getInstance(getActivity()).enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });

    }

    long lastbacktime = 0;

    TabView freeTab;
    TabView circleTab;
    @Extra
    String toUrl;

    public static boolean isShow = false;


    @OnLongClick(R.id.slide_bar_user_head)
    public boolean headLongClick() {
        if (UserApi.checkLogin()) {
            UrlSchemeProxy.accountManage(this).go();
        } else {
            UrlSchemeProxy.login(this).go();
        }
        return true;
    }

    @OnEvent(name = "loginOut")
    public boolean onLoginOut(Event event) {
        slideBarUserHead.setVisibility(View.GONE);
        userHeadDefaultV.setVisibility(View.VISIBLE);
        userHeadDefaultV.setImageResource(tabConfig.getTabs().get(position).getNavi_left_color() == 1 ? R.drawable.navi_icon_my_w : R.drawable.navi_icon_my_b);
        if (msgTab != null) {
            msgTab.setUnReadCount(-1);
        }
        try {
            tabGroup.onTabClick(firstTab);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * 发圈子贴
     */
    @OnClick(R.id.creact_post)
    public void setAction() {
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                SiteConfig siteConfig = Ioc.get(SiteConfig.class);
                if (siteConfig == null) {
                    return;
                }
                if (TextUtils.isEmpty(siteConfig.jump_to_circle)) {
                    if (siteConfig.tabcontent == null) {
                        return;
                    }
                    circleId = siteConfig.tabcontent.getString("circle_id");
                    circleTitle = siteConfig.tabcontent.getString("circle_name");
                } else {
                    try {
                        JSONObject jsonObject = JSON.parseObject(siteConfig.jump_to_circle);
                        circleId = jsonObject.getString("id");
                        circleTitle = jsonObject.getString("name");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                if (circleId == null) {
                    return;
                }
                final ActionSheet actionSheet = new ActionSheet(getActivity());
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
                if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()) {
                    ((TextView) view.findViewById(R.id.name)).setText(R.string.post_shooting_advanced);
                    ((TextView) view.findViewById(R.id.des)).setText(R.string.post_shooting_advanced_des);
                } else {
                    ((TextView) view.findViewById(R.id.name)).setText(R.string.post_shooting);
                    ((TextView) view.findViewById(R.id.des)).setVisibility(View.GONE);
                }

                View albumView = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
                ((TextView) albumView.findViewById(R.id.name)).setText(R.string.post_album);
                ((TextView) albumView.findViewById(R.id.des)).setVisibility(View.GONE);
                View articleView = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
                ((TextView) articleView.findViewById(R.id.name)).setText(R.string.post_article);
                ((TextView) articleView.findViewById(R.id.des)).setText(R.string.post_article_des);
                view.setOnClickListener(actionSheet);
                view.setTag("0");
                albumView.setTag("1");
                articleView.setTag("2");
                albumView.setOnClickListener(actionSheet);
                actionSheet.addItemView(view);
                actionSheet.addItemView(albumView);
                if (isOpenContent == true) {
                    actionSheet.addItemView(articleView);
                    articleView.setOnClickListener(actionSheet);
                }
                actionSheet.show(getActivity());
                actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer action) {
                        switch (action) {
                            case 0:
                                UrlSchemeProxy.showPost(getActivity())
                                        .addVideoFromCamera(true)
                                        .circle_id(circleId)
                                        .circleTitle(circleTitle)
                                        .goForResult(4099);
                                break;
                            case 1:
                                UrlSchemeProxy.showPost(getActivity())
                                        .addPicFromPick(true)
                                        .circle_id(circleId)
                                        .circleTitle(circleTitle)
                                        .goForResult(4102);
                                break;
                            case 2:
                                UrlSchemeProxy.longcontentPost(getActivity())
                                        .circleId(circleId)
                                        .title(circleTitle)
                                        .go();
                                break;
                            default:
                        }
                    }
                });
            }
        });
    }

    private long preTime;

    public String circleId;
    public String circleTitle;
    private long preProntTime;
    @Inject
    EventBus bus;

    @OnClick(R.id.circle_post)
    public void circlePostClick(final View v) {
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                new CirclePostWindow(getActivity()).show(getActivity());
            }
        });
    }

    @OnClick(R.id.slide_bar_user_head)
    public void headClick(View v) {
        UrlSchemeProxy.userInfo(this).go();
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MsgLog.log(" IndextabActivity onResume  " + MagappChatCore.getInstance().isEmptyConversationUserId());
        bindView();
        setUnreadView(msg_hasLetter);
        long current = System.currentTimeMillis();
        if (current - preProntTime > 300 * 1000) {
            new UserApi(this).obtainAssistantMsg();
            preProntTime = current;
        }
    }


    private void bindView() {
        if (UserApi.checkLogin()) {
            slideBarUserHead.loadCircleView(Ioc.get(UserPreference.class).getHead(), R.color.transparent, true);
            slideBarUserHead.setVisibility(View.VISIBLE);
            userHeadDefaultV.setVisibility(View.GONE);
        } else {
            userHeadDefaultV.setImageResource(tabConfig.getTabs().get(position).getNavi_left_color() == 1 ? R.drawable.navi_icon_my_w : R.drawable.navi_icon_my_b);
            slideBarUserHead.setVisibility(View.GONE);
            userHeadDefaultV.setVisibility(View.VISIBLE);
        }
    }


    /**
     * add unread notification
     */
    public void updateUnreadLabel() {
        if (!UserApi.checkLogin()) {
            return;
        }
        Net request = Net.url("http://app.example/mag/user/v3/UserNotify/userNotifyIndex");
        request.showProgress(false);
        request.cache();
        request.post(new net.duohuo.core.net.Task<Result>() {

            @Override
            public void onResult(Result result) {
                msg_hasLetter = SafeJsonUtil.getBoolean(result.getData(), "has_letter");
                setUnreadView(SafeJsonUtil.getBoolean(result.getData(), "has_letter"));
            }
        });
    }

    public static boolean msg_hasLetter = false;

    public static void setUnreadView(boolean hasLetter) {
        int unreadCircleMesCount = 0;
        List<CommunityDbBean> community_se = Ioc.get(DhDB.class).queryList(CommunityDbBean.class, "is_read = 0");
        unreadCircleMesCount = community_se == null ? 0 : community_se.size();
        int hasMsg = ConversationWrapperManager.getNotifyConversationMsgCount() + getUnreadMsgCountTotal() + unreadCircleMesCount;
        for (int i = 0; i < msgCountSubcribers.size(); i++) {
            msgCountSubcribers.get(i).notify(hasMsg, hasLetter);
        }
    }

    public TabView getMsgTab() {
        return msgTab;
    }

    private TabView msgTab;

    private MsgCountSubcriber msgCountSubcriber;

    public interface MsgCountSubcriber {
        void notify(int hasMsg, boolean hasLetter);
    }

    public static List<MsgCountSubcriber> msgCountSubcribers = new ArrayList<>();

    public static void addMsgCountSubcriber(MsgCountSubcriber msgCountSubcriber) {
        msgCountSubcribers.add(msgCountSubcriber);
        setUnreadView(msg_hasLetter);
    }

    public static int getUnreadMsgCountTotal() {
        int unreadMsgCountTotal = 0;
        try {
            unreadMsgCountTotal = MagappChatCore.getInstance().getConversationService().getAllUnreadCount();
        } catch (Exception e) {

        }
        return unreadMsgCountTotal;
    }

    @Override
    protected void onDestroy() {
        if (notifyReceiver != null) {//注销广播
            unregisterReceiver(notifyReceiver);
        }
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
        bus.unregisterListener("refresh_msg_count", getClass().getSimpleName());
        bus.unregisterListener("chat_login_sucess", getClass().getSimpleName());
        bus.unregisterListener("chat_msg_come", getClass().getSimpleName());
        msgCountSubcribers.remove(msgCountSubcriber);
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        ReadRecordUtil.deleteReadRecord();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastbacktime < 1000) {
                finish();
            } else {
                lastbacktime = System.currentTimeMillis();
                IocContainer.getShare().get(IDialog.class).showToastShort(this, "再按一次退出应用");
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    MagappChatAccount.ConnectListener connectListener;
    MagappChatAccount.MessageComingListener messageComingListener;

    public void checkForUpdate() {
        Net request = Net.url("https://app.example/mag/index/v1/index/checkForUpdate");
        request.showProgress(false);
        request.get(new net.duohuo.core.net.Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    final JSONObject jsonObject = result.getData();
                    if (jsonObject == null) {
                        return;
                    }
                    final int clientVersions = SafeJsonUtil.getInteger(jsonObject, "android_client_versions");
                    final int newCode = SafeJsonUtil.getInteger(jsonObject, "android_new_code");
                    final String upgradeUrl = SafeJsonUtil.getString(jsonObject, "android_client_download");
                    final String upgradeApkUrl = SafeJsonUtil.getString(jsonObject, "android_client_download_apk");
                    if (TextUtils.isEmpty(upgradeUrl) && TextUtils.isEmpty(upgradeApkUrl)) {
                        return;
                    }
                    int versionCode = ApkUtil.getVersionCode(getActivity());
                    if (clientVersions > versionCode) {
                        showTipDialogForUpdate(jsonObject, true);
                    } else if (versionCode < newCode) {
                        int pre_new_code = CacheUtils.getInt(getActivity(), "android_new_code");
                        if (newCode > pre_new_code) {
                            showTipDialogForUpdate(jsonObject, false);
                        } else if (newCode == pre_new_code) {
                            int alertHour = SafeJsonUtil.getInteger(jsonObject, "android_client_upgrade_alert_hour", 24);
                            alertHour = alertHour < 0 ? 24 : alertHour;
                            boolean isShowDialog = TimeStampUtil.judgeUpgradeTime(getActivity(), alertHour);
                            if (isShowDialog) {
                                showTipDialogForUpdate(jsonObject, false);
                            }
                        }
                    }
                }
            }
        });
    }

    public void showTipDialogForUpdate(final JSONObject jsonObject, final boolean force) {
        final String isForceUpgrade = SafeJsonUtil.getString(jsonObject, "android_client_upgrade");
        String des = SafeJsonUtil.getString(jsonObject, "android_client_des");
        String cancle = "";
        if (!force) {
            cancle = "取消";
        }
        Dialog dialog = Ioc.get(IDialog.class).showDialog(getActivity(), "更新提示", des, cancle, "确定", new DialogCallBack() {
            @Override
            public void onClick(int index) {
                if (index == DialogInterface.BUTTON_POSITIVE) {
                    int netWorkType = NetWorkType.getNetWorkType(getActivity());
                    if (netWorkType == NetWorkType.MOBILE) {
                        final ActionSheet actionSheet = new ActionSheet(getActivity());
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
                        ((TextView) view.findViewById(R.id.name)).setText("下载");
                        ((TextView) view.findViewById(R.id.des)).setText("当前为非WiFi环境, 下载将使用数据流量");
                        view.setOnClickListener(actionSheet);
                        view.setTag("0");
                        actionSheet.addItemView(view);
                        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                            @Override
                            public void onAction(Integer action) {
                                switch (action) {
                                    case 0:
                                        clickUpgrade(jsonObject);
                                        break;
                                }
                            }
                        });
                        actionSheet.show(getActivity());
                    } else if (netWorkType == NetWorkType.WIFI) {
                        clickUpgrade(jsonObject);
                    }
                } else {
                    if (force) {
                        if ("1".equals(isForceUpgrade)) {
                            System.exit(0);
                        }
                    } else {
                        CacheUtils.putInt(getActivity(), "android_new_code", SafeJsonUtil.getInteger(jsonObject, "android_new_code"));
                        CacheUtils.putLong(getActivity(), "upgrade_time", System.currentTimeMillis());
                    }
                }

            }
        });
        if (force) {
            dialog.setCancelable(false);
        }
    }

    /**
     * 点击升级
     */
    private void clickUpgrade(JSONObject jsonObject) {
        int upgradeType = SafeJsonUtil.getInteger(jsonObject, "android_client_upgrade_type");
        if (upgradeType == 2) {
            UpdateDownloadManager.getInstance(getActivity()).setApkName("appupdate.apk").setApkUrl(SafeJsonUtil.getString(jsonObject, "android_client_download_apk")).setSmallIcon(R.drawable.icon_256x256)
                    .setDownloadPath(FileUtil.getExternalFilesDir() + "/AppUpdate").setAuthorities(getPackageName() + ".fileprovider").download();
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(SafeJsonUtil.getString(jsonObject, "android_client_download"));
            intent.setData(content_url);
            startActivity(intent);
        }
        finish();
    }


    /**
     * 保存现场
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.remove("android:support:fragments");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onTo(intent);
    }

    public void onTo(Intent intent) {
        ActivityManager activityManager = Ioc.get(ActivityManager.class);
        activityManager.popUntil(IndexTabActivity.class);
        if (!TextUtils.isEmpty(intent.getStringExtra("toUrl"))) {
            if(intent.getStringExtra("toUrl").contains("chat")){
                MsgLog.getAllStackTraces();
            }
            UrlScheme.toUrl(getActivity(), intent.getStringExtra("toUrl"));
        }
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri.getScheme().equals(getString(R.string.app_code))) {
                String url = uri.getQueryParameter("jump_url");
                try {
                    if (!TextUtils.isEmpty(url)) {
                        url = URLDecoder.decode(url, "utf8");
                        //有跳转地址
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = cmb.getPrimaryClip();
                        if (clipData != null && clipData.getItemCount() > 0) {
                            String clipboard_url = clipData.getItemAt(0).getText().toString();
                            if (!TextUtils.isEmpty(clipboard_url)) {
                                clipboard_url = URLDecoder.decode(clipboard_url, "UTF-8");
                                if (!url.equals(clipboard_url)) {
                                    UrlScheme.toUrl(getActivity(), url);
                                } else {
                                    TextFaceUtil.clipboardCheck(getBaseContext());
                                }
                            } else {
                                UrlScheme.toUrl(getActivity(), url);
                            }
                        } else {
                            UrlScheme.toUrl(getActivity(), url);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

}
