package net.duohuo.magappx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.common.web.CommonWebActivity;
import net.duohuo.magappx.main.FragmentDisplayActivity;

/**
 * Routes the app's links. "appcode://key?a=1&b=2" opens the screen that UrlSchemeProxy names
 * for key, with the parameters as String extras (a key that names only a fragment is shown by
 * FragmentDisplayActivity); http and https links open in the web screen.
 */
public class UrlScheme {

    /**
     * The scheme of the app's own links (R.string.app_code), set when the application starts.
     */
    public static String appcode;

    /**
     * Does nothing for a null context, an empty link, a foreign scheme, a link without host, or a
     * host that names no screen.
     */
    public static void toUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Trimmed first, so leading spaces don't hide the http prefix or the scheme.
        url = url.trim();
        Intent intent = null;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            intent = new Intent(context, CommonWebActivity.class);
            intent.putExtra("url", url);
        } else {
            Uri uri = Uri.parse(url);
            // While appcode is null no app link matches, so it must be set before links are
            // opened.
            if (uri.getScheme() == null || !uri.getScheme().equals(appcode) || uri.getHost() == null) {
                return;
            }
            // An activity for the key wins over a fragment of the same key.
            Class activity = UrlSchemeProxy.urlToActivity(uri.getHost());
            if (activity != null) {
                intent = new Intent(context, activity);
                Bundle bundle = getParamMap(url);
                intent.putExtras(bundle);
            } else if (UrlSchemeProxy.urlToFragment(uri.getHost()) != null) {
                intent = new Intent(context, FragmentDisplayActivity.class);
                intent.putExtra("url", url);
            } else {
                return;
            }
        }
        // A context that is not an Activity, such as the application, can only start an activity
        // in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The fragment that an app link names, with the link's parameters and the link itself ("url")
     * as its arguments; null when the link names no fragment.
     */
    public static Fragment urlToFragment(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Only the host picks the fragment; the scheme is not checked here.
        Class clazz = UrlSchemeProxy.urlToFragment(Uri.parse(url).getHost());
        if (clazz == null) {
            return null;
        }
        try {
            // Needs a public no-argument constructor; any failure gives null.
            Fragment fragment = (Fragment) clazz.newInstance();
            Bundle bundle = getParamMap(url);
            // Put after the parameters, so it overrides a query parameter named "url".
            bundle.putString("url", url);
            fragment.setArguments(bundle);
            return fragment;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The query parameters of a link as Strings; empty for a link without any.
     */
    public static Bundle getParamMap(String url) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(url)) {
            return bundle;
        }
        Uri uri = Uri.parse(url);
        // getQueryParameterNames throws on opaque links such as "mailto:x", so these give an empty
        // bundle.
        if (uri.isOpaque()) {
            return bundle;
        }
        for (String name : uri.getQueryParameterNames()) {
            // For a repeated name only its first value is kept, e.g. "?a=1&a=2" gives a=1.
            bundle.putString(name, uri.getQueryParameter(name));
        }
        return bundle;
    }
}
