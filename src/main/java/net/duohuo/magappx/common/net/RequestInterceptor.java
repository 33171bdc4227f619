package net.duohuo.magappx.common.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.NetInterceptor;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.model.UserPreference;

import okhttp3.Request;

/**
 * Adds the app's headers to every request: the user agent (the web view's, read on the splash,
 * followed by the app's own mark) and the signed-in user's token.
 */
public class RequestInterceptor implements NetInterceptor {

    /**
     * The web view's user agent, set by the splash screen.
     */
    public static String webviewAgent;

    private static String appAgent;

    /**
     * The app's mark: "MAGAPPX|version name|app code".
     */
    public static String getAppAgent() {
        // Built on first use and then reused for the rest of the process.
        if (appAgent == null) {
            Context context = Ioc.getApplicationContext();
            String version = "";
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = info.versionName;
            } catch (Exception e) {
            }
            // Example: version name "3.2.0" and app code "abc" give "MAGAPPX|3.2.0|abc". The
            // version part is "" when the package info can't be read.
            appAgent = "MAGAPPX|" + version + "|" + context.getString(R.string.app_code);
        }
        return appAgent;
    }

    @Override
    public void onRequest(Request.Builder builder) {
        String agent = getAppAgent();
        // Until the splash has set webviewAgent, requests carry only the app's mark.
        if (!TextUtils.isEmpty(webviewAgent)) {
            agent = webviewAgent + " " + agent;
        }
        builder.header("User-Agent", agent);
        UserPreference preference = Ioc.get(UserPreference.class);
        // No token header is added when UserPreference is not registered or its token is empty.
        if (preference != null && !TextUtils.isEmpty(preference.token)) {
            builder.header("token", preference.token);
        }
    }

    @Override
    public boolean onResult(Result result) {
        // Always false: this interceptor acts only on requests.
        return false;
    }
}
