/*
 * Holds one letter message that fastjson maps from the keys mid, uid, name, head, title, content,
 * dateline and isown. getMsgSpannable renders the HTML content once and caches it: links open a
 * web page activity, and larger images open a photo pager. clearMsgSpan drops the cache so that
 * the next call renders again.
 */
package net.duohuo.magappx.chat.bean;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.common.web.CommonWebActivity;

public class LetterChatBean {
    @JSONField(name = "mid")
    private int mid;
    @JSONField(name = "uid")
    private int uid;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "head")
    private String head;

    @JSONField(name = "title")
    private String title;
    @JSONField(name = "content")
    private String content;
    @JSONField(name = "dateline")
    private long dateline;
    @JSONField(name = "isown")
    private int isOwn;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }


    SpannableString contentSpannable;//content 的渲染结果缓存，clearMsgSpan 用来清掉渲染结果

    public void clearMsgSpan() {
        contentSpannable = null;
    }

    /**
     * Builds only on the first call after construction or clearMsgSpan. Later calls return the
     * cached text and ignore the listener passed in, so using a new listener needs clearMsgSpan
     * first.
     */
    public SpannableString getMsgSpannable(IconImageGet.OnFaceDownloaded listener) {

        if (contentSpannable == null) {

            Spanned spanned = StrUtil.htmlToSpan(content, IconImageGet.instance(listener), null);
            // Links and images are changed only when the parser returns a SpannableStringBuilder.
            // Any other Spanned is cached unchanged.
            if (spanned instanceof SpannableStringBuilder) {
                SpannableStringBuilder builder = (SpannableStringBuilder) spanned;
                int length = spanned.length();
                // The span array is fetched once up front, so removing spans inside the loop does
                // not disturb the iteration.
                URLSpan[] spans = spanned.getSpans(0, length, URLSpan.class);
                for (final URLSpan span : spans) {
                    // Start and end are read before removeSpan, because a detached span has no
                    // position and getSpanStart returns -1 for it.
                    int start = spanned.getSpanStart(span);
                    int end = spanned.getSpanEnd(span);
                    // Replaces the default link handling: the text is drawn in #586b94 without
                    // underline, and a tap opens CommonWebActivity with the link target in the url
                    // extra.
                    ClickableSpan clickSpan = new ClickableSpan() {

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#586b94"));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent(Ioc.getCurrentActivity(), CommonWebActivity.class);
                            intent.putExtra("url", span.getURL());
                            Ioc.getCurrentActivity().startActivity(intent);
                        }
                    };
                    // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right at the end of the range
                    // join the clickable span.
                    builder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.removeSpan(span);
                }
                final ImageSpan[] imageSpans = spanned.getSpans(0, spanned.length(), ImageSpan.class);

                for (final ImageSpan span : imageSpans) {
                    int start = spanned.getSpanStart(span);
                    int end = spanned.getSpanEnd(span);
                    // The 30 dp limit is converted to pixels for the current display before it is
                    // compared with the drawable's intrinsic width. The ImageSpan itself is kept,
                    // so the picture still shows.
                    if (span.getDrawable().getIntrinsicWidth() > IUtil.dip2px(Ioc.getApplicationContext(), 30f)) {// 较大的图片可点击
                        ClickableSpan clickSpan = new ClickableSpan() {

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                // Passes a one-element pics array holding the image's source, then
                                // applies the bottom-in and fade-out transition.
                                Intent intent = new Intent(Ioc.getCurrentActivity(), PhotoPagerActivity.class);
                                intent.putExtra("pics", new String[]{span.getSource()});
                                Ioc.getCurrentActivity().startActivity(intent);
                                Ioc.getCurrentActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.alpha_out);

                            }
                        };
                        builder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                }
            }
            // This SpannableString copy is what gets cached and returned.
            contentSpannable = new SpannableString(spanned);
        }

        return contentSpannable;
    }
}
