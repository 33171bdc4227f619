/*
 * Looks up the eleven ToggleButtons of InfoNotificationActivity in the given root view and writes
 * each one into the matching activity field. It also installs a click listener that calls the
 * right handler. Three switches call their own handlers, and the eight category switches all call
 * onChange with the clicked view. The view references are kept in this binding so that unbind can
 * remove every listener and clear every field. unbind may run only once.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class InfoNotificationActivity_ViewBinding<T extends InfoNotificationActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these private fields holds the same view that is written into the activity. unbind
   * uses it to detach the click listener after the activity's field has been nulled.
   */
  private View infoPushView;

  private View privacyChatView;

  private View weatherNotifyView;

  private View commentNotifyView;

  private View attentionNotifyView;

  private View attNotifyView;

  private View praiceNotifyView;

  private View friendNotifyView;

  private View chatapplyNotifyView;

  private View groupNotifyView;

  private View moneyNotifyView;

  /**
   * Construction has to happen on the UI thread. target is final so the anonymous listeners can
   * call back into it.
   */
  @UiThread
  public InfoNotificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. castView then checks that it
    // is a ToggleButton, and its message names both the field and the method for either failure.
    view = Utils.findRequiredView(source, R.id.info_push, "field 'infoPushV' and method 'infoPushClick'");
    target.infoPushV = Utils.castView(view, R.id.info_push, "field 'infoPushV'", ToggleButton.class);
    infoPushView = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous debounced click
    // has been handled on the main thread. doClick forwards the click only when the listener
    // accepts it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoPushClick();
      }
    });
    // The privacy chat switch follows the same find, cast, keep and listen steps, with
    // privacyChatClick as its handler.
    view = Utils.findRequiredView(source, R.id.privacy_chat, "field 'privacyChatV' and method 'privacyChatClick'");
    target.privacyChatV = Utils.castView(view, R.id.privacy_chat, "field 'privacyChatV'", ToggleButton.class);
    privacyChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyChatClick();
      }
    });
    // The weather switch is bound in the same way, and its clicks go to weatherPushClick.
    view = Utils.findRequiredView(source, R.id.weather_notify, "field 'weatherNotify' and method 'weatherPushClick'");
    target.weatherNotify = Utils.castView(view, R.id.weather_notify, "field 'weatherNotify'", ToggleButton.class);
    weatherNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weatherPushClick();
      }
    });
    // From here on, every category switch calls onChange. onChange relies on the clicked view
    // being passed in, because it reads that view's tag and checked state.
    view = Utils.findRequiredView(source, R.id.comment_notify, "field 'commentNotify' and method 'onChange'");
    target.commentNotify = Utils.castView(view, R.id.comment_notify, "field 'commentNotify'", ToggleButton.class);
    commentNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked ToggleButton itself, so onChange can cast it back and read its tag as
        // the setting code.
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_notify, "field 'attentionNotify' and method 'onChange'");
    target.attentionNotify = Utils.castView(view, R.id.attention_notify, "field 'attentionNotify'", ToggleButton.class);
    attentionNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    // The at switch is stored in the activity field attNotify, under the name used in the error
    // message.
    view = Utils.findRequiredView(source, R.id.at_notify, "field 'attNotify' and method 'onChange'");
    target.attNotify = Utils.castView(view, R.id.at_notify, "field 'attNotify'", ToggleButton.class);
    attNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.praice_notify, "field 'praiceNotify' and method 'onChange'");
    target.praiceNotify = Utils.castView(view, R.id.praice_notify, "field 'praiceNotify'", ToggleButton.class);
    praiceNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_notify, "field 'friendNotify' and method 'onChange'");
    target.friendNotify = Utils.castView(view, R.id.friend_notify, "field 'friendNotify'", ToggleButton.class);
    friendNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatapply_notify, "field 'chatapplyNotify' and method 'onChange'");
    target.chatapplyNotify = Utils.castView(view, R.id.chatapply_notify, "field 'chatapplyNotify'", ToggleButton.class);
    chatapplyNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_notify, "field 'groupNotify' and method 'onChange'");
    target.groupNotify = Utils.castView(view, R.id.group_notify, "field 'groupNotify'", ToggleButton.class);
    groupNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    // The money switch is the last of the eight that share onChange.
    view = Utils.findRequiredView(source, R.id.money_notify, "field 'moneyNotify' and method 'onChange'");
    target.moneyNotify = Utils.castView(view, R.id.money_notify, "field 'moneyNotify'", ToggleButton.class);
    moneyNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity fields are nulled first, so the views can no longer be reached through the
    // activity once it is unbound.
    target.infoPushV = null;
    target.privacyChatV = null;
    target.weatherNotify = null;
    target.commentNotify = null;
    target.attentionNotify = null;
    target.attNotify = null;
    target.praiceNotify = null;
    target.friendNotify = null;
    target.chatapplyNotify = null;
    target.groupNotify = null;
    target.moneyNotify = null;

    // Removing each listener breaks the link from the view back to the target, and nulling the
    // kept field releases the view from this binding.
    infoPushView.setOnClickListener(null);
    infoPushView = null;
    privacyChatView.setOnClickListener(null);
    privacyChatView = null;
    weatherNotifyView.setOnClickListener(null);
    weatherNotifyView = null;
    commentNotifyView.setOnClickListener(null);
    commentNotifyView = null;
    attentionNotifyView.setOnClickListener(null);
    attentionNotifyView = null;
    attNotifyView.setOnClickListener(null);
    attNotifyView = null;
    praiceNotifyView.setOnClickListener(null);
    praiceNotifyView = null;
    friendNotifyView.setOnClickListener(null);
    friendNotifyView = null;
    chatapplyNotifyView.setOnClickListener(null);
    chatapplyNotifyView = null;
    groupNotifyView.setOnClickListener(null);
    groupNotifyView = null;
    moneyNotifyView.setOnClickListener(null);
    moneyNotifyView = null;

    // Clearing target last is what makes any later unbind call throw.
    this.target = null;
  }
}
