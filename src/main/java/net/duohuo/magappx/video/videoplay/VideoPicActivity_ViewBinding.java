/*
 * Binds VideoPicActivity's videoPicView field to the layout view. Taps are routed to onClick
 * through a debouncing listener, and long presses go to onLongClick, whose return value decides
 * whether the press is consumed.
 */
package net.duohuo.magappx.video.videoplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.video.videoplay.view.VideoPicView;

public class VideoPicActivity_ViewBinding<T extends VideoPicActivity> implements Unbinder {

    protected T target;

    private View view2131232940;

    @UiThread
    public VideoPicActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails with a message naming the field and both handlers if the layout lacks this id. The
        // view is kept in view2131232940 so unbind can detach the listeners.
        view = Utils.findRequiredView(source, R.id.videoPicView, "field 'videoPicView', method 'onClick', and method 'onLongClick'");
        target.videoPicView = Utils.castView(view, R.id.videoPicView, "field 'videoPicView'", VideoPicView.class);
        view2131232940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0){
                target.onClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener(){
            @Override
            public boolean onLongClick(View p0){
                return target.onLongClick();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call clears target at its end.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.videoPicView = null;
        view2131232940.setOnClickListener(null);
        view2131232940.setOnLongClickListener(null);
        view2131232940 = null;

        this.target = null;
    }
}
