// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;

/**
 * Binds the two text views of ChatMapActivity and routes clicks on the open_map view to onOpenMap.
 */
public class ChatMapActivity_ViewBinding<T extends ChatMapActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can take the click listener off the view again.
   */
  private View view2131231637;

  @UiThread
  public ChatMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_map, "method 'onOpenMap'");
    view2131231637 = view;
    // The debouncing listener ignores clicks that come in quick succession, so one tap cannot open
    // the map twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenMap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.desV = null;

    // Removing the listener stops the view from reaching the activity through the anonymous class.
    view2131231637.setOnClickListener(null);
    view2131231637 = null;

    this.target = null;
  }
}
