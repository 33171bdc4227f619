/*
 * Small string helpers: camel case to underscores, counting non-overlapping matches, turning HTML
 * into Spanned text, and MD5 hashing.
 */
package net.duohuo.core.util;

import android.text.Html;
import android.text.Spanned;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class StrUtil {

	/**
	 * "userId" gives "user_id".
	 */
	public static String camel2Underline(String name) {
		StringBuilder sb = new StringBuilder();
		for (char c : name.toCharArray()) {
			// Every upper-case letter gets an underscore, a leading one too, so "UserId" gives
			// "_user_id".
			if (Character.isUpperCase(c)) {
				sb.append('_').append(Character.toLowerCase(c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * How often sub occurs in str, without overlaps.
	 */
	public static int countMatches(String str, String sub) {
		if (str == null || sub == null || sub.length() == 0) {
			return 0;
		}
		int count = 0;
		// The search resumes after the whole match, so "aaaa" with "aa" counts 2.
		for (int i = str.indexOf(sub); i >= 0; i = str.indexOf(sub, i + sub.length())) {
			count++;
		}
		return count;
	}

	public static Spanned htmlToSpan(String html, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
		return Html.fromHtml(html == null ? "" : html, imageGetter, tagHandler);
	}

	/**
	 * Lower-case hex MD5 of the UTF-8 bytes.
	 */
	public static String md5(String str) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
			// Signum 1 keeps the digest positive. %032x restores leading zero digits that
			// BigInteger drops, so the result is always 32 characters.
			return String.format("%032x", new BigInteger(1, md5));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
