/*
 * ButterKnife binder for ForumFragmentHeadDataView. The constructor looks up the five header views
 * in source and writes them into the target's package-visible fields, and unbind nulls them again.
 * The target is held until unbind, which may run only once.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class ForumFragmentHeadDataView_ViewBinding<T extends ForumFragmentHeadDataView> implements Unbinder {
  protected T target;

  @UiThread
  public ForumFragmentHeadDataView_ViewBinding(T target, View source) {
    this.target = target;

    // The icon id comes from the core library's R, while the other four come from the app's R. A
    // missing id or a wrong view type makes the lookup throw.
    target.iconV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head, "field 'headV'", LinearLayout.class);
    target.headLayout = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head_layout, "field 'headLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconV = null;
    target.nameV = null;
    target.desV = null;
    target.headV = null;
    target.headLayout = null;

    this.target = null;
  }
}
