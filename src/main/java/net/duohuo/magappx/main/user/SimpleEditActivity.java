/*
 * Edits one text value and either hands it back to the caller or posts it to a url. A report mode,
 * chosen when the title is "举报" or "群聊举报", also lets the user attach pictures or one video.
 * onCreate fills the editor from the extras and wires the navigator's "完成" action: in normal mode
 * it checks the text and calls toNet, and in report mode it runs toCheck and then toPost.
 * onActivityResult routes picked media into picUploadLayoutV or the video view and records the
 * choice in mediatype, which toPost reads to decide which attachment parameters to send.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.Set;

import net.duohuo.magapp.R;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.VideoUploadView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

/**
 * 修改信息的编辑页面
 *
 */
@SchemeName("simple_edit")
public class SimpleEditActivity extends MagBaseActivity {


    /**
     * 编辑的标题
     */
    @Extra
    String title;

    /**
     * 编辑的信息
     */

    @Extra(def = "")
    String content;

    /**
     * 编辑的key
     */
    @Extra(def = "name")
    String contentKey;

    /**
     * When null, the edited text is returned to the caller instead of being posted.
     */
    @Extra
    String url;

    @Extra(def = "请输入内容")
    String hint;

    /**
     * JSON object text whose every key is sent as an extra request parameter; it is parsed into
     * jsonObject in onCreate.
     */
    @Extra(def = "")
    String commonJsonStr;


    @Extra(def = "2140")
    String max;

    @BindView(net.duohuo.core.R.id.content)
    EditText contentV;

    UserPreference preference;


    @BindView(R.id.pic_box)
    View picBoxV;
    @BindView(R.id.picuploadlayout)
    PicUploadLayout picUploadLayoutV;

    @BindView(R.id.video_layout)
    View videoLayoutV;
    @BindView(R.id.video_thumbnail)
    VideoUploadView videoThumbnailV;

    SiteConfig siteConfig;

    /**
     * Report-mode guard: toPost clears it when a request starts and sets it back only on failure
     * or error.
     */
    boolean canPost = true;

    JSONObject jsonObject = null;

    String videoPath;

    /**
     * 0 means no media, 1 pictures from picUploadLayoutV, and 2 a video; toPost adds attachment
     * parameters only for 1 and 2.
     */
    int mediatype = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_edit);
        setSwipeBackEnable(false);
        ButterKnife.bind(this);
        setTitle(title);
        IUtil.showSoftInput(contentV);
        preference = Ioc.get(UserPreference.class);
        if(TextUtils.isEmpty(content)){
            contentV.setHint(hint);
        }else{
            contentV.setText(content);
            contentV.setSelection(content.length());//将光标移至文字末尾
        }
        jsonObject = JSON.parseObject(commonJsonStr);
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Titles "举报" and "群聊举报" select report mode; any other title, including null,
                // takes the normal edit path, which refuses empty or unchanged text.
                if(!"举报".equals(title)&&!"群聊举报".equals(title)) {
                    String s = contentV.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        showToast("输入内容不可为空");
                        return;
                    }
                    if (s.equals(content)) {
                        showToast("没有修改哈!");
                        return;
                    }
                    toNet(s);
                    IUtil.addFilter(contentV);
                }else{
                    if(toCheck()){
                        toPost();
                    }
                }

            }
        });
        // Report mode starts with the picture picker visible and the video view hidden; both
        // uploaders are given type "1".
        if("举报".equals(title)||"群聊举报".equals(title)){
            siteConfig = Ioc.get(SiteConfig.class);
            picBoxV.setVisibility(View.VISIBLE);
            videoThumbnailV.setUploadType("1");
            picUploadLayoutV.setUploadType("1");
            picUploadLayoutV.setVisibility(View.VISIBLE);
            videoLayoutV.setVisibility(View.GONE);
        }else{
            picBoxV.setVisibility(View.GONE);
        }

    }


    /**
     * Finishes with the new text in the "content" extra, either immediately when url is null or
     * after a successful post to url. The post sends the text under contentKey, adds an "auth"
     * value from FMAgent when contentKey is "sign" and the partner key string is not empty, then
     * every key of jsonObject. On success the toast is "已" followed by the title; on failure the
     * server message is shown and the screen stays open.
     */
    private void toNet(final String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if(url==null){
            Intent intent = getIntent();
            intent.putExtra("content", contentV.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }else{
            Net net = Net.url(url);
            net.param(contentKey, contentV.getText().toString());
            if("sign".equals(contentKey) && !TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                String blackBox = FMAgent.onEvent(Ioc.getApplicationContext());
                net.param("auth", blackBox);
            }
            if (jsonObject != null) {
                Set<String> set = jsonObject.keySet();
                for (String key : set) {
                    net.param(key, jsonObject.getString(key));
                }
            }
            net.post(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        Intent intent = getIntent();
                        intent.putExtra("content", contentV.getText().toString());
                        setResult(RESULT_OK, intent);
                        showToast("已" + title);
                        finish();
                    } else {
                        showToast(result.msg());
                    }
                }
            });
        }

    }


    /**
     * Report submission: builds the same parameters as toNet and adds the attachments for the
     * current mediatype. canPost is cleared first so repeated taps send only one request. It is
     * restored on failure or network error so the user can retry, and left false on success
     * because the screen finishes.
     */
    private void toPost(){
        if(!canPost){
            return;
        }
        canPost = false;

        Net net = Net.url(url);
        net.param(contentKey, contentV.getText().toString());
        if("sign".equals(contentKey) && !TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            String blackBox = FMAgent.onEvent(Ioc.getApplicationContext());
            net.param("auth", blackBox);
        }
        if (jsonObject != null) {
            Set<String> set = jsonObject.keySet();
            for (String key : set) {
                net.param(key, jsonObject.getString(key));
            }
        }

        if(mediatype == 1) {
            net.param("pics", picUploadLayoutV.getPicAids());
        }
        // A video is sent only when a thumbnail result exists, and its thumbnail id goes under
        // "pics".
        if(mediatype == 2 && videoThumbnailV.getPic() != null){
            net.param("video", videoThumbnailV.getPic().videoAid);
            net.param("pics", videoThumbnailV.getPic().thumbAid);
        }

        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    Intent intent = getIntent();
                    intent.putExtra("content", contentV.getText().toString());
                    setResult(RESULT_OK, intent);
                    showToast("已" + title);
                    finish();
                } else {
                    showToast(result.msg());
                    canPost = true;
                }
            }

            @Override
            public void onError() {
                super.onError();
                canPost = true;
            }
        });
    }


    /**
     *
     * 只有举报信息会执行
     */
    private boolean toCheck(){
        // A report needs at least one of: text, a picked picture, or a visible video view. After
        // that, every picture and the video must have finished uploading, and a report already in
        // flight is refused without a toast.
        if (TextUtils.isEmpty(contentV.getText().toString()) && picUploadLayoutV.getPics().size() < 1 && videoLayoutV.getVisibility() != View.VISIBLE) {
            showToast("请添加内容或图片!");
            return false;
        }

        if(!picUploadLayoutV.isUploadOk()){
            showToast("图片上传中…请稍后");
            return false;
        }

        if(!videoThumbnailV.checkUploadVideoOk()){
            showToast("视频正在上传中…请稍后");
            return false;
        }
        if (!canPost) {
            return false;
        }

        return true;
    }

    /**
     * 处理图片选择回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores any result other than RESULT_OK. In report mode, request codes 4097, 4098 and
        // 4099 come back from media picking: mediatype 2 in the result means a video, and anything
        // else is handed to picUploadLayoutV as pictures. The video-delete code restores the
        // picture picker. Outside report mode mediatype is reset to 0.
        if (resultCode != RESULT_OK) {
            return;
        }
        if("举报".equals(title)||"群聊举报".equals(title)) {
            if(requestCode == 4097 || requestCode == 4098 || requestCode == 4099){
                if(data != null && data.getIntExtra("mediatype", 0) == 2){//图片和视频
                    // The picked path is the first element of the JSON array in the "result"
                    // extra.
                    videoPath = JSONArray.parseArray(data.getStringExtra("result")).getString(0);
                    mediatype = 2;
                    uploadVideo();
                }else {//默认图片
                    mediatype = 1;
                    picUploadLayoutV.onActivityResult(requestCode, resultCode, data);
                }
            }else if(requestCode == IntentUtils.code_video_delete){
                picUploadLayoutV.setVisibility(View.VISIBLE);
                videoLayoutV.setVisibility(View.GONE);
                videoThumbnailV.setPic(null);
            }
        }else{
            mediatype = 0;
        }
    }

    /**
     * Opens the picked video with a delete option; returning with code_video_delete and RESULT_OK
     * makes onActivityResult drop the video. Does nothing before a video was picked.
     */
    @OnClick(R.id.video_layout)
    public void videoLayoutClick() {
        if(TextUtils.isEmpty(videoPath)){
            return;
        }
        Intent intent = new Intent(this, VideoPicActivity.class);
        intent.putExtra("url", videoPath);
        intent.putExtra("isDelete", "1");
        startActivityForResult(intent, IntentUtils.code_video_delete);
        overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
    }

    /**
     * Swaps the picture picker for the video view and shows the picked file; toCheck later checks
     * whether the video upload has finished.
     */
    private void uploadVideo() {
        picUploadLayoutV.setVisibility(View.GONE);
        videoLayoutV.setVisibility(View.VISIBLE);
        videoThumbnailV.displayVideo(new File(videoPath));
    }
}
