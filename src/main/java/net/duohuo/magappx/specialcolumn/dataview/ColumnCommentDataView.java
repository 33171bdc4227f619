/*
 * Binds one Comment into a row and handles its actions. bindView hides the parts with nothing to
 * show (empty text, empty reply info, no reply items) and fills at most two reply lines. Applause
 * takes its add and cancel URLs from the CommentInfo found on the row or on its adapter. After a
 * successful post it flips isApplaud, moves the count by one and redraws. Opening the detail sends
 * the whole comment as JSON under "headComment".
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.specialcolumn.ColumnCommentDetailActivity;

/**
 * A comment under a column's audio, video or article: writer, text, time, applause and the first
 * two replies. A tap on the comment or its replies opens the comment with all its replies; the
 * more button copies the text.
 */
public class ColumnCommentDataView extends DataView<Comment> {

    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.applauds_icon)
    ImageView applaudsIconV;
    @BindView(R.id.more)
    ImageView moreV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(R.id.reply_info)
    TextView replyInfoV;
    @BindView(R.id.reply_content)
    TextView replyContentV;
    @BindView(R.id.reply_box)
    LinearLayout replyBoxV;
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    @BindView(R.id.reply_lzl_box)
    View replyLzlBox;
    @BindView(R.id.item_view)
    View itemV;
    /**
     * There are two reply lines. bindView fills only as many as both this array and the reply list
     * allow.
     */
    @BindViews({R.id.reply_lzl_first, R.id.reply_lzl_second})
    TextView[] replyLzLs;
    /**
     * headV and nameV have no annotation and are looked up in the constructor.
     */
    FrescoImageView headV;
    TextView nameV;
    /**
     * The applause text is coloured link when the user has applauded and grey_light otherwise.
     */
    @BindColor(R.color.link)
    int link;
    @BindColor(R.color.grey_light)
    int grey;

    public ColumnCommentDataView(Context context) {
        super(context);
        // Inflated with a null parent, so the root's layout_ attributes are not applied at this
        // point.
        setView(LayoutInflater.from(context).inflate(R.layout.data_view_column_comment, null));
        // The generated binding has no head and name; the row's own views are taken here.
        headV = (FrescoImageView) getRootView().findViewById(R.id.head);
        nameV = (TextView) getRootView().findViewById(R.id.name);
    }

    @Override
    public void bindView(Comment comment) {
        // A null comment leaves every view as it was.
        if (comment == null) {
            return;
        }
        // Without a user, the head and name keep their previous values.
        if (comment.getUser() != null) {
            headV.loadView(comment.getUser().getHead(), R.color.image_def, true);
            nameV.setText(comment.getUser().getName());
        }
        contentV.setText(TextFaceUtil.parseFaceLink(comment.getContent(), true));
        // The text view is hidden when the content is empty.
        contentV.setVisibility(TextUtils.isEmpty(comment.getContent()) ? View.GONE : View.VISIBLE);
        timeV.setText(comment.getCreateTimeStr());
        // A count of 0 shows "赞" instead of a number; a count of 3 shows "3".
        applaudsCountV.setText(comment.getApplaudCount() > 0 ? comment.getApplaudCount() + "" : "赞");
        applaudsCountV.setTextColor(comment.isApplaud ? link : grey);
        applaudsIconV.setImageResource(comment.isApplaud ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        // The quoted-reply box shows only when replyInfo is non-empty.
        replyBoxV.setVisibility(TextUtils.isEmpty(comment.getReplyInfo()) ? View.GONE : View.VISIBLE);
        replyInfoV.setText(comment.getReplyInfo());
        replyContentV.setText(comment.getReplyContent());
        List<Comment.ReplyItem> replies = comment.getReply_item();
        // The replies block shows when the list has at least one item.
        replyLzlBox.setVisibility(replies != null && replies.size() > 0 ? View.VISIBLE : View.GONE);
        // With one reply, i=0 gives has=true and i=1 gives has=false, so the second line is
        // hidden. With three replies, only the first two show.
        for (int i = 0; i < replyLzLs.length; i++) {
            boolean has = replies != null && i < replies.size();
            replyLzLs[i].setVisibility(has ? View.VISIBLE : View.GONE);
            if (has) {
                // Each line is the name, a full-width colon, then the content.
                replyLzLs[i].setText(TextFaceUtil.parseFaceLink(replies.get(i).getName() + "：" + replies.get(i).getContent(), false));
            }
        }
    }

    /**
     * Looks on this row first, then on its adapter, under ColumnCommentDetailDataView.commenttag.
     * It returns null when neither has one, and onZan then stops.
     */
    CommentInfo commentInfo() {
        CommentInfo info = get(ColumnCommentDetailDataView.commenttag);
        if (info == null && getAdapter() != null) {
            info = (CommentInfo) getAdapter().get(ColumnCommentDetailDataView.commenttag);
        }
        return info;
    }

    public void onZan() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                CommentInfo info = commentInfo();
                if (info == null) {
                    return;
                }
                // A comment not yet applauded posts to the add URL; otherwise the post goes to the
                // cancel URL.
                Net net = Net.url(!getData().isApplaud ? info.getCommentApplaudAddUrl() : info.getCommentApplaudCancelUrl());
                net.param("content_id", getData().getContentId());
                net.param("comment_id", getData().getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result response) {
                        if (!response.success()) {
                            return;
                        }
                        // The count moves by the old state before it flips. For example, false
                        // with count 4 becomes 5 and true, and true with 5 becomes 4 and false.
                        // Only a successful reply changes anything.
                        getData().setApplaudCount(getData().getApplaudCount() + (getData().isApplaud ? -1 : 1));
                        getData().isApplaud = !getData().isApplaud;
                        notifyChange();
                    }
                });
            }
        });
    }

    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the raw content, not the face-parsed text that is shown.
        clipboard.setPrimaryClip(ClipData.newPlainText("comment", getData().getContent()));
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * A tap on the row acts like a tap on the replies.
     */
    public void itemClick(View view) {
        replyClick();
    }

    public void replyClick() {
        // With no data there is nothing to open.
        if (getData() == null) {
            return;
        }
        Intent intent = new Intent(context, ColumnCommentDetailActivity.class);
        // The whole Comment is serialized with fastjson, reply items included, so the detail page
        // starts from this row's data.
        intent.putExtra("headComment", JSON.toJSONString(getData()));
        context.startActivity(intent);
    }
}
