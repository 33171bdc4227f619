/*
 * Bitmap helpers that decode Base64, draw text onto a bitmap, turn drawables into bitmaps, read
 * and apply EXIF rotation, scale, and write JPEG files. Both public save methods name their file
 * after the current time in milliseconds. Both pass through the package-private save overloads,
 * which PhotoUtil also calls with its own quality. Null bitmaps are passed back or reported as
 * failure rather than throwing.
 */
package net.duohuo.core.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtil {

	public static Bitmap base64ToBitmap(String base64) {
		// Base64.decode throws on malformed input. decodeByteArray returns null when the bytes are
		// not an image.
		byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/**
	 * The text, one line per "\n", in white with a dark shadow on a transparent bitmap.
	 */
	public static Bitmap creatCodeBitmap(String text, Context context) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextSize(IUtil.dip2px(context, 14));
		paint.setShadowLayer(2, 1, 1, Color.DKGRAY);
		String[] lines = text.split("\n");
		Paint.FontMetrics fm = paint.getFontMetrics();
		// ascent is negative, so this difference is the full height of one line.
		float lineHeight = fm.descent - fm.ascent;
		float width = 1;
		for (String line : lines) {
			width = Math.max(width, paint.measureText(line));
		}
		// The 4 extra pixels give a 2 px margin on each side, which leaves room for the shadow's
		// radius of 2 and its 1 px offset. The text is then drawn starting at 2.
		Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width) + 4, (int) Math.ceil(lineHeight * lines.length) + 4,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (int i = 0; i < lines.length; i++) {
			// The baseline of line i is 2 - ascent + lineHeight * i. With ascent -30 and descent
			// 8, lineHeight is 38, so the baselines fall at 32, 70, 108.
			canvas.drawText(lines[i], 2, 2 - fm.ascent + lineHeight * i, paint);
		}
		return bitmap;
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			// The drawable's own bitmap is returned as is. A new bitmap is drawn only for other
			// drawable kinds.
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// getIntrinsicWidth is -1 for drawables without a size, such as colour drawables. The max
		// with 1 then gives a 1×1 bitmap instead of an invalid size.
		int w = Math.max(1, drawable.getIntrinsicWidth());
		int h = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * The rotation in degrees that the photo's EXIF data asks for.
	 */
	public static int getExifOrientation(String path) {
		try {
			int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			// Flipped, transposed, transversed and undefined orientations all count as no
			// rotation.
			default:
				return 0;
			}
		} catch (Exception e) {
			// A path that cannot be read also gives 0, so callers can pass the result to
			// rotateBitmap unchanged.
			return 0;
		}
	}

	public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
		if (degree == 0 || bitmap == null) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		// The result is a new bitmap whose width and height swap for 90 and 270. The filter flag
		// smooths the resampled pixels.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
		if (bitmap == null) {
			return null;
		}
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * Writes the bitmap as a JPEG into the cache dir; the file's path, or "" on failure.
	 */
	public static String saveBitmapFile(Bitmap bitmap) {
		// Two saves within the same millisecond get the same name, so the later one overwrites the
		// file.
		File file = new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
		return save(bitmap, file) ? file.getAbsolutePath() : "";
	}

	/**
	 * Writes the bitmap into the pictures dir and tells the media scanner; the file, or null.
	 */
	public static File saveImageToGallery(Context context, Bitmap bitmap) {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		// getExternalFilesDir returns null when shared storage is not available. The app's
		// internal files dir is then used.
		if (dir == null) {
			dir = context.getFilesDir();
		}
		dir.mkdirs();
		File file = new File(dir, System.currentTimeMillis() + ".jpg");
		if (!save(bitmap, file)) {
			return null;
		}
		// The scan broadcast makes the media store index the new file.
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
		return file;
	}

	static boolean save(Bitmap bitmap, File file) {
		// Full JPEG quality, 100 on the 0–100 scale that compress takes.
		return save(bitmap, file, 100);
	}

	static boolean save(Bitmap bitmap, File file, int quality) {
		if (bitmap == null) {
			return false;
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.flush();
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			try {
				if (out != null) {
					// The stream is closed on success and failure alike. An error while closing is
					// ignored and does not change the result.
					out.close();
				}
			} catch (Exception e) {
			}
		}
	}
}
