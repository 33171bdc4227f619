/*
 * Runs the splash screen. On first use it waits for privacy consent, then loads configuration and
 * ads, shows one cached ad (video or image) or the default artwork, counts down seconds on the
 * skip label, and opens IndexTabActivity. onCreate sets up the window and the event listener, then
 * calls init either directly or after consent. init passes the cached ads to countDown, which
 * starts timeWork. When the timer ends or a view is tapped, onClick decides the next screen.
 * peacock and preCloseV are shared between these steps: taps follow the chosen ad's link, and a
 * later event can repeat the last tap.
 */
package net.duohuo.magappx.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import java.io.File;
import java.util.ArrayList;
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
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.database.DbUtil;
import net.duohuo.magapp.chat.util.MsgLog;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UmengInitializer;
import net.duohuo.magappx.VideoBean;
import net.duohuo.magappx.VideoDownloadService;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.clockin.comp.RemindComp;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.net.RequestInterceptor;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.MonitorCenter;
import net.duohuo.magappx.common.view.dialog.PrivacyDialog;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.util.Utils;

import org.json.JSONObject;

public class WelcomeActivity extends LyeahActivity {

    /**
     * Serves both as the countdown label written by timeWork and as the skip button; the timer's
     * end is routed through this view as well.
     */
    @BindView(R.id.close)
    @ClickAlpha
    TextView closeV;
    @Nullable
    @BindView(R.id.bg)
    FrescoImageView imageBgV;

    /**
     * The ad chosen by countDown; while it is null, taps on the background, video or ad area do
     * nothing.
     */
    PicAd peacock;
    @BindView(R.id.test_icon)
    View testIconV;
    private EventBus bus;
    @BindView(com.umeng.R.id.webView)
    WebView webView;

    @BindView(R.id.videoView)
    PLVideoTextureView videoView;

    @BindView(R.id.voice)
    ImageView voiceV;

    @Inject
    AppPreference appPreference;

    @Inject
    ConfigService configService;

    /**
     * Starts true to match setVideo, which always begins playback at zero volume; onVoice flips
     * it.
     */
    boolean isMute = true;

    UserPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.welcome_activity);
        // Fields marked @Inject are filled here, before ButterKnife binds the views.
        ProxyTool.inject(this);
        ButterKnife.bind(this);
        IUtil.init(this);

        // On KitKat the status bar is translucent, so the mute button is pushed down by the status
        // bar height plus 10 dp, and in 20 dp from the right edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)voiceV.getLayoutParams();
            params.setMargins(0, IUtil.getStatusHeight() + IUtil.dip2px(this, 10), IUtil.dip2px(this,20), 0);
        }
        // From Lollipop the translucent flag is replaced by a transparent status bar colour with
        // the layout drawn beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }
        imageBgV.setImageResource(R.color.white);
        Ioc.get(SiteConfig.class).refresh();
        // The web view is used only to read its default user agent into RequestInterceptor's
        // static field.
        RequestInterceptor.webviewAgent = webView.getSettings().getUserAgentString();
        bus = Ioc.get(EventBus.class);
        // When an index_fragment event arrives, the last tapped view is clicked again, so a tap
        // that stopped at the missing-configuration dialog is replayed; if no view has been tapped
        // yet, nothing happens.
        bus.registerListener("index_fragment", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                if (preCloseV != null) {
                    onClick(preCloseV);
                }
                return super.doInUI(event);
            }
        });
        TabConfig tabConfig = TabConfig.getInstance();
        if (tabConfig != null) {
            // Build type 2 hides the test icon and any other value shows it; without a TabConfig
            // the layout's own visibility stands.
            testIconV.setVisibility(tabConfig.getBuild_type() == 2 ? View.GONE : View.VISIBLE);
        }
        AppUtil.createNotificationChannel();

        //打开应用启动时调用
        RemindComp.addAlarms(getApplicationContext());

        // On first use nothing else starts until the user answers. Agreeing clears and saves the
        // flag, initialises Umeng and runs init; any other button closes the activity.
        if (appPreference.needShowPrivacy) {
            //显示隐私说明信息
            privacyDialog = new PrivacyDialog(getActivity(), "用户协议及隐私政策", getResources().getString(R.string.privacy_tip), new DialogCallBack() {
                @Override
                public void onClick(int dialogTag) {
                    if (dialogTag == DialogInterface.BUTTON_POSITIVE) {
                        //用户同意隐私条款
                        appPreference.needShowPrivacy = false;
                        appPreference.commit();
                        UmengInitializer.init(Ioc.getApplication());
                        init();
                    } else {
                        finish();
                    }
                }
            });
            privacyDialog.show();
        } else {
            init();
        }
    }

    public void init() {
        Ioc.get(ConfigService.class).loadPage();
        DbUtil.getInstance().getDb();
        // The ads shown now come from cache. The list fetched by loadAd is used only to start
        // video downloads, not to pick what appears on this screen.
        List<PicAd> ads = configService.listAdFromCache("first_page");
        configService.loadAd("first_page", new Task<List<PicAd>>() {
            @Override
            public void onResult(List<PicAd> ads) {
                List<String> downloadUrls = new ArrayList<>();
                for (int i = 0; i < ads.size(); i++) {
                    PicAd ad = ads.get(i);
                    if (ad != null && ad.videos != null && ad.videos.size() > 0) {
                        // For each ad with videos, the variant matching the screen ratio is
                        // chosen; for example, a 1920 x 1080 screen gives 1.78 and index 1. Ads
                        // lacking that variant are skipped.
                        int which = getPicIndex(true, (float)IUtil.getDisplayHeight() / (float) IUtil.getDisplayWidth());
                        if (which < ad.videos.size()) {
                            downloadUrls.add(ad.videos.get(which));
                        }
                    }
                }
                // All chosen URLs go to VideoDownloadService in one string array under the video
                // extra; no service starts when the list is empty.
                if (downloadUrls.size() > 0) {
                    String[] params = downloadUrls.toArray(new String[]{});
                    Intent intent = new Intent(getActivity(), VideoDownloadService.class);
                    intent.putExtra("video", params);
                    startService(intent);
                }
            }
        });
        appPreference.load();
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // With weather push enabled the device is tagged weather; the callback result is ignored.
        if (appPreference.weatherPush) {
            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {

                @Override
                public void onMessage(boolean isSuccess,
                                      ITagManager.Result result) {
                }
            }, "weather");
        }

        // When welcome guides are on and the guide has not been seen, the guide replaces the
        // countdown entirely; in every other case the cached ads go straight to countDown.
        if (TabConfig.getInstance() != null && TabConfig.getInstance().getShow_welcome()) {
            if (!appPreference.hasShowGuide) {
                startActivity(new Intent(this, GuideActivity.class));
                finish();
            } else {
                countDown(ads);
            }
        } else {
            countDown(ads);
        }
        IndexTabActivity.isShow = false;
    }

    public void countDown(List<PicAd> ads) {
        getWindow().setBackgroundDrawableResource(R.color.white);
        if (ads != null && ads.size() > 0) {
            // One ad is picked at random. endTime is in seconds, so the clock is divided by 1000
            // before comparing. An expired pick falls back to the default artwork with the skip
            // label shown; no other ad is tried.
            int random = new Random().nextInt(ads.size());
            if (random > -1) {
                peacock = ads.get(random);
            } else {
                defaultAd(true);
                return;
            }
            if (System.currentTimeMillis() / 1000L > ads.get(random).endTime) {
                peacock = null;
                defaultAd(true);
                return;
            }
            // A show style of 1 or less puts the welcome logo behind the ad.
            if (peacock.getShowStyle() <= 1) {
                findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);
            }

            // Video ads play only from a file that has already been downloaded and recorded in
            // DhDB. A record whose file is gone is deleted; in that case nothing plays, but the
            // timer still runs.
            if (peacock.isVideAd()) {
                videoView.setVisibility(View.VISIBLE);
                imageBgV.setVisibility(View.GONE);
                int which = getPicIndex(true, (float)IUtil.getDisplayHeight() / (float) IUtil.getDisplayWidth());
                if (which < peacock.videos.size()) {
                    VideoBean exist = Ioc.get(DhDB.class).queryFrist(VideoBean.class, "remotePath=?", peacock.videos.get(which));
                    if (exist != null) {
                        File file = new File(exist.localPath);
                        if (file.exists()) {
                            setVideo(exist.localPath);
                        } else {
                            Ioc.get(DhDB.class).delete(exist);
                        }
                    }
                }

            } else {
                videoView.setVisibility(View.GONE);
                imageBgV.setVisibility(View.VISIBLE);
                // The image is loaded 500 ms later so the view has been laid out. Before layout
                // its height and width read as zero, and the ratio would be NaN, which getPicIndex
                // maps to index 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final float which = (float) imageBgV.getHeight() / (float) imageBgV.getWidth();
                        List<Pic> pics = peacock.pics;
                        // Show styles above 1 use the video ratio bands; if the chosen index is
                        // past the end of pics, the first picture is used instead.
                        int picIndex = getPicIndex(peacock.getShowStyle() > 1, which);
                        if (pics != null && pics.size() > 0) {
                            // Decoding is scaled to the display size, with 4000 as the largest
                            // bitmap side, and animated images play automatically.
                            ImageRequest imageRequest = ImageRequestBuilder
                                    .newBuilderWithSource(Uri.parse(API.fixUrl(pics.size() > picIndex ? pics.get(picIndex).getUrl() : pics.get(0).getUrl())))
                                    .setResizeOptions(new ResizeOptions(IUtil.getDisplayWidth(), IUtil.getDisplayHeight(), 4000.f))
                                    .build();
                            PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder();
                            pipelineDraweeControllerBuilder.setAutoPlayAnimations(true).setImageRequest(imageRequest);
                            imageBgV.setController(pipelineDraweeControllerBuilder.build());
                        }
                    }
                }, 500);

            }
            // The countdown runs for the ad's duration in seconds whether or not its media loaded.
            timeWork(peacock.getDuration());
        } else {
            // With no cached ads, the default artwork shows for 2 seconds with the skip label
            // hidden.
            boolean countDown = false;
            defaultAd(countDown);
        }
    }

    public void setVideo(String localPath) {
        // 按文件类型选择播放参数
        int codecId = 2;
        if (localPath != null) {
            if (localPath.endsWith(".m3u8")) {
                codecId = 1;
            } else if (localPath.endsWith(".mp4")) {
                codecId = 2;
            } else if (localPath.endsWith(".flv")) {
                codecId = 3;
            } else if (localPath.indexOf(".m3u8") != -1) {
                codecId = 1;
            }
        }
        videoView.setAVOptions(Utils.createAVOptions(codecId));
        videoView.setDisplayAspectRatio(2);
        videoView.setLooping(false);
        videoView.setVideoPath(localPath);
        // Playback starts silent, and the mute toggle is made visible only here, so image ads
        // never show it.
        videoView.setVolume(0f, 0f);
        voiceV.setVisibility(View.VISIBLE);
        videoView.start();
    }

    public void defaultAd(boolean countDown) {
        findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);
        imageBgV.setVisibility(View.VISIBLE);
        imageBgV.loadView("", R.drawable.welcome_640x920);

        // A false countDown hides the skip label for the fixed 2-second default screen.
        if (!countDown) {
            closeV.setVisibility(View.GONE);
        } else {
            closeV.setVisibility(View.VISIBLE);
        }
        timeWork(2);
    }

    /**
     * Runs on a worker thread. For time = 3 it sends 3, 2 and 1 with op type 1, one second apart,
     * and the UI shows each as the number, s and the skip text. Any other op type reaching doInUI
     * is taken as the end and calls onClick(closeV), unless the activity is already finishing.
     */
    public void timeWork(final int time) {
        ThreadWorker.execute(new net.duohuo.core.thread.Task(this) {
            public void doInBackground() {
                super.doInBackground();
                for (int i = 0; i < time; i++) {
                    transfer(time - i, 1);
                    try {
                        Thread.sleep(1000L);
                    } catch (Exception localException) {

                    }
                }
            }

            public void doInUI(Object result, Integer opType) {
                super.doInUI(result, opType);
                if (opType.intValue() == 1) {
                    closeV.setText(result + "s" + "跳过");
                } else {
                    if (!isFinishing())
                        onClick(closeV);
                }
            }

        });
    }

    View preCloseV;
    private PrivacyDialog privacyDialog;

    @OnClick({R.id.videoView, R.id.bg, R.id.ad, R.id.close})
    public void onClick(View v) {
        // Rapid repeat taps are ignored only on the background image; the other views act on every
        // tap.
        if (OnClickUtil.isFastDoubleClick() && v.getId() == R.id.bg) {
            return;
        }
        // Playback stops on every tap, including taps that end at the retry dialog.
        videoView.stopPlayback();
        // Remembered so the index_fragment listener can replay this tap.
        preCloseV = v;
        // An empty index_fragment configuration blocks navigation: the error is reported to Umeng
        // and a dialog asks the user to retry. Only the negative button finishes; the other button
        // keeps the splash open.
        MonitorCenter.enterConfig = configService.loadPage("index_fragment");
        if (TextUtils.isEmpty(MonitorCenter.enterConfig)) {
            try {
                MobclickAgent.reportError(this, new Exception("peizhi_loading_err"));
            } catch (Exception e) {
                MobclickAgent.reportError(this, new Exception("welcome_self_err"));
            }
            Ioc.get(IDialog.class).showDialog(this, "提示", "网络不太好...", "取消", "再试试", new DialogCallBack() {

                @Override
                public void onClick(int dialogTag) {
                    if (dialogTag == DialogInterface.BUTTON_NEGATIVE) {
                        finish();
                    }
                }

            });
            return;
        }
        // A link passed in the launching intent takes priority over any ad or button. It opens the
        // index with that URL and records a push-message click when the ummessage JSON extra
        // parses; parse failures are ignored.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("link"))) {
            Intent intent = new Intent(this, IndexTabActivity.class);
            intent.putExtra("toUrl", getIntent().getStringExtra("link"));
            startActivity(intent);
            if (!TextUtils.isEmpty(getIntent().getStringExtra("ummessage"))) {
                try {
                    UMessage message = new UMessage(new JSONObject(getIntent().getStringExtra("ummessage")));
                    UTrack.getInstance(getApplicationContext()).trackMsgClick(message);
                } catch (Exception e) {
                }
            }
            finish();
            return;
        }
        // Taps on the video, ad area or background follow the chosen ad's link; the skip label
        // opens the index without a link.
        switch (v.getId()) {
            case R.id.videoView:
            case R.id.ad:
            case R.id.bg: {
                if (peacock != null) {
                    Intent intent = new Intent(this, IndexTabActivity.class);
                    intent.putExtra("toUrl", peacock.link);
                    startActivity(intent);
                    this.finish();
                }
                break;
            }
            case R.id.close: {
                startActivity(new Intent(this,IndexTabActivity.class));
                finish();
                break;
            }
        }
    }


    @OnClick(R.id.voice)
    public void onVoice(View v) {
        // Toggles both channels between silent and full volume and swaps the icon to match.
        isMute = !isMute;
        voiceV.setImageResource(isMute ? R.drawable.openscreen_icon_mute : R.drawable.openscreen_icon_voice);
        videoView.setVolume(isMute ? 0f : 1f, isMute ? 0f : 1f);
    }

    @Override
    public void finish() {
        // Every exit from the splash, including the navigation paths, uses this slide-in and
        // fade-out transition.
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.alpha_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MsgLog.log("welcomeActivity onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The key must match the one used at registration in onCreate; the privacy dialog is
        // dismissed so it does not outlive the window.
        bus.unregisterListener("index_fragment", getClass().getSimpleName());
        if (privacyDialog != null && privacyDialog.isShowing()) privacyDialog.dismiss();
    }

    /**
     * Maps a height-to-width ratio to a media variant index 0, 1 or 2, with separate bands for
     * video and images. For a 2340 x 1080 screen the ratio 2.17 gives 2 in both; a ratio of 1.5
     * gives 0 for video and 1 for images.
     */
    public static int getPicIndex(boolean isVideo, float ratio) {
        if (isVideo) {
            if (ratio <= 1.635) {
                return 0;
            } else if (ratio <= 1.9675) {
                return 1;
            } else {
                return 2;
            }
        } else {
            if (ratio <= 1.29) {
                return 0;
            } else if (ratio <= 1.632) {
                return 1;
            } else {
                return 2;
            }
        }
    }
}
