/*
 * Fills a ChatMessageAdapter.NoticeHolder with its notice text and container views by id, and
 * nulls both fields on unbind. A missing or wrongly typed view throws at construction, and a
 * repeated unbind throws because the reference is already cleared.
 */
package net.duohuo.magappx.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChatMessageAdapter$NoticeHolder_ViewBinding<T extends ChatMessageAdapter.NoticeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChatMessageAdapter$NoticeHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.chatNoticeTv = Utils.findRequiredViewAsType(source, R.id.chat_notice_tv, "field 'chatNoticeTv'", TextView.class);
    target.chatNotice = Utils.findRequiredViewAsType(source, R.id.chat_notice, "field 'chatNotice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatNoticeTv = null;
    target.chatNotice = null;

    this.target = null;
  }
}
