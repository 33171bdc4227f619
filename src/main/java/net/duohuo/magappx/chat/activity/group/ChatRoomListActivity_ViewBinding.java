/*
 * Binds the list and navigator bar views of a ChatRoomListActivity into its fields and resolves
 * the grey_bg colour for it. unbind clears only the two view fields; grey_bg is a resolved int and
 * stays set.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ChatRoomListActivity_ViewBinding<T extends ChatRoomListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChatRoomListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    target.navigatorBarV = Utils.findRequiredViewAsType(source, R.id.navigator_bar, "field 'navigatorBarV'", LinearLayout.class);

    // The colour is read with the source view's context and theme so it matches the view being
    // bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_bg = Utils.getColor(res, theme, R.color.grey_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listV = null;
    target.navigatorBarV = null;

    this.target = null;
  }
}
