/*
 * Takes a numeric code of LENGTH digits through a hidden EditText and shows one digit per box.
 * Each edit runs through afterTextChanged, which redraws all boxes from the field's text. It then
 * tells the listener about the change, and also about completion once the text reaches full
 * length. Tapping the row moves focus to the hidden field, which is how the user starts typing.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Entry of a numeric verification code of 6 digits shown one per box. The listener hears every
 * change and, once all digits are in, the complete code.
 */
public class VerificationCodeView extends LinearLayout {
    /**
     * Sets the number of boxes, the field's length cap and the completion test.
     */
    static final int LENGTH = 6;
    private final EditText inputV;
    private final TextView[] boxes = new TextView[LENGTH];
    private OnCodeFinishListener onCodeFinishListener;

    public interface OnCodeFinishListener {
        void onTextChange(android.view.View view, String content);

        void onComplete(android.view.View view, String content);
    }

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(22);
            // Width 0 with weight 1 gives each box an equal share of the row.
            addView(boxes[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // An invisible field takes the typing; the boxes only show it.
        inputV = new EditText(context);
        inputV.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The cap blocks input past LENGTH characters, so at most LENGTH digits can ever reach the
        // boxes.
        inputV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        inputV.setAlpha(0f);
        // A 1-pixel width with alpha 0 keeps the field in the layout and focusable, while leaving
        // it unseen.
        addView(inputV, new LayoutParams(1, LayoutParams.WRAP_CONTENT));
        inputV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < LENGTH; i++) {
                    // For the text "123" the boxes read 1, 2, 3 and three empty boxes; after a
                    // deletion the trailing boxes clear again.
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                if (onCodeFinishListener != null) {
                    onCodeFinishListener.onTextChange(VerificationCodeView.this, code);
                    // Runs after onTextChange for the same edit, and only at exactly LENGTH
                    // digits.
                    if (code.length() == LENGTH) onCodeFinishListener.onComplete(VerificationCodeView.this, code);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                inputV.requestFocus();
            }
        });
    }

    /**
     * May be null; edits are then only shown in the boxes.
     */
    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }
}
