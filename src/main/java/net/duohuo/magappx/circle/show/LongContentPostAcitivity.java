/*
 * Lets a user write a titled long post in one editor, restore it from draft data, and send it to
 * the circle content endpoint as a list of text blocks. onCreate fills the title and first editor
 * from predata. addRichContent must run before anything reads currentEditV, and its focus listener
 * then keeps that field pointing at the editor that last had focus. The at, face and topic helpers
 * all insert into that editor. A successful post sets posted, deletes the draft and fires a
 * show_post event before finish, and finish saves a draft whenever posted is still false.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.LayoutChangeLayout;
import net.duohuo.magappx.common.view.RichContentEditBox;
import net.duohuo.magappx.main.user.DraftHelper;

import java.util.Collections;

/**
 * Posts a long show: a title and paragraphs of text into a circle, with an optional topic.
 */
public class LongContentPostAcitivity extends MagBaseActivity {

    TextView titleV;
    LayoutChangeLayout commentBar;
    FaceLayout facelayout;
    RichContentEditBox richContentBox;
    ImageView arrowV;
    LinearLayout sortBox;
    TextView showToastV;
    View typeLineV;
    View topicV;
    int white;
    int grey_dark;

    SiteConfig siteConfig;
    String title;
    String circleId;
    String predata;
    String jumpTo;
    String topicTitle;

    /**
     * This editor receives inserted marks and the face panel; it is null until addRichContent
     * runs.
     */
    EditText currentEditV;
    /**
     * Stays 0 when the intent carries no draftid extra, and that 0 is what gets passed to
     * DraftHelper.
     */
    long draftid;
    boolean posted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_content_post);
        setTitle(TextUtils.isEmpty(title) ? "长文" : title);
        titleV.setText(DraftHelper.title(predata));
        // Must run before the predata block below, which writes into the currentEditV that this
        // call sets.
        addRichContent();
        if (!TextUtils.isEmpty(predata)) {
            // Draft paragraphs are joined with newlines into the one editor, and post splits them
            // again on the same newline.
            currentEditV.setText(TextUtils.join("\n", DraftHelper.paragraphs(predata)));
        }
        draftid = getIntent().getLongExtra("draftid", 0);
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
    }

    void post() {
        String content = richContentBox.getContent();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }
        Net net = Net.url("http://app.example/mag/circle/v1/show/contentAdd");
        net.param("circle_id", circleId);
        net.param("title", titleV.getText().toString());
        JSONArray blocks = new JSONArray();
        // Each line becomes one text block, blank lines included: for "a\n\nb" three blocks are
        // sent, and the middle one is empty.
        for (String paragraph : content.split("\n")) {
            JSONObject block = new JSONObject();
            block.put("type", "text");
            block.put("content", paragraph);
            blocks.add(block);
        }
        net.param("content", blocks.toJSONString());
        // topicTitle is sent as it is, even if it is null.
        net.param("topic", topicTitle);
        net.param("style_type", "longcontent");
        net.showProgress(true);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On a failed result nothing happens here, so the screen stays open with its text.
                if (result.success()) {
                    showToast("发布成功");
                    // posted must be set before finish, so that the overriding finish does not
                    // save the text just posted as a new draft.
                    posted = true;
                    DraftHelper.delete(draftid);
                    Ioc.get(EventBus.class).fireEvent("show_post", circleId);
                    finish();
                }
            }
        });
    }

    public void toTopicSelect(View v) {
        // getSelectionStart can return -1 when there is no cursor, so it is raised to 0. For
        // example, a cursor at 4 puts "##" at 4 and 5, and the cursor then moves to 5, between the
        // two marks.
        int start = Math.max(currentEditV.getSelectionStart(), 0);
        currentEditV.getText().insert(start, "##");
        currentEditV.setSelection(start + 1);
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
        int start = Math.max(currentEditV.getSelectionStart(), 0);
        currentEditV.getText().insert(start, "@");
    }

    public void onFace(View v) {
        if (facelayout.isShow()) {
            facelayout.hide();
        } else {
            // Binding just before show sends faces to whichever editor currently has focus.
            facelayout.bindContentView(currentEditV);
            facelayout.show();
        }
    }

    public void naviBackClick() {
        finish();
    }

    /** Leaving with a title or text, unless posted, keeps them in the draft box. */
    @Override
    public void finish() {
        if (!posted && richContentBox != null) {
            // The whole editor content is saved as a single-item list, not split into paragraphs.
            // The null check skips saving when finish runs before the views are set.
            DraftHelper.save(draftid, 2, circleId, null, title, titleV.getText().toString(), Collections.singletonList(richContentBox.getContent()));
        }
        super.finish();
    }
}
