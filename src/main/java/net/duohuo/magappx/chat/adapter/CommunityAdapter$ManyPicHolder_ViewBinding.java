/*
 * Connects a CommunityAdapter.ManyPicHolder's title, first picture, picture containers and chat
 * time label to views inside its item view, and releases them. The constructor does every lookup
 * when the holder is created. unbind clears each field once and throws if it is called again.
 */
package net.duohuo.magappx.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class CommunityAdapter$ManyPicHolder_ViewBinding<T extends CommunityAdapter.ManyPicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityAdapter$ManyPicHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    // The picture field is filled from the pic_first id, so the layout must provide that id as a
    // FrescoImageView.
    target.picV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_first, "field 'picV'", FrescoImageView.class);
    // Unlike the other lookups, this one checks only that the id exists and does no type check, so
    // any View at pic_box is accepted.
    target.picBoxV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_box, "field 'picBoxV'");
    target.chatTimeV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
    target.smallPicBoxV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.small_pic_box, "field 'smallPicBoxV'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.picV = null;
    target.picBoxV = null;
    target.chatTimeV = null;
    target.smallPicBoxV = null;

    this.target = null;
  }
}
