// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds the list and input box of LetterChatActivity and wires the send button to onSendClick.
 */
public class LetterChatActivity_ViewBinding<T extends LetterChatActivity> implements Unbinder {
  protected T target;

  /**
   * The send view is held so that unbind can remove its listener.
   */
  private View view2131230889;

  @UiThread
  public LetterChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mailChatLv = Utils.findRequiredViewAsType(source, R.id.mail_chat_lv, "field 'mailChatLv'", MagListView.class);
    target.mailChatEt = Utils.findRequiredViewAsType(source, R.id.mail_chat_et, "field 'mailChatEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chat_bottom_send, "method 'onSendClick'");
    view2131230889 = view;
    // Debouncing ignores clicks that come in quick succession, so one tap does not post the same
    // letter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mailChatLv = null;
    target.mailChatEt = null;

    // The listener is removed before the reference is dropped, so the view stops reaching the
    // activity.
    view2131230889.setOnClickListener(null);
    view2131230889 = null;

    this.target = null;
  }
}
