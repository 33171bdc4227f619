/*
 * Binds UserNameDataView's name text, level and medal images and member group row, and resolves
 * its two colors from resources. The constructor is marked for the UI thread. unbind nulls only
 * the view fields, since the color fields are plain ints, and throws if called twice.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class UserNameDataView_ViewBinding<T extends UserNameDataView> implements Unbinder {
  protected T target;

  @UiThread
  public UserNameDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.userNameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameV'", TextView.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    target.llMemberGroup = Utils.findRequiredViewAsType(source, R.id.ll_member_group, "field 'llMemberGroup'", LinearLayout.class);
    // Colors are resolved with the source view's context theme, so a themed color resource follows
    // the screen the view sits in.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.link = Utils.getColor(res, theme, R.color.link);
    target.grey_dark = Utils.getColor(res, theme, R.color.grey_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userNameV = null;
    target.levelV = null;
    target.medalV = null;
    target.llMemberGroup = null;

    this.target = null;
  }
}
