/*
 * URL helpers that check whether a URL's host is allowed and that build or edit URL strings.
 * limitUrlVisit combines several checks: a fixed app host, the whitelist and cooperation domain
 * lists from SiteConfig, MallHelper's own check, and a fixed domain with its subdomains. Any
 * single match allows the URL.
 */
package net.duohuo.magappx.common.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.web.MallHelper;

public class UrlUtils {

	/**
	 * 限制可以访问的域名
	 * 
	 * @param url
	 * @return
	 */
	public static boolean limitUrlVisit(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		String host = getHost(url);
		return isHostIP(url) || (isWhiteDomain(Ioc.get(SiteConfig.class).domainWhite, host)
				|| isWhiteDomain(Ioc.get(SiteConfig.class).domainCooperation, host)) || MallHelper.isMallSafeUrl(url)
				|| isHostOrSubdomain(host, "paycontent.sapp.vendorcloud.example");
	}

	public static boolean isHostOrSubdomain(String host, String domain) {
		if (TextUtils.isEmpty(host)) {
			return false;
		}
		String h = host.toLowerCase(Locale.US);
		// The leading dot stops a look-alike host such as "xb.com" from matching domain "b.com",
		// while "a.b.com" still matches; only the host is lowercased, so the domain must be passed
		// in lower case.
		return h.equals(domain) || h.endsWith("." + domain);
	}

	public static String getHost(String vurl) {
		if (TextUtils.isEmpty(vurl)) {
			// Returns null for empty input, for a string with no host, or when parsing fails.
			return null;
		}
		try {
			Uri uri = Uri.parse(vurl);
			uri.getHost();
			return Uri.parse(vurl).getHost();
		} catch (Exception ex) {
			return null;
		}


	}

	public static boolean isHostIP(String url) {
		String appDomain = "http://app.farmsite.example/";
		String appHost = getHost(appDomain);
		String host = getHost(url);
		if (host != null && host.equalsIgnoreCase(appHost)) {
			return true;
		}
		return false;
	}

	public static boolean isWhiteDomain(List<String> domains, String host) {
		if (domains != null && !TextUtils.isEmpty(host)) {
			for (int i = 0; i < domains.size(); i++) {
				String domain = domains.get(i);
				if (domain == null) {
					continue;
				}
				if (host.equalsIgnoreCase(domain.trim()) || host.equalsIgnoreCase(getHost(domain.trim()))) {
					return true;
				}
			}
		}
		return false;
	}

	public static String getBaseUrl(String url) {
		String domain = url.toLowerCase();
		domain = domain.replace("http://", "").replace("https://", "");
		int pindex = domain.indexOf("/");
		if (pindex > -1) {
			domain = domain.substring(0, pindex);
		}
		if (url.contains("http://")) {// 原地址为 http 时保留 http
			return "http://" + domain;
		}
		return "https://" + domain;
	}

	public static String addGetUrlParameter(String url, String parameter) {
		// Skipped when the text already appears anywhere in the URL; otherwise it is inserted
		// before any "#" fragment, e.g. "a?x=1#top" + "t=2" → "a?x=1&t=2#top".
		if (!url.contains(parameter)) {
			if (url.contains("#")) {
				String[] us = url.split("#", 2);
				return us[0] + (us[0].contains("?") ? "&" : "?")
						+ parameter + "#" + us[1];
			}
			return url + (url.contains("?") ? "&" : "?") + parameter;
		}
		return url;
	}

	public static String deleteGetUrlParameter(String url, String parameter) {
		// Removes every occurrence, then merges doubled separators: "a?x=1&t=2&y=3" minus "t=2"
		// gives "a?x=1&y=3".
		return url.replace(parameter, "").replace("&&", "&");
	}

}
