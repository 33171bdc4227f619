/*
 * Binds the header's view fields to the views under source by id and attaches click listeners for
 * join, order, filter, hot and the circle box, each of which calls the matching method on the
 * header. It also resolves the header's colors against the source context's theme and its text
 * dimension in pixels. unbind reverses this by nulling the fields, detaching the listeners and
 * clearing target, so a second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class ThreadListHeadDataView_ViewBinding<T extends ThreadListHeadDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable views so that unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View joinClickView;
  private View orderClickView;
  private View filterClickView;
  private View hotClickView;
  private View circleClickView;

  /**
   * Each required lookup throws IllegalStateException if the id is absent or the view has the
   * wrong type. The icon, info and right_icon ids come from the core R class, and the rest from
   * the app's R class.
   */
  @UiThread
  public ThreadListHeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding, and the view is cast to ImageView
    // only for the field.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.join, "field 'joinV' and method 'joinClick'");
    target.joinV = Utils.castView(view, net.duohuo.magapp.R.id.join, "field 'joinV'", ImageView.class);
    joinClickView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so joinClick does not run twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.joinClick(clicked);
      }
    });
    target.typeBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.type_box, "field 'typeBox'", LinearLayout.class);
    target.sortBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.sort_box, "field 'sortBox'", LinearLayout.class);
    target.orderTextV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.order_text, "field 'orderTextV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.order_box, "field 'orderBox' and method 'orderClick'");
    target.orderBox = Utils.castView(view, net.duohuo.magapp.R.id.order_box, "field 'orderBox'", LinearLayout.class);
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.orderClick(clicked);
      }
    });
    target.filterTextV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.filter_text, "field 'filterTextV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.filter_box, "field 'filterBox' and method 'onFilterClick'");
    target.filterBox = Utils.castView(view, net.duohuo.magapp.R.id.filter_box, "field 'filterBox'", LinearLayout.class);
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFilterClick(clicked);
      }
    });
    target.filterIconV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.filte_icon, "field 'filterIconV'", ImageView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.filter_hot, "field 'filterHotV' and method 'hotClick'");
    target.filterHotV = Utils.castView(view, net.duohuo.magapp.R.id.filter_hot, "field 'filterHotV'", TextView.class);
    hotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.hotClick(clicked);
      }
    });
    target.topsBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.tops_box, "field 'topsBox'", LinearLayout.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.circle_box, "field 'circleBox' and method 'circleBoxClick'");
    target.circleBox = Utils.castView(view, net.duohuo.magapp.R.id.circle_box, "field 'circleBox'", LinearLayout.class);
    circleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.circleBoxClick(clicked);
      }
    });
    target.typeScrollView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.type_scroll_view, "field 'typeScrollView'", HorizontalScrollView.class);
    target.rightIconV = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIconV'");
    // Colors are resolved with the source view's context and theme, so a themed context can change
    // the values.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_dark = Utils.getColor(res, theme, net.duohuo.magapp.R.color.grey_dark);
    target.link = Utils.getColor(res, theme, net.duohuo.magapp.R.color.link);
    target.greyLight = Utils.getColor(res, theme, net.duohuo.magapp.R.color.grey_light);
    // Stored as a pixel size rounded to a whole number, not in dp.
    target.text_content = res.getDimensionPixelSize(net.duohuo.magapp.R.dimen.text_content);
  }

  /**
   * Fields are nulled first, then listeners are detached, and target is cleared last; the initial
   * null check makes a repeated call fail fast.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconV = null;
    target.nameV = null;
    target.infoV = null;
    target.joinV = null;
    target.typeBox = null;
    target.sortBox = null;
    target.orderTextV = null;
    target.orderBox = null;
    target.filterTextV = null;
    target.filterBox = null;
    target.filterIconV = null;
    target.filterHotV = null;
    target.topsBox = null;
    target.circleBox = null;
    target.typeScrollView = null;
    target.rightIconV = null;

    // Removing the listener drops the view's reference to the header through the anonymous click
    // listener.
    joinClickView.setOnClickListener(null);
    joinClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    hotClickView.setOnClickListener(null);
    hotClickView = null;
    circleClickView.setOnClickListener(null);
    circleClickView = null;

    this.target = null;
  }
}
