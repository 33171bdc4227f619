/*
 * Writes response text to one file per request under cache/netcache and reads it back. Each file
 * is named by the MD5 of the url and params.
 */
package net.duohuo.core.net.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import net.duohuo.core.ioc.Ioc;

/**
 * Keeps response texts in files under the app's cache dir, keyed by url plus params.
 */
public class CacheManager {

	private File dir() {
		Context context = Ioc.getApplicationContext();
		File dir = new File(context.getCacheDir(), "netcache");
		dir.mkdirs();
		return dir;
	}

	private File file(String url, Map<String, Object> params) {
		// Params are sorted first, so {b=2, a=1} and {a=1, b=2} both give the key "url{a=1, b=2}".
		// Null params give just the url, unlike an empty map, which adds "{}".
		String key = url + (params == null ? "" : new TreeMap<String, Object>(params).toString());
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
			// Zero-padded to 32 hex digits, so every name has the same length.
			return new File(dir(), String.format("%032x", new BigInteger(1, md5)));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void create(String url, Map<String, Object> params, String plain) {
		try {
			Files.write(file(url, params).toPath(), plain.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The cached text, or null when there is none.
	 */
	public String get(String url, Map<String, Object> params) {
		File file = file(url, params);
		// A missing file and a failed read both give null.
		if (!file.exists()) {
			return null;
		}
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
	}
}
