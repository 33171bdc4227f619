/*
 * ButterKnife binding for PicUploadLine. The constructor looks up pic_upload and pic_box in the
 * source view and assigns them to the target's fields, and Utils.findRequiredViewAsType fails if a
 * view is missing or has the wrong type. unbind clears both fields and the target, so a second
 * call throws IllegalStateException.
 */
package net.duohuo.magappx.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PicUploadLine_ViewBinding<T extends PicUploadLine> implements Unbinder {
    protected T target;

    @UiThread
    public PicUploadLine_ViewBinding(T target, View source) {
        this.target = target;

        target.picUpload = Utils.findRequiredViewAsType(source, R.id.pic_upload, "field 'picUpload'", ImageView.class);
        target.picBox = Utils.findRequiredViewAsType(source, R.id.pic_box, "field 'picBox'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.picUpload = null;
        target.picBox = null;

        this.target = null;
    }
}
