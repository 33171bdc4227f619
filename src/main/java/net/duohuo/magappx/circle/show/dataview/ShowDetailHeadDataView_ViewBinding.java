/*
 * Wires ShowDetailHeadDataView's view fields, click handlers and two theme colors to a source view
 * tree, and later releases them. The constructor looks up every id in source and assigns each
 * found view straight into the target's package-visible fields. It attaches debounced click
 * listeners to four of those views and resolves the white and link colors. The four clickable
 * views are also kept in private fields, so that unbind can detach their listeners after it has
 * nulled the target's fields. The constructor is marked for the UI thread, and unbind works only
 * once per instance.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.LinearListView;

public class ShowDetailHeadDataView_ViewBinding<T extends ShowDetailHeadDataView> implements Unbinder {
  /**
   * Cleared to null by unbind; a null value here is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The four private View fields exist only so unbind can remove the click listeners; each stays
   * non-null from construction until unbind.
   */
  private View circleNameView;

  private View locationBoxView;

  private View attentionView;

  private View circleNameBottomView;

  @UiThread
  public ShowDetailHeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and gets a click handler: the view is found as
    // a plain View, cast to the field type, stored, then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type; the quoted text names the field in that message.
    target.commentV = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentV'", TextView.class);
    target.clickNumberV = Utils.findRequiredViewAsType(source, R.id.click_number, "field 'clickNumberV'", TextView.class);
    target.circleView = Utils.findRequiredView(source, R.id.circle_view, "field 'circleView'");
    view = Utils.findRequiredView(source, R.id.circle_name, "field 'circleNameV' and method 'circleClick'");
    target.circleNameV = Utils.castView(view, R.id.circle_name, "field 'circleNameV'", TextView.class);
    circleNameView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so circleClick runs once per burst of
    // taps rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleClick();
      }
    });
    // These ids come from net.duohuo.core.R rather than the app's R; the source layout must still
    // contain views with them, or the lookup throws.
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    target.locationNameV = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationNameV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_box, "field 'locationBoxV' and method 'locationBoxClick'");
    target.locationBoxV = Utils.castView(view, R.id.location_box, "field 'locationBoxV'", LinearLayout.class);
    locationBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationBoxClick();
      }
    });
    target.applaudsV = Utils.findRequiredViewAsType(source, R.id.applauds, "field 'applaudsV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attention, "field 'attentionV' and method 'attionV'");
    target.attentionV = Utils.castView(view, R.id.attention, "field 'attentionV'", TextView.class);
    attentionView = view;
    // Unlike the other three handlers, this one forwards the clicked view to attionV.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attionV(p0);
      }
    });
    // Plain View lookups with no type check; any view class found under these ids is accepted.
    target.smallTopV = Utils.findRequiredView(source, R.id.commentboxtop, "field 'smallTopV'");
    target.linearListV = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearListV'", LinearListView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.titleLineV = Utils.findRequiredView(source, R.id.titleline, "field 'titleLineV'");
    target.picBox = Utils.findRequiredView(source, R.id.pic_box, "field 'picBox'");
    target.showPicBox = Utils.findRequiredView(source, R.id.pic_box_show, "field 'showPicBox'");
    target.cirlceBoxV = Utils.findRequiredView(source, R.id.circle_box, "field 'cirlceBoxV'");
    view = Utils.findRequiredView(source, R.id.circle_name_bottom, "field 'circleNameBottomV' and method 'circleNameClick'");
    target.circleNameBottomV = Utils.castView(view, R.id.circle_name_bottom, "field 'circleNameBottomV'", TextView.class);
    circleNameBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleNameClick();
      }
    });
    target.llGoodsV = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoodsV'", LinearLayout.class);
    target.goodPicV = Utils.findRequiredViewAsType(source, R.id.good_pic, "field 'goodPicV'", FrescoImageView.class);
    target.goodTitleV = Utils.findRequiredViewAsType(source, R.id.good_title, "field 'goodTitleV'", TextView.class);
    target.goodCostV = Utils.findRequiredViewAsType(source, R.id.good_cost, "field 'goodCostV'", TextView.class);
    target.goodDesHintV = Utils.findRequiredViewAsType(source, R.id.good_des_hint, "field 'goodDesHintV'", TextView.class);
    target.userLabelBoxV = Utils.findRequiredView(source, R.id.user_label_box, "field 'userLabelBoxV'");
    target.goodsContentBoxV = Utils.findRequiredView(source, R.id.goods_content_box, "field 'goodsContentBoxV'");
    target.goodsPicV = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPicV'", FrescoImageView.class);
    target.goodsTitlev = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitlev'", TextView.class);
    target.goodsLikeNumV = Utils.findRequiredViewAsType(source, R.id.goods_like_num, "field 'goodsLikeNumV'", TextView.class);
    target.goodsPriceV = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPriceV'", TextView.class);
    target.purchaseV = Utils.findRequiredView(source, R.id.purchase, "field 'purchaseV'");
    target.clickV = Utils.findRequiredViewAsType(source, R.id.click, "field 'clickV'", TextView.class);

    // Colors are resolved against the source view's theme, so themed color resources pick up the
    // theme in effect for that view.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.white = Utils.getColor(res, theme, R.color.white);
    target.link = Utils.getColor(res, theme, R.color.link);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and every clear below act on one reference.
    T target = this.target;
    // A second unbind fails here instead of running the clears again on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field drops the target's references into the view tree; white and link
    // hold resolved color values and are left as they are.
    target.commentV = null;
    target.clickNumberV = null;
    target.circleView = null;
    target.circleNameV = null;
    target.timeV = null;
    target.contentV = null;
    target.locationNameV = null;
    target.locationBoxV = null;
    target.applaudsV = null;
    target.attentionV = null;
    target.smallTopV = null;
    target.linearListV = null;
    target.titleV = null;
    target.titleLineV = null;
    target.picBox = null;
    target.showPicBox = null;
    target.cirlceBoxV = null;
    target.circleNameBottomV = null;
    target.llGoodsV = null;
    target.goodPicV = null;
    target.goodTitleV = null;
    target.goodCostV = null;
    target.goodDesHintV = null;
    target.userLabelBoxV = null;
    target.goodsContentBoxV = null;
    target.goodsPicV = null;
    target.goodsTitlev = null;
    target.goodsLikeNumV = null;
    target.goodsPriceV = null;
    target.purchaseV = null;
    target.clickV = null;

    // Each listener captures target, so leaving it on the view would keep the target reachable
    // from the view tree after unbind.
    circleNameView.setOnClickListener(null);
    circleNameView = null;

    locationBoxView.setOnClickListener(null);
    locationBoxView = null;

    attentionView.setOnClickListener(null);
    attentionView = null;

    circleNameBottomView.setOnClickListener(null);
    circleNameBottomView = null;

    // Cleared last, so the check at the top rejects any later unbind call.
    this.target = null;
  }
}
