/*
 * Wires the right-list row views into CircleListRightDataView and routes clicks to its handlers
 * through DebouncingOnClickListener. The row container calls itemViewClick, while both the add and
 * exit icons call addClick, so membership toggling has a single entry point. The three clickable
 * views are also kept in private fields. unbind uses these to remove the listeners after it has
 * cleared every target field, and a second unbind throws.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class CircleListRightDataView_ViewBinding<T extends CircleListRightDataView> implements Unbinder {
  protected T target;

  private View itemView;
  private View addView;
  private View exitView;

  @UiThread
  public CircleListRightDataView_ViewBinding(T target, View view) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(view, net.duohuo.core.R.id.title, "field 'title'", TextView.class);
    // The description names both the field and the method, so a missing item_view id reports both
    // in the failure message.
    View item = Utils.findRequiredView(view, net.duohuo.magapp.R.id.item_view, "field 'itemView' and method 'itemViewClick'");
    target.itemView = item;
    itemView = item;
    item.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemViewClick();
      }
    });
    target.head = Utils.findRequiredViewAsType(view, R.id.icon, "field 'head'", FrescoImageView.class);
    target.name = Utils.findRequiredViewAsType(view, net.duohuo.magapp.R.id.name, "field 'name'", TextView.class);
    target.des = Utils.findRequiredViewAsType(view, net.duohuo.magapp.R.id.des, "field 'des'", TextView.class);
    target.listLine = Utils.findRequiredView(view, net.duohuo.magapp.R.id.list_line, "field 'listLine'");
    target.msgDot = Utils.findRequiredView(view, net.duohuo.magapp.R.id.msg_dot, "field 'msgDot'");
    View add = Utils.findRequiredView(view, R.id.add, "field 'addView' and method 'addClick'");
    // castView checks that the found view is an ImageView before it is stored in addView.
    target.addView = Utils.castView(add, R.id.add, "field 'addView'", ImageView.class);
    addView = add;
    add.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    // Exit reuses addClick, and that handler reads joined to tell a leave from a join.
    View exit = Utils.findRequiredView(view, net.duohuo.magapp.R.id.exit, "field 'exitView' and method 'addClick'");
    target.exitView = Utils.castView(exit, net.duohuo.magapp.R.id.exit, "field 'exitView'", ImageView.class);
    exitView = exit;
    exit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    // The default placeholder and its text get no listeners, so later only their fields are
    // cleared.
    target.defaultView = Utils.findRequiredView(view, net.duohuo.magapp.R.id.default_view, "field 'defaultView'");
    target.defaultText = Utils.findRequiredViewAsType(view, net.duohuo.magapp.R.id.default_text, "field 'defaultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.itemView = null;
    target.head = null;
    target.name = null;
    target.des = null;
    target.listLine = null;
    target.msgDot = null;
    target.addView = null;
    target.exitView = null;
    target.defaultView = null;
    target.defaultText = null;

    // Uses the kept views because the matching target fields were set to null just above.
    itemView.setOnClickListener(null);
    itemView = null;
    addView.setOnClickListener(null);
    addView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    this.target = null;
  }
}
