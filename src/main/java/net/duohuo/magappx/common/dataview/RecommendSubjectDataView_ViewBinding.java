/*
 * Binds a RecommendSubjectDataView to the views of a source layout. The constructor looks up each
 * required view by id, writes it into the target's fields and two-slot view arrays, and attaches
 * debounced click listeners that call the target's allSubjectClick, clickBox1 and clickBox2. The
 * three clicked views are also kept in this object's fields so that unbind can later remove their
 * listeners. unbind clears every field it set on the target, detaches the listeners and drops the
 * target, so it works only once.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RecommendSubjectDataView_ViewBinding<T extends RecommendSubjectDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the all_subject view so unbind can detach the listener set on it; the two fields below
   * do the same for box1 and box2.
   */
  private View view2131230826;

  private View view2131230945;

  private View view2131230946;

  /**
   * Runs on the UI thread; a missing id or a view of the wrong class makes the Utils lookups fail
   * here instead of later in the target.
   */
  @UiThread
  public RecommendSubjectDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.subjectTitleV = Utils.findRequiredViewAsType(source, R.id.subject_title, "field 'subjectTitleV'", TextView.class);
    // One lookup serves both the llAllSubjectV field and the allSubjectClick listener, and
    // castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.all_subject, "field 'llAllSubjectV' and method 'allSubjectClick'");
    target.llAllSubjectV = Utils.castView(view, R.id.all_subject, "field 'llAllSubjectV'", LinearLayout.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allSubjectClick();
      }
    });
    // box1 gets its click listener here and is looked up again below as boxVs[0], so the same view
    // is both a click source and an array slot.
    view = Utils.findRequiredView(source, R.id.box1, "method 'clickBox1'");
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBox1();
      }
    });
    view = Utils.findRequiredView(source, R.id.box2, "method 'clickBox2'");
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBox2();
      }
    });
    // In each array, index 0 holds the "1" view and index 1 holds the "2" view, so the target can
    // fill both boxes in one loop over the same index.
    target.picVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.pic1, "field 'picVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.pic2, "field 'picVs'", FrescoImageView.class));
    target.picLeftVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.pic1_left, "field 'picLeftVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.pic2_left, "field 'picLeftVs'", FrescoImageView.class));
    target.boxVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.box1, "field 'boxVs'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.box2, "field 'boxVs'", LinearLayout.class));
    target.titleVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.title1, "field 'titleVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.title2, "field 'titleVs'", TextView.class));
    target.fromVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.time1, "field 'fromVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.time2, "field 'fromVs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once this.target has been cleared at the end of a first unbind, a second call stops here
    // with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subjectTitleV = null;
    target.llAllSubjectV = null;
    target.picVs = null;
    target.picLeftVs = null;
    target.boxVs = null;
    target.titleVs = null;
    target.fromVs = null;

    // Removing the listener means the view no longer reaches the target through the anonymous
    // listener.
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;

    this.target = null;
  }
}
