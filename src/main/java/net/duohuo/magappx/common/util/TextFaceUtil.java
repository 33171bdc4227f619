/*
 * Converts the server's rich text for display and back. parseFaceLink is the base: HTML with
 * newlines kept, face pictures through IconImageGet, links optionally stripped and trailing
 * whitespace trimmed. Most other display methods build on it to colour "#topic#" marks, put
 * coloured top/digest/red-packet marks before a title, or swap link spans for ones that open
 * through UrlScheme.toUrl. addALabel and removeALabel turn plain links into a tags and back.
 * clipboardCheck opens an app link found on the clipboard once.
 */
package net.duohuo.magappx.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.net.URLDecoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.common.dataview.model.Topic;

/**
 * Turns the server's rich text into display text: HTML with face pictures and links, "#topic#"
 * marks in the link colour, the digest / top / red packet marks before a title; and the reverse
 * for posting (plain links wrapped in a tags).
 */
public class TextFaceUtil {

    /**
     * A "#", one to 40 characters that are neither "#" nor a newline, then "#"; e.g. "#news#"
     * matches but "##" does not.
     */
    private static final Pattern TOPIC = Pattern.compile("#[^#\\n]{1,40}#");

    /**
     * Group 1 is the whole http or https address up to the first character outside the allowed
     * set, such as a space.
     */
    private static final Pattern URL = Pattern.compile("(https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+)");

    /**
     * Lazy, so each a element matches separately; DOTALL lets its text span lines and case is
     * ignored.
     */
    private static final Pattern A_LABEL = Pattern.compile("<a[^>]*>(.*?)</a>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * Read from resources on each call rather than cached.
     */
    private static int linkColor() {
        return Ioc.getApplicationContext().getResources().getColor(R.color.link);
    }

    /**
     * HTML (faces as img, links as a) to display text; new lines of plain text are kept.
     */
    public static CharSequence parseFaceLink(String content) {
        return parseFaceLink(content, true);
    }

    /**
     * As parseFaceLink(content); with keepLinks false the links show as plain text.
     */
    public static CharSequence parseFaceLink(String content, boolean keepLinks) {
        // Null and empty both give "".
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // HTML would fold plain newlines into spaces, so they become <br/> first. The getter has
        // no listener, so faces not yet cached stay transparent placeholders in this result.
        Spanned spanned = StrUtil.htmlToSpan(content.replace("\n", "<br/>"), IconImageGet.instance(), null);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // Only the link spans go; the link text stays.
        if (!keepLinks) {
            for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
                builder.removeSpan(span);
            }
        }
        // Drops whitespace the HTML conversion leaves at the end, e.g. from a trailing <br/>.
        return trimEnd(builder);
    }

    /**
     * Text whose faces, pictures and links are all shown (as parseFaceLink).
     */
    public static CharSequence parseImgFaceLink(String content) {
        return parseFaceLink(content, true);
    }

    public static CharSequence chatParseFaceLink(String content) {
        return parseFaceLink(content, true);
    }

    /**
     * Text with its "#topic#" marks in the link colour.
     */
    public static CharSequence parseTopicLink(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(parseFaceLink(content));
        // Runs over the parsed text, so tags are gone and positions match what is shown.
        Matcher matcher = TOPIC.matcher(builder);
        while (matcher.find()) {
            builder.setSpan(new ForegroundColorSpan(linkColor()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * A notice or topic name: faces shown, "#" marks in the link colour.
     */
    public static CharSequence parseNoticeLink(String content) {
        return parseTopicLink(content);
    }

    /**
     * A title with the top mark when top > 0 and the digest mark when digest > 0, its "#topic#"
     * marks coloured.
     */
    public static CharSequence parseTopicAndTopLink(String content, int top, int digest) {
        // The arguments are passed on in the callee's order (digest before top); no red packet
        // mark and the default colour.
        return parseTopicDigestAndTop(content, null, digest, top);
    }

    public static CharSequence parseTopicDigestAndTop(String content, List<Topic> topics, int digest, int top) {
        return parseTopicDigestAndTop(content, topics, digest, top, 0, null);
    }

    public static CharSequence parseTopicDigestAndTop(String content, List<Topic> topics, int digest, int top, int redPacket) {
        return parseTopicDigestAndTop(content, topics, digest, top, redPacket, null);
    }

    public static CharSequence parseTopicDigestAndTop(String content, List<Topic> topics, int digest, int top, String topicColor) {
        return parseTopicDigestAndTop(content, topics, digest, top, 0, topicColor);
    }

    /**
     * Marks "顶" (top), "精" (digest) and "红包" (red packet) before the text, then the text with
     * its topics ("#name#") coloured, in topicColor when given.
     */
    private static CharSequence parseTopicDigestAndTop(String content, List<Topic> topics, int digest, int top, int redPacket, String topicColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (top > 0) {
            appendMark(builder, "顶", "#ff6a4d");
        }
        if (digest > 0) {
            appendMark(builder, "精", "#f0a637");
        }
        if (redPacket > 0) {
            appendMark(builder, "红包", "#f5483b");
        }
        // Where the content starts, so topic searches skip the marks put before it.
        int start = builder.length();
        builder.append(parseFaceLink(content));
        // topicColor must be a form Color.parseColor reads, such as "#ff6a4d".
        int color = topicColor == null ? linkColor() : Color.parseColor(topicColor);
        if (topics != null) {
            for (Topic topic : topics) {
                if (topic == null || TextUtils.isEmpty(topic.getName())) {
                    continue;
                }
                // A name starting with "#" is taken as already marked; otherwise it is wrapped,
                // e.g. "news" becomes "#news#".
                String name = topic.getName().startsWith("#") ? topic.getName() : "#" + topic.getName() + "#";
                // Only the first occurrence after the marks is coloured for each topic.
                int index = builder.toString().indexOf(name, start);
                if (index >= 0) {
                    builder.setSpan(new ForegroundColorSpan(color), index, index + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            Matcher matcher = TOPIC.matcher(builder);
            // find(start) restarts the search at start, so start is moved to each match's end to
            // keep the loop moving forward.
            while (matcher.find(start)) {
                builder.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = matcher.end();
            }
        }
        return builder;
    }

    /**
     * The mark gets a coloured background and white text; the space after it is left unstyled to
     * separate it from the next mark or the text.
     */
    private static void appendMark(SpannableStringBuilder builder, String mark, String color) {
        int start = builder.length();
        builder.append(mark);
        builder.setSpan(new BackgroundColorSpan(Color.parseColor(color)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ");
    }

    /**
     * The text of the a tags without the tags.
     */
    public static String removeALabel(String content) {
        if (content == null) {
            return null;
        }
        // Each a element becomes its inner text, e.g. '<a href="x">go</a>' becomes "go".
        return A_LABEL.matcher(content).replaceAll("$1");
    }

    /**
     * Plain links of typed text wrapped in a tags, as the server stores them.
     */
    public static String addALabel(String content) {
        if (content == null) {
            return null;
        }
        return URL.matcher(content).replaceAll("<a href=\"$1\">$1</a>");
    }

    /**
     * HTML whose links open through the app's routing.
     */
    public static CharSequence getClickableHtml(String html) {
        SpannableStringBuilder builder = new SpannableStringBuilder(parseFaceLink(html));
        for (final URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            builder.removeSpan(span);
            // The route span covers the same range, so taps go through UrlScheme.toUrl and links
            // get the link colour without underline.
            builder.setSpan(routeSpan(span.getURL(), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * The comment box's hint: its leading "C" becomes the pen icon.
     */
    public static CharSequence parseCommentHint(String hint) {
        SpannableString text = new SpannableString(hint);
        // Only a leading "C" is replaced by the icon; the other characters stay as text.
        if (hint.startsWith("C")) {
            Drawable pen = Ioc.getApplicationContext().getResources().getDrawable(android.R.drawable.ic_menu_edit);
            // 14dp in pixels.
            int size = (int) (14 * Ioc.getApplicationContext().getResources().getDisplayMetrics().density);
            pen.setBounds(0, 0, size, size);
            text.setSpan(new ImageSpan(pen), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * Links in the view's text and plain web addresses open through the app's routing when
     * tapped.
     */
    public static void addLinks(TextView textView) {
        CharSequence text = textView.getText();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            builder.removeSpan(span);
            builder.setSpan(routeSpan(span.getURL(), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Plain addresses are linked only where no ClickableSpan, including the route spans just
        // set, already covers them.
        Matcher matcher = URL.matcher(builder);
        while (matcher.find()) {
            if (builder.getSpans(matcher.start(), matcher.end(), ClickableSpan.class).length == 0) {
                builder.setSpan(routeSpan(matcher.group(1), true), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
        // Spans only get taps when the view has LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void stripUnderlines(TextView textView) {
        stripUnderlines(textView, null);
    }

    /**
     * The view's links lose their underline, and take the colour when one is given.
     */
    public static void stripUnderlines(TextView textView, final String color) {
        if (!(textView.getText() instanceof Spannable)) {
            textView.setText(new SpannableString(textView.getText()));
        }
        // The view may give back text that is not Spannable even after a SpannableString was set,
        // so a copy is edited then and set on the view at the end.
        Spannable spannable = textView.getText() instanceof Spannable ? (Spannable) textView.getText() : new SpannableString(textView.getText());
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            // The new span keeps the URL but draws without underline and routes the tap through
            // UrlScheme.toUrl.
            spannable.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    if (color != null) {
                        ds.setColor(Color.parseColor(color));
                    }
                }

                @Override
                public void onClick(View widget) {
                    UrlScheme.toUrl(widget.getContext(), getURL());
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    /**
     * A link of the app copied to the clipboard (a shared "appcode://..." link) is opened once and
     * then cleared from the clipboard.
     */
    public static void clipboardCheck(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return;
        }
        ClipData clipData = manager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0 || clipData.getItemAt(0).getText() == null) {
            return;
        }
        String text = clipData.getItemAt(0).getText().toString().trim();
        try {
            // The clipboard may hold a percent-encoded link; if decoding fails, the trimmed text
            // is used as is.
            text = URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
        }
        // Only text beginning with the app's scheme, appcode + "://", is acted on; nothing happens
        // when appcode is null.
        if (UrlScheme.appcode == null || !text.startsWith(UrlScheme.appcode + "://")) {
            return;
        }
        // Clearing the clipboard first makes the link open only once.
        manager.setPrimaryClip(ClipData.newPlainText("", ""));
        Activity activity = Ioc.getCurrentActivity();
        // The current activity is preferred for navigation, with the given context when none is
        // known.
        UrlScheme.toUrl(activity != null ? activity : context, text);
    }

    /**
     * The colour is always the link colour; noUnderline controls only the underline.
     */
    private static ClickableSpan routeSpan(final String url, final boolean noUnderline) {
        return new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(linkColor());
                ds.setUnderlineText(!noUnderline);
            }

            @Override
            public void onClick(View widget) {
                UrlScheme.toUrl(widget.getContext(), url);
            }
        };
    }

    private static CharSequence trimEnd(SpannableStringBuilder builder) {
        int end = builder.length();
        // E.g. "abc\n\n " is cut to "abc"; text that is all whitespace gives an empty sequence.
        while (end > 0 && Character.isWhitespace(builder.charAt(end - 1))) {
            end--;
        }
        return builder.subSequence(0, end);
    }
}
