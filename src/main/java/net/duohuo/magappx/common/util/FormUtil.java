/*
 * Form helpers for TextViews: an emptiness check across several fields, listeners that tie a clear
 * button, an icon and the text color to a field's content and focus, and a reflective lookup of
 * drawable resource ids by a composed name. inputClear and inputColor both delegate to
 * inputIconClear with no icon view. inputColor also passes no clear view, so only the color
 * changes.
 */
package net.duohuo.magappx.common.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

public class FormUtil {

	/**
	 * Returns false at the first field whose text is empty; with no arguments it returns true.
	 */
	public static boolean isNotEmpyt(TextView... textViews) {
		for (int i = 0; i < textViews.length; i++) {
			if (TextUtils.isEmpty(textViews[i].getText().toString())) {
				return false;
			}
		}
		return true;
	}

	public static void inputClear(final TextView textV, final View clearV) {
	    inputIconClear(textV, null, clearV, 0, 0);
	}


	public static void inputColor(final TextView textV) {
        inputIconClear(textV, null, null, 0, 0);
    }

    /**
     * 输入框颜色控制
     * @param textV
     * @param clearV 可以为空
     * @param icon_n
     * @param icon_f
     */
    public static void inputIconClear(final TextView textV, final ImageView iconV, final View clearV, final int icon_n, final int icon_f) {
        // The clear view shows only while the field has text. Clicking it sets the text to "",
        // which fires this watcher again and hides the clear view.
        textV.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                if (clearV != null) {
                    clearV.setVisibility(TextUtils.isEmpty(textV.getText()) ? View.GONE : View.VISIBLE);
                }
            }
        });
        // Gaining focus shows the clear view when text exists, sets icon_f and applies the
        // grey_dark color. Losing focus hides the clear view, sets icon_n and applies grey_light.
        textV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    if (clearV != null) {
                        clearV.setVisibility(TextUtils.isEmpty(textV.getText()) ? View.GONE : View.VISIBLE);
                    }
                    if (iconV != null)
                        iconV.setImageResource(icon_f);
                    textV.setTextColor(Ioc.getApplicationContext().getResources().getColor(R.color.grey_dark));
                } else {
                    if (clearV != null) {
                        clearV.setVisibility(View.GONE);
                    }
                    if (iconV != null)
                        iconV.setImageResource(icon_n);
                    textV.setTextColor(Ioc.getApplicationContext().getResources().getColor(R.color.grey_light));
                }
            }
        });
        if (clearV != null)
            clearV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textV.setText("");
                }
            });
    }

	public static Integer getImgName(String title, int num, String suffix) {
		return getImgName(title, num, suffix, R.drawable.icon_256x256);
	}

	public static Integer getImgName(String title, int num, String suffix, Integer porn) {
		Integer i = null;
		try {
			// Looks up the R.drawable field named title + num + suffix; for example, "star", 3 and
			// "_on" give the field star3_on. The argument to getInt is ignored because the field
			// is static. When no such field exists, porn is returned.
			i = R.drawable.class.getDeclaredField(title + num + suffix)
					.getInt(R.drawable.icon_256x256);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		if (i == null)
			i = porn;
		return i;
	}
}
