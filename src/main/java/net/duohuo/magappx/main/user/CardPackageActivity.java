/*
 * Shows the card-wallet hub with entries for cards, tickets and a shop-coupon link, and works in
 * two modes chosen by the type extra. When type is "select", the card and ticket entries open
 * picker screens and pass on the from extra, and a "send_card_success" event on the shared
 * EventBus closes this screen with the chosen card as its result. In any other mode the entries
 * open the plain list screens by URL scheme. The listener registered in onCreate is keyed by this
 * class name and removed in onDestroy.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.tool.SelectCardActivity;
import net.duohuo.magappx.main.user.tool.SelectTicketActivity;

@SchemeName("cardwallet")
public class CardPackageActivity extends MagBaseActivity{
    @Extra(name = "from", def = "")
    String from;
    @Extra(name = "type", def = "")
    String type;
    EventBus bus;
    @BindView(R.id.shopping_mall_ticket)
    View shoppingMallTicketV;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_package);
        setTitle("我的卡包");
        bus = Ioc.get(EventBus.class);
        bus.clearEvents("send_card_success");
        bus.registerListener("send_card_success", this.getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // The first event parameter must be a JSONObject; it is serialized to a JSON
                // string and returned to the caller under "cardinfor" with result code -1, the
                // value of Activity.RESULT_OK.
                String cardId = ((JSONObject)event.getParams()[0]).toJSONString();
                Intent intent = new Intent();
                intent.putExtra("cardinfor", cardId);
                setResult(-1, intent);
                finish();
                return false;
            }
        });
        // Hidden in select mode or when the site has no shop coupon URL; for example, type
        // "select" hides it even when a URL is set.
        shoppingMallTicketV.setVisibility("select".equals(type) || TextUtils.isEmpty(Ioc.get(SiteConfig.class).mag_shop_coupon_url) ? View.GONE : View.VISIBLE);
    }


    @OnClick(R.id.card)
    public void toCardList(){
        if("select".equals(type)){
            Intent intent = new Intent(getActivity(), SelectCardActivity.class);
            intent.putExtra("from",from);
            startActivity(intent);
        }else{
            UrlSchemeProxy.cardlist(getActivity()).go();
        }
    }

    @OnClick(R.id.ticket)
    public void toTicket(){
        if("select".equals(type)){
            Intent intent = new Intent(getActivity(), SelectTicketActivity.class);
            intent.putExtra("from",from);
            startActivity(intent);
        }else{
            UrlSchemeProxy.ticketlist(getActivity()).go();
        }

    }

    @OnClick(R.id.shopping_mall_ticket)
    public void shoppingMallTicketClick() {
        UrlScheme.toUrl(getActivity(), Ioc.get(SiteConfig.class).mag_shop_coupon_url);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same class-name key as the registration in onCreate.
        bus.unregisterListener("send_card_success",CardPackageActivity.this.getClass().getName());
    }

}
