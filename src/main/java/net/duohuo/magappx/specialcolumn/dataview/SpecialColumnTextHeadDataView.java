/*
 * Shows the header of a paid text item in a special column: the title, the author's avatar and
 * name, the rich-text body in a MagWebView, and a purchase bar while the item is not bought.
 * bindView fills these views from a JSONObject, and the click handlers later read the same object
 * back through getData(). onBuy sends a logged-out user to log in first. A logged-in user either
 * opens a column link or calls the buy-content API. After a login or a successful purchase, the
 * BuyRefreshCallback set through setBuyRefreshCallback is told so the host can reload.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.main.login.UserApi;

public class SpecialColumnTextHeadDataView extends DataView<JSONObject> {
    @BindView(R.id.webview)
    MagWebView webView;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.buy_layout)
    View buyLayoutV;
    @BindView(R.id.buy_des)
    TextView buyDesV;
    /**
     * Set by setBuyRefreshCallback and left null until then; the purchase-success path skips it
     * when it is null.
     */
    BuyRefreshCallback buySucessCallback;

    public SpecialColumnTextHeadDataView(Context context) {
        super(context);
        // setView must run before the next line, because webView is already read there.
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_textcourse_head, null));
        webView.isNestedScrolling(false);
    }

    public void setBuyRefreshCallback(BuyRefreshCallback callback){
        this.buySucessCallback = callback;
    }
    @Override
    public void bindView(JSONObject data) {
        titleV.setText(SafeJsonUtil.getString(data,"title"));
        nameV.setText(SafeJsonUtil.getString(data,"user.name"));
        headV.loadView(SafeJsonUtil.getString(data,"user.head"), R.color.image_def, true);

        // The web view's current params are fetched here and written back after loading, so only
        // the bought branch changes the height; when the bar is shown, the height from the layout
        // is kept.
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        // A has_buy of -1 is the one value that shows the purchase bar, labelled with price_str;
        // any other value hides the bar and lets the body grow to fit its content.
        if (SafeJsonUtil.getInteger(data,"has_buy")==-1){
            buyLayoutV.setVisibility(View.VISIBLE);
            buyDesV.setText(SafeJsonUtil.getString(data,"price_str"));
        }else {
            buyLayoutV.setVisibility(View.GONE);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        webView.loadFromNet(SafeJsonUtil.getString(data,"richtext_url"));
        webView.setLayoutParams(layoutParams);
    }
    @OnClick({R.id.head, R.id.name})
    public void toUserHome(){
        // Both the avatar and the name open the author's home page, using user.user_id of the data
        // bound at the time of the tap.
        UrlSchemeProxy.userHome(getContext()).userId(SafeJsonUtil.getString(getData(),"user.user_id")).go();
    }
    @OnClick(R.id.buy)
    public void onBuy(){
        // After login only the refresh callback runs, so the purchase does not continue and the
        // user taps again on the reloaded header.
        if (!UserApi.checkLogin()) {
            UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    buySucessCallback.onRefresh();
                }
            });
        }else {
            // buy_type picks the route: "column" opens the column link, "content" buys this item
            // directly, and any other value does nothing.
            String typeT = SafeJsonUtil.getString(getData(), "buy_type");
            if ("column".equals(typeT)){//跳专栏
                // column_link is read through get() on this view rather than from the JSON data,
                // and is opened only when it is non-empty.
                if (!TextUtils.isEmpty(get("column_link").toString())) {
                    UrlScheme.toUrl(getContext(),get("column_link").toString());
                }
            }else  if ("content".equals(typeT)){
                // Buys the item named by the data's id with a GET request; the outcome arrives in
                // onResult.
                Net request = Net.url(API.SpecialColumn.buyContent);
                request.param("id",SafeJsonUtil.getString(getData(),"id"));
                request.get(new Task<Result>(){
                    @Override
                    public void onResult(Result r) {
                        // On success the host is asked to reload so that the header can be bound
                        // again with fresh data.
                        if (r.success()){
                            if (buySucessCallback != null) {
                                buySucessCallback.onRefresh();
                            }
                        }else {
                            // Of the failure codes, only 200001 gets a response: a dialog whose
                            // Recharge button opens the recharge page; other failures show nothing
                            // here.
                            if ("200001".equals(r.code())){
                                Ioc.get(IDialog.class).showDialog(SpecialColumnTextHeadDataView.this.getContext(), "提示", "当前余额不足，充值后才能继续购买，是否去充值？", "取消", "充值", new DialogCallBack() {
                                    @Override
                                    public void onClick(int button) {
                                        // Only the positive (Recharge) button acts; Cancel just
                                        // closes the dialog.
                                        if (button == DialogInterface.BUTTON_POSITIVE) {
                                            UrlScheme.toUrl(SpecialColumnTextHeadDataView.this.getContext(),API.SpecialColumn.recharge);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }


        }
    }

    /**
     * Implemented by the host to reload the item after a login or a purchase.
     */
    public interface BuyRefreshCallback{
        public void onRefresh();
    }
}
