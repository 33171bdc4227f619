/*
 * Butter Knife binding for NearbyUserDataView. It assigns the four view fields from the source
 * view and resolves the text_link color against the context's theme. unbind() clears the view
 * fields, and calling it a second time throws.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class NearbyUserDataView_ViewBinding<T extends NearbyUserDataView> implements Unbinder {
  protected T target;

  @UiThread
  public NearbyUserDataView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the source or the view has another
    // type, so the layout must provide all four ids.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.locationHintBoxV = Utils.findRequiredViewAsType(source, R.id.location_hint_box, "field 'locationHintBoxV'", LinearLayout.class);
    target.locationIconV = Utils.findRequiredViewAsType(source, R.id.location_icon, "field 'locationIconV'", ImageView.class);
    target.locationTextV = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationTextV'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The color is a primitive int, so unbind() leaves it as it is.
    target.textLink = Utils.getColor(res, theme, R.color.text_link);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(), which would otherwise silently clear already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview = null;
    target.locationHintBoxV = null;
    target.locationIconV = null;
    target.locationTextV = null;

    this.target = null;
  }
}
