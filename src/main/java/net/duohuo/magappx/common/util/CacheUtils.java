/*
 * Reads and writes single values in one private SharedPreferences file named by the constant
 * below, opening it on every call so any Context works. Writes use commit(), which blocks until
 * the value is on disk. When a key is absent, the getters fall back to false, "", 0 or 0L; only
 * getInt with a default also swallows errors. The string constants at the end are the keys that
 * callers pass in.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheUtils {

	static final String name = "nana";
	/**
	 * getBoolean and putBoolean overwrite this field on each call. The other methods declare a
	 * local variable of the same name and leave this field untouched.
	 */
	static SharedPreferences sp;

	public static Boolean getBoolean(Context context, String key) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);

		return (Boolean) sp.getBoolean(key, false);

	}

	public static void putBoolean(Context context, String key, boolean value) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		sp.edit().putBoolean(key, value).commit();
	}


	public static void putString(Context context, String key, String value) {
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		sp.edit().putString(key, value).commit();
	}

	public static String getString(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		return sp.getString(key, "");
	}

	public static int getInt(Context context, String key) {
		return getInt(context,key,0);
	}

	/**
	 * If the key holds a non-int value, SharedPreferences throws ClassCastException. It is caught
	 * here so that defaultValue comes back instead; for example, a stored string "5" yields
	 * defaultValue.
	 */
	public static int getInt(Context context, String key,int defaultValue) {
		try {
			SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
			return sp.getInt(key, defaultValue);
		} catch (Exception e) {
		}

		return defaultValue;
	}

	public static void putInt(Context context, String key, int value) {
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		sp.edit().putInt(key, value).commit();
	}


	public static long getLong(Context context, String key){
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		return sp.getLong(key, 0l);
    }

	public static void putLong(Context context, String key, long value){
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		sp.edit().putLong(key, value).commit();
    }


	public static final String UPGRADE_TIME = "upgrade_time";//当前已显示提示的升级版本时间
	public static final String VIDEO_POSITION = "video_position";//视频播放位置
	public static String fontCurrentIndex = "fontCurrentIndex";//字体大小
	public static String openPush = "openPush";
	public static String pushTime = "pushTime";
	public static String lastTime = "lastTime";
	public static String oldLastTime = "oldLastTime";
	public static String commentKey = "commentKey";
	public static String commentAtUsers = "commentAtUsers";
	public static String addAtUsers = "addAtUsers";
	public static String assistantId = "assistantId";
	public static String assistantList = "assistantList";
	public static String youzanConfigKey = "youzanConfigKey"; //保存有赞商城配置
	public static String openIndexPopAd = "openIndexPopAd"; //app首页开启弹窗广告
}
