/*
 * Shows the merchant home page with a fixed title. Tapping the card-record area opens the card
 * record screen through UrlSchemeProxy.cardRecord.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import butterknife.OnClick;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("sellerService")
public class MerchantHomeActivity extends MagBaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_home);
        setTitle("商家主页");
    }

    @OnClick(R.id.cardRecordLayout)
    public void cardRecordLayoutClick(){
        UrlSchemeProxy.cardRecord(this).go();
    }

}
