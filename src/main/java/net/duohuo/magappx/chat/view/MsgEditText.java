package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input box of the chat screen.
 */
public class MsgEditText extends EditText {

    /**
     * This two-argument constructor is the one layout inflation calls.
     */
    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
