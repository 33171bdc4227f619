/*
 * Binds MagSocketChatActivity's input box and message list, and wires seven clickable views to
 * activity methods. unbind undoes all of this. The constructor keeps each clickable view in a
 * private field so unbind can later remove its listener. Each listener captures target, so
 * detaching the listeners stops those views from keeping the activity reachable.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.view.MagChatListView;

public class MagSocketChatActivity_ViewBinding<T extends MagSocketChatActivity> implements Unbinder {
  /**
   * The activity being bound, set to null by unbind.
   */
  protected T target;

  /**
   * Each clickable view is kept only so unbind can clear its listener.
   */
  private View video;

  private View image;

  private View send;

  private View shareClick;

  private View clearAll;

  private View atMessage;

  private View refreshok;

  @UiThread
  public MagSocketChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etInputV = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInputV'", EditText.class);
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagChatListView.class);
    // This is reused for each clickable lookup, and each result is copied into its own field
    // before its listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.video, "method 'onVideo'");
    video = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on any debounced view until a
    // re-enable, posted after the first click, has run. So a quick double tap calls onVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideo();
      }
    });
    // This id comes from the core module's R class, net.duohuo.core.R, unlike every other lookup
    // here.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.image, "method 'onImage'");
    image = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImage();
      }
    });
    // The quoted strings name the bound method and appear only in the exception text when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.send, "method 'sendMessage'");
    send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareClick, "method 'shareClick'");
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    // The clear_all view calls onNotify, and refreshok calls onrefreshOk below. Id and method
    // names differ, so trace these by method name.
    view = Utils.findRequiredView(source, R.id.clear_all, "method 'onNotify'");
    clearAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotify();
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message, "method 'onAtMessage'");
    atMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAtMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.refreshok, "method 'onrefreshOk'");
    refreshok = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrefreshOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInputV = null;
    target.listV = null;

    // Each listener is removed before its field is dropped, because the listener holds target and
    // the view may outlive this binding.
    video.setOnClickListener(null);
    video = null;
    image.setOnClickListener(null);
    image = null;
    send.setOnClickListener(null);
    send = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
    clearAll.setOnClickListener(null);
    clearAll = null;
    atMessage.setOnClickListener(null);
    atMessage = null;
    refreshok.setOnClickListener(null);
    refreshok = null;

    // This is cleared last so that a second unbind trips the guard above.
    this.target = null;
  }
}
