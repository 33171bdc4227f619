/*
 * Wires MemberListActivity to its layout. It looks up seven required views, attaches debounced
 * click listeners that call newestRegisterClick and lastActiveClick, and resolves two theme-aware
 * color ints. unbind nulls the view fields and detaches both listeners, while the color fields
 * keep their values.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class MemberListActivity_ViewBinding<T extends MemberListActivity> implements Unbinder {
  protected T target;

  private View newestRegisterView;

  private View lastActiveView;

  @UiThread
  public MemberListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired call throws when its id is absent, so a layout lacking any of these views
    // fails at binding time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.newestRegister = Utils.findRequiredViewAsType(source, R.id.nearby_left, "field 'newestRegister'", TextView.class);
    target.lastActive = Utils.findRequiredViewAsType(source, R.id.nearby_right, "field 'lastActive'", TextView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    // These three are bound as plain View, since the activity only changes their visibility.
    target.paddingViews = Utils.findRequiredView(source, R.id.padding_views, "field 'paddingViews'");
    target.listLineLeft = Utils.findRequiredView(source, R.id.list_line_left, "field 'listLineLeft'");
    target.listLineRight = Utils.findRequiredView(source, R.id.list_line_right, "field 'listLineRight'");
    View view;
    // The click ids differ from the text ids: nearby_people triggers newestRegisterClick and
    // nearby_dynamic triggers lastActiveClick.
    view = Utils.findRequiredView(source, R.id.nearby_people, "method 'newestRegisterClick'");
    newestRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newestRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_dynamic, "method 'lastActiveClick'");
    lastActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastActiveClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Utils.getColor resolves each color against the context's theme once, storing a plain int
    // that the activity reuses on every tab switch.
    target.grey_dark = Utils.getColor(res, theme, R.color.grey_dark);
    target.grey_shallow = Utils.getColor(res, theme, R.color.grey_shallow);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.newestRegister = null;
    target.lastActive = null;
    target.stub = null;
    target.paddingViews = null;
    target.listLineLeft = null;
    target.listLineRight = null;

    // Detaching the listeners drops the anonymous classes that hold target, so a kept view cannot
    // call into a destroyed activity.
    newestRegisterView.setOnClickListener(null);
    newestRegisterView = null;
    lastActiveView.setOnClickListener(null);
    lastActiveView = null;

    this.target = null;
  }
}
