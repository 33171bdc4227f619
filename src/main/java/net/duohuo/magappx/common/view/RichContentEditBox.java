package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The vertical box of a long post's text and picture blocks, in their order.
 */
public class RichContentEditBox extends LinearLayout {

    public RichContentEditBox(Context context) {
        this(context, null);
    }

    public RichContentEditBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The text of all paragraphs, one per line; blank paragraphs are left out.
     */
    public String getContent() {
        StringBuilder sb = new StringBuilder();
        // Only EditText children count; picture blocks between paragraphs are skipped and leave no
        // mark in the result.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                // Trimmed, so a paragraph of only spaces is dropped.
                String text = ((EditText) child).getText().toString().trim();
                if (text.length() > 0) {
                    // The newline goes before every paragraph but the first, so there is none at
                    // the end; an empty box gives "".
                    if (sb.length() > 0) {
                        sb.append("\n");
                    }
                    sb.append(text);
                }
            }
        }
        return sb.toString();
    }
}
