/*
 * OkHttp hands response cookies to saveFromResponse and asks loadForRequest which ones to send.
 * Both use an in-memory map that is filled lazily from SharedPreferences, where each cookie is
 * stored as Base64 text of a serialized SerializableOkHttpCookies under the same key it has in
 * memory. clearCookie and synCookieToWebView apply the same set to the web view's cookie store.
 */
package net.duohuo.core.net;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.ioc.Ioc;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies the server sets, persisted in SharedPreferences, and hands them to the X5
 * web view on synCookieToWebView.
 */
public class SimpleCookieJar implements CookieJar {

	private static final String PREF = "net_cookies";

	private Map<String, Cookie> cookies;

	private SharedPreferences pref() {
		return Ioc.getApplicationContext().getSharedPreferences(PREF, 0);
	}

	private static String key(Cookie cookie) {
		// Name, domain and path identify a cookie: "sid" on domain d with path "/" gives "sid@d/".
		// A later cookie with the same three replaces the stored one.
		return cookie.name() + "@" + cookie.domain() + cookie.path();
	}

	private synchronized Map<String, Cookie> cookies() {
		if (cookies == null) {
			cookies = new LinkedHashMap<String, Cookie>();
			for (Map.Entry<String, ?> entry : pref().getAll().entrySet()) {
				// Entries that fail to decode are skipped, and the rest stay usable.
				try {
					byte[] bytes = Base64.decode((String) entry.getValue(), Base64.NO_WRAP);
					ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
					Cookie cookie = ((SerializableOkHttpCookies) in.readObject()).getCookies();
					cookies.put(entry.getKey(), cookie);
				} catch (Exception e) {
				}
			}
		}
		return cookies;
	}

	@Override
	public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
		SharedPreferences.Editor editor = pref().edit();
		for (Cookie cookie : list) {
			String key = key(cookie);
			cookies().put(key, cookie);
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				ObjectOutputStream out = new ObjectOutputStream(bos);
				out.writeObject(new SerializableOkHttpCookies(cookie));
				out.flush();
				editor.putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
			} catch (Exception e) {
			}
		}
		// apply writes to disk in the background; the in-memory map is already updated.
		editor.apply();
	}

	@Override
	public synchronized List<Cookie> loadForRequest(HttpUrl url) {
		List<Cookie> list = new ArrayList<Cookie>();
		long now = System.currentTimeMillis();
		for (Cookie cookie : cookies().values()) {
			// Expired cookies stay stored but are never sent. matches checks the domain, the path
			// and the secure flag against url.
			if (cookie.expiresAt() > now && cookie.matches(url)) {
				list.add(cookie);
			}
		}
		return list;
	}

	public synchronized void clearCookie() {
		cookies().clear();
		pref().edit().clear().apply();
		com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookie();
	}

	/**
	 * Gives the web view the same cookies, each for its own domain.
	 */
	public synchronized void synCookieToWebView() {
		com.tencent.smtt.sdk.CookieManager manager = com.tencent.smtt.sdk.CookieManager.getInstance();
		manager.setAcceptCookie(true);
		for (Cookie cookie : cookies().values()) {
			// The cookie's domain stands in for the url, and toString gives the cookie in
			// Set-Cookie form with its attributes.
			manager.setCookie(cookie.domain(), cookie.toString());
		}
		com.tencent.smtt.sdk.CookieSyncManager.createInstance(Ioc.getApplicationContext()).sync();
	}
}
