/*
 * Lets the user write a clock-in post in a circle, with text plus either pictures or one video,
 * and an optional location, then submits it. Picker and location screens report back through
 * onActivityResult, which sets mediatype, videoPath and the location fields. toCheck then requires
 * content, finished uploads and no request already in flight, and toPost turns that state into
 * request parameters. On success the activity returns RESULT_OK, fires the "recordOk" event and
 * closes.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.io.File;

import net.duohuo.core.R;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.circle.show.ShowPositionActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.service.file.Video;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.PicUploadLine;
import net.duohuo.magappx.common.view.VideoUploadView;

@SchemeName("recordPost")
public class RecordActivity extends MagBaseActivity {

    @BindView(R.id.content)
    EditText contentV;
    @BindView(net.duohuo.magapp.R.id.locplace)
    TextView locPlaceV;
    @BindView(net.duohuo.magapp.R.id.picuploadlayout)
    PicUploadLine picUploadLayoutV;

    @Inject
    FileUploader fileUploader;

    /**
     * Guards against double submission: toPost clears it when a request starts, and only a failed
     * result sets it back, because a successful one finishes the activity.
     */
    private boolean canPost = true;

    @BindView(net.duohuo.magapp.R.id.facelayout)
    FaceLayout facelayout;

    @BindView(net.duohuo.magapp.R.id.video_thumbnail)
    VideoUploadView videoThumbnailV;
    @BindView(net.duohuo.magapp.R.id.video_layout)
    RelativeLayout videoLayoutV;

    @Extra(def = "")
    String circleId;
    Video video;

    /**
     * Local path of the picked video, taken from the first element of the picker's JSON result
     * array.
     */
    String videoPath;

    /**
     * A null or empty location means none was chosen, and toPost then sends no location, lng or
     * lat.
     */
    private String location;
    Double lng;
    Double lat;

    /**
     * 0 means nothing picked yet, 1 pictures, 2 video; the most recent picker result decides which
     * media parameters toPost sends.
     */
    int mediatype = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        hasNavigatorBar(false);
        setContentView(net.duohuo.magapp.R.layout.record_activity);
        ButterKnife.bind(this);
        picUploadLayoutV.setUploadType("3");
        videoThumbnailV.setUploadType("3");
        facelayout.setShowPost(true);
        facelayout.bindContentView(contentV);
    }

    @OnClick({net.duohuo.magapp.R.id.tv_action, net.duohuo.magapp.R.id.tv_cancel})
    void onClick(View v) {
        switch (v.getId()) {
            case net.duohuo.magapp.R.id.tv_cancel:
                // Only the positive button closes the screen; any other choice keeps the draft
                // open.
                Ioc.get(IDialog.class).showDialog(RecordActivity.this, "提示：", "是否取消发布？", new DialogCallBack() {
                    @Override
                    public void onClick(int index) {
                        if (index == DialogInterface.BUTTON_POSITIVE) {
                            finish();
                        }
                    }
                });
                break;
            case net.duohuo.magapp.R.id.tv_action:
                if (toCheck()) {
                    toPost();
                }
                break;
        }
    }

    private boolean toCheck() {
        // Passes when there is text or at least one picture; for example, empty text with one
        // picture passes, and empty text with no pictures is rejected.
        if (TextUtils.isEmpty(contentV.getText().toString()) && picUploadLayoutV.getPics().size() < 1) {
            showToast("请添加内容或图片!");
            return false;
        }
        // Uploads must be complete before posting, since toPost sends the ids the upload views
        // hold, not the local files.
        if (!picUploadLayoutV.isUploaded()) {
            showToast("图片上传中…请稍后");
            return false;
        }

        if (!videoThumbnailV.checkUploadVideoOk()) {
            showToast("视频正在上传中…请稍后");
            return false;
        }
        // Checked last, so a tap while a request is pending is ignored without a toast.
        if(!canPost)
            return false;
        return true;

    }

    @OnClick(net.duohuo.magapp.R.id.location)
    public void locationClick() {
        startActivityForResult(new Intent(this, ShowPositionActivity.class), IntentUtils.code_show_location);
    }

    @OnClick(net.duohuo.magapp.R.id.face)
    public void onFace(View view) {
        if (facelayout.isShow()) {
            facelayout.hide();
        } else {
            facelayout.show();
            IUtil.hideSoftInput(contentV);
        }
    }

    private void toPost() {
        // Cleared before the request is sent, so any tap while the network call is running fails
        // toCheck.
        canPost = false;
        Net n = Net.url("http://app.example/mag/circle/v1/PunchCard/contentAdd");
        n.param("circle_id",circleId);
        // Picture ids go out only in picture mode; in video mode the "pics" parameter carries the
        // video thumbnail's id instead.
        if(mediatype==1){
            n.param("pics",picUploadLayoutV.getPicAids());
        }
        n.param("content",contentV.getText().toString());
        if(!TextUtils.isEmpty(location)){
            n.param("location",location);
            n.param("lng",lng);
            n.param("lat",lat);
        }
        // With no uploaded video result from the view, no video parameters are sent even in video
        // mode.
        if(mediatype==2&&videoThumbnailV.getPic()!=null){
            n.param("video",videoThumbnailV.getPic().videoAid);
            n.param("pics",videoThumbnailV.getPic().thumbAid);
        }
        n.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The server message is shown as a toast whether the post succeeded or failed.
                if (result.success()) {
                    setResult(RESULT_OK);
                    Ioc.get(EventBus.class).fireEvent("recordOk");
                    finish();
                } else {
                    canPost = true;
                }
                showToast(result.msg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or location screen leaves all existing state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 4097-4099: results of the picture / video pickers
        if (requestCode == 4097 || requestCode == 4098 || requestCode == 4099) {
            // Only a "mediatype" extra of 2 is treated as a video; any other result, including
            // null data, is passed to the picture layout as a picture pick.
            if (data != null && data.getIntExtra("mediatype", 0) == 2) {
                String result = data.getStringExtra("result");
                JSONArray array = JSONArray.parseArray(result);
                videoPath = array.getString(0);
                mediatype = 2;
                uploadVideo();
            } else {
                mediatype = 1;
                picUploadLayoutV.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == IntentUtils.code_show_location) {
            // Type 0 clears the chosen location and type 1 stores the address and coordinates,
            // which default to 0.0 if missing; any other type is ignored.
            int type = data.getIntExtra("type", 0);
            if (type == 0) {
                locPlaceV.setText("所在位置");
                location = null;
            } else if (1 == type) {
                location = data.getStringExtra("address");

                lng = data.getDoubleExtra("lng", 0.0D);
                lat = data.getDoubleExtra("lat", 0.0D);

                locPlaceV.setText(location);
            }
        }
    }

    private void uploadVideo() {
        // Video mode replaces the picture grid with the single video preview.
        picUploadLayoutV.setVisibility(View.GONE);
        videoLayoutV.setVisibility(View.VISIBLE);
        videoThumbnailV.displayVideo(new File(videoPath));
    }
}
