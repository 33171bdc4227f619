/*
 * Binds WeatherDataView's icon, text fields, outer layout, spacer and divider from the source
 * view. Each lookup fails if the view is missing, and each typed lookup also fails if the view has
 * the wrong type. No listeners are attached here; WeatherDataView sets the layout's click handler
 * itself after a load. unbind nulls all nine fields and throws if the bindings were already
 * cleared.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class WeatherDataView_ViewBinding<T extends WeatherDataView> implements Unbinder {
  protected T target;

  @UiThread
  public WeatherDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.weathericonV = Utils.findRequiredViewAsType(source, R.id.weathericon, "field 'weathericonV'", FrescoImageView.class);
    target.todaytempertureV = Utils.findRequiredViewAsType(source, R.id.todaytemperture, "field 'todaytempertureV'", TextView.class);
    target.cityV = Utils.findRequiredViewAsType(source, R.id.city, "field 'cityV'", TextView.class);
    target.todaydesV = Utils.findRequiredViewAsType(source, R.id.todaydes, "field 'todaydesV'", TextView.class);
    target.tomorrowtempertureV = Utils.findRequiredViewAsType(source, R.id.tomorrowtemperture, "field 'tomorrowtempertureV'", TextView.class);
    target.tomorrowdesV = Utils.findRequiredViewAsType(source, R.id.tomorrowdes, "field 'tomorrowdesV'", TextView.class);
    // The layout, spacer and divider are only shown or hidden, so they are taken as plain View
    // with no type check.
    target.weatherlayoutV = Utils.findRequiredView(source, R.id.weatherlayout, "field 'weatherlayoutV'");
    target.blankV = Utils.findRequiredView(source, R.id.blank, "field 'blankV'");
    target.listLineV = Utils.findRequiredView(source, R.id.list_line, "field 'listLineV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check makes a second call throw instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weathericonV = null;
    target.todaytempertureV = null;
    target.cityV = null;
    target.todaydesV = null;
    target.tomorrowtempertureV = null;
    target.tomorrowdesV = null;
    target.weatherlayoutV = null;
    target.blankV = null;
    target.listLineV = null;

    this.target = null;
  }
}
