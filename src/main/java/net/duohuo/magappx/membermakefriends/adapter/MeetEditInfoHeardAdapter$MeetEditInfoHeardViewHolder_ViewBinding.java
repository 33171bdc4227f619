/*
 * Connects a MeetEditInfoHeardViewHolder to the views inside its item layout and later lets go of
 * them. The constructor finds each view by id, checks its type where a specific type is needed,
 * and stores it in the holder's fields. It then reads the grey background color through the source
 * view's context and theme. unbind nulls the view fields and the stored target, so a second unbind
 * call fails.
 */
package net.duohuo.magappx.membermakefriends.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MeetEditInfoHeardAdapter$MeetEditInfoHeardViewHolder_ViewBinding<T extends MeetEditInfoHeardAdapter.MeetEditInfoHeardViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MeetEditInfoHeardAdapter$MeetEditInfoHeardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.edit_pic_box, "field 'viewGroup'", ViewGroup.class);
    target.editStateV = Utils.findRequiredViewAsType(source, R.id.edit_pic_state, "field 'editStateV'", TextView.class);
    target.editCoverV = Utils.findRequiredViewAsType(source, R.id.edit_pic_cover, "field 'editCoverV'", TextView.class);
    target.editPicAddV = Utils.findRequiredView(source, R.id.edit_pic_add, "field 'editPicAddV'");
    target.cancleV = Utils.findRequiredView(source, R.id.cancle, "field 'cancleV'");
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.loadingV = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingV'", ProgressBar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The color is resolved with the context theme, so themed color resources resolve. It is a
    // plain int, so unbind leaves it in place.
    target.grey_bg = Utils.getColor(res, theme, R.color.grey_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewGroup = null;
    target.editStateV = null;
    target.editCoverV = null;
    target.editPicAddV = null;
    target.cancleV = null;
    target.picV = null;
    target.loadingV = null;

    this.target = null;
  }
}
