/*
 * Shows a blank spacer, a divider line or neither above a section. bindView picks the case from a
 * string code and passes it to resetVisible.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class TopBlankDataView extends DataView<String> {
    @Nullable
    @BindView(R.id.line)
    View lineV;
    @Nullable
    @BindView(R.id.blank)
    View blankV;

    public TopBlankDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(String topBlank) {
        // Any value other than "1" or "2", null included, hides both views; calling equals on the
        // literal means a null code needs no check.
        if ("1".equals(topBlank)) {//显示空白
            resetVisible(true, false);
        } else if ("2".equals(topBlank)) {//显示分割线
            resetVisible(false, true);
        } else {
            resetVisible(false, false);
        }
    }



    /**
     * Each flag maps to VISIBLE or GONE, so a hidden view takes no layout space.
     */
    public void resetVisible(boolean blank, boolean line) {
        blankV.setVisibility(blank ? View.VISIBLE : View.GONE);
        lineV.setVisibility(line ? View.VISIBLE : View.GONE);
    }
}
