/*
 * Connects a TextSizeShowActivity to its layout. The constructor finds the slider, the three
 * preview texts, the avatar, the title and the action text by id in the source view. It also
 * resolves the link color through the source's theme and writes each result into the activity's
 * fields. unbind nulls the view fields and drops the activity, leaving the int color as it is, and
 * calling unbind a second time throws.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FontSliderBar;

public class TextSizeShowActivity_ViewBinding<T extends TextSizeShowActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TextSizeShowActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent from the layout or the view has
        // a different type.
        target.fontSliderBar = Utils.findRequiredViewAsType(source, R.id.fontSliderBar, "field 'fontSliderBar'", FontSliderBar.class);
        target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_chatcontent1, "field 'tvContent1'", TextView.class);
        // The unnumbered id tv_chatcontent is the one bound to tvContent2.
        target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_chatcontent, "field 'tvContent2'", TextView.class);
        target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_chatcontent3, "field 'tvContent3'", TextView.class);
        target.ivUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'ivUserhead'", FrescoImageView.class);
        target.naviTitleV = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitleV'", TextView.class);
        target.naviActionTextV = Utils.findRequiredViewAsType(source, R.id.navi_action_text, "field 'naviActionTextV'", TextView.class);
        Context context = source.getContext();
        target.link = Utils.getColor(context.getResources(), context.getTheme(), R.color.link);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.fontSliderBar = null;
        target.tvContent1 = null;
        target.tvContent2 = null;
        target.tvContent3 = null;
        target.ivUserhead = null;
        target.naviTitleV = null;
        target.naviActionTextV = null;

        this.target = null;
    }
}
