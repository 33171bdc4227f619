/*
 * Composes and sends a show post for one circle, and keeps unsent text as a draft. onCreate fills
 * the text from a draft (predata) or a topic, records that starting text in openText, hooks up the
 * post action, and may open the camera or album at once. post checks the text and the uploads,
 * then sends the text, picture ids, place and any video ids. On success it sets posted, deletes
 * the draft and broadcasts show_post before closing. finish saves a draft only when the text
 * differs from openText and nothing was posted, and onActivityResult splits position results from
 * picture-picker results.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.common.view.LayoutChangeLayout;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.common.view.VideoUploadView;
import net.duohuo.magappx.main.user.DraftHelper;

import java.util.Collections;

/**
 * Posts a show (short post) into a circle: text with topic, place and pictures or a video (opened
 * with addVideoFromCamera "true", it starts the video recorder; with addPicFromPick "true", the album picker).
 */
public class ShowPostActivity extends MagBaseActivity {

    /**
     * Request code for ShowPositionActivity; onActivityResult uses it to tell position results
     * apart from the upload layout's own requests.
     */
    static final int REQUEST_POSITION = 7001;

    FlowLayout topicFlowLayoutV;
    PicUploadLayout picUploadLayoutV;
    EditText contentV;
    LayoutChangeLayout commentBar;
    FaceLayout facelayout;
    TextView locPlaceV;
    VideoUploadView videoThumbnailV;
    ImageView arrowV;
    LinearLayout sortBox;
    LinearLayout llGoodsV;
    FrescoImageView goodPicV;
    TextView goodTitleV;
    TextView goodCostV;
    ImageView closeGoodsV;
    TextView showToastV;
    FrescoImageView goodsPicV;
    TextView goodsTitlev;
    TextView goodsLikeNumV;
    TextView goodsPriceV;
    View topicLine;
    View typeLineV;
    View goodsContentBoxV;
    View closeBox;
    View videoLayoutV;
    View picselectV;
    View topicLayoutV;
    int white;
    int grey_dark;

    SiteConfig siteConfig;
    FileUploader fileUploader;
    String addPicFromPick;
    String addPicFromCamera;
    String addVideoFromCamera;
    String addVideoFromLocal;
    String circle_id;
    String circleTitle;
    String jumpTo;
    String predata;
    String hint;
    String topicContentStr;
    String token;
    String topicTitle;
    String showCamera;
    String showPhotos;
    String type;
    String longitude;
    String latitude;

    /**
     * location, latitude and longitude are set together from a position result and sent with the
     * post; they stay null until one arrives.
     */
    String location;
    /**
     * Id of the draft being edited, 0 when the intent has none; it is deleted after a post and
     * reused when saving on finish.
     */
    long draftid;
    /**
     * Set only after a successful post, so finish skips saving a draft.
     */
    boolean posted;
    /**
     * Text present right after prefill; finish compares against it, so prefilled text alone never
     * counts as a change.
     */
    String openText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_post);
        // The views and string fields are read only after super.onCreate and setContentView, so
        // they must be filled by then; an empty circleTitle gives a fixed fallback title.
        setTitle(TextUtils.isEmpty(circleTitle) ? "发布" : circleTitle);
        contentV.setHint(hint);
        picUploadLayoutV.setUploadType("1");
        // A draft wins over a topic: draft paragraphs are joined with newlines; otherwise a topic
        // title such as cats becomes "#cats#".
        if (!TextUtils.isEmpty(predata)) {
            contentV.setText(TextUtils.join("\n", DraftHelper.paragraphs(predata)));
        } else if (!TextUtils.isEmpty(topicTitle)) {
            contentV.setText("#" + topicTitle + "#");
        }
        draftid = getIntent().getLongExtra("draftid", 0);
        // Taken after the prefill above, so it matches the starting text exactly.
        openText = contentV.getText().toString();
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
        if ("true".equals(addVideoFromCamera)) {
            picUploadLayoutV.getPicFromCamera();
        } else if ("true".equals(addPicFromPick)) {
            // Posted: the picker starts from the resumed activity (Ioc.getCurrentActivity), this one only after onResume
            picUploadLayoutV.post(picUploadLayoutV::getPicFromPhoto);
        }
    }

    void post() {
        // Trimmed, so text made only of spaces or newlines counts as empty and is refused.
        String content = contentV.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }
        // Refuses to post while any picture upload is unfinished.
        if (!picUploadLayoutV.isUploadOk()) {
            showToast("图片上传中，请稍后");
            return;
        }
        Net net = Net.url("http://app.example/mag/circle/v1/show/contentAdd");
        net.param("circle_id", circle_id);
        net.param("content", content);
        net.param("pics", picUploadLayoutV.getPicAids());
        net.param("type", type);
        net.param("location", location);
        net.param("lat", latitude);
        net.param("lng", longitude);
        // Each entry that is not a picture adds its video aid as video and passes its thumbnail
        // aid under pics.
        for (RichContent.Pic pic : picUploadLayoutV.getPics()) {
            if (!pic.isPic) {
                net.param("video", pic.videoAid);
                net.param("pics", pic.thumbAid);
            }
        }
        net.showProgress(true);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed reply leaves the page open with its text and draft untouched.
                if (result.success()) {
                    showToast("发布成功");
                    // posted must be true before finish runs, or finish would save the sent text
                    // as a draft again.
                    posted = true;
                    DraftHelper.delete(draftid);
                    // Broadcasts show_post with the circle_id on the shared EventBus.
                    Ioc.get(EventBus.class).fireEvent("show_post", circle_id);
                    finish();
                }
            }
        });
    }

    public void onContentTextChanged() {
        showToastV.setVisibility(View.GONE);
    }

    public void videoLayoutClick() {
        videoThumbnailV.setVisibility(View.VISIBLE);
    }

    public void picDefSelect() {
        picUploadLayoutV.setVisibility(View.VISIBLE);
    }

    public void topicLayoutClick(View v) {
        // A cursor of -1 is clamped to 0. Example: a cursor at 5 inserts "##" at 5 and 6 and
        // places the cursor at 6, between the marks.
        int start = Math.max(contentV.getSelectionStart(), 0);
        contentV.getText().insert(start, "##");
        contentV.setSelection(start + 1);
    }

    public void onAt() {
        int start = Math.max(contentV.getSelectionStart(), 0);
        // Inserts at the cursor, or at the start when there is none; the cursor is not moved here.
        contentV.getText().insert(start, "@");
    }

    public void onFace(View v) {
        if (facelayout.isShow()) {
            facelayout.hide();
        } else {
            // Rebound on every show, so the face panel writes into contentV.
            facelayout.bindContentView(contentV);
            facelayout.show();
        }
    }

    public void locationClick() {
        startActivityForResult(new Intent(this, ShowPositionActivity.class), REQUEST_POSITION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful position result with data is taken; anything else, a cancelled
        // position request included, goes to the upload layout.
        if (requestCode == REQUEST_POSITION && resultCode == RESULT_OK && data != null) {
            location = data.getStringExtra("address");
            // Missing coordinates default to 0, which becomes the string "0.0".
            latitude = String.valueOf(data.getDoubleExtra("lat", 0));
            longitude = String.valueOf(data.getDoubleExtra("lng", 0));
            locPlaceV.setText(location);
        } else {
            picUploadLayoutV.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void naviBackClick() {
        // Goes through finish, so the draft rule applies to the back button too.
        finish();
    }

    /** Leaving with changed text, unless posted, keeps it in the draft box. */
    @Override
    public void finish() {
        if (!posted && contentV != null && !contentV.getText().toString().equals(openText)) {
            // Stored as type 1 under the same draftid, with circle_id, circleTitle and the whole
            // text as a single paragraph; a null contentV saves nothing.
            DraftHelper.save(draftid, 1, circle_id, null, circleTitle, "", Collections.singletonList(contentV.getText().toString()));
        }
        super.finish();
    }
}
