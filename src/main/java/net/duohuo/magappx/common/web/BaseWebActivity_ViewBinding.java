package net.duohuo.magappx.common.web;

import android.content.Context;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;

/**
 * The binding base of the web screens: keeps the target for the subclasses' bindings, which bind
 * their own views; unbind() may run once.
 */
public class BaseWebActivity_ViewBinding<T extends BaseWebActivity> implements Unbinder {
    protected T target;

    public BaseWebActivity_ViewBinding(T target, Context context) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        // Subclasses must call this. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
