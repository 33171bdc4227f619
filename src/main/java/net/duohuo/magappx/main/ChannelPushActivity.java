/*
 * Shows a splash ad with a countdown and then opens IndexTabActivity, which also makes it the
 * screen a push notification click opens. onCreate sets up the window and an event bus listener,
 * then init injects services, reads cached ads and either opens the guide or calls countDown.
 * countDown picks an ad, shows it as an image or a local video, and starts timeWork, whose
 * background ticks update the skip label and lead to onClick. onMessage reads the push payload and
 * stores a link in the intent, and onClick follows that link before any ad link. Navigation needs
 * the index_fragment page config; without it a retry dialog shows, and the bus event later replays
 * the last click.
 */
package net.duohuo.magappx.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import java.io.File;
import java.util.List;
import java.util.Random;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.util.MsgLog;
import net.duohuo.magappx.API;
import net.duohuo.magappx.MyPushIntentService;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.VideoBean;
import net.duohuo.magappx.chat.bean.PushRecordBean;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.net.RequestInterceptor;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.util.Utils;

import org.json.JSONObject;

/**
 * Extends UmengNotifyClickActivity so that push payloads reach this screen through onMessage.
 */
public class ChannelPushActivity extends UmengNotifyClickActivity {

    @BindView(R.id.bg)
    @Nullable
    FrescoImageView imageBgV;

    @BindView(R.id.close)
    @ClickAlpha
    TextView closeV;

    @BindView(com.umeng.R.id.webView)
    WebView webView;

    @BindView(R.id.videoView)
    PLVideoTextureView videoView;

    @BindView(R.id.voice)
    ImageView voiceV;

    /**
     * Last view passed to onClick, kept so the index_fragment listener can repeat that navigation
     * once the page config arrives.
     */
    View preCloseV;

    @Inject
    ConfigService configService;

    UserPreference preference;

    @Inject
    AppPreference appPreference;

    /**
     * Ad chosen by countDown; null when no ad was picked or the picked one has expired, and then
     * ad taps do nothing.
     */
    PicAd peacock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);
        ButterKnife.bind(this);
        IUtil.init(this);
        // From API 19 the content draws under a translucent status bar, so the voice icon is
        // pushed down by 20dp plus the status bar height, with a 20dp right margin.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) voiceV.getLayoutParams();
            lp.setMargins(0, (IUtil.dip2px(this, 20) + IUtil.getStatusHeight()), IUtil.dip2px(this, 20), 0);
        }
        // On API 21+ the translucent flag is swapped for a full-screen layout with a transparent
        // bar; the voice icon margin from the block above still applies.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }

        imageBgV.setImageResource(R.color.white);
        Ioc.get(SiteConfig.class).refresh();

        // The bound WebView is read only for its user agent, which is stored statically for
        // RequestInterceptor.
        RequestInterceptor.webviewAgent = webView.getSettings().getUserAgentString();

        bus = Ioc.get(EventBus.class);

        // The same name and key are used in onDestroy to unregister; when the event fires, the
        // last click is repeated, which retries navigation after a failed onClick.
        bus.registerListener("index_fragment", this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                if (preCloseV != null) {
                    onClick(preCloseV);
                }
                return super.doInUI(event);
            }
        });


        init();
    }

    public void init() {
        //加载首页数据
        Ioc.get(ConfigService.class).loadPage();
        // Fills configService and appPreference; loadPage above uses Ioc directly because these
        // fields are still null before this call.
        ProxyTool.inject(this);

        // The ads for this launch come from the cache, read before loadAd is started.
        List<PicAd> picAds = configService.listAdFromCache("first_page");
        configService.loadAd("first_page", null);

        // Must run before weatherPush and hasShowGuide are read below.
        appPreference.load();

        PushAgent mPushAgent = PushAgent.getInstance(this);

        if (appPreference.weatherPush) {
            // Subscribes the device to the weather push tag; the callback ignores the result.
            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(boolean isSuccess, ITagManager.Result result) {
                }
            }, "weather");
        }


        // The guide opens only when the tab config exists, welcome is enabled and the guide has
        // not yet been shown; every other case goes to countDown.
        if (TabConfig.getInstance() != null && TabConfig.getInstance().getShow_welcome()) {
            if (!appPreference.hasShowGuide) {
                startActivity(new Intent(this, GuideActivity.class));
                finish();
            } else {
                countDown(picAds);
            }

        } else {
            countDown(picAds);
        }

    }

    /**
     * Shows one ad from the list and starts the countdown. With a null or empty list, the default
     * splash shows for 2 seconds with the skip button hidden; an expired pick falls back to the
     * default with the skip button shown.
     */
    public void countDown(List<PicAd> list) {
        int key = 0;
        getWindow().setBackgroundDrawableResource(R.color.white);


        if (list == null || list.size() <= 0) {
            defaultAd(false);
        } else {
            Random random = new Random();

            // Uniform pick; with 3 ads the key is 0, 1 or 2.
            key = random.nextInt(list.size());

            if (key <= -1) {
                defaultAd(true);
            } else {
                peacock = list.get(key);

                // endTime is compared in seconds, so current milliseconds are divided by 1000; an
                // ad whose endTime is already past is dropped.
                long currentTime = System.currentTimeMillis() / 1000;
                if (currentTime > list.get(key).endTime) {
                    peacock = null;
                    defaultAd(true);
                    return;
                }
                // Show style 1 or lower keeps the logo background behind a smaller picture; above
                // 1 counts as full screen (isFull below).
                if (peacock.getShowStyle() <= 1) {
                    findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);
                }
                if (peacock.isVideAd()) {
                    videoView.setVisibility(View.VISIBLE);
                    imageBgV.setVisibility(View.GONE);
                    // The screen's height-to-width ratio decides which video variant, from
                    // getPicIndex, fits the display.
                    float ratio = (float) IUtil.getDisplayHeight() / IUtil.getDisplayWidth();
                    int index = WelcomeActivity.getPicIndex(true, ratio);
                    if (index < peacock.videos.size()) {
                        // Only videos already saved locally are played: the DB maps the remote URL
                        // to a local path.
                        VideoBean video = Ioc.get(DhDB.class).queryFrist(VideoBean.class, "remotePath=?", peacock.videos.get(index));
                        if (video != null) {
                            File file = new File(video.localPath);
                            if (file.exists()) {
                                setVideo(video.localPath);
                            } else {
                                // The record points to a file that no longer exists, so it is
                                // deleted; nothing plays, but the countdown below still runs.
                                Ioc.get(DhDB.class).delete(video);
                            }
                        }


                    }
                } else {
                    videoView.setVisibility(View.GONE);
                    imageBgV.setVisibility(View.VISIBLE);
                    // The 500 ms delay lets layout give imageBgV a size before its height and
                    // width are read for the ratio.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            float ratio = (float) imageBgV.getHeight() / imageBgV.getWidth();
                            List<Pic> pics = peacock.pics;
                            boolean isFull = peacock.getShowStyle() > 1;
                            // If that index is past the end of pics, the first picture is used
                            // instead.
                            int index = WelcomeActivity.getPicIndex(isFull, ratio);
                            if (pics != null && pics.size() > 0) {
                                // Decoding is capped to the display size (max bitmap side 4000),
                                // and animated images play automatically.
                                ImageRequest imageRequest = ImageRequestBuilder
                                        .newBuilderWithSource(Uri.parse(API.fixUrl(pics.size() > index ? pics.get(index).getUrl() : pics.get(0).getUrl())))
                                        .setResizeOptions(new ResizeOptions(IUtil.getDisplayWidth(), IUtil.getDisplayHeight(), 4000f))
                                        .build();
                                PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                                controllerBuilder.setAutoPlayAnimations(true);
                                controllerBuilder.setImageRequest(imageRequest);
                                imageBgV.setController(controllerBuilder.build());
                            }

                        }
                    }, 500);
                }

                // Runs for both video and image ads, for the ad's own duration in seconds.
                timeWork(peacock.getDuration());
            }
        }
    }

    /**
     * Picks a stream type from the path and starts muted, non-looping, full-screen playback.
     * Example: "a.flv" gives 3, "a.m3u8?x=1" gives 1 via the contains check, "a.mov" or null gives
     * 2.
     */
    public void setVideo(String path) {

        int type = 2;

        if (path != null) {
            if (path.endsWith(".m3u8")) {
                type = 1;
            } else if (path.endsWith(".mp4")) {
                type = 2;
            } else if (path.endsWith(".flv")) {
                type = 3;
            } else {
                if (path.indexOf(".m3u8") == -1) {
                    type = 2;
                } else {
                    type = 1;
                }
            }
        }

        // Sizes the player to the full display so the paved aspect mode fills the screen.
        ViewGroup.LayoutParams params = videoView.getLayoutParams();
        params.height = IUtil.getDisplayHeight();
        params.width = IUtil.getDisplayWidth();
        videoView.setLayoutParams(params);
        AVOptions options = Utils.createAVOptions(type);
        videoView.setAVOptions(options);
        videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        videoView.setLooping(false);
        videoView.setVideoPath(path);
        // Playback starts muted, and the voice icon is shown alongside it.
        videoView.setVolume(0f, 0f);
        voiceV.setVisibility(View.VISIBLE);
        videoView.start();

    }

    /**
     * Fallback splash: the logo background and bundled welcome picture, with a 2-second countdown;
     * gotoLink only decides whether the skip button shows.
     */
    public void defaultAd(boolean gotoLink) {
        findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);
        imageBgV.setVisibility(View.VISIBLE);
        imageBgV.loadView("", R.drawable.welcome_640x920);
        closeV.setVisibility(gotoLink ? View.VISIBLE : View.GONE);
        timeWork(2);

    }


    /**
     * Counts down on a worker thread, one tick per second. Example with time 3: the label reads
     * 3s, 2s, then 1s, and about 3 seconds pass in total.
     */
    public void timeWork(final int time) {
        ThreadWorker.execute(new Task(this) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                for (int i = 0; i < time; i++) {
                    int j = time - i;
                    transfer(j, 1);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void doInUI(Object value, Integer step) {
                super.doInUI(value, step);
                // Step 1 is the tick sent by the loop; any other step goes to onClick(closeV) as a
                // skip, unless the activity is already finishing.
                if (step == 1) {
                    closeV.setText(value + "s跳过");
                } else {
                    if (!isFinishing()) {
                        onClick(closeV);
                    }
                }
            }
        });
    }

    /**
     * Every exit from the splash goes through here: taps on the ad, image, video or skip button,
     * the countdown, and replays from the event bus.
     */
    @OnClick({R.id.ad, R.id.bg, R.id.close, R.id.videoView})
    public void onClick(View view) {
        // Repeated calls within the fast-click window are dropped, which also guards against the
        // countdown and a tap arriving together.
        if (OnClickUtil.isFastDoubleClick()) {
            return;
        }
        videoView.stopPlayback();
        // Saved before the config check so a failed attempt can be repeated by the index_fragment
        // listener.
        preCloseV = view;
        // Without the index_fragment page config the next screen cannot be shown, so the error is
        // reported and the user gets a dialog; the second report covers the first one throwing.
        if (TextUtils.isEmpty(configService.loadPage("index_fragment"))) {
            try {
                MobclickAgent.reportError(ChannelPushActivity.this, new Exception("channel_peizhi_loading_err"));
            } catch (Exception e) {
                MobclickAgent.reportError(ChannelPushActivity.this, new Exception("channel_guide_self_err"));
            }

            Ioc.get(IDialog.class).showDialog(this, "提示", "网络不太好...", "取消", "再试试", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    // Only the negative button closes the screen; the retry button leaves it open,
                    // waiting for the config event to replay the click.
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        finish();
                    }
                }
            });

            return;
        }

        // A link stored by onMessage wins over whatever view was tapped; the push click is then
        // reported to Umeng from the saved message JSON, and parse errors are ignored.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("link"))) {
            Intent intent = new Intent(ChannelPushActivity.this, IndexTabActivity.class);
            intent.putExtra("toUrl", getIntent().getStringExtra("link"));
            startActivity(intent);
            if (!TextUtils.isEmpty(getIntent().getStringExtra("ummessage"))) {
                try {
                    UMessage uMessage = new UMessage(new JSONObject(getIntent().getStringExtra("ummessage")));
                    UTrack.getInstance(getApplicationContext()).trackMsgClick(uMessage);
                } catch (Exception e) {

                }

            }
            finish();

            return;
        }

        switch (view.getId()) {
            case R.id.videoView:
            case R.id.ad:
            case R.id.bg:
                // Ad taps open the ad's link only when an ad was chosen; otherwise the tap is
                // ignored and the countdown continues.
                if (peacock != null) {
                    Intent intent = new Intent(ChannelPushActivity.this, IndexTabActivity.class);
                    intent.putExtra("toUrl", peacock.link);
                    startActivity(intent);
                    finish();
                }
                break;
            // Skip opens the main screen without a target URL.
            case R.id.close:
                startActivity(new Intent(ChannelPushActivity.this, IndexTabActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MsgLog.log("channelPushActivity onresume");
    }


    private EventBus bus;

    /**
     * Every exit, including from the dialog or guide path, uses this slide-in and fade transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.alpha_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the name and key used when registering in onCreate.
        bus.unregisterListener("index_fragment", this.getClass().getSimpleName());
    }

    /**
     * Reads the push JSON: the version gate, the link, and an optional history record. Only the
     * inner steps are guarded; failures there are ignored and leave the intent unchanged from that
     * point.
     */
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String message = intent.getStringExtra("body");
        com.alibaba.fastjson.JSONObject body = JSON.parseObject(message).getJSONObject("body");
        com.alibaba.fastjson.JSONObject extra = body.getJSONObject("extra");
        try {

            String supportVersion = extra.getString("supportversion");
            // A push whose supportversion is above this build is dropped. For example, if
            // getBuildVersion gives 5 for the push and 4 for this build, nothing is stored.
            if (!TextUtils.isEmpty(supportVersion)) {
                int _min = MyPushIntentService.getBuildVersion(supportVersion);
                int currentVersion = MyPushIntentService.getBuildVersion(getResources().getString(R.string.build_version));
                if (_min > currentVersion) {//当前版本不支持此推送
                    return;
                }
            }
            String link = extra.getString("link");
            // The applaud, comment and at codes replace any given link with an in-app
            // NotifyActivity URL carrying that code and a matching title; other codes keep the
            // extra's link.
            if (extra.containsKey("code")) {
                if ("applaud".equals(SafeJsonUtil.getString(extra, "code"))) {
                    link = UrlScheme.appcode + "://NotifyActivity?code=" + SafeJsonUtil.getString(extra, "code") + "&title=点赞";
                } else if ("comment".equals(SafeJsonUtil.getString(extra, "code"))) {
                    link = UrlScheme.appcode + "://NotifyActivity?code=" + SafeJsonUtil.getString(extra, "code") + "&title=评论";
                } else if ("at".equals(SafeJsonUtil.getString(extra, "code"))) {
                    link = UrlScheme.appcode + "://NotifyActivity?code=" + SafeJsonUtil.getString(extra, "code") + "&title=@我的";
                }
            }

            // Replacing the activity intent is how onClick later finds the link and the raw
            // message for click tracking.
            if (!TextUtils.isEmpty(link)) {
                intent.putExtra("link", link);
                intent.putExtra("ummessage",message);
                setIntent(intent);
            }
            // The record is saved even when link is empty, with a millisecond timestamp.
            if (extra.getIntValue("addToHistory") == 1) {//推送历史记录
                DhDB dhDB = Ioc.get(DhDB.class);
                PushRecordBean record = new PushRecordBean();
                record.setTitle(body.getString("title"));
                record.setLink(link);
                record.setText(body.getString("text"));
                record.setTimestamp(System.currentTimeMillis());
                dhDB.save(record);
            }
        } catch (Exception e) {

        }
    }
}
