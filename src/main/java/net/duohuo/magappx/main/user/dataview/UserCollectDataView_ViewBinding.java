/*
 * Connects a UserCollectDataView to its item layout. The constructor stores thirteen widgets in
 * the view's fields, and it attaches a click and a long-click listener to the collect box. The
 * click goes to collectBoxClick, and the long click goes to collectBoxOnLongClick. unbind nulls
 * every field and clears both listeners. A second call throws.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Keeps the collect box in its own field because unbind needs it to detach two listeners after the
 * target's fields are cleared.
 */
public class UserCollectDataView_ViewBinding<T extends UserCollectDataView> implements Unbinder {

    protected T target;

    private View collectBoxView;

    @UiThread
    public UserCollectDataView_ViewBinding(final T target, View source) {
        this.target = target;

        target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
        // box1V and box2V are typed as plain View, so they are fetched without a cast.
        target.box1V = Utils.findRequiredView(source, R.id.box1, "field 'box1V'");
        target.box2V = Utils.findRequiredView(source, R.id.box2, "field 'box2V'");
        target.title1V = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1V'", TextView.class);
        target.theme1V = Utils.findRequiredViewAsType(source, R.id.theme1, "field 'theme1V'", TextView.class);
        target.theme2V = Utils.findRequiredViewAsType(source, R.id.theme2, "field 'theme2V'", TextView.class);
        target.title2V = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2V'", TextView.class);
        // The time id comes from the core library's R class, not the app's, and it must be present
        // in the inflated layout.
        target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
        target.sparetimeOneV = Utils.findRequiredViewAsType(source, R.id.sparetimeone, "field 'sparetimeOneV'", TextView.class);
        target.sparetimeTwoV = Utils.findRequiredViewAsType(source, R.id.sparetimetwo, "field 'sparetimeTwoV'", TextView.class);
        target.userNameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameV'", TextView.class);
        target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
        View view;
        // One lookup fills the collectBoxV field and also carries both handlers; a missing view
        // throws with all three names in the message.
        view = Utils.findRequiredView(source, R.id.collect_box, "field 'collectBoxV', method 'collectBoxClick', and method 'collectBoxOnLongClick'");
        target.collectBoxV = view;
        collectBoxView = view;
        // The debouncing click listener drops a quick repeat tap, so the link is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collectBoxClick();
            }
        });
        // The long-click result comes straight from collectBoxOnLongClick, which returns true and
        // so keeps a normal click from also firing.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.collectBoxOnLongClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The null check stops a second unbind from clearing fields on a target that is already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.picV = null;
        target.box1V = null;
        target.box2V = null;
        target.title1V = null;
        target.theme1V = null;
        target.theme2V = null;
        target.title2V = null;
        target.timeV = null;
        target.sparetimeOneV = null;
        target.sparetimeTwoV = null;
        target.userNameV = null;
        target.headV = null;
        target.collectBoxV = null;

        // Both listeners capture target, so each is removed before the box reference is dropped.
        collectBoxView.setOnClickListener(null);
        collectBoxView.setOnLongClickListener(null);
        collectBoxView = null;

        this.target = null;
    }
}
