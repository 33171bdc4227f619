/*
 * Shows the header of one audio item in a paid column: the cover, title and author, then either a
 * price with a buy button or a player. For a bought item, bindView streams the audio through an
 * HttpProxyCacheServer into a single MediaPlayer, starts playback after 500 ms and wires the seek
 * bar, and mRunnable then mirrors the position once a second. The prepared and playWhenPrepared
 * flags are shared between the click handler and the prepared callback, so a play tap made before
 * the audio is ready is held until it is. Previous and next taps only hand an id to an
 * OnchangeMusicListener, whose owner is expected to call changeMusic. After closeMedia the player
 * is null, and the methods that check for null do nothing.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;
import java.io.IOException;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.main.login.UserApi;

/**
 * The bound data is the item's JSON; the keys read include pic_cover, title, user.name, has_buy,
 * price_str, audio, audio_around, buy_type and id.
 */
public class SpecialColumVoiceHeadDataView extends DataView<JSONObject>   {

    public SpecialColumVoiceHeadDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_voicecouser_head, null));
        // proxy must be set before bindView reaches iniMediaPlayerFile, which uses it both to
        // register a listener and to build the playable URL.
        proxy = MajiaApplication.getProxy(context);
    }

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.begin_time)
    TextView beginTime;

    @BindView(R.id.all_time)
    TextView allTimeV;

    @BindView(R.id.seekbar)
    SeekBar seekBar;

    @BindView(net.duohuo.core.R.id.title)
    TextView  titleV;

    @ClickAlpha
    @BindView(net.duohuo.core.R.id.up)
    ImageView upV;

    @ClickAlpha
    @BindView(R.id.play)
    ImageView playV;

    @ClickAlpha
    @BindView(R.id.next_icon)
    ImageView nextIconV;

    @BindView(R.id.play_layout)
    View playLayoutV;

    @BindView(R.id.buy_layout)
    View buyLayoutV;

    @BindView(R.id.buy)
    TextView buyV;

    /**
     * One player per view, created with the view. changeMusic reuses it, and closeMedia releases
     * it and sets it to null.
     */
    public MediaPlayer mMediaPlayer  = new MediaPlayer();

    public Handler mHandler = new Handler();

    /**
     * Ticks once a second while posted, moving the seek bar and elapsed-time label to the player's
     * position. It keeps reposting after pause, until closeMedia removes it.
     */
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            seekBar.setProgress(getPlayPosition());
            beginTime.setText(TimerUtils.getTime(getPlayPosition()/1000));
            // Reposts itself; playClick clears any pending copy before posting, and closeMedia
            // removes it.
            mHandler.postDelayed(mRunnable, 1000);
        }
    };

    /**
     * Called after a purchase succeeds and after a login that onBuy started.
     */
    SpecialColumnTextHeadDataView.BuyRefreshCallback  buySucessCallback;

    public void setBuySucessCallback(SpecialColumnTextHeadDataView.BuyRefreshCallback callback){
        this.buySucessCallback = callback;
    }

    @Override
    public void bindView(JSONObject data) {
        // Sizes the cover to 144 x 104 dp, converted to pixels for this screen.
        picV.setWidthAndHeight(IUtil.dip2px(getContext(), 144), IUtil.dip2px(getContext(), 104));
        picV.loadView(SafeJsonUtil.getString(data,"pic_cover"), R.color.image_def);
        titleV.setText(SafeJsonUtil.getString(data,"title"));
        nameV.setText(SafeJsonUtil.getString(data,"user.name"));
        // A has_buy of -1 shows the price and the buy button; any other value shows the player and
        // loads the audio.
        if(SafeJsonUtil.getInteger(data,"has_buy")== -1){
            //未购买
            playLayoutV.setVisibility(View.GONE);
            buyLayoutV.setVisibility(View.VISIBLE);
            buyV.setText(SafeJsonUtil.getString(data,"price_str"));
        }else { //已购买
            playLayoutV.setVisibility(View.VISIBLE);
            buyLayoutV.setVisibility(View.GONE);
            iniMediaPlayerFile(SafeJsonUtil.getString(data,"audio"));
            // start playback shortly after binding
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            playClick();
                        }
                    });
                }
            },500);
            // Progress is in milliseconds, because onPrepared sets the max to the duration. A drag
            // by the user seeks and resumes playback, and every change, including those made by
            // mRunnable, rewrites the elapsed label; for example, progress 90500 shows
            // getTime(90).
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if(fromUser){
                        seekToPositon(seekBar.getProgress());
                    }
                    beginTime.setText(TimerUtils.getTime(getPlayPosition()/1000));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    beginTime.setText("00:00");
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // An empty pre_id or suf_id greys out and disables that arrow; changeClick also
            // ignores an empty id.
            JSONObject aroundjObject = SafeJsonUtil.getJSONObject(data,"audio_around");
            if(TextUtils.isEmpty(SafeJsonUtil.getString(aroundjObject,"pre_id"))){
                upV.setClickable(false);
                upV.setImageResource(R.drawable.paycolumn_audio_front_f);
            }else {
                upV.setClickable(true);
                upV.setImageResource(R.drawable.paycolumn_audio_front_n);
            }
            if(TextUtils.isEmpty(SafeJsonUtil.getString(aroundjObject,"suf_id"))){
                nextIconV.setClickable(false);
                nextIconV.setImageResource(R.drawable.paycolumn_audio_next_f);
            }else {
                nextIconV.setClickable(true);
                nextIconV.setImageResource(R.drawable.paycolumn_audio_next_n);
            }
        }
    }

    @OnClick(R.id.name)
    public void toUserHome() {
        UrlSchemeProxy.userHome(getContext()).userId(SafeJsonUtil.getString(getData(), "user.user_id")).go();
    }

    @OnClick(R.id.buy)
    public void onBuy(){
        // When the user is not logged in, this only asks for a login and refreshes afterwards, so
        // the purchase needs another tap.
        if(!UserApi.checkLogin()){
            UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    buySucessCallback.onRefresh();
                }
            });
            return;
        }
        String buy_type =  SafeJsonUtil.getString(getData(),"buy_type");
        // A column purchase opens column_link from the view's extra values, and only when that
        // link is non-empty. A content purchase calls the buy API. Any other buy_type does
        // nothing.
        if("column".equals(buy_type)){
            if(get("column_link") != null && !TextUtils.isEmpty(get("column_link").toString())){
                UrlScheme.toUrl(getContext(),get("column_link").toString());
            }
        }else if("content".equals(buy_type)){
            Net request = Net.url(API.SpecialColumn.buyContent);
            request.param("id", SafeJsonUtil.getString(getData(),"id"));
            request.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if(result.success()) {
                        if(buySucessCallback != null){
                            buySucessCallback.onRefresh();
                        }
                    }else if("200001".equals(result.code())){
                        Ioc.get(IDialog.class).showDialog(getContext(),"提示","当前余额不足，充值后才能继续购买，是否去充值？","取消","充值", new DialogCallBack() {
                            @Override
                            public void onClick(int index) {
                                if(index == DialogInterface.BUTTON_POSITIVE){
                                    UrlScheme.toUrl(getContext(),API.SpecialColumn.recharge);
                                }
                            }
                        });
                    }
                }
            });
        }
    }


    /**
     * Toggles play and pause, swapping the icon to match; a play before the audio is prepared
     * starts once it is. It does nothing after closeMedia has nulled the player.
     */
    @OnClick(R.id.play)
    public void playClick(){
        if(mMediaPlayer != null){
            if(mMediaPlayer.isPlaying()){
                pauseMusic();
                playV.setImageResource(R.drawable.paycolumn_audio_play);
            }else if(!prepared){
                playWhenPrepared = true;
            }else {
                playMusic();
                // Removing any pending tick before posting keeps a single one-second loop running,
                // even when play is tapped again.
                mHandler.removeCallbacks(mRunnable);
                mHandler.post(mRunnable);
                playV.setImageResource(R.drawable.paycolumn_audio_suspend);
            }
        }
    }


    /**
     * Gives the same result as isPlaying.
     */
    public boolean isplaying(){
        if(mMediaPlayer == null){
            return false;
        }
        return mMediaPlayer.isPlaying();
    }

    public interface OnchangeMusicListener{
        void onchangeMusicListener(String id);
    }

    OnchangeMusicListener onchangeMusicListener;

    /**
     * Only passes the neighbouring id to the listener; loading that audio is left to the
     * listener's owner.
     */
    @OnClick({net.duohuo.core.R.id.up,R.id.next_icon})
    public void changeClick(View view){
        String id = "";
        if(view.getId() == net.duohuo.core.R.id.up){
            id =  SafeJsonUtil.getString(getData(),"audio_around.pre_id");
        }else if(view.getId() == R.id.next_icon){
            id =  SafeJsonUtil.getString(getData(),"audio_around.suf_id");
        }
        if(onchangeMusicListener != null && !TextUtils.isEmpty(id)){
            onchangeMusicListener.onchangeMusicListener(id);
        }
    }

    /**
     * The position is in milliseconds, like the seek bar. Playback resumes even if it was paused,
     * and the icon switches to the pause image.
     */
    public void seekToPositon(int positon){
        mMediaPlayer.seekTo(positon);
        playMusic();
        playV.setImageResource(R.drawable.paycolumn_audio_suspend);
    }

    public void playMusic(){
        if(mMediaPlayer != null && !mMediaPlayer.isPlaying()){
            mMediaPlayer.start();
        }
    }

    public void pauseMusic(){
        if(mMediaPlayer != null && mMediaPlayer.isPlaying()){
            mMediaPlayer.pause();
        }
    }


    public boolean isPlaying(){
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * Resets the same player and prepares the new URL; this does nothing after closeMedia.
     */
    public void changeMusic(String url){
        if(mMediaPlayer != null){
            mMediaPlayer.reset();
            iniMediaPlayerFile(url);
        }
    }


    HttpProxyCacheServer proxy;
    boolean isRead = false;
    /**
     * prepared is false from each iniMediaPlayerFile call until onPrepared runs; playWhenPrepared
     * records a play tap made in between.
     */
    private boolean prepared = false;
    public boolean playWhenPrepared = false;

    /**
     * Clears both flags, resets the player, and prepares the proxy URL for src asynchronously. An
     * IOException from setDataSource is only printed, which leaves prepared false, so play taps
     * just set playWhenPrepared.
     */
    private void iniMediaPlayerFile(String src){
        try {
            proxy.registerCacheListener(new CacheListener() {
                @Override
                public void onCacheAvailable(File file, String url, int percentsAvailable) {

                }
            }, src);
            prepared = false;
            playWhenPrepared = false;
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(proxy.getProxyUrl(src));
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp)
                {
                    // The duration is in milliseconds; for example, 185000 shows getTime(185) and
                    // becomes the seek bar's max.
                    allTimeV.setText(TimerUtils.getTime(getDuration()/1000));
                    seekBar.setMax(getDuration());
                    playV.setImageResource(R.drawable.paycolumn_audio_play);
                    LogUtil.i("xsx", "音频资源准备好了");
                    prepared = true;
                    // The flag is cleared before calling playClick so the request runs only once;
                    // playClick now sees prepared as true and starts playback.
                    if(playWhenPrepared){
                        playWhenPrepared = false;
                        playClick();
                    }
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtil.i("xsx", "播放完成");
                    playV.setImageResource(R.drawable.paycolumn_audio_play);
                    // Rewinds to the start so the next play tap replays the audio; mRunnable keeps
                    // ticking and moves the seek bar back to 0.
                    mMediaPlayer.seekTo(0);
                    beginTime.setText("00:00");
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    LogUtil.i("xsx", "播放出错: "+what+","+extra);
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener for it.
                    return true;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the tick loop first so that it stops reading the player, then stops and releases the
     * player before setting it to null.
     */
    public void closeMedia(){
        mHandler.removeCallbacks(mRunnable);
        if(mMediaPlayer != null){
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }


    /**
     * The position is in milliseconds, or 0 once the player has been closed.
     */
    public int getPlayPosition(){
        if(mMediaPlayer == null){
            return 0;
        }
        return mMediaPlayer.getCurrentPosition();
    }

    /**
     * Returns the total duration in ms. It falls back to 0 when the player
     * is null or not yet prepared.
     */
    public int getDuration(){
        try {
            return mMediaPlayer.getDuration();
        }catch (Exception e){
            return 0;
        }
    }

    public void setOnchangeMusicListener(OnchangeMusicListener onchangeMusicListener){
        this.onchangeMusicListener = onchangeMusicListener;
    }


}
