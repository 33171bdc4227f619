/*
 * Shows one saved post draft in a list and lets the user reopen or delete it. bindView parses the
 * draft's JSON to find display text, a count of pictures that still exist on disk, and the first
 * such picture as a thumbnail, then hides whichever parts are empty. A tap reopens the draft in
 * the editor that matches its forumType. A long press asks for confirmation, deletes the draft
 * from the database and refreshes the owning DbBeanAdapter.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.circle.forum.ThreadPostActivity;
import net.duohuo.magappx.circle.show.LongContentPostAcitivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.user.model.DraftBean;

public class DraftDataView extends DataView<DraftBean> {

    @BindView(R.id.infor)
    TextView inforV;

    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;

    @BindView(R.id.pic)
    FrescoImageView picV;

    /**
     * ClickAlpha marks this view for the touch-alpha effect that DraftDataView$$Proxy applies. The
     * same view also receives both the click and the long-click handlers.
     */
    @BindView(R.id.layout)
    @ClickAlpha
    View layoutV;

    @BindView(R.id.contentlayout)
    View contentLayoutV;

    @BindView(R.id.pic_number)
    TextView picNumV;

    @BindView(R.id.piclayout)
    View piclayoutV;

    public DraftDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.item_draft_view, null));
    }

    @Override
    public void bindView(DraftBean data) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The header is the timestamp formatted as "yyyy-MM-dd HH:mm", two spaces, then the
        // draft's title.
        inforV.setText(sdf.format(data.timestamp) + "  " + data.title);
        JSONObject draftObj = JSON.parseObject(data.draft);

        JSONArray richContent = draftObj.getJSONArray("richContent");

        String title = draftObj.getString("title");

        // When the draft has no title of its own, the text of the first richContent entry with
        // non-empty content is used instead. If every entry is empty, title stays empty.
        if (TextUtils.isEmpty(title)) {
            for (int i = 0; i < richContent.size(); i++) {
                String content = richContent.getJSONObject(i).getString("content");
                if (!TextUtils.isEmpty(content)) {
                    title = content;
                    break;
                }
            }
        }

        String firstPicPath = "";
        int num = 0;
        // Every entry of every richContent "pic" array is checked. Picture entries use their "url"
        // and other entries use "thumbFilePath", and only files still present on disk are counted.
        // Example: a missing picture, then an existing thumbnail "/b.jpg", then an existing
        // picture "/c.jpg" gives num 2 and firstPicPath "/b.jpg".
        for (int i = 0; i < richContent.size(); i++) {
            JSONArray pics = richContent.getJSONObject(i).getJSONArray("pic");
            for (int j = 0; j < pics.size(); j++) {
                boolean isPic = pics.getJSONObject(j).getBoolean("isPic");
                if (isPic) {
                    File file = new File(pics.getJSONObject(j).getString("url"));
                    if (file.exists()) {
                        num++;
                        if (TextUtils.isEmpty(firstPicPath)) {
                            firstPicPath = pics.getJSONObject(j).getString("url");
                        }
                    }
                } else {
                    File file = new File(pics.getJSONObject(j).getString("thumbFilePath"));
                    if (file.exists()) {
                        num++;
                        if (TextUtils.isEmpty(firstPicPath)) {
                            firstPicPath = pics.getJSONObject(j).getString("thumbFilePath");
                        }
                    }
                }
            }
        }

        // Lets clickable spans produced by the text parser below respond to taps.
        contentV.setMovementMethod(LinkMovementMethod.getInstance());

        // With neither text nor an existing picture, the whole preview block is hidden.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(firstPicPath)) {
            contentLayoutV.setVisibility(View.GONE);
        } else {
            contentLayoutV.setVisibility(View.VISIBLE);
            // The count badge shows only for two or more pictures. With num 1 the single thumbnail
            // is shown without a badge.
            picNumV.setVisibility(num > 1 ? View.VISIBLE : View.GONE);
            picNumV.setText(num + "图");

            if (TextUtils.isEmpty(title)) {
                contentV.setVisibility(View.GONE);
            } else {
                contentV.setVisibility(View.VISIBLE);
                contentV.setText(TextFaceUtil.parseTopicDigestAndTop(title, null, 0,0));
            }

            if (TextUtils.isEmpty(firstPicPath)) {
                piclayoutV.setVisibility(View.GONE);
            } else {
                piclayoutV.setVisibility(View.VISIBLE);
                picV.loadLocalImage(firstPicPath, R.color.grey_bg);
            }
        }
    }

    /**
     * Each supported type opens a different editor with its own extra keys. All three also pass
     * the raw draft JSON, the draft's pkId and the isFromDraftBox flag. Any forumType other than
     * 0, 1 or 2 makes the tap do nothing. The context is cast to Activity, so this view must be
     * created with an Activity context.
     */
    @OnClick(R.id.layout)
    public void onLayoutClick(View v) {
        int forumType = getData().forumType;
        //帖子
        if (forumType == 1) {
            Intent intent = new Intent((Activity) getContext(),
                    ShowPostActivity.class);
            intent.putExtra("circle_id", getData().circleId);
            intent.putExtra("circleTitle", getData().title);
            intent.putExtra("predata", getData().draft);
            intent.putExtra("draftid", getData().pkId);
            intent.putExtra("isFromDraftBox", true);
            ((Activity) getContext()).startActivity(intent);
        }
        //文章
        else if (forumType == 2) {
            Intent intent = new Intent((Activity) getContext(),
                    LongContentPostAcitivity.class);
            intent.putExtra("circleId", getData().circleId);
            intent.putExtra("title", getData().title);
            intent.putExtra("predata", getData().draft);
            intent.putExtra("draftid", getData().pkId);
            intent.putExtra("isFromDraftBox", true);
            ((Activity) getContext()).startActivity(intent);
        }
        //讨论
        else if (forumType == 0) {
            Intent postIntent = new Intent((Activity) getContext(),
                    ThreadPostActivity.class);
            postIntent.putExtra("fid", getData().fid);
            postIntent.putExtra("circleId", getData().circleId);
            postIntent.putExtra("name", getData().title);
            postIntent.putExtra("predata", getData().draft);
            postIntent.putExtra("draftid", getData().pkId);
            postIntent.putExtra("isFromDraftBox", true);
            ((Activity) getContext()).startActivity(postIntent);
        }
    }

    /**
     * Returning true consumes the long press, so the click handler does not also fire. The draft
     * is deleted only when the positive dialog button is chosen, and the adapter must be a
     * DbBeanAdapter for the refresh cast.
     */
    @OnLongClick(R.id.layout)
    public boolean onLayoutLongClick(View v) {
        Ioc.get(IDialog.class).showDialog(getContext(), "提示", "确定删除这条草稿？", new DialogCallBack() {
            @Override
            public void onClick(int state) {
                if(state == DialogInterface.BUTTON_POSITIVE){
                    Ioc.get(DhDB.class).delete(getData());
                    ((DbBeanAdapter) getAdapter()).refresh();
                }
            }
        });
        return true;
    }

}
