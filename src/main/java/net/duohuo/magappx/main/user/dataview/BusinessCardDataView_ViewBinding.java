/*
 * Binds the eight view fields of BusinessCardDataView and routes clicks on the card layout to
 * bussinessLayoutClick. unbind nulls every field, detaches the listener, and throws if run twice.
 * Each required lookup throws, naming the quoted field, when its id is missing or has another
 * type.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BusinessCardDataView_ViewBinding<T extends BusinessCardDataView> implements Unbinder {
    protected T target;

    private View bussinessLayoutView;

    @UiThread
    public BusinessCardDataView_ViewBinding(final T target, View source) {
        this.target = target;

        // The layout is both a target field and the click source, so it is looked up once and
        // assigned to both.
        bussinessLayoutView = Utils.findRequiredView(source, R.id.bussiness_layout, "field 'bussinessLayoutV' and method 'bussinessLayoutClick'");
        target.bussinessLayoutV = bussinessLayoutView;
        // Debounced, so rapid repeated taps do not start several navigations.
        bussinessLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bussinessLayoutClick();
            }
        });
        target.cardPicV = Utils.findRequiredViewAsType(source, R.id.cardpic, "field 'cardPicV'", FrescoImageView.class);
        target.merchantGroupIconV = Utils.findRequiredViewAsType(source, R.id.merchant_group_icon, "field 'merchantGroupIconV'", FrescoImageView.class);
        target.merchantNameV = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantNameV'", TextView.class);
        target.merchantDesV = Utils.findRequiredViewAsType(source, R.id.merchant_des, "field 'merchantDesV'", TextView.class);
        target.merchantPhoneV = Utils.findRequiredViewAsType(source, R.id.merchant_phone, "field 'merchantPhoneV'", TextView.class);
        target.merchantAddressV = Utils.findRequiredViewAsType(source, R.id.merchant_address, "field 'merchantAddressV'", TextView.class);
        target.merchantHeadV = Utils.findRequiredViewAsType(source, R.id.merchantHead, "field 'merchantHeadV'", FrescoImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bussinessLayoutV = null;
        target.cardPicV = null;
        target.merchantGroupIconV = null;
        target.merchantNameV = null;
        target.merchantDesV = null;
        target.merchantPhoneV = null;
        target.merchantAddressV = null;
        target.merchantHeadV = null;

        // The listener is removed before the reference is dropped, so the card no longer calls
        // into the target after unbinding.
        bussinessLayoutView.setOnClickListener(null);
        bussinessLayoutView = null;

        this.target = null;
    }
}
