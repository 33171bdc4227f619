/*
 * Maps one browse-history row to the browseRecordDb table and turns its title, which may hold
 * HTML, into styled text for display. getTitleSpannable parses the title through htmlToSpan once
 * and keeps the result in a field that carries no @Column, so later calls reuse it. htmlToSpan
 * also flattens inline images so they take no room in the line.
 */
package net.duohuo.magappx.main.user.model;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity(table = "browseRecordDb")
public class BrowseRecordsDbBean {

    @Column(pk = true, auto = true)
    public long id;

    @Column
    public String url;

    @Column
    public String userid;

    @Column
    public long timestamp;

    @Column
    public String code;

    @Column
    public String title;

    private SpannableString contentSpannable;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    public SpannableString getTitleSpannable() {
        // A failed parse leaves the cache null, so the next call tries again.
        if (contentSpannable == null) {
            Spanned html = htmlToSpan(getTitle(), null, null);
            if (html != null) {
                contentSpannable = new SpannableString(html);
            }
        }
        return contentSpannable;
    }

    public static Spanned htmlToSpan(String html, Html.ImageGetter imageGetter,
                                     Html.TagHandler tagHandler) {
        try {
            Spanned spanned = Html.fromHtml(html, imageGetter, tagHandler);
            if (spanned instanceof SpannableStringBuilder) {
                ImageSpan[] imageSpans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
                for (ImageSpan imageSpan : imageSpans) {
                    int start = spanned.getSpanStart(imageSpan);
                    int end = spanned.getSpanEnd(imageSpan);
                    Drawable d = imageSpan.getDrawable();
                    // Zero bounds mean each image adds no width or height to the text.
                    d.setBounds(0, 0, 0, 0);
                    ImageSpan newImageSpan = new ImageSpan(d, imageSpan.getSource(),
                            DynamicDrawableSpan.ALIGN_BASELINE);
                    ((SpannableStringBuilder) spanned).setSpan(newImageSpan, start, end,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    ((SpannableStringBuilder) spanned).removeSpan(imageSpan);
                }
            }
            return spanned;
        } catch (Exception ex) {
        }

        // Any exception while parsing or rewriting spans ends here and yields null.
        return null;
    }

}
