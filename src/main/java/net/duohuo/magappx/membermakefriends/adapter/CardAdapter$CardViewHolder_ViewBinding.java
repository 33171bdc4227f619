package net.duohuo.magappx.membermakefriends.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * ButterKnife binding for CardViewHolder. Each id must exist in the inflated layout with the
 * listed type, or binding throws when the holder is created.
 */
public class CardAdapter$CardViewHolder_ViewBinding<T extends CardAdapter.CardViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CardAdapter$CardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The view ids and types here must match the @BindView fields in CardViewHolder; renaming or
    // retyping either side breaks binding.
    target.viewV = Utils.findRequiredViewAsType(source, R.id.view, "field 'viewV'", ViewGroup.class);
    target.layoutV = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutV'", ViewGroup.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameAgeV = Utils.findRequiredViewAsType(source, R.id.name_age, "field 'nameAgeV'", TextView.class);
    target.otherInfoV = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'otherInfoV'", TextView.class);
    target.disLikeV = Utils.findRequiredViewAsType(source, R.id.dislike, "field 'disLikeV'", ImageView.class);
    target.likeV = Utils.findRequiredViewAsType(source, R.id.like, "field 'likeV'", ImageView.class);
    target.supperLikeV = Utils.findRequiredViewAsType(source, R.id.supper_like, "field 'supperLikeV'", ImageView.class);
    target.taSupperLikeV = Utils.findRequiredViewAsType(source, R.id.ta_supper_like, "field 'taSupperLikeV'", ImageView.class);
    target.llMemberGroup = Utils.findRequiredViewAsType(source, R.id.ll_member_group, "field 'llMemberGroup'", LinearLayout.class);

    Context context = source.getContext();
    // The colour is resolved against the source view's theme, so a themed colour follows the
    // context's theme.
    target.white = Utils.getColor(context.getResources(), context.getTheme(), R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of silently clearing the view fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewV = null;
    target.layoutV = null;
    target.picV = null;
    target.nameAgeV = null;
    target.otherInfoV = null;
    target.disLikeV = null;
    target.likeV = null;
    target.supperLikeV = null;
    target.taSupperLikeV = null;
    target.llMemberGroup = null;

    // Clearing target marks the binding as used up, which the check at the top of unbind relies
    // on.
    this.target = null;
  }
}
