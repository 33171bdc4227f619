/*
 * Trim screen: takes the editor and video info left in TCVideoEditerWrapper, previews the file
 * named in the intent in a VideoView, and lets two whole-second seek bars bound the part to keep.
 * Confirm sets that range in milliseconds on the shared editor and generates a new mp4 in the
 * video dir. The editor's completion callback moves to the UI thread and hands the output path
 * back to the caller. The screen finishes at once when the wrapper holds no editor or no info.
 */
package net.duohuo.magappx.video.videoedit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONArray;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.TimerUtils;

/**
 * Trims the video being edited (key_video_editer_path): two bars pick the start and the end, the
 * editor of TCVideoEditerWrapper cuts that part into a new file, whose path returns as the JSON
 * array "result" (mediatype 2).
 */
public class VideoClipActivity extends MagBaseActivity implements TXVideoEditer.TXVideoGenerateListener {

    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.start_bar)
    SeekBar startBar;
    @BindView(R.id.end_bar)
    SeekBar endBar;
    @BindView(R.id.clip_time)
    TextView clipTimeV;

    TXVideoEditer editer;
    String outputPath;
    long duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_clip);
        setTitle("剪辑视频");
        editer = TCVideoEditerWrapper.getInstance().getEditer();
        TXVideoEditConstants.TXVideoInfo info = TCVideoEditerWrapper.getInstance().getTXVideoInfo();
        // Both come from the previous screen through the singleton; if either is missing, no trim
        // can be made, so the screen shows a toast and closes.
        if (editer == null || info == null) {
            showToast("状态异常，结束编辑");
            finish();
            return;
        }
        // Milliseconds; the bars below count whole seconds.
        duration = info.duration;
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("key_video_editer_path")));
        videoView.start();
        // Integer division drops the fraction: a 65,400 ms video gives a max of 65, so the widest
        // cut ends at 65,000 ms.
        startBar.setMax((int) (duration / 1000));
        endBar.setMax((int) (duration / 1000));
        // The end bar starts at its max, so at first the whole video is selected.
        endBar.setProgress(endBar.getMax());
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps start no later than end by dragging the other bar along, e.g. end at 10
                // and start moved to 12 sets end to 12; the nested call then sees 12 is not below
                // 12 and stops.
                if (seekBar == startBar && progress > endBar.getProgress()) {
                    endBar.setProgress(progress);
                } else if (seekBar == endBar && progress < startBar.getProgress()) {
                    startBar.setProgress(progress);
                }
                showClipTime();
                // Only a user's drag of the start bar seeks the preview; moves forced by the other
                // bar do not.
                if (fromUser && seekBar == startBar) {
                    videoView.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        startBar.setOnSeekBarChangeListener(listener);
        endBar.setOnSeekBarChangeListener(listener);
        showClipTime();
    }

    void showClipTime() {
        clipTimeV.setText(TimerUtils.getTime(startBar.getProgress()) + " - " + TimerUtils.getTime(endBar.getProgress()));
    }

    @OnClick(R.id.confirm)
    public void confirmClick() {
        // Equal positions would give an empty clip, so confirm needs end strictly after start.
        if (endBar.getProgress() <= startBar.getProgress()) {
            showToast("请选择要保留的片段");
            return;
        }
        showProgress("处理中...");
        // The timestamp gives each confirm a new file, so an earlier clip is never overwritten.
        outputPath = FileUtil.getVideoDir().getAbsolutePath() + "/clip_" + System.currentTimeMillis() + ".mp4";
        // Converts whole seconds to ms with a long multiplication, e.g. 5 to 12 s becomes 5000 to
        // 12000 ms.
        editer.setCutFromTime(startBar.getProgress() * 1000L, endBar.getProgress() * 1000L);
        editer.setVideoGenerateListener(this);
        editer.generateVideo(2, outputPath);
    }

    @Override
    public void onGenerateProgress(float progress) {
    }

    @Override
    public void onGenerateComplete(final TXVideoEditConstants.TXGenerateResult result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                // On failure the editor's message is shown and the screen stays open, so the user
                // can try again.
                if (result.retCode != TXVideoEditConstants.GENERATE_RESULT_OK) {
                    showToast(result.descMsg);
                    return;
                }
                JSONArray paths = new JSONArray();
                paths.add(outputPath);
                // Reuses the launching intent to carry the result back to the caller.
                Intent intent = getIntent();
                intent.putExtra("result", paths.toJSONString());
                intent.putExtra("mediatype", 2);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The editor outlives this screen in the singleton, so its listener is detached to stop
        // callbacks to a destroyed activity.
        if (editer != null) {
            editer.setVideoGenerateListener(null);
        }
        videoView.stopPlayback();
    }
}
