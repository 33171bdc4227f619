/*
 * Shows a bottom payment sheet where the user picks the wallet, WeChat or Alipay and pays for the
 * order described by a PayInfo. The constructor hides disabled methods, picks a default method
 * and, when allowed, fetches the wallet balance. toPay posts payOrder and sends the answer to
 * MagPayer for WeChat and Alipay, or to walletPay for the wallet. A wallet payment may pass
 * through a phone code screen whose result returns as a payVerify event, and it ends on a success
 * page that is flipped in. A WeChat payment is confirmed by checkOrderPaySuccess when the activity
 * resumes, and all results go to the callback set through setPayCallBack.
 */
package net.duohuo.magappx.common.pay;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.IntentUtils;

import org.apache.commons.lang3.ArrayUtils;

public class PayPopWindow extends PopupWindow {
    @BindView(R.id.box)
    LinearLayout box;
    @BindView(net.duohuo.core.R.id.title)
    TextView title;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    Activity mContext;
    PayInfo payInfo;
    MagPayer.PayCallBack payCallBack;
    /**
     * Index of the selected row in PayBox.payTypes: 0 wallet, 1 WeChat, 2 Alipay. createOrder
     * sends this value and onResume checks it.
     */
    int payType = 1;
    boolean walletUse = false;
    /**
     * toPay sets this and dismiss clears it. A resume triggers the WeChat payment check only while
     * it is set.
     */
    boolean isClickToPay = false;

    PayBox payBox;
    PaySuccessBox paySuccessBox;

    static class PayBox {
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.mag_wallet)
        LinearLayout magWallet;
        @BindView(R.id.money_left)
        TextView moneyLeft;
        @BindView(R.id.mag_wallet_bottom)
        View magWalletBottom;
        @BindView(R.id.wxpay)
        LinearLayout wxpay;
        @BindView(R.id.wxpay_bottom)
        View wxpayBottom;
        @BindView(R.id.alipay)
        LinearLayout alipay;
        @BindView(R.id.to_pay)
        TextView toPay;

        /**
         * The order must stay wallet, WeChat, Alipay, because payType is used as the index into
         * this array.
         */
        @BindViews({R.id.mag_wallet, R.id.wxpay, R.id.alipay})
        LinearLayout[] payTypes;

        PayBox(View view) {
            ButterKnife.bind(this, view);
        }

    }

    static class PaySuccessBox {

        @BindView(R.id.pay_money)
        TextView payMoney;
        @BindView(R.id.type)
         TextView type;
        @BindView(net.duohuo.core.R.id.time)
        TextView time;
        @BindView(R.id.order_num)
        TextView orderNum;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.pay_success)
       TextView paySuccess;

        PaySuccessBox(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public PayPopWindow(Activity context, PayInfo payInfo) {
        super(LayoutInflater.from(context).inflate(R.layout.pay_pop_win, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        // The observer is attached to the activity so that coming back from the WeChat app
        // (ON_RESUME) can check the order. The cast fails unless the activity is a
        // FragmentActivity.
        PayObserver payObserver = new PayObserver();
        ((FragmentActivity) context).getLifecycle().addObserver(payObserver);
        this.mContext = context;
        this.payInfo = payInfo;
        // Binds title, box, viewFlipper and the click handlers; PayBox then binds its own fields
        // against the same content view.
        ButterKnife.bind(this, getContentView());
        payBox = new PayBox(getContentView());
        // These animations run when the success page is flipped in after a wallet payment.
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_right_in));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_left_out));


        setFocusable(true);
        // A background is set so that, on older Android releases, back presses and outside touches
        // close a focusable popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        title.setText(payInfo.getTitle());
        payBox.money.setText("¥" + payInfo.getMoney());
        // A wallet value of 1 or -171 keeps the wallet row and loads the balance, which may change
        // the selection later; any other value hides the row.
        if (payInfo.getPayWay().getWallet() == -171 || payInfo.getPayWay().getWallet() == 1) {
            loadUserAsset();
        } else {
            hideMagPay();
        }
        if (payInfo.getPayWay().getAlipay() != 1) {
            hideAlipay();
        }
        if (payInfo.getPayWay().getWeixin() != 1) {
            hideWxpay();
        }
        // Later checks override earlier ones, so the priority is wallet, then WeChat, then Alipay.
        // Example: alipay 1, weixin 1 and wallet 0 end with payType 1. If no method is 1, payType
        // stays at 1.
        if (payInfo.getPayWay().getAlipay() == 1) {
            payType = 2;
        }
        if (payInfo.getPayWay().getWeixin() == 1) {
            payType = 1;
        }
        if (payInfo.getPayWay().getWallet() == 1) {
            payType = 0;
        }

        bindPayType();
    }


    /**
     * Wraps the caller's callback so that success and failure also close the popup, while wallet
     * success leaves it open to show the success page. The argument must be non-null, because each
     * handler calls it directly.
     */
    public void setPayCallBack(MagPayer.PayCallBack payCallBack) {
        this.payCallBack = new MagPayer.PayCallBack() {
            @Override
            public void onSuccess() {
                payCallBack.onSuccess();
                dismiss();
            }

            @Override
            public void onWalletSuccess() {
                payCallBack.onWalletSuccess();
            }

            @Override
            public void onFail(int errcode, String errmsg) {
                payCallBack.onFail(errcode, errmsg);
                dismiss();
            }
        };
    }

    /**
     * Asks the server to create a payment for the order; a failed result does nothing. The wallet
     * is sent as type 5 and the other methods as their payType. Example: payType 2 sends type 2
     * with alipay_version 2, and payType 1 sends type 1 with alipay_version 1.
     */
    public void createOrder(){
        Net request = Net.url("https://app.shop-service.example/core/pay/pay/payOrder");
        request.param("orderNum", payInfo.getOrderNum());
        request.param("unionOrderNum", payInfo.getUnionOrderNum());
        request.param("type", payType == 0 ? 5 : payType);
        request.param("alipay_version", payType != 2 ? 1:2);

        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()) {
                    // WeChat gets the data object as prepay parameters and Alipay gets the data
                    // string as its order. The wallet keeps the string as the code that walletUse
                    // sends.
                    if(payType == 1) {
                        MagPayer.wxpay(mContext, result.getData(), payCallBack);
                    }else if(payType == 2){
                        MagPayer.alipay(mContext,result.json().getString("data"),payCallBack);
                    }else {
                        //钱包支付
                        code = result.json().getString("data");
                        walletUse(false);
                    }
                }
            }
        });
    }

    private String code;
    private String phoneCode;

    /**
     * Pays from the wallet with the code from payOrder, and adds the phone code when phoneUse is
     * true. The first attempt passes false. If the server answers 1011, the phone verification
     * screen opens; its result comes back as a payVerify event, which sets phoneCode and calls
     * this method again with true.
     */
    public void walletUse(boolean phoneUse){
        final Net net = Net.url("https://app.shop-service.example/core/pay/pay/walletPay");
        net.param("code",code);
        if(phoneUse){
            net.param("phone_code",phoneCode);
        }
        net.param("type",payInfo.getType());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // This local code holds the response status and hides the field that holds the
                // payment code.
                String code = result.json().getString("code");
                if("1011".equals(code)) {
                    UrlSchemeProxy.payVerify(mContext).goForResult(IntentUtils.code_magwallet_verify_phonecode);
                }
                if(result.success()){
                    if(payCallBack != null){
                        // onWalletSuccess fires before the success page appears. onSuccess, which
                        // closes the popup, fires only when the user taps pay_success.
                        payCallBack.onWalletSuccess();
                    }
                    View successbox = LayoutInflater.from(mContext).inflate(R.layout.pay_pop_success, null);
                    successbox.findViewById(R.id.pay_success).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(payCallBack != null) {
                                payCallBack.onSuccess();
                            }
                        }
                    });
                    paySuccessBox = new PaySuccessBox(successbox);
                    JSONObject data = result.getData();
                    paySuccessBox.payMoney.setText(data.getString("amount"));
                    paySuccessBox.type.setText(data.getString("type"));
                    paySuccessBox.orderNum.setText(data.getString("code"));
                    paySuccessBox.des.setText(data.getString("remark"));
                    paySuccessBox.time.setText(data.getString("time"));
                    ViewGroup.LayoutParams loyout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each successful call adds a new success page and flips to it, using the push
                    // animations set in the constructor.
                    viewFlipper.addView(successbox, loyout);
                    viewFlipper.showNext();
                }
            }
        });
    }

    /**
     * Asks the server whether the union order was paid; this runs after returning from WeChat.
     * paycode 1 reports success. paycode 2 shows the server message with cancel and refresh:
     * refresh checks again and cancel reports failure with code 2. paycode 3 and any other value
     * do nothing.
     */
    public void checkOrderPaySuccess(){
        final Net request = Net.url("https://app.shop-service.example/core/pay/pay/checkOrderPaySuccess");
        request.param("unionOrderNum", payInfo.getUnionOrderNum());
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    final String code = SafeJsonUtil.getString(result.json(),"paycode");
                    final String msg = SafeJsonUtil.getString(result.json(),"paymsg");
                    if("1".equals(code)){
                        if(payCallBack != null) {
                            payCallBack.onSuccess();
                        }
                    }else if("2".equals(code)){
                        Ioc.get(IDialog.class).showDialog(mContext, "提示", msg,
                                "取消", "刷新", new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                if(which == DialogInterface.BUTTON_POSITIVE){
                                    checkOrderPaySuccess();
                                }else if(payCallBack != null) {
                                    payCallBack.onFail(Integer.parseInt(code), msg);
                                }
                            }
                        });
                    }else if("3".equals(code)){

                    }
                }
            }
        });
    }

    /**
     * Fetches and shows the wallet balance. A failed or empty result leaves the row and the
     * selection as they are.
     */
    public void loadUserAsset(){
        Net request = Net.url("https://app.shop-service.example/mag/user/v1/userAsset/getUserAsset");
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(!result.success() || result.getData() == null) {
                    return;
                }
                float money = result.getData().getFloat("money");
                payBox.moneyLeft.setText("余额" + money + "元");

                // Example: a balance of 3.5 for a price of 10 dims the wallet and stops clicks on
                // it, then selects WeChat if enabled, else Alipay if enabled, else keeps payType.
                // A balance of 10 or more selects the wallet.
                if(money < payInfo.getMoney()) {       //钱包余额不足，默认选中另两种支付
                    ViewHelper.setAlpha(payBox.magWallet, 0.5f);
                    getContentView().findViewById(R.id.mag_wallet).setClickable(false);
                    if(payInfo.getPayWay().getAlipay() == 1) {
                        payType = 2;
                    }
                    if(payInfo.getPayWay().getWeixin() == 1) {
                        payType = 1;
                    }
                }else{
                    walletUse = true;
                    payType = 0;
                }
                bindPayType();
            }
        });
    }


    /**
     * Shows the third child of the chosen row as its selection mark and hides it in the other
     * rows. Each row must therefore have at least three children.
     */
    public void bindPayType(){
        for(int i= 0; i<payBox.payTypes.length;i++){
            LinearLayout linearLayout=payBox.payTypes[i];
            linearLayout.getChildAt(2).setVisibility(i == payType? View.VISIBLE:View.INVISIBLE);
        }
    }

    public void hideMagPay(){
        payBox.magWallet.setVisibility(View.GONE);
        payBox.magWalletBottom.setVisibility(View.GONE);
    }

    public void hideWxpay(){
        payBox.wxpay.setVisibility(View.GONE);
        payBox.wxpayBottom.setVisibility(View.GONE);
    }

    public void hideAlipay(){
        payBox.alipay.setVisibility(View.GONE);
        payBox.wxpayBottom.setVisibility(View.GONE);
    }


    public void show(Activity context) {
        // The listener is keyed by the class's simple name and removed in dismiss. It reads the
        // verified phone code from the event's first parameter and retries the wallet payment with
        // it.
        Ioc.get(EventBus.class).registerListener("payVerify", this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                Object[] args = event.getParams();
                phoneCode = (String) args[0];
                walletUse(true);
                return super.doInUI(event);
            }
        });
        // Any error from showing is ignored, but the slide-in animation below still runs.
        try {
            this.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
        }
        // Slides the box up by 150dp and fades it in over 200 ms.
        ObjectAnimator.ofFloat(box, "translationY", IUtil.dip2px(mContext, 150),0).setDuration(200).start();
        ObjectAnimator.ofFloat(box, "alpha", 0,1).setDuration(200).start();
    }

    @Override
    public void dismiss() {
        // Cleared first so that a later resume does not check a WeChat payment for a closed popup.
        isClickToPay = false;
        Ioc.get(EventBus.class).unregisterListener("payVerify", this.getClass().getSimpleName());
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(box, "translationY",0, IUtil.dip2px(mContext, 150)).setDuration(200);
        ObjectAnimator.ofFloat(box, "alpha", 1,0).setDuration(200).start();
        // The real dismiss waits until the slide-out ends, so the animation stays visible.
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                superDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();

    }

    /**
     * Calls PopupWindow's own dismiss, bypassing the animated override, and ignores any error it
     * throws.
     */
    private void superDismiss(){
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }


    @OnClick(R.id.to_pay)
    public void toPay(){
        // Paying needs at least one enabled method; otherwise a toast asks the user to turn on
        // payment.
        if(payInfo.getPayWay().getAlipay() == 1 || payInfo.getPayWay().getWeixin() == 1 || payInfo.getPayWay().getWallet() == 1) {
            isClickToPay = true;
            createOrder();
        }else{
            Ioc.get(IDialog.class).showToastShort(mContext,"请先开通支付功能");
        }
    }

    @OnClick({R.id.mag_wallet, R.id.wxpay, R.id.alipay})
    public void payTypeChange(View view){
        // The clicked row's index in payTypes becomes the new payType.
        payType = ArrayUtils.indexOf(payBox.payTypes,view);
        bindPayType();
    }

    /**
     * Runs on every resume of the host activity. It checks the order only for a WeChat payment
     * started through toPay, which covers the user coming back from WeChat.
     */
    public class PayObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume(){
            if(payType == 1 && isClickToPay){
                //微信支付回调
                checkOrderPaySuccess();
            }
        }
    }

}
