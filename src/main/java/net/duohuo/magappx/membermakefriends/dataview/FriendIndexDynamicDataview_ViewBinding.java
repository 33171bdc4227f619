/*
 * Attaches FriendIndexDynamicDataview's three image views to its picClick handler and collects the
 * image and play views into the two arrays it uses. Each clickable view is kept in its own field
 * so unbind can detach its listener. Both arrays are in first, second, third order, which matches
 * indexes 0 to 2 in bindView and the column mapping in picClick.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FriendIndexDynamicDataview_ViewBinding<T extends FriendIndexDynamicDataview> implements Unbinder {
  protected T target;

  private View firstView;

  private View secondView;

  private View thirdView;

  @UiThread
  public FriendIndexDynamicDataview_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each of first, second and third is looked up twice, once here for the click and once for the
    // image array, and both lookups return the same view.
    view = Utils.findRequiredView(source, R.id.first, "method 'picClick'");
    firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so picClick can tell the columns apart by id.
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second, "method 'picClick'");
    secondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third, "method 'picClick'");
    thirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });

    // Array order follows argument order, so imageV[0] is first and imageV[2] is third.
    target.imageV = Utils.arrayOf(
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.first, "field 'imageV'", FrescoImageView.class), 
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.second, "field 'imageV'", FrescoImageView.class), 
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.third, "field 'imageV'", FrescoImageView.class));
    // The play markers line up by index with imageV, so playV[i] belongs to imageV[i].
    target.playV = Utils.arrayOf(
        Utils.<View>findRequiredView(source, R.id.play_first, "field 'playV'"), 
        Utils.<View>findRequiredView(source, R.id.play_second, "field 'playV'"), 
        Utils.<View>findRequiredView(source, R.id.play_third, "field 'playV'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageV = null;
    target.playV = null;

    // Listeners are removed so the three views no longer call into the released target.
    firstView.setOnClickListener(null);
    firstView = null;
    secondView.setOnClickListener(null);
    secondView = null;
    thirdView.setOnClickListener(null);
    thirdView = null;

    this.target = null;
  }
}
