/*
 * Connects UserHomeHeadDataView to its inflated layout. It looks up each view by id in source,
 * stores it in the target's field, and gives the clickable ones a DebouncingOnClickListener that
 * calls the matching target method. Views that back click handlers are also kept in this object's
 * own fields so unbind can detach their listeners. unbind clears the target's view fields, removes
 * those listeners and drops the target, and a second call throws.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserHomeHeadDataView_ViewBinding<T extends UserHomeHeadDataView> implements Unbinder {
    /**
     * Held until unbind, and null afterwards marks the bindings as cleared.
     */
    protected T target;
    /**
     * Each of these keeps a clicked view so unbind can remove its listener, even when the target
     * has no field for that view.
     */
    private View headView;
    private View headBgView;
    private View circleLayoutView;
    private View bussinessLayoutView;
    private View topicLayoutView;
    private View attentionLayoutView;
    private View fansLayoutView;

    @UiThread
    public UserHomeHeadDataView_ViewBinding(final T target, View source) {
        this.target = target;
        // head is both a field and a click target, so it is found once, cast to PicView for the
        // field, and kept as the view for its listener.
        View head = Utils.findRequiredView(source, net.duohuo.magapp.R.id.head, "field 'headV' and method 'headClick'");
        target.headV = Utils.castView(head, net.duohuo.magapp.R.id.head, "field 'headV'", net.duohuo.magappx.main.user.view.PicView.class);
        headView = head;
        // Debouncing ignores further clicks on any debounced view until the posted re-enable runs,
        // so a double tap calls headClick once.
        headView.setOnClickListener(new DebouncingOnClickListener() { public void doClick(View v){ target.headClick(); }});
        target.headTag = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head_tag, "field 'headTag'", net.duohuo.magappx.main.user.view.PicView.class);
        View headBg = Utils.findRequiredView(source, net.duohuo.magapp.R.id.headBg, "field 'picBgV' and method 'headBgClick'");
        target.picBgV = Utils.castView(headBg, net.duohuo.magapp.R.id.headBg, "field 'picBgV'", net.duohuo.magappx.main.user.view.PicView.class);
        headBgView = headBg;
        // headBgClick is the only one of these three handlers that receives the clicked view.
        headBgView.setOnClickListener(new DebouncingOnClickListener() { public void doClick(View v){ target.headBgClick(v); }});
        target.circleNumberV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.circle_number, "field 'circleNumberV'", TextView.class);
        target.topicNumberV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.topic_number, "field 'topicNumberV'", TextView.class);
        target.levelV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.level, "field 'levelV'", com.facebook.drawee.view.SimpleDraweeView.class);
        target.medalV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.medal, "field 'medalV'", com.facebook.drawee.view.SimpleDraweeView.class);
        target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
        target.signatureV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.signature, "field 'signatureV'", TextView.class);
        target.fansCountV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.fansCount, "field 'fansCountV'", TextView.class);
        target.merchantHeadV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.merchantHead, "field 'merchantHeadV'", net.duohuo.core.fresco.FrescoImageView.class);
        target.attenttionCountV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.attentionCount, "field 'attenttionCountV'", TextView.class);
        // box1 is used as a plain View, so no cast is needed.
        target.box1V = Utils.findRequiredView(source, net.duohuo.magapp.R.id.box1, "field 'box1V'");
        // bussiness_layout serves both as a visibility field and as the merchant-card tap target.
        View bussinessLayout = Utils.findRequiredView(source, net.duohuo.magapp.R.id.bussiness_layout, "field 'bussinessLayoutV' and method 'bussinessLayoutClick'");
        target.bussinessLayoutV = bussinessLayout;
        bussinessLayoutView = bussinessLayout;
        bussinessLayoutView.setOnClickListener(new DebouncingOnClickListener() { public void doClick(View cb){ target.bussinessLayoutClick(); }});
        target.cardPicV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.cardpic, "field 'cardPicV'", net.duohuo.core.fresco.FrescoImageView.class);
        target.merchantGroupIconV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.merchant_group_icon, "field 'merchantGroupIconV'", net.duohuo.core.fresco.FrescoImageView.class);
        target.merchantNameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.merchant_name, "field 'merchantNameV'", TextView.class);
        target.merchantDesV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.merchant_des, "field 'merchantDesV'", TextView.class);
        target.merchantPhoneV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.merchant_phone, "field 'merchantPhoneV'", TextView.class);
        target.merchantAddressV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.merchant_address, "field 'merchantAddressV'", TextView.class);

        // The four layouts below exist only as click targets, and the target has no fields for
        // them.
        View v;
        v = Utils.findRequiredView(source, net.duohuo.magapp.R.id.circle_layout, "method 'circleLayoutClick'");
        // circleLayoutClick and topicLayoutClick receive the clicked view, while the attention and
        // fans handlers take none.
        circleLayoutView = v; v.setOnClickListener(new DebouncingOnClickListener() { public void doClick(View cb){ target.circleLayoutClick(cb); }});
        v = Utils.findRequiredView(source, net.duohuo.magapp.R.id.topic_layout, "method 'topicLayoutClick'");
        topicLayoutView = v; v.setOnClickListener(new DebouncingOnClickListener() { public void doClick(View cb){ target.topicLayoutClick(cb); }});
        v = Utils.findRequiredView(source, net.duohuo.magapp.R.id.attention_layout, "method 'attentLayoutClick'");
        attentionLayoutView = v; v.setOnClickListener(new DebouncingOnClickListener() { public void doClick(View cb){ target.attentLayoutClick(); }});
        v = Utils.findRequiredView(source, net.duohuo.magapp.R.id.fans_layout, "method 'fansLayoutClick'");
        fansLayoutView = v; v.setOnClickListener(new DebouncingOnClickListener() { public void doClick(View cb){ target.fansLayoutClick(); }});
    }

    /**
     * Subclasses that override unbind must call super so these views and listeners are released.
     */
    @CallSuper
    @Override public void unbind() {
        T t = target;
        // A second call finds target null and throws.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target's view fields stops the DataView from referencing views of the
        // unbound layout.
        t.headV = null; t.headTag = null; t.picBgV = null; t.circleNumberV = null; t.topicNumberV = null;
        t.levelV = null; t.medalV = null; t.nameV = null; t.signatureV = null; t.fansCountV = null;
        t.merchantHeadV = null; t.attenttionCountV = null; t.box1V = null; t.bussinessLayoutV = null;
        t.cardPicV = null; t.merchantGroupIconV = null; t.merchantNameV = null; t.merchantDesV = null;
        t.merchantPhoneV = null; t.merchantAddressV = null;
        // Each listener is removed before its view reference is dropped, because the listener
        // holds the target.
        headView.setOnClickListener(null); headView = null;
        headBgView.setOnClickListener(null); headBgView = null;
        circleLayoutView.setOnClickListener(null); circleLayoutView = null;
        bussinessLayoutView.setOnClickListener(null); bussinessLayoutView = null;
        topicLayoutView.setOnClickListener(null); topicLayoutView = null;
        attentionLayoutView.setOnClickListener(null); attentionLayoutView = null;
        fansLayoutView.setOnClickListener(null); fansLayoutView = null;
        // Clearing target last makes any later unbind call fail at the null check.
        this.target = null;
    }
}
