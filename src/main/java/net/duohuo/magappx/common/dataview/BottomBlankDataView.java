/*
 * Shows a spacer, a divider line or neither inside a root view supplied by the caller, picked by a
 * string code. "1" shows the spacer, "2" shows the line, and any other value, null included, hides
 * both. It wraps the given view rather than inflating its own layout.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class BottomBlankDataView extends DataView<String> {

    /**
     * Looked up without a required-view check, so it is null when the root has no such id.
     */
    @Nullable
    @BindView(R.id.blank)
    View blankV;

    @Nullable
    @BindView(R.id.line)
    View lineV;


    public BottomBlankDataView(Context context, View rootView) {
        super(context, rootView);
    }

    @Override
    public void bindView(String bottom) {
        // equals is called on the literal, so a null code falls to the last branch.
        if ("1".equals(bottom)) {
            resetVisible(true, false);
        } else if ("2".equals(bottom)) {
            resetVisible(false, true);
        } else {
            resetVisible(false, false);
        }

    }

    /**
     * Both views are written on every call, so the previous state never lingers.
     */
    public void resetVisible(boolean blankVisible, boolean lineVisible) {
        blankV.setVisibility(blankVisible ? View.VISIBLE : View.GONE);
        lineV.setVisibility(lineVisible ? View.VISIBLE : View.GONE);
    }
}
