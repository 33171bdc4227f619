/*
 * Collects a title and a body and lets the user add album pictures, which start uploading as soon
 * as they are picked. It posts these, with the forum, circle, type and sort ids, to the server.
 * post refuses to send while any picture has no isUpload set; otherwise it sends the pictures' aid
 * values joined by commas. A successful post sets posted, deletes the draft and fires the
 * threadPost event with fid before closing. Any other exit through finish saves the title and
 * content as a draft under draftid.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.FormFieldView;
import net.duohuo.magappx.common.view.LayoutChangeLayout;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.common.view.RichContentEditBox;
import net.duohuo.magappx.main.user.DraftHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Posts a forum thread: a title, paragraphs of text and pictures picked from the album (uploaded
 * as picked), into the circle (fid / circleId) and optional type and sort the extras name.
 */
public class ThreadPostActivity extends MagBaseActivity {

    LinearLayout sortBox;
    LayoutChangeLayout commentBar;
    FaceLayout facelayout;
    View blankV;
    LinearLayout classifyV;
    LinearLayout postLayoutV;
    View faceV;
    View classifySortLineV;
    ScrollView scrollView;
    View titleBlankV;
    View toolIconAddV;
    ImageView arrowV;
    TextView showToastV;
    ViewGroup classifySortBoxV;
    RichContentEditBox richContentBox;
    TextView titleV;
    int white;
    int grey_dark;

    SiteConfig siteConfig;
    FileUploader fileUploader;
    String fid;
    String typeId;
    String circleId;
    String jumpTo;
    String name;
    String sortId;
    String predata;
    String showSort;

    /**
     * The edit box that face and @ insertion go into. It follows focus among the boxes that
     * addRichContent creates.
     */
    EditText currentEditV;
    FormFieldView currentField;
    /**
     * 0 when the intent carries no draftid. The same id is passed to DraftHelper for both saving
     * and deleting.
     */
    long draftid;
    /**
     * Set only after a successful post, so finish does not save again the draft that was just
     * deleted.
     */
    boolean posted;
    /**
     * Pictures in pick order. Each holds the upload state and aid that post reads.
     */
    List<RichContent.Pic> pics = new ArrayList<RichContent.Pic>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thread_post);
        setTitle(TextUtils.isEmpty(name) ? "发帖" : name);
        // Must run before the draft prefill, because it creates the box that currentEditV points
        // to.
        addRichContent();
        if (!TextUtils.isEmpty(predata)) {
            titleV.setText(DraftHelper.title(predata));
            // The draft's paragraphs are joined by newlines into the first box: paragraphs "a" and
            // "b" become "a\nb".
            currentEditV.setText(TextUtils.join("\n", DraftHelper.paragraphs(predata)));
        }
        draftid = getIntent().getLongExtra("draftid", 0);
        // The sort section shows only when showSort is exactly "true"; any other value, or null,
        // hides it.
        classifyV.setVisibility("true".equals(showSort) ? View.VISIBLE : View.GONE);
        toolIconAddV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ThreadPostActivity.this, PicPickAlbumActivity.class), IntentUtils.code_image_pick);
            }
        });
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
    }

    public void setCurrentField(FormFieldView field) {
        currentField = field;
    }

    void post() {
        // The title is trimmed, so a title of only spaces counts as empty.
        String title = titleV.getText().toString().trim();
        String content = richContentBox.getContent();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }
        List<String> aids = new ArrayList<String>();
        for (RichContent.Pic pic : pics) {
            // One picture still uploading stops the whole post; the user must tap publish again
            // once it finishes.
            if (!pic.isUpload) {
                showToast("图片上传中，请稍后");
                return;
            }
            aids.add(pic.aid);
        }
        Net net = Net.url("http://app.example/mag/circle/v1/Forum/threadAdd");
        net.param("fid", fid);
        net.param("circle_id", circleId);
        net.param("type_id", typeId);
        net.param("sort_id", sortId);
        net.param("title", title);
        net.param("content", content);
        // Two aids "11" and "12" are sent as "11,12". With no pictures, an empty string is sent.
        net.param("pics", TextUtils.join(",", aids));
        net.showProgress(true);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showToast("发布成功");
                    posted = true;
                    DraftHelper.delete(draftid);
                    // Tells listeners that a thread was added under this fid, before the screen
                    // closes.
                    Ioc.get(EventBus.class).fireEvent("threadPost", fid);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentUtils.code_image_pick && resultCode == RESULT_OK && data != null) {
            JSONArray paths = JSON.parseArray(data.getStringExtra("result"));
            // The picker returns a JSON array of paths. If the extra does not parse to an array,
            // the loop condition skips it.
            for (int i = 0; paths != null && i < paths.size(); i++) {
                RichContent.Pic pic = new RichContent.Pic();
                pic.url = paths.getString(i);
                // The picture is added to pics before its upload starts, so post counts it as
                // pending until the uploader marks it uploaded.
                pics.add(pic);
                fileUploader.uploadPic(pic);
            }
        }
    }

    public void onFace(View v) {
        if (facelayout.isShow()) {
            facelayout.hide();
        } else {
            // The face panel is bound when shown, so faces go into whichever box has focus at that
            // moment.
            facelayout.bindContentView(currentEditV);
            facelayout.show();
        }
    }

    public void addRichContent() {
        EditText editV = new EditText(this);
        editV.setHint("内容");
        editV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currentEditV = (EditText) v;
                }
            }
        });
        richContentBox.addView(editV);
        currentEditV = editV;
    }

    public void onAt() {
        // With no cursor the selection start can be negative; clamping to 0 inserts the "@" at the
        // start.
        int start = Math.max(currentEditV.getSelectionStart(), 0);
        currentEditV.getText().insert(start, "@");
    }

    public void naviBackClick() {
        finish();
    }

    /** Leaving with a title or text, unless posted, keeps them in the draft box. */
    @Override
    public void finish() {
        if (!posted && richContentBox != null) {
            // The whole body is saved as a single paragraph, and the second argument is always 0.
            DraftHelper.save(draftid, 0, circleId, fid, name, titleV.getText().toString(), Collections.singletonList(richContentBox.getContent()));
        }
        super.finish();
    }
}
