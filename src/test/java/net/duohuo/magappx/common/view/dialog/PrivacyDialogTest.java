/*
 * Shows a PrivacyDialog with a title, an HTML link body and a callback that records every answer.
 * It then checks that the back key neither closes the dialog nor reports an answer.
 */
package net.duohuo.magappx.common.view.dialog;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.DialogCallBack;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
    /**
     * Every value the callback receives, in order; an empty list means no choice was reported.
     */
    final List<Integer> answers = new ArrayList<>();

    /**
     * Each call builds a fresh activity, so the dialog has a window to show in.
     */
    PrivacyDialog show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyDialog dialog = new PrivacyDialog(activity, "用户协议及隐私政策", "<a href=\"http://app.example/privacy\">隐私政策</a>", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                answers.add(which);
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void backDoesNotDismiss() {
        PrivacyDialog dialog = show();
        dialog.onBackPressed();
        assertEquals(true, dialog.isShowing());
        // No answer at all means back did not report any choice through the callback.
        assertEquals(0, answers.size());
    }
}
