/*
 * Connects a TopicApplaudDataView to the views of its inflated layout. The constructor looks up
 * each id in source, stores the views in the target's fields and two-slot arrays, and routes
 * clicks on eight views to the target's click methods. Every lookup is required, so a layout
 * missing any of these ids fails in the constructor rather than later. unbind may run only once:
 * it nulls the target's view fields, detaches the eight listeners and drops the target.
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

import net.duohuo.magapp.R;

public class TopicApplaudDataView_ViewBinding<T extends TopicApplaudDataView> implements Unbinder {
  /**
   * The bound view, set by the constructor and cleared by unbind; null means the bindings are
   * gone.
   */
  protected T target;

  /**
   * Each of the eight View fields keeps one clicked view so that unbind can remove its listener.
   */
  private View view2131230841;

  private View view2131230842;

  private View view2131230911;

  private View view2131230912;

  private View view2131231527;

  private View view2131232922;

  private View view2131231542;

  private View view2131232923;

  @UiThread
  public TopicApplaudDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the bigPicListTwoV field and the itemTwoClick listener.
    view = Utils.findRequiredView(source, R.id.big_pic_list_two, "field 'bigPicListTwoV' and method 'itemTwoClick'");
    target.bigPicListTwoV = Utils.castView(view, R.id.big_pic_list_two, "field 'bigPicListTwoV'", View.class);
    view2131230912 = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view has
    // run. A fast double tap therefore reaches the target once, which avoids sending two applause
    // requests or opening the detail view twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTwoClick();
      }
    });
    // applaudbox and applaudbox_two are only click targets; no field on the target keeps them.
    view = Utils.findRequiredView(source, R.id.applaudbox, "method 'applaudboxClick'");
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applaudbox_two, "method 'applaudboxTwoClick'");
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.big_pic_list, "method 'itemClick'");
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // head and user_name both call headClick, so a tap on the avatar or on the name opens the same
    // profile; head is looked up again below for the headVs array.
    view = Utils.findRequiredView(source, R.id.head, "method 'headClick'");
    view2131231527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "method 'headClick'");
    view2131232922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    // head_two and user_name_two likewise share headTwoClick for the second slot.
    view = Utils.findRequiredView(source, R.id.head_two, "method 'headTwoClick'");
    view2131231542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name_two, "method 'headTwoClick'");
    view2131232923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headTwoClick();
      }
    });
    // Each array holds the first-slot view and then the second-slot view, matching the indices
    // TopicApplaudDataView uses.
    target.picVs = Utils.arrayOf(
        Utils.<net.duohuo.core.fresco.FrescoImageView>findRequiredViewAsType(source, R.id.covermap, "field 'picVs'", net.duohuo.core.fresco.FrescoImageView.class)
        ,Utils.<net.duohuo.core.fresco.FrescoImageView>findRequiredViewAsType(source, R.id.covermap_two, "field 'picVs'", net.duohuo.core.fresco.FrescoImageView.class)
        );
    target.picNumberVs = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.pic_number, "field 'picNumberVs'", TextView.class)
        ,Utils.<TextView>findRequiredViewAsType(source, R.id.pic_number_two, "field 'picNumberVs'", TextView.class)
        );
    target.headVs = Utils.arrayOf(
        Utils.<net.duohuo.core.fresco.FrescoImageView>findRequiredViewAsType(source, R.id.head, "field 'headVs'", net.duohuo.core.fresco.FrescoImageView.class)
        ,Utils.<net.duohuo.core.fresco.FrescoImageView>findRequiredViewAsType(source, R.id.head_two, "field 'headVs'", net.duohuo.core.fresco.FrescoImageView.class)
        );
    target.userNameVs = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.user_name, "field 'userNameVs'", TextView.class)
        ,Utils.<TextView>findRequiredViewAsType(source, R.id.user_name_two, "field 'userNameVs'", TextView.class)
        );
    target.applaudiconVs = Utils.arrayOf(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconVs'", ImageView.class)
        ,Utils.<ImageView>findRequiredViewAsType(source, R.id.applaudicon_two, "field 'applaudiconVs'", ImageView.class)
        );
    target.applaudsCountVs = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountVs'", TextView.class)
        ,Utils.<TextView>findRequiredViewAsType(source, R.id.applauds_count_two, "field 'applaudsCountVs'", TextView.class)
        );
    target.headTag = Utils.arrayOf(
        Utils.<net.duohuo.core.fresco.FrescoImageView>findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", net.duohuo.core.fresco.FrescoImageView.class)
        ,Utils.<net.duohuo.core.fresco.FrescoImageView>findRequiredViewAsType(source, R.id.head_tag_two, "field 'headTag'", net.duohuo.core.fresco.FrescoImageView.class)
        );
    target.iconPlays = Utils.arrayOf(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.icon_play1, "field 'iconPlays'", ImageView.class)
        ,Utils.<ImageView>findRequiredViewAsType(source, R.id.icon_play2, "field 'iconPlays'", ImageView.class)
        );
    target.des = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class)
        ,Utils.<TextView>findRequiredViewAsType(source, R.id.des2, "field 'des'", TextView.class)
        );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the target drop its references to the layout's views.
    target.bigPicListTwoV = null;
    target.picVs = null;
    target.picNumberVs = null;
    target.headVs = null;
    target.userNameVs = null;
    target.applaudiconVs = null;
    target.applaudsCountVs = null;
    target.headTag = null;
    target.iconPlays = null;
    target.des = null;

    // Each listener is removed before its reference is nulled, because setOnClickListener(null)
    // needs the view.
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131231527.setOnClickListener(null);
    view2131231527 = null;
    view2131232922.setOnClickListener(null);
    view2131232922 = null;
    view2131231542.setOnClickListener(null);
    view2131231542 = null;
    view2131232923.setOnClickListener(null);
    view2131232923 = null;

    // Dropping the target last marks the binding as cleared for the check above.
    this.target = null;
  }
}
