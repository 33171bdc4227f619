/*
 * Declares the dialogs, progress spinners and toasts the app asks for; IocContainer serves it with
 * DialogImpl unless it is rebound.
 */
package net.duohuo.core.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;

/**
 * The app's dialogs, progress spinners and toasts.
 */
public interface IDialog {

	Dialog showDialog(Context context, String title, String content, DialogCallBack callBack);

	Dialog showDialog(Context context, String title, String content, String negative, String positive,
			DialogCallBack callBack);

	/**
	 * Returns the shown fragment, which callers keep so they can dismiss the spinner later.
	 */
	DialogFragment showProgress(Context context, String msg);

	void showToastShort(Context context, String msg);

	void showToastLong(Context context, String msg);
}
