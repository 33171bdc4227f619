/*
 * Connects ShowCircleFriendDataView to its inflated layout in the Butter Knife style. The
 * constructor finds each view by id, checks its type and assigns it to the target's field. It also
 * gathers the four-slot views into arrays in order 1 to 4 and gives item_view a debounced click
 * that calls toUserHome. unbind clears those fields and the click listener, and may be called only
 * once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowCircleFriendDataView_ViewBinding<T extends ShowCircleFriendDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from item_view after the target's field is
   * cleared.
   */
  private View itemView;

  @UiThread
  public ShowCircleFriendDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. The quoted text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'content'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", SimpleDraweeView.class);
    target.btnFocus = Utils.findRequiredViewAsType(source, R.id.btn_focus, "field 'btnFocus'", TextView.class);
    target.btnChat = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'btnChat'", TextView.class);
    // item_view is looked up once as a plain View because it serves both as a field and as the
    // click source for toUserHome.
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemView' and method 'toUserHome'");
    target.itemView = Utils.castView(view, R.id.item_view, "field 'itemView'", LinearLayout.class);
    itemView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so
    // fast double taps do not open the home page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUserHome();
      }
    });
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", LinearLayout.class);
    target.circleFriends = Utils.findRequiredViewAsType(source, R.id.circle_friends, "field 'circleFriends'", ImageView.class);
    // The argument order fixes the slot index that the data view pairs across iconFriends,
    // picLayoutSinglePlays, tags and layouts.
    target.iconFriends = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.icon_friend1, "field 'iconFriends'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_friend2, "field 'iconFriends'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_friend3, "field 'iconFriends'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_friend4, "field 'iconFriends'", FrescoImageView.class));
    target.picLayoutSinglePlays = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play1, "field 'picLayoutSinglePlays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play2, "field 'picLayoutSinglePlays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play3, "field 'picLayoutSinglePlays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play4, "field 'picLayoutSinglePlays'", ImageView.class));
    target.tags = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tags'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tags'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tags'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tag4, "field 'tags'", TextView.class));
    target.layouts = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layouts'", RelativeLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.headTag = null;
    target.name = null;
    target.content = null;
    target.level = null;
    target.btnFocus = null;
    target.btnChat = null;
    target.itemView = null;
    target.picLayout = null;
    target.circleFriends = null;
    target.iconFriends = null;
    target.picLayoutSinglePlays = null;
    target.tags = null;
    target.layouts = null;

    // Detaching the listener stops item_view from keeping a reference to the target through the
    // click callback.
    itemView.setOnClickListener(null);
    itemView = null;

    this.target = null;
  }
}
