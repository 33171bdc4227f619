package net.duohuo.core.util;

import android.net.Uri;
import android.text.TextUtils;

public class SiteUrlUtil {

	/**
	 * Whether url is on the host of any of the given site urls.
	 */
	public static boolean contains(String url, String... sites) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		for (String site : sites) {
			if (TextUtils.isEmpty(site)) {
				continue;
			}
			// A site given without a scheme, such as "example.com", gets one so Uri can find its
			// host. Hosts must match exactly, so subdomains do not count.
			String siteHost = Uri.parse(site.contains("://") ? site : "http://" + site).getHost();
			if (host.equalsIgnoreCase(siteHost)) {
				return true;
			}
		}
		return false;
	}
}
