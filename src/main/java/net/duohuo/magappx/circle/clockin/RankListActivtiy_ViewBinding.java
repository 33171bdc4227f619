/*
 * Binds the nine view fields of a RankListActivtiy to views found in a source view and clears them
 * in unbind; no click handlers are involved. The constructor must run on the UI thread. It throws
 * as soon as an id is missing or its view has another type, and any fields already set stay in
 * place. unbind nulls each field and then its own target, so calling it a second time throws
 * IllegalStateException.
 */
package net.duohuo.magappx.circle.clockin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class RankListActivtiy_ViewBinding<T extends RankListActivtiy> implements Unbinder {
  protected T target;

  @UiThread
  public RankListActivtiy_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text only names the field in the error thrown by a failed lookup.
    target.rankListview = Utils.findRequiredViewAsType(source, R.id.rank_listview, "field 'rankListview'", MagListView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rankNum, "field 'tvRankNum'", TextView.class);
    // Must be a LinearLayout because the activity hands it to ShowListHeadTab.tabsAddTo.
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", LinearLayout.class);
    // level and medal are plain SimpleDraweeViews because the activity loads them through
    // FrescoResizeUtil, not through FrescoImageView.loadView.
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", SimpleDraweeView.class);
    target.medal = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medal'", SimpleDraweeView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rankListview = null;
    target.ivAvatar = null;
    target.headTag = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvRankNum = null;
    target.tabsLayout = null;
    target.level = null;
    target.medal = null;

    this.target = null;
  }
}
