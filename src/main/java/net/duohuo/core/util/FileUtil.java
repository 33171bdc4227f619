package net.duohuo.core.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import net.duohuo.core.ioc.Ioc;

/**
 * The app's directories and file removal.
 */
public class FileUtil {

	/**
	 * The external cache dir, or the internal one when there is no external storage.
	 */
	public static File getCacheDir() {
		Context context = Ioc.getApplicationContext();
		File dir = context.getExternalCacheDir();
		// getExternalCacheDir returns null when external storage is unavailable.
		if (dir == null) {
			dir = context.getCacheDir();
		}
		// The result of mkdirs is ignored, so the dir may still be missing.
		dir.mkdirs();
		return dir;
	}

	public static File getExternalFilesDir() {
		return getExternalFilesDir(null);
	}

	public static File getExternalFilesDir(String type) {
		Context context = Ioc.getApplicationContext();
		File dir = context.getExternalFilesDir(type);
		if (dir == null) {
			// For the internal fallback, type becomes a subdirectory name.
			dir = type == null ? context.getFilesDir() : new File(context.getFilesDir(), type);
		}
		dir.mkdirs();
		return dir;
	}

	/**
	 * A video directory given as a path under the app's external files dir, e.g. "/.video/".
	 */
	public static File getDirVideo(String path) {
		// path is appended as text, so it must start with a separator: "/.video/" gives
		// ".../files/.video".
		return new File(getExternalFilesDir() + path);
	}

	public static File getVideoDir() {
		File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
		dir.mkdirs();
		return dir;
	}

	/**
	 * Where a picture downloaded from url is saved: the pictures dir, named by the url's MD5.
	 */
	public static File getPictureFile(String url) {
		File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		// A ".gif" anywhere in the url, query included, picks the .gif suffix.
		String name = url.toLowerCase().contains(".gif") ? ".gif" : ".jpg";
		// The same url always gives the same name, so a second download overwrites the first.
		return new File(dir, StrUtil.md5(url) + name);
	}

	/**
	 * Removes the dir with everything in it.
	 */
	public static void deleteDir(File dir) {
		if (dir == null || !dir.exists()) {
			return;
		}
		// listFiles returns null for a plain file or an unreadable dir. Only the final delete then
		// runs, which is how deleteFile removes a single file.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					deleteDir(file);
				} else {
					// Delete results are ignored; a dir that still holds something is not removed.
					file.delete();
				}
			}
		}
		dir.delete();
	}

	/**
	 * Removes the file, or the dir with everything in it.
	 */
	public static void deleteFile(String path) {
		if (path == null) {
			return;
		}
		deleteDir(new File(path));
	}
}
