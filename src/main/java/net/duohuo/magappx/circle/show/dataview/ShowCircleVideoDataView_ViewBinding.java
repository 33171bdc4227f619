/*
 * Connects ShowCircleVideoDataView's view fields and click handlers to the views under a source
 * view, and undoes this in unbind. The constructor looks up each required id and assigns single
 * views and two-element arrays onto the target; in each array the first id goes to index 0 and the
 * second to index 1. It also installs debouncing click listeners that forward to the target's
 * handler methods. The clicked views are kept so that unbind can detach their listeners, and
 * unbind then nulls every field and drops the target.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowCircleVideoDataView_ViewBinding<T extends ShowCircleVideoDataView> implements Unbinder {
  /**
   * Becomes null after unbind and so marks the bindings as cleared; a second unbind throws.
   */
  protected T target;

  /**
   * The click views are held only so unbind can remove their listeners.
   */
  private View headClickView;

  private View headTwoClickView;

  private View applaudboxClickView;

  private View applaudboxTwoClickView;

  /**
   * Must run on the UI thread, because it touches views and sets their listeners.
   */
  @UiThread
  public ShowCircleVideoDataView_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, and the quoted text names the field in that
    // error.
    target.bigPicListTwoV = Utils.findRequiredView(source, R.id.big_pic_list_two, "field 'bigPicListTwoV'");
    // A single local is reused for each clickable view in turn before it is stored in its own
    // field.
    View view;
    view = Utils.findRequiredView(source, R.id.headView, "method 'headClick'");
    headClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks and then calls the target's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.headView_two, "method 'headTwoClick'");
    headTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applaudbox, "method 'applaudboxClick'");
    applaudboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applaudbox_two, "method 'applaudboxTwoClick'");
    applaudboxTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxTwoClick();
      }
    });
    // The order of the arguments fixes the array index that the data view uses for each column.
    target.picVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.covermap, "field 'picVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.covermap_two, "field 'picVs'", FrescoImageView.class));
    target.picNumberVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pic_number, "field 'picNumberVs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_number_two, "field 'picNumberVs'", TextView.class));
    target.headVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.head, "field 'headVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head_two, "field 'headVs'", FrescoImageView.class));
    target.userNameVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameVs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_name_two, "field 'userNameVs'", TextView.class));
    target.applaudiconVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconVs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.applaudicon_two, "field 'applaudiconVs'", ImageView.class));
    target.applaudsCountVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountVs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.applauds_count_two, "field 'applaudsCountVs'", TextView.class));
    target.des = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.des2, "field 'des'", TextView.class));
    target.headTag = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head_tag_two, "field 'headTag'", FrescoImageView.class));
    // Play icons; bindView makes the icon visible for each column it fills.
    target.iconPlays = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.icon_play1, "field 'iconPlays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_play2, "field 'iconPlays'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bigPicListTwoV = null;
    target.picVs = null;
    target.picNumberVs = null;
    target.headVs = null;
    target.userNameVs = null;
    target.applaudiconVs = null;
    target.applaudsCountVs = null;
    target.des = null;
    target.headTag = null;
    target.iconPlays = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the target.
    headClickView.setOnClickListener(null);
    headClickView = null;
    headTwoClickView.setOnClickListener(null);
    headTwoClickView = null;
    applaudboxClickView.setOnClickListener(null);
    applaudboxClickView = null;
    applaudboxTwoClickView.setOnClickListener(null);
    applaudboxTwoClickView = null;

    this.target = null;
  }
}
