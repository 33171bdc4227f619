/*
 * Connects FriendIndexActivity's fields to views in the source view and routes clicks on eight of
 * them to the activity's handlers. Ten fields are assigned: listV, pairPicV and pairEditTextV are
 * found by type, likeV is cast to ImageView, and the rest stay plain views. pair_send_msg and
 * ontinue_pair get click handlers but no field. Each clickable view is also kept in a private
 * field, so unbind can clear its listener after nulling the activity's fields, and then drop the
 * target.
 */
package net.duohuo.magappx.membermakefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.ScrollListView;

public class FriendIndexActivity_ViewBinding<T extends FriendIndexActivity> implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * One private field per clickable view, kept so unbind can still reach each listener after the
   * activity's fields are cleared.
   */
  private View view2131232079;

  private View view2131231449;

  private View view2131230999;

  private View view2131231762;

  private View view2131232613;

  private View view2131231300;

  private View view2131232083;

  private View view2131232039;

  @UiThread
  public FriendIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", ScrollListView.class);
    // If the view is missing, findRequiredView throws, and this text names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.pair_box, "field 'pairBoxV' and method 'onPairBoxClick'");
    target.pairBoxV = view;
    view2131232079 = view;
    // Each listener is a DebouncingOnClickListener, which filters closely repeated taps before
    // calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPairBoxClick();
      }
    });
    target.pairPicV = Utils.findRequiredViewAsType(source, R.id.pair_pic, "field 'pairPicV'", FrescoImageView.class);
    target.pairEditTextV = Utils.findRequiredViewAsType(source, R.id.pair_edit_text, "field 'pairEditTextV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gift, "field 'giftV' and method 'giftClick'");
    target.giftV = view;
    view2131231449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "field 'chatV' and method 'toChat'");
    target.chatV = view;
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only toChat receives the clicked view; the other handlers take no argument.
        target.toChat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like, "field 'likeV' and method 'like'");
    // likeV is checked as an ImageView, so a layout that gives like another view type fails here
    // rather than at first use.
    target.likeV = Utils.castView(view, R.id.like, "field 'likeV'", ImageView.class);
    view2131231762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like();
      }
    });
    view = Utils.findRequiredView(source, R.id.superlike, "field 'superlikeV' and method 'superlike'");
    target.superlikeV = view;
    view2131232613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.superlike();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info, "field 'editInfoV' and method 'editInfoClick'");
    target.editInfoV = view;
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editInfoClick();
      }
    });
    target.menuViewV = Utils.findRequiredView(source, R.id.menu_view, "field 'menuViewV'");
    // No activity field holds this view or ontinue_pair; only their private copies keep them for
    // unbind.
    view = Utils.findRequiredView(source, R.id.pair_send_msg, "method 'pairSendMsgClick'");
    view2131232083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pairSendMsgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ontinue_pair, "method 'onContinuePair'");
    view2131232039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinuePair();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first and each stored view's listener is removed after, so neither the
    // activity's fields nor this binding keep the views.
    target.listV = null;
    target.pairBoxV = null;
    target.pairPicV = null;
    target.pairEditTextV = null;
    target.giftV = null;
    target.chatV = null;
    target.likeV = null;
    target.superlikeV = null;
    target.editInfoV = null;
    target.menuViewV = null;

    view2131232079.setOnClickListener(null);
    this.view2131232079 = null;
    view2131231449.setOnClickListener(null);
    this.view2131231449 = null;
    view2131230999.setOnClickListener(null);
    this.view2131230999 = null;
    view2131231762.setOnClickListener(null);
    this.view2131231762 = null;
    view2131232613.setOnClickListener(null);
    this.view2131232613 = null;
    view2131231300.setOnClickListener(null);
    this.view2131231300 = null;
    view2131232083.setOnClickListener(null);
    this.view2131232083 = null;
    view2131232039.setOnClickListener(null);
    this.view2131232039 = null;

    this.target = null;
  }
}
