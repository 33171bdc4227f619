/*
 * Shows a popup with a horizontal list of music tracks fetched from the server, with an extra "no
 * music" entry first, and passes the chosen track's local file path to a listener. On a tap it
 * looks for a cached file named after the MD5 of the track URL. If the file is there, a background
 * task compares its size with the server's reported length, and the file is downloaded again
 * unless they match. If it is not there, the file is downloaded. The field currentPosition is
 * shared by the highlight and by every asynchronous step: results for an entry that is no longer
 * selected never reach the listener. show and dismiss slide and fade the content, and the window
 * is only really dismissed once the slide ends.
 */
package net.duohuo.magappx.video.widget;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.MD5Encoder;
import net.duohuo.magappx.video.model.MusicBean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MusicPopWindow  extends PopupWindow {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private String[] name={"无","小酒窝","卡农","17岁","万爱千恩","可爱"};
    private int[] icon={R.drawable.shooting_audio_no_btn,R.drawable.thumb21,R.drawable.thumb1,R.drawable.thumb2,R.drawable.thumb3,R.drawable.thumb4};
    /**
     * Index into the adapter list, which counts the placeholder at 0; it decides the red highlight
     * and lets late network results be dropped.
     */
    private int currentPosition =0;

    private Context mContext;

    public interface AddOnClickListener{
        /**
         * The path is null for the placeholder entry, and the second argument receives the adapter
         * position, not a track id.
         */
        void addOnClickListener(String path,int type);
    }
    AddOnClickListener addOnClickListener;

    public MusicPopWindow(final Activity context, int currentPosition) {
        // The content view is inflated with no parent and sized to the full display width and the
        // parent's height.
        super(LayoutInflater.from(context).inflate(R.layout.music_short_pop_window, null)
                , IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        this.mContext=context;
        // Binding must come before the RecyclerView is touched below, or mRecyclerview is still
        // null.
        ButterKnife.bind(this, getContentView());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(layoutManager);
        // Stored before the list arrives so that the first bind already highlights the caller's
        // selection.
        this.currentPosition = currentPosition;
        Net netRequest= Net.url(API.Video.voiceList);
        netRequest.showProgress(false);
        netRequest.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On a failed request initView is never called, so no adapter is set and the list
                // stays blank.
                if(result.success()) {
                    List<MusicBean> list = SafeJsonUtil.parseList(result.getList(), MusicBean.class);
                    initView(context,list);
                }
            }
        });
    }
    /**初始化
     */
    private void initView(final Context context, final List<MusicBean> items) {
        MusicBean none=new MusicBean();
        none.setId(-1);
        none.setName("无");
        // Inserting at 0 shifts every server item by one, so position 1 is the first track; the
        // parsed list must accept insertion.
        items.add(0,none);
        final RecyclerCommonAdapter recyclerCommonAdapter=new RecyclerCommonAdapter<MusicBean>(context,R.layout.item_video_pop,items){
            @Override
            protected void convert(RecyclerViewHolder holder, MusicBean musicBean,final int i) {
                holder.loadView(R.id.pic, musicBean.getPicUrl(), R.drawable.shooting_audio_no_btn,true);
                holder.setText(R.id.name, musicBean.getName());

                // Only the row whose index equals currentPosition is red; notifyDataSetChanged
                // after a tap rebinds every row so the old highlight clears.
                if(i==currentPosition){
                    holder.setBackgroundRes(R.id.pic,R.drawable.bg_short_filter_red);
                }else{
                    holder.setBackgroundRes(R.id.pic,R.drawable.bg_shot_video_round_transparent);
                }
            }
        };
        mRecyclerview.setAdapter(recyclerCommonAdapter);
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                //防止快速点击
                if(OnClickUtil.isFastDoubleClick(200))return;
                // Tapping the entry that is already selected does nothing, so it never triggers a
                // second download or callback.
                if(currentPosition==position)return;
                currentPosition =position;
                recyclerCommonAdapter.notifyDataSetChanged();
                if(position==0){
                    clickPositionCallback(null,position);
                    return;
                }
                String fileName = null;
                try {
                    // Hashing the URL maps the same track to the same cache file across sessions;
                    // if encoding throws, the id is used instead, e.g. id 7 gives "7voice.mp3".
                    fileName = MD5Encoder.encode(items.get(position).getVoiceUrl())+".mp3";
                } catch (Exception e) {
                    fileName = items.get(position).getId() + "voice.mp3";
                }
                final File file = new File(FileUtil.getCacheDir(), fileName);
                // An existing file may be a partial download, so its size is checked against the
                // server before it is reused, off the main thread.
                if(file.exists()){
                    new AsyncTask<Void, Void, Long>(){
                        @Override
                        protected Long doInBackground(Void... params) {
                           return getContentLength(items.get(position).getVoiceUrl());
                        }

                        @Override
                        protected void onPostExecute(Long aLong) {
                            super.onPostExecute(aLong);
                            // The user may have tapped another entry while the length was being
                            // fetched; the stale result is then ignored.
                            if(currentPosition!=position)return;
                            // The boxed Long is unboxed to compare. A server length of -1 never
                            // equals a file size, so an unknown length always means a new
                            // download. Local 3145728 against remote 3145728 reuses the file;
                            // local 1000000 against remote 3145728 downloads it again.
                            if(aLong==file.length()){
                                clickPositionCallback(file.getAbsolutePath(),position);
                            }else{
                                downloadMusicFile(file,items,position);
                            }
                        }
                    }.execute();
                }else{
                    downloadMusicFile(file,items,position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Sends a full synchronous GET on the calling thread, so it must not run on the main thread.
     * It returns -1 on an IOException, on a non-success status, or when the reported length is 0.
     */
    private long getContentLength(String downloadUrl) {
        Request request = new Request.Builder().url(downloadUrl).build();
        OkHttpClient client = new OkHttpClient.Builder().build();
        try {
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                // Only the header length is needed, so the response is closed without reading the
                // body.
                response.close();
                return contentLength==0?-1:contentLength;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Downloads into the cache file with a progress indicator, then reports the file only if its
     * entry is still selected.
     */
    private void downloadMusicFile(final File file, final List<MusicBean> list, final int position) {
        Net net = Net.url(list.get(position).getVoiceUrl());
        net.showProgress(true);
        net.download(file.getAbsolutePath(),new Task<File>() {
            @Override
            public void onResult(File files) {
                // A null or missing result produces neither a callback nor a download count.
                if(files==null||!files.exists())return;
                if(currentPosition==position)clickPositionCallback(files.getAbsolutePath(), position);
                // The count is reported even when the user has moved to another entry meanwhile.
                downloadCount(list.get(position).getId());
            }
        });
    }
    public void clickPositionCallback(String path,int position){
        // With no listener set, a selection is silently ignored.
        if(addOnClickListener!=null){
            addOnClickListener.addOnClickListener(path,position);
        }
    }

    /**
     * The server's reply is ignored; failures have no effect on the popup.
     */
    private void downloadCount(int id) {
        Net netRequest = Net.url(API.Video.videoDownloadCount);
        netRequest.param("id", id);
        netRequest.showProgress(false);
        netRequest.get(new Task() {
            @Override
            public void onResult(Object result) {
            }
        });
    }
    public void setAddOnClickListener(AddOnClickListener addOnClickListener){
        this.addOnClickListener=addOnClickListener;
    }

    @OnClick(R.id.top)
    public void topClick() {
        // Goes through the animated dismiss override, not the immediate one.
        this.dismiss();
    }

    public void show(Activity activity) {
        // Anchored to the bottom of the activity's decor view; the content then slides up from
        // 250dp below and fades in over 200 ms.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View view = getContentView().findViewById(R.id.layout);
        ObjectAnimator.ofFloat(view, "translationY", IUtil.dip2px(mContext, 250), 0).setDuration(200).start();
        ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(200).start();

    }

    @Override
    public void dismiss() {
        View view = getContentView().findViewById(R.id.layout);
        // Only the slide gets the listener; both animations last 200 ms, so the fade ends with it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, IUtil.dip2px(mContext, 250)).setDuration(200);
        ObjectAnimator.ofFloat(view, "alpha", 1, 0).setDuration(200).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Inside the listener, calling dismiss() would re-enter this override and animate
                // again, so the helper reaches PopupWindow.dismiss directly.
                superDismiss();

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * This helper gives the anonymous listener a way to reach the superclass dismiss.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
