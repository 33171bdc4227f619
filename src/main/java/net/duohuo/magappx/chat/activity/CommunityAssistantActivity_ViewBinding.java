// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;
import net.duohuo.magappx.chat.view.CustomMenuView;

/**
 * Butter Knife binding that finds the RecyclerView and CustomMenuView of
 * CommunityAssistantActivity in the given view and clears them on unbind.
 */
public class CommunityAssistantActivity_ViewBinding<T extends CommunityAssistantActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityAssistantActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type, so a renamed
    // id fails at binding time rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.customMenuView = Utils.findRequiredViewAsType(source, R.id.custom_menu, "field 'customMenuView'", CustomMenuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.customMenuView = null;

    this.target = null;
  }
}
