/*
 * A white bottom bar for a web page's comments, built in code as a row of text views. The page
 * drives it through setters that store a value and redraw the input text, applaud label and page
 * label through update(). The input tap and the share tap go back to the page through the WebObj.
 * The applaud tap, after login, posts an add or cancel request for the page's content id. On
 * success it flips the local state and count.
 */
package net.duohuo.magappx.common.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.main.login.UserApi;

/**
 * The comment bar a web page puts under itself: an input box with its hint (tapping it opens the
 * comment editor through the page's WebObj), the reply count, the applaud state and count, the
 * page number and the share entry, each shown as the page's config says.
 */
public class CommentBar extends LinearLayout {
    /**
     * Children in order: input, replies, applaud, page, share.
     */
    final TextView inputV, replyV, applaudV, pageV, shareV;
    String defaultText;
    String allowType;
    String toUserName;
    /**
     * Shown in the input whenever defaultText is empty.
     */
    String hint = "写评论...";
    /**
     * The page label starts at "1/1"; zanNumber is the applaud count shown next to the state.
     */
    int currentPage = 1, totalPage = 1, zanNumber;
    boolean applaud;

    public CommentBar(Context context, final WebObj webObj) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(24, 16, 24, 16);
        // Weight 1 lets the input take all width the other items leave over.
        inputV = add(hint, 1);
        replyV = add("", 0);
        applaudV = add("", 0);
        pageV = add("", 0);
        shareV = add("分享", 0);
        inputV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens while the WebObj holds no comment bar config.
                if (webObj.getCommentBar() != null) webObj.toComment(webObj.getCommentBar().toJSONString());
            }
        });
        applaudV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final String contentId = SafeJsonUtil.getString(webObj.getConfigJo(), "contentId");
                // Pages whose config lacks a contentId cannot be applauded from here.
                if (TextUtils.isEmpty(contentId)) return;
                UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        // The current state picks the request: already applauded sends the cancel,
                        // otherwise the add.
                        Net net = Net.url(applaud ? "http://app.example/mag/circle/v1/Forum/contentCancelApplaud" : "http://app.example/mag/circle/v1/Forum/contentAddApplaud");
                        net.param("content_id", contentId);
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    // The count is adjusted before the flip, so it still reads the
                                    // old state. For example, with applaud false and a count of 5,
                                    // success gives 6 and an applauded state. A failed request
                                    // leaves both as they were.
                                    zanNumber += applaud ? -1 : 1;
                                    applaud(!applaud);
                                }
                            }
                        });
                    }
                });
            }
        });
        shareV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is left to the page through its "share" callback, with an empty
                // argument.
                webObj.jsCallBack("share", "");
            }
        });
        // The page label stays hidden until showPage(true).
        pageV.setVisibility(GONE);
        update();
    }

    TextView add(String text, int weight) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setPadding(16, 8, 16, 8);
        // A positive weight gets width 0 so the weight sets the size; other items wrap their text.
        addView(v, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return v;
    }

    void update() {
        // A page-supplied default text takes precedence over the hint.
        inputV.setText(TextUtils.isEmpty(defaultText) ? hint : defaultText);
        applaudV.setText((applaud ? "已赞 " : "赞 ") + zanNumber);
        // For example, "2/5".
        pageV.setText(currentPage + "/" + totalPage);
    }

    public void showPage(Boolean show) {
        // Boolean.TRUE.equals treats null as false, so a null hides the item; the same holds for
        // the next two setters.
        pageV.setVisibility(Boolean.TRUE.equals(show) ? VISIBLE : GONE);
    }

    public void showApplaud(Boolean show) {
        applaudV.setVisibility(Boolean.TRUE.equals(show) ? VISIBLE : GONE);
    }

    public void showShare(Boolean show) {
        shareV.setVisibility(Boolean.TRUE.equals(show) ? VISIBLE : GONE);
    }

    public void hint(String hint) {
        this.hint = hint;
        update();
    }

    public void currentPage(Integer currentPage) {
        this.currentPage = currentPage;
        update();
    }

    public void totalPage(Integer totalPage) {
        this.totalPage = totalPage;
        update();
    }

    public void applaud(Boolean applaud) {
        // Null counts as not applauded.
        this.applaud = Boolean.TRUE.equals(applaud);
        update();
    }

    public void replyCount(Integer count) {
        // Sets the label directly; update() never touches it.
        replyV.setText("评论 " + count);
    }

    public void zanNumber(Integer zanNumber) {
        this.zanNumber = zanNumber;
        update();
    }

    public void defaultText(String defaultText) {
        this.defaultText = defaultText;
        update();
    }

    public void allowType(String allowType) {
        this.allowType = allowType;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
        // An empty name leaves the text as it was. Any later call that runs update() puts the
        // default text or hint back.
        if (!TextUtils.isEmpty(toUserName)) inputV.setText("回复 " + toUserName);
    }

    /** The bar stays fixed at the very bottom, above nothing else. */
    public void setBottomStyle() {
        // Only the bottom padding changes, from 16 to 32.
        setPadding(24, 16, 24, 32);
    }
}
