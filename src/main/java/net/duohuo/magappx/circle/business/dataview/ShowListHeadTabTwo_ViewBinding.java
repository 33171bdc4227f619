/*
 * Butter Knife binding for ShowListHeadTabTwo. The constructor finds the three required tab
 * containers in the source view and resolves the two colours. unbind() clears the view fields and
 * the target, so a second call throws.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowListHeadTabTwo_ViewBinding<T extends ShowListHeadTabTwo> implements Unbinder {
  protected T target;

  @UiThread
  public ShowListHeadTabTwo_ViewBinding(T target, View source) {
    this.target = target;

    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabsLayout'", ViewGroup.class);
    target.tabsTextLayout = Utils.findRequiredViewAsType(source, R.id.tabs_text, "field 'tabsTextLayout'", ViewGroup.class);
    target.tabsLineLayout = Utils.findRequiredViewAsType(source, R.id.tabs_line, "field 'tabsLineLayout'", ViewGroup.class);

    // Colours are resolved through the source view's context and theme, so theme-dependent colours
    // follow the theme that view was inflated with.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey = Utils.getColor(res, theme, R.color.grey_dark);
    target.link = Utils.getColor(res, theme, R.color.link);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // grey and link are plain ints and are left as they are.
    target.tabsLayout = null;
    target.tabsTextLayout = null;
    target.tabsLineLayout = null;

    this.target = null;
  }
}
