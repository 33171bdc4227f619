// Stand-in for the YouZan shop SDK's YouzanSDK: sync() hands the shop sign-in to the shop pages by
// setting the shop cookie in the WebView cookie store for the token's shop host; there is no
// YouZan client here beyond that.
package com.youzan.sdk;

import android.content.Context;
import android.webkit.CookieManager;

public class YouzanSDK {
    static final String SHOP_URL = "https://h5.youzan.com";

    public static void sync(Context context, YouzanToken token) {
        if (token == null || token.getCookieKey() == null || token.getCookieValue() == null) {
            return;
        }
        try {
            CookieManager manager = CookieManager.getInstance();
            manager.setCookie(SHOP_URL, token.getCookieKey() + "=" + token.getCookieValue());
            manager.flush();
        } catch (RuntimeException e) {
            // no WebView on this device: nothing to sync into
        }
    }
}
