/*
 * Static helpers for display metrics, dp to pixel conversion, the soft keyboard and touch feedback
 * on views. Screen size reads go through metrics(), which uses what init cached and falls back to
 * the application context from Ioc until init has run. Calling init with an activity therefore
 * makes later size reads use that context's metrics.
 */
package net.duohuo.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import net.duohuo.core.ioc.Ioc;

/**
 * Screen sizes, unit conversion, the soft keyboard and touch feedback.
 */
public class IUtil {

	/**
	 * Width in dp that the app's designs are drawn for.
	 */
	public static final int designWidth = 375;

	/**
	 * Set only by init. While it is null, every size read asks the application context again.
	 */
	private static DisplayMetrics metrics;

	private static DisplayMetrics metrics() {
		return metrics != null ? metrics : Ioc.getApplicationContext().getResources().getDisplayMetrics();
	}

	/**
	 * Takes the screen size from the context (an activity gives its window's).
	 */
	public static void init(Context context) {
		metrics = context.getResources().getDisplayMetrics();
	}

	public static int getDisplayWidth() {
		return metrics().widthPixels;
	}

	public static int getDisplayHeight() {
		return metrics().heightPixels;
	}

	/**
	 * Screen width in dp.
	 */
	public static int getAndroiodScreenProperty(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Pixels divided by density, truncated. For example, 1080 px at density 3.0 gives 360.
		return (int) (dm.widthPixels / dm.density);
	}

	public static int getStatusHeight() {
		Context context = Ioc.getApplicationContext();
		// The framework's status bar dimension is looked up by name at run time. An id of 0 means
		// it was not found, and the method then returns 0.
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For
		// example, 14 dp at density 2.75 is 38.5, and adding 0.5 gives 39.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Half transparent while pressed.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public static void touchAlpha(View view) {
		if (view == null) {
			return;
		}
		// This replaces any touch listener the view already had.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN) {
					v.setAlpha(0.5f);
				} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					// CANCEL restores the alpha too, so the view does not stay faded when a parent
					// takes over the gesture.
					v.setAlpha(1f);
				}
				// Returning false leaves the event unconsumed, so the view's own touch handling,
				// and with it click handling, still runs.
				return false;
			}
		});
	}

	public static void hideSoftInput(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showSoftInput(View view) {
		// The view takes focus first because the input method is shown for the focused view.
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * Stops further changes to the field's text.
	 */
	public static void addFilter(EditText editText) {
		// setFilters replaces every filter already on the field, a length filter included.
		editText.setFilters(new InputFilter[] { new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// Returning the part of dest being replaced undoes every edit. A typed character
				// (dstart == dend) becomes nothing. Deleting "b" from "abc" passes dstart 1 and
				// dend 2, so "b" is put back and the text stays "abc".
				return dest.subSequence(dstart, dend);
			}
		} });
	}
}
