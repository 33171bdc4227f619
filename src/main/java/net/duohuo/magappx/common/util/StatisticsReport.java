/*
 * Collects device and app facts for statistics reporting: the app version code, brand, OS release,
 * model, screen size, external and internal storage sizes, and connection type. Each getter reads
 * the platform on every call and returns a string, with an "unknown"-style placeholder when a
 * value can't be read; nothing is cached. The storage getters multiply block size by block count
 * and format the byte total for display through the application context taken from Ioc.
 */
package net.duohuo.magappx.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.umeng.socialize.utils.ContextUtil;

import java.io.File;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;

public class StatisticsReport {

	/**
	 * 安卓版本号
	 */
	public String versionCode;

	/**
	 * 构建号
	 */
	public String bulidCode;

	/**
	 * Static, so one value is shared by every instance; it holds the placeholder until other code
	 * assigns a token.
	 */
	public static String deviceToken = "unKnown";
	
	/**
	 * Looks up this app's package by name with no flags and returns its integer versionCode as
	 * text, e.g. 40 becomes "40"; a package that can't be found is logged and yields "unknown".
	 */
	public String getVserion() {
		PackageManager pm = Ioc.getApplicationContext().getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(ContextUtil.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			pi = null;
			e.printStackTrace();
		}
		String version = null;
		if (pi != null) {
			version = "" + pi.versionCode;
		} else {
			version = "unknown";
		}
		return version;
	}

	/**
	 * 品牌
	 */
	public String getBrand() {
		return Build.BRAND;
	}

	/**
	 * 安卓系统版本号
	 */
	public String getRelease() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 手机型号(RedMi NoteLTE)
	 */
	public String getModel() {
		return Build.MODEL;
	}

	/**
	 * 分辨率，格式为 "宽 高"
	 */
	public String getScreenSize() {
		// Width and height come from IUtil, joined by one space, e.g. "1080 1920".
		return IUtil.getDisplayWidth() + " " + IUtil.getDisplayHeight();
	}

	/**
	 * 获取SD卡的总大小
	 * 
	 */
	public String getSDTotalSize() {
		String state = Environment.getExternalStorageState();
		// Only mounted external storage is measured; any other state, including read-only, returns
		// "unKnown".
		if (state.equals(Environment.MEDIA_MOUNTED)) {

			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			// Both factors are long, so a byte product such as 4096 × 2,000,000 = 8,192,000,000
			// stays exact rather than overflowing int range.
			return Formatter.formatFileSize(Ioc.getApplicationContext(), blockSize * totalBlocks);
		} else {
			return "unKnown";
		}
	}

	/**
	 * 获得SD卡剩余容量，即可用大小
	 * 
	 */
	public String getSDAvailableSize() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			// Available blocks counts only the blocks usable by applications, which can be fewer
			// than the free blocks.
			long availableBlocks = stat.getAvailableBlocks();
			return Formatter.formatFileSize(Ioc.getApplicationContext(), blockSize * availableBlocks); // 调用方法,将字节变为可以看懂的单位
		} else {
			return "unKnown";
		}
	}

	/**
	 * 获取机身内存总大小
	 * 
	 */
	public String getRomTotalSize() {
		// Internal storage is the data directory, measured with no mount check, unlike the SD
		// methods.
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize(); // 表示每一块的大小
		long totalBlocks = stat.getBlockCount(); // 多少块
		return Formatter.formatFileSize(Ioc.getApplicationContext(), blockSize * totalBlocks);
	}

	/**
	 * 获取机身可用内存
	 * 
	 */
	public String getRomAvailableSize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return Formatter.formatFileSize(Ioc.getApplicationContext(), blockSize * availableBlocks); // 调用方法,将字节变为可以看懂的单位
	}

	/**
	 * 获取设备的联网类型
	 * 
	 * @param ctx
	 * @return
	 */
	public static String[] getNetworkState(Context ctx) {
		// Index 0 holds the connection type and index 1 the subtype name; both stay "Unknown" when
		// the permission is missing or the connectivity service is null.
		String[] netState = new String[]{"Unknown", "Unknown"};
		// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
		boolean permissionGranted = ctx.getPackageManager().checkPermission(
				Manifest.permission.ACCESS_NETWORK_STATE, ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED;
		if (!permissionGranted) {
			return netState;
		}
		ConnectivityManager connectivity = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			return netState;
		} else { // 获取网络连接管理的对象
			// Wi-Fi is checked first, so when both Wi-Fi and mobile report connected the result is
			// "Wi-Fi".
			NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
				netState[0] = "Wi-Fi";
				netState[1] = info.getSubtypeName();
			} else {
				info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				// The "2G/3G" label is set when mobile is connected, and a disconnected device
				// keeps "Unknown" in index 0.
				if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
					netState[0] = "2G/3G";
				}
				// The mobile subtype name is copied even when mobile is not connected, so index 1
				// can be filled while index 0 stays "Unknown".
				if (info != null) {
					netState[1] = info.getSubtypeName();
				}
			}
		}
		return netState;
	}

	/**
	 * 构建版本号
	 */
	public String getBulidCode() {
		// Returns a fixed build string rather than reading it from the package.
		return "4.0.7";
	}

}
