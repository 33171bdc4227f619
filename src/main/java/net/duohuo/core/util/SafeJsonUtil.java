/*
 * Every typed getter on a JSON node passes through the same two steps. value resolves the key,
 * then holder wraps the raw result in a one-entry object so fastjson's own typed conversions apply
 * to it. Any exception thrown along the way becomes that getter's default. The String overloads
 * parse plain text just as forgivingly, and the parse methods turn text into objects, arrays,
 * beans or lists.
 */
package net.duohuo.core.util;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON reads that never throw: a missing key, a null object or a malformed value gives the
 * type's empty value (null, "", 0, false, an empty list). A key may be a dotted path through
 * objects and array indexes, such as "user.head" or "pic_list.0.pic".
 */
public class SafeJsonUtil {

	private static Object value(JSON json, String key) {
		if (json == null) {
			return null;
		}
		// A literal key that contains dots wins over the path reading. If "a.b" exists as a key,
		// its value is returned without splitting.
		if (json instanceof JSONObject && ((JSONObject) json).containsKey(key)) {
			return ((JSONObject) json).get(key);
		}
		Object node = json;
		// For "pic_list.0.pic": get "pic_list" from the object, index 0 of the resulting array,
		// then "pic" of that object. A missing step yields null, and the next step then returns
		// null.
		for (String part : key.split("\\.")) {
			if (node instanceof JSONObject) {
				node = ((JSONObject) node).get(part);
			} else if (node instanceof JSONArray) {
				// A part that is not a number, or an index out of range, throws. Every getter
				// calls value inside its own try, so this becomes the getter's default.
				node = ((JSONArray) node).get(Integer.parseInt(part));
			} else {
				// A string, a number or null in the middle of the path ends the walk with null.
				return null;
			}
		}
		return node;
	}

	private static JSONObject holder(JSON json, String key) {
		JSONObject holder = new JSONObject();
		holder.put("v", value(json, key));
		return holder;
	}

	public static String getString(JSON json, String key) {
		try {
			// fastjson turns non-string values into text, so 12 reads as "12".
			String value = holder(json, key).getString("v");
			return value == null ? "" : value;
		} catch (Exception e) {
			return "";
		}
	}

	public static int getInteger(JSON json, String key) {
		try {
			// fastjson converts numeric strings, so "12" gives 12. Text that is not numeric throws
			// and yields 0.
			Integer value = holder(json, key).getInteger("v");
			return value == null ? 0 : value;
		} catch (Exception e) {
			return 0;
		}
	}

	public static int getInteger(JSON json, String key, int defaultValue) {
		try {
			Integer value = holder(json, key).getInteger("v");
			return value == null ? defaultValue : value;
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static int getInteger(String value, int defaultValue) {
		try {
			// trim lets " 42 " parse. A null value throws inside the try and gives the default.
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static int getInteger(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * true for true, a non-zero number, "true" or a non-zero numeric string.
	 */
	public static boolean getBoolean(JSON json, String key) {
		try {
			// The value is read as text first, so true becomes "true" and 1 becomes "1", and the
			// String rules below then decide.
			return getBoolean(holder(json, key).getString("v"));
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean getBoolean(String value) {
		if (TextUtils.isEmpty(value)) {
			return false;
		}
		value = value.trim();
		if ("true".equalsIgnoreCase(value)) {
			return true;
		}
		try {
			// "1" and "2.5" give true, "0" and "0.0" give false, and words other than "true", such
			// as "yes", give false.
			return Double.parseDouble(value) != 0;
		} catch (Exception e) {
			return false;
		}
	}

	public static double getDouble(JSON json, String key) {
		try {
			Double value = holder(json, key).getDouble("v");
			return value == null ? 0 : value;
		} catch (Exception e) {
			return 0;
		}
	}

	public static double getDouble(String value) {
		try {
			return Double.parseDouble(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static float getFloat(JSON json, String key) {
		try {
			Float value = holder(json, key).getFloat("v");
			return value == null ? 0 : value;
		} catch (Exception e) {
			return 0;
		}
	}

	public static float getFloat(String value) {
		try {
			return Float.parseFloat(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static JSONObject getJSONObject(JSON json, String key) {
		try {
			return holder(json, key).getJSONObject("v");
		} catch (Exception e) {
			return null;
		}
	}

	public static JSONArray getJSONArray(JSON json, String key) {
		try {
			return holder(json, key).getJSONArray("v");
		} catch (Exception e) {
			return null;
		}
	}

	public static JSONObject getJSONObjectFromArray(JSONArray array, int index) {
		try {
			return array.getJSONObject(index);
		} catch (Exception e) {
			return null;
		}
	}

	public static JSONObject parseJSONObject(String text) {
		try {
			return JSON.parseObject(text);
		} catch (Exception e) {
			return null;
		}
	}

	public static JSONArray parseJSONArray(String text) {
		try {
			JSONArray array = JSON.parseArray(text);
			// A null result is turned into an empty array, so callers can iterate without a null
			// check.
			return array == null ? new JSONArray() : array;
		} catch (Exception e) {
			return new JSONArray();
		}
	}

	public static <T> T parseBean(JSONObject json, Class<T> type) {
		try {
			// A null json throws here and yields null.
			return json.toJavaObject(type);
		} catch (Exception e) {
			return null;
		}
	}

	public static <T> T parseBean(String text, Class<T> type) {
		try {
			return JSON.parseObject(text, type);
		} catch (Exception e) {
			return null;
		}
	}

	public static <T> List<T> parseList(JSONArray array, Class<T> type) {
		try {
			return array.toJavaList(type);
		} catch (Exception e) {
			return new ArrayList<T>();
		}
	}

	public static <T> List<T> parseList(String text, Class<T> type) {
		try {
			List<T> list = JSON.parseArray(text, type);
			return list == null ? new ArrayList<T>() : list;
		} catch (Exception e) {
			return new ArrayList<T>();
		}
	}

	/**
	 * A "#rrggbb" or "#aarrggbb" colour; black when it does not parse.
	 */
	public static int parseColor(String color) {
		return parseColor(color, "#000000");
	}

	public static int parseColor(String color, String defaultColor) {
		try {
			return Color.parseColor(color);
		} catch (Exception e) {
			// The default is parsed outside the try, so it must itself be a valid colour string.
			return Color.parseColor(defaultColor);
		}
	}
}
