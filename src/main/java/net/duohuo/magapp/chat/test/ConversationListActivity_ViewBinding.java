// Generated code from Butter Knife. Do not modify!
package net.duohuo.magapp.chat.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;

/**
 * Connects ConversationListActivity's listV field to its layout's list view when constructed, and
 * clears it in unbind; unbind may run only once for each binding.
 */
public class ConversationListActivity_ViewBinding<T extends ConversationListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConversationListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source has no R.id.listview view or that view is not a
    // ListView; the quoted field name goes into the error message.
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listV = null;

    this.target = null;
  }
}
