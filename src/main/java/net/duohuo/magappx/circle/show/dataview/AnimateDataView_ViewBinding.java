/*
 * Connects AnimateDataView's annotated fields and click methods to the views in its inflated row
 * using ButterKnife. The constructor looks up each view by id and fails with the quoted field name
 * when a view is absent or of the wrong type. It also wires debounced click listeners to
 * attentionClick and headClick and resolves the four rank colours against the current theme.
 * unbind reverses this once, clearing the fields and listeners; a second call throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class AnimateDataView_ViewBinding<T extends AnimateDataView> implements Unbinder {
    /**
     * The bound view; unbind sets it to null, and that is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * The follow button, kept so that unbind can detach its listener.
     */
    private View attentionClickView;

    @UiThread
    public AnimateDataView_ViewBinding(final T target, View source) {
        this.target = target;

        target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
        target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tagv, "field 'headTag'", FrescoImageView.class);
        target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
        target.randkingV = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'randkingV'", TextView.class);
        target.headTagV = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTagV'", ImageView.class);
        // The follow button is both a field and a click target, so it is found once and then cast
        // to Button.
        View attentionV = Utils.findRequiredView(source, R.id.attention, "field 'attentionV' and method 'attentionClick'");
        target.attentionV = Utils.castView(attentionV, R.id.attention, "field 'attentionV'", Button.class);
        attentionClickView = attentionV;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a quick
        // double tap reaches attentionClick only once.
        attentionV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.attentionClick(view);
            }
        });

        // The row itself has no field here, only the headClick handler.
        View itemView = Utils.findRequiredView(source, R.id.item_view, "method 'headClick'");
        headClickView = itemView;
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.headClick();
            }
        });


        // Colours are resolved with the context's theme so that themed colour resources resolve
        // correctly.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.rankFirst = Utils.getColor(res, theme, R.color.rank_first);
        target.rankSecond = Utils.getColor(res, theme, R.color.rank_second);
        target.rankThird = Utils.getColor(res, theme, R.color.rank_third);
        target.grey_light = Utils.getColor(res, theme, R.color.grey_light);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.headV = null;
        target.headTag = null;
        target.desV = null;
        target.randkingV = null;
        target.headTagV = null;
        target.attentionV = null;

        // Removing the listeners means the views no longer hold a reference to the target.
        attentionClickView.setOnClickListener(null);
        attentionClickView = null;

        headClickView.setOnClickListener(null);
        headClickView = null;

        this.target = null;
    }

    /**
     * Holds the row view so that unbind can detach its click listener.
     */
    private View headClickView;
}
