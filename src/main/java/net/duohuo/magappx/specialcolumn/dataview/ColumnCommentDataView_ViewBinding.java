/*
 * Connects a view tree to the fields and handlers of a ColumnCommentDataView target. The
 * constructor looks up each required child of source and casts it into the target's fields. It
 * attaches debounced click listeners that forward to the target's handlers, and reads two
 * theme-aware colours. The views that get listeners are also kept in private fields so that unbind
 * can detach them. unbind clears every target field and those private fields, and must run at most
 * once, because a second call throws IllegalStateException.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ColumnCommentDataView_ViewBinding<T extends ColumnCommentDataView> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these private view fields keeps one view that got a click listener, and is used only
   * so unbind can remove that listener later.
   */
  private View view2131230846;

  private View view2131230849;

  private View view2131231914;

  private View view2131231188;

  private View view2131231677;

  private View view2131232358;

  private View view2131231123;

  @UiThread
  public ColumnCommentDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.applauds_count, "field 'applaudsCountV' and method 'onZan'");
    target.applaudsCountV = Utils.castView(view, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
    view2131230846 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread has run again, so a quick double tap calls onZan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    // The icon and the count both route to onZan, so tapping either one triggers the same applaud
    // toggle.
    view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIconV' and method 'onZan'");
    target.applaudsIconV = Utils.castView(view, R.id.applauds_icon, "field 'applaudsIconV'", ImageView.class);
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'onClick'");
    target.moreV = Utils.castView(view, R.id.more, "field 'moreV'", ImageView.class);
    view2131231914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound without listeners, so none of them needs a private field or cleanup in
    // unbind.
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.replyInfoV = Utils.findRequiredViewAsType(source, R.id.reply_info, "field 'replyInfoV'", TextView.class);
    target.replyContentV = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContentV'", TextView.class);
    target.replyBoxV = Utils.findRequiredViewAsType(source, R.id.reply_box, "field 'replyBoxV'", LinearLayout.class);
    // The content text and the whole item both route to itemClick, each passing the view that was
    // actually tapped.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'itemClick'");
    target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.replyLzlBox = Utils.findRequiredView(source, R.id.reply_lzl_box, "field 'replyLzlBox'");
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'itemClick'");
    target.itemV = view;
    view2131231677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // reply_icon and click_number have no target field and are only listened to, which is why
    // their description mentions just the method.
    view = Utils.findRequiredView(source, R.id.reply_icon, "method 'replyClick'");
    view2131232358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.click_number, "method 'replyClick'");
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
    // Both views are gathered into one array in this order, so replyLzLs[0] is the first view and
    // replyLzLs[1] the second.
    target.replyLzLs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.reply_lzl_first, "field 'replyLzLs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.reply_lzl_second, "field 'replyLzLs'", TextView.class));
    // Colours are resolved through the context's theme, so a themed colour resource yields the
    // value for the current theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.link = Utils.getColor(res, theme, R.color.link);
    target.grey = Utils.getColor(res, theme, R.color.grey_light);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of touching the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applaudsCountV = null;
    target.applaudsIconV = null;
    target.moreV = null;
    target.timeV = null;
    target.replyInfoV = null;
    target.replyContentV = null;
    target.replyBoxV = null;
    target.contentV = null;
    target.replyLzlBox = null;
    target.itemV = null;
    target.replyLzLs = null;

    // Listeners are detached before the references are dropped; otherwise the views would keep the
    // anonymous listeners, and through them the target, reachable.
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131231914.setOnClickListener(null);
    view2131231914 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231677.setOnClickListener(null);
    view2131231677 = null;
    view2131232358.setOnClickListener(null);
    view2131232358 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;

    this.target = null;
  }
}
