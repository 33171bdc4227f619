package net.duohuo.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;

public class PhotoUtil {

	/**
	 * Decodes the image at about w by h (a power-of-two sample size, never below the asked size).
	 */
	public static Bitmap getLocalImage(File file, int w, int h) {
		if (file == null || !file.exists()) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This reads the size only; the bitmap returned here is null.
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		int sample = 1;
		// For a 4000x3000 image asked at 1000x750, the sample goes 1, 2, 4 and decodes at
		// 1000x750. An unreadable file leaves outWidth at -1 and sample stays 1. w and h must be
		// positive.
		while (options.outWidth / (sample * 2) >= w && options.outHeight / (sample * 2) >= h) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}

	/**
	 * Writes the bitmap as a JPEG of the given quality into file.
	 */
	public static boolean compressImage(Bitmap bitmap, File file, int quality) {
		return ImageUtil.save(bitmap, file, quality);
	}

	/**
	 * Scales the photo at path down to about w by h and writes it into the cache dir as a JPEG of
	 * the given quality.
	 */
	public static File onPhotoZoom(String path, int w, int h, int quality) {
		File file = new File(FileUtil.getCacheDir(), "zoom_" + System.currentTimeMillis() + ".jpg");
		// When decoding fails, nothing is written, and the returned file does not exist.
		compressImage(getLocalImage(new File(path), w, h), file, quality);
		return file;
	}

	public static Bitmap getVideoThumbnail(String path) {
		// This gives null when no thumbnail can be made.
		return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
	}

	/**
	 * The first frame of the video.
	 */
	public static Bitmap getVideoAtTime(String path) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(path);
			// Time is in microseconds. By default the nearest sync frame is returned.
			return retriever.getFrameAtTime(0);
		} catch (Exception e) {
			return null;
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Whether the file starts with the GIF signature.
	 */
	public static boolean isGifFile(File file) {
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			byte[] head = new byte[3];
			// The first three bytes must be ASCII "GIF"; shorter files give false.
			return in.read(head) == 3 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F';
		} catch (Exception e) {
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The photo's EXIF date ("date") and place ("latitude", "longitude"), those it has.
	 */
	public static JSONObject getPhotoInfo(String path) {
		JSONObject info = new JSONObject();
		try {
			ExifInterface exif = new ExifInterface(path);
			// EXIF dates read like "YYYY:MM:DD HH:MM:SS".
			String date = exif.getAttribute(ExifInterface.TAG_DATETIME);
			if (date != null) {
				info.put("date", date);
			}
			float[] latLong = new float[2];
			if (exif.getLatLong(latLong)) {
				// Degrees as float text; south and west are negative.
				info.put("latitude", String.valueOf(latLong[0]));
				info.put("longitude", String.valueOf(latLong[1]));
			}
		} catch (Exception e) {
		}
		return info;
	}
}
