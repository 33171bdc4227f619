/*
 * Gathers one comment and hands it on without posting it. onCreate restores the draft,
 * onTextChanged gates the send button and saves the draft on every call, and the picker screens
 * feed onActivityResult, which fills the @user list, the picture grid or the video view. onSend
 * waits for every upload to finish, picks the media type, keeps only the @users still named in the
 * text, then calls the overridable deliver and closes. CommentActivity overrides deliver to drop
 * users, type and media. The recorder field carries a voice recording across two taps and is
 * released on destroy.
 */
package net.duohuo.magappx.common.activity;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import butterknife.ButterKnife;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.common.view.VideoUploadView;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * The comment editor. Text (with faces and @users), pictures, a video or a voice note; the draft
 * and its @users are kept in CacheUtils until the caller clears them after a successful post.
 * Send hands the comment to the static commentCallBack, which the opener sets, and closes.
 * Extras: toUserName, commentContent, magCommentHint (else hint), picupload ("open"), uploadType, allowType
 * (containing "3" offers voice).
 */
public class CommonCommentActivity extends MagBaseActivity {
    static final int code_at = 4100;
    /**
     * Passed to deliver. TYPE_PIC is the default, so a text-only comment is also sent as TYPE_PIC.
     */
    public static final int TYPE_PIC = 1, TYPE_VIDEO = 2, TYPE_AUDIO = 3;

    /**
     * Static, so the opener sets it before starting the screen and it stays set afterwards. The
     * subclass declares its own field with the same name, which this class never reads.
     */
    public static CommentCallBack commentCallBack;

    public interface CommentCallBack {
        void onCommentSuccess(String content, String pics, String users, int type, RichContent.Pic pic);
    }

    PicUploadLayout picUploadLayout;
    EditText contentV;
    ImageView faceV;
    FaceLayout faceLayout;
    TextView send;
    ImageView picV;
    View videoLayoutV;
    VideoUploadView videoThumbnailV;
    TextView picCountV;
    FrescoImageView headV;
    View rlRecordBoxV;
    ImageView ivRecordV;
    View atV;
    TextView replyNameV;
    String commentHint;

    /**
     * Each pick appends a {name, userId} object, so the same user can appear twice; the list is
     * written to CacheUtils after every pick.
     */
    JSONArray atUsers = new JSONArray();
    /**
     * Non-null only while recording, which is how ivRcordLayoutClick tells a start tap from a stop
     * tap.
     */
    MediaRecorder recorder;
    File audioFile;
    long recordStart;
    RichContent.Pic audio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_comment);
        // Binds the view fields and click handlers; every field use below depends on this running
        // after setContentView.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        headV.loadCircleView(Ioc.get(UserPreference.class).head, R.drawable.default_user, true);
        String toUserName = intent.getStringExtra("toUserName");
        replyNameV.setVisibility(TextUtils.isEmpty(toUserName) ? View.GONE : View.VISIBLE);
        replyNameV.setText("回复 " + toUserName);
        String hint = intent.getStringExtra("magCommentHint");
        if (TextUtils.isEmpty(hint)) hint = intent.getStringExtra("hint");
        contentV.setHint(TextUtils.isEmpty(hint) ? commentHint : hint);
        String content = intent.getStringExtra("commentContent");
        // Without a commentContent extra, the cached draft and its cached @users are restored;
        // with one, atUsers starts empty.
        if (TextUtils.isEmpty(content)) {
            content = CacheUtils.getString(this, CacheUtils.commentKey);
            String saved = CacheUtils.getString(this, CacheUtils.commentAtUsers);
            if (!TextUtils.isEmpty(saved)) atUsers = JSONArray.parseArray(saved);
        }
        if (!TextUtils.isEmpty(content)) {
            contentV.setText(content);
            contentV.setSelection(content.length());
        }
        picV.setVisibility("open".equals(intent.getStringExtra("picupload")) ? View.VISIBLE : View.GONE);
        String uploadType = intent.getStringExtra("uploadType");
        if (uploadType != null) {
            picUploadLayout.setUploadType(uploadType);
            videoThumbnailV.setUploadType(uploadType);
        }
        String allowType = intent.getStringExtra("allowType");
        // Any "3" in the string enables voice, so both "1,3" and "13" match.
        ivRecordV.setVisibility(allowType != null && allowType.contains("3") ? View.VISIBLE : View.GONE);
        faceLayout.bindContentView(contentV);
        picUploadLayout.setVisibility(View.GONE);
        videoLayoutV.setVisibility(View.GONE);
        rlRecordBoxV.setVisibility(View.GONE);
        // Sets the initial send state and writes the current text back to the draft cache.
        onTextChanged();
    }

    public void onTextChanged() {
        String content = contentV.getText().toString();
        // Sending is allowed with non-blank text or with any picture, video or recorded voice; "
        // " with no media disables it.
        send.setEnabled(!TextUtils.isEmpty(content.trim()) || picUploadLayout.getPics().size() > 0
                || videoThumbnailV.getPic() != null || audio != null);
        CacheUtils.putString(this, CacheUtils.commentKey, content);
    }

    public void onFace() {
        if (faceLayout.isShow()) faceLayout.hide();
        else faceLayout.show();
    }

    public void onImg() {
        picUploadLayout.setVisibility(View.VISIBLE);
        picUploadLayout.onPickPic(picV);
    }

    public void onAt() {
        startActivityForResult(new Intent(this, AtFansActivity.class), code_at);
    }

    /** Tapping the removable video drops it. */
    public void videoLayoutClick() {
        videoThumbnailV.setPic(null);
        videoLayoutV.setVisibility(View.GONE);
        onTextChanged();
    }

    public void ivRecordClick() {
        rlRecordBoxV.setVisibility(rlRecordBoxV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** The first tap starts recording a voice note, the second stops it and uploads it. */
    public void ivRcordLayoutClick() {
        if (recorder == null) {
            try {
                audioFile = new File(getExternalCacheDir(), "comment_" + System.currentTimeMillis() + ".amr");
                recorder = new MediaRecorder();
                // The MediaRecorder calls must stay in this order: source, format, encoder, output
                // file, prepare, start.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                recorder.setOutputFile(audioFile.getAbsolutePath());
                recorder.prepare();
                recorder.start();
                recordStart = System.currentTimeMillis();
                showToast("录音中，再次点击结束");
            } catch (Exception e) {
                // Clearing recorder makes the next tap try to start again instead of stopping.
                recorder = null;
                showToast("无法录音");
            }
            return;
        }
        try {
            // stop throws if no valid audio was captured, for example on a very quick second tap;
            // in that case nothing is kept.
            recorder.stop();
        } catch (RuntimeException e) {
            audioFile = null;
        }
        // Released on both paths and cleared, so the next tap starts a fresh recording.
        recorder.release();
        recorder = null;
        if (audioFile == null) return;
        final RichContent.Pic pic = new RichContent.Pic();
        pic.isPic = false;
        pic.isAudio = true;
        pic.url = audioFile.getAbsolutePath();
        // Whole seconds, truncated: a 2900 ms recording gives 2.
        pic.duration = (int) ((System.currentTimeMillis() - recordStart) / 1000);
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic p) {
            }

            @Override
            public void failed(RichContent.Pic p) {
                // A failed upload drops the voice note. Success leaves it in place, and onSend
                // checks isUpload instead.
                audio = null;
            }
        });
        // Set before the upload starts, so onTextChanged counts it and onSend waits on its
        // isUpload flag.
        audio = pic;
        FileUploaderUtil.getFileUploader(getIntent().getStringExtra("uploadType"), pic).uploadPic(pic);
        onTextChanged();
    }

    /** The blank area above the editor closes it. */
    public void onClick() {
        finish();
    }

    public void onSend() {
        String content = contentV.getText().toString();
        // Any upload still running blocks sending, including a voice note not yet marked isUpload.
        if (!picUploadLayout.isUploadOk() || !videoThumbnailV.checkUploadVideoOk() || (audio != null && !audio.isUpload)) {
            showToast("正在上传，请稍后");
            return;
        }
        int type = TYPE_PIC;
        RichContent.Pic pic = null;
        // A video wins over a voice note; picture ids go in pics whatever the type.
        if (videoThumbnailV.getPic() != null) {
            type = TYPE_VIDEO;
            pic = videoThumbnailV.getPic();
        } else if (audio != null) {
            type = TYPE_AUDIO;
            pic = audio;
        }
        String pics = picUploadLayout.getPicAids();
        if (TextUtils.isEmpty(content.trim()) && TextUtils.isEmpty(pics) && pic == null) {
            showToast("请输入内容");
            return;
        }
        StringBuilder users = new StringBuilder();
        // Names are matched by substring, so a user named a also matches "@ab". For example, with
        // users a(7) and b(9) and the text "hi @b", users is "9".
        for (int i = 0; i < atUsers.size(); i++) {
            JSONObject user = atUsers.getJSONObject(i);
            // Only users still named in the text are sent.
            if (!content.contains("@" + user.getString("name"))) continue;
            if (users.length() > 0) users.append(",");
            users.append(user.getString("userId"));
        }
        deliver(content, pics, users.toString(), type, pic);
        // The screen closes whether or not a callback was set, so with no callback the comment
        // goes nowhere.
        finish();
    }

    /**
     * Package-private hook; CommentActivity overrides it to deliver through its own callback.
     */
    void deliver(String content, String pics, String users, int type, RichContent.Pic pic) {
        if (commentCallBack != null) {
            commentCallBack.onCommentSuccess(content, pics, users, type, pic);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker changes nothing.
        if (resultCode != RESULT_OK) return;
        if (requestCode == code_at && data != null) {
            String name = data.getStringExtra("atName");
            JSONObject user = new JSONObject();
            user.put("name", name);
            user.put("userId", data.getStringExtra("atUerId"));
            atUsers.add(user);
            CacheUtils.putString(this, CacheUtils.commentAtUsers, atUsers.toJSONString());
            // Inserted at the cursor; Math.max turns a missing selection (-1) into the start of
            // the text.
            contentV.getText().insert(Math.max(contentV.getSelectionStart(), 0), "@" + name + " ");
            return;
        }
        // A result marked mediatype 2 carries a JSON array whose first string is the video file
        // path; any other result is passed to the picture layout along with its request code.
        if (data != null && data.getIntExtra("mediatype", 0) == 2) {
            JSONArray result = JSONArray.parseArray(data.getStringExtra("result"));
            picUploadLayout.setVisibility(View.GONE);
            videoLayoutV.setVisibility(View.VISIBLE);
            videoThumbnailV.displayVideo(new File(result.getString(0)));
        } else {
            picUploadLayout.setVisibility(View.VISIBLE);
            picUploadLayout.onActivityResult(requestCode, resultCode, data);
        }
        picCountV.setText(picUploadLayout.getPics().size() + "");
        onTextChanged();
    }

    @Override
    protected void onDestroy() {
        // Releases the recorder if the screen closes while a recording is still running.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
