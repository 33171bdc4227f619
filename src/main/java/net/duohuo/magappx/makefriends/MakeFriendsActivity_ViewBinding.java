/*
 * Connects MakeFriendsActivity's fields and click handlers to children of a source view. The
 * constructor looks up each required id, casting where the field has a narrower type. It attaches
 * debouncing listeners that forward clicks to the target's methods and keeps the ten clickable
 * views in private fields. unbind nulls every field it set, detaches and drops those ten
 * listeners, then clears the target, so it must follow the constructor and may run only once.
 */
package net.duohuo.magappx.makefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.RoundImageView;

public class MakeFriendsActivity_ViewBinding<T extends MakeFriendsActivity> implements Unbinder {
  protected T target;

  /**
   * These views receive click listeners and are held so unbind can remove each listener. Seven of
   * them have no matching field on the target.
   */
  private View perfectInfoClickV;

  private View startChatClickV;

  private View continueClickV;

  private View beckoningClickV;

  private View wodeClickV;

  private View dislikeClickV;

  private View likeClickV;

  private View hiClickV;

  private View lookBeckoningClickV;

  private View lookAgainClickV;

  @UiThread
  public MakeFriendsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerV = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerV'", RecyclerView.class);
    target.radarImageView = Utils.findRequiredViewAsType(source, R.id.radar, "field 'radarImageView'", ImageView.class);
    target.leiboImg = Utils.findRequiredViewAsType(source, R.id.leibo, "field 'leiboImg'", ImageView.class);
    target.loadingPager = Utils.findRequiredView(source, R.id.loading_pager, "field 'loadingPager'");
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView1 = Utils.findRequiredView(source, R.id.title_view1, "field 'titleView1'");
    // bottom is the one id here taken from the core library's R rather than the app's.
    target.bottom = Utils.findRequiredView(source, net.duohuo.core.R.id.bottom, "field 'bottom'");
    target.bottom1 = Utils.findRequiredView(source, R.id.bottom1, "field 'bottom1'");
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    View view;
    // The description names both the field and the handler, so the exception for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.perfect_info, "field 'perfectInfo' and method 'perfectInfoClick'");
    target.perfectInfo = view;
    perfectInfoClickV = view;
    // Butterknife's DebouncingOnClickListener shares one enabled flag among all its instances and
    // re-enables it by posting to the view. A second click that lands before that post runs is
    // ignored, on this or any other bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // perfectInfoClick receives the clicked view, while startChatClick, wodeClick,
        // dislikeClick and likeClick take no arguments.
        target.perfectInfoClick(p0);
      }
    });
    target.perfectInfo1 = Utils.findRequiredView(source, R.id.perfect_info1, "field 'perfectInfo1'");
    target.defaultPage = Utils.findRequiredView(source, R.id.default_page, "field 'defaultPage'");
    target.pairSuccess = Utils.findRequiredView(source, R.id.pair_success, "field 'pairSuccess'");
    target.leftHead = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'leftHead'", RoundImageView.class);
    target.rightHead = Utils.findRequiredViewAsType(source, R.id.right_head, "field 'rightHead'", RoundImageView.class);
    target.pairSuccessText = Utils.findRequiredViewAsType(source, R.id.pair_success_text, "field 'pairSuccessText'", TextView.class);
    target.pairSuccessImg = Utils.findRequiredViewAsType(source, R.id.pair_success_img, "field 'pairSuccessImg'", ImageView.class);
    target.pairSuccessLike = Utils.findRequiredViewAsType(source, R.id.pair_success_like, "field 'pairSuccessLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.start_chat, "field 'startChat' and method 'startChatClick'");
    // castView checks the view already found against TextView and throws with the field
    // description if it is another type. The same view object then serves as both the field and
    // the listener holder.
    target.startChat = Utils.castView(view, R.id.start_chat, "field 'startChat'", TextView.class);
    startChatClickV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_chat, "field 'continueChat' and method 'continueClick'");
    target.continueChat = Utils.castView(view, R.id.continue_chat, "field 'continueChat'", TextView.class);
    continueClickV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueClick(p0);
      }
    });
    target.makefriendbgV = Utils.findRequiredViewAsType(source, R.id.makefriendbg, "field 'makefriendbgV'", FrescoImageView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewstub, "field 'viewStub'", ViewStub.class);
    target.leidaV = Utils.findRequiredViewAsType(source, R.id.leida, "field 'leidaV'", ViewGroup.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'textView'", TextView.class);
    // From here on, the views are bound only for their handlers, with no target field.
    view = Utils.findRequiredView(source, R.id.beckoning, "method 'beckoningClick'");
    beckoningClickV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beckoningClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode, "method 'wodeClick'");
    wodeClickV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dislike, "method 'dislikeClick'");
    dislikeClickV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dislikeClick();
      }
    });
    // LoveActivity reads R.id.like into a field, but here the like view only triggers likeClick.
    view = Utils.findRequiredView(source, R.id.like, "method 'likeClick'");
    likeClickV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hi, "method 'hiClick'");
    hiClickV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_beckoning, "method 'lookBeckoningClick'");
    lookBeckoningClickV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookBeckoningClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_again, "method 'lookAgainClick'");
    lookAgainClickV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookAgainClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than failing later on the already-nulled listener
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first. The listener views are held separately, so clearing these
    // does not get in the way of the detaching below.
    target.recyclerV = null;
    target.radarImageView = null;
    target.leiboImg = null;
    target.loadingPager = null;
    target.titleView = null;
    target.titleView1 = null;
    target.bottom = null;
    target.bottom1 = null;
    target.head = null;
    target.perfectInfo = null;
    target.perfectInfo1 = null;
    target.defaultPage = null;
    target.pairSuccess = null;
    target.leftHead = null;
    target.rightHead = null;
    target.pairSuccessText = null;
    target.pairSuccessImg = null;
    target.pairSuccessLike = null;
    target.startChat = null;
    target.continueChat = null;
    target.makefriendbgV = null;
    target.viewStub = null;
    target.leidaV = null;
    target.textView = null;

    // Each listener is detached before its reference is dropped, since the listener captures
    // target and the view would otherwise keep the activity reachable.
    perfectInfoClickV.setOnClickListener(null);
    perfectInfoClickV = null;
    startChatClickV.setOnClickListener(null);
    startChatClickV = null;
    continueClickV.setOnClickListener(null);
    continueClickV = null;
    beckoningClickV.setOnClickListener(null);
    beckoningClickV = null;
    wodeClickV.setOnClickListener(null);
    wodeClickV = null;
    dislikeClickV.setOnClickListener(null);
    dislikeClickV = null;
    likeClickV.setOnClickListener(null);
    likeClickV = null;
    hiClickV.setOnClickListener(null);
    hiClickV = null;
    lookBeckoningClickV.setOnClickListener(null);
    lookBeckoningClickV = null;
    lookAgainClickV.setOnClickListener(null);
    lookAgainClickV = null;

    this.target = null;
  }
}
