/*
 * Binds the six child views of a rank-list row into fields of a RankListDataView and releases them
 * again. The constructor looks up each view by id inside the source view and stores it on the
 * target. unbind nulls those same fields and then drops the target. Each binding instance is meant
 * to be built once and unbound once.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RankListDataView_ViewBinding<T extends RankListDataView> implements Unbinder {
  protected T target;

  @UiThread
  public RankListDataView_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails here, during binding, instead of leaving a
    // null field behind; the quoted field name is used in that error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rankNum, "field 'tvRankNum'", TextView.class);
    target.imgRank = Utils.findRequiredViewAsType(source, R.id.img_rank, "field 'imgRank'", ImageView.class);
    target.reParent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 'reParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.headTag = null;
    target.tvContent = null;
    target.tvRankNum = null;
    target.imgRank = null;
    target.reParent = null;

    // Dropping the target means this binding no longer holds the data view after unbind.
    this.target = null;
  }
}
