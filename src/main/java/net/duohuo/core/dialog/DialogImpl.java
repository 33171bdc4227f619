/*
 * Shows confirm dialogs through AlertDialog.Builder, progress spinners as a DialogFragment, and
 * toasts. Button presses go to a DialogCallBack as the platform's button constant, and the
 * progress fragment moves its dismissal onto the main thread so any thread can close it.
 */
package net.duohuo.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * IDialog on plain Android dialogs and toasts.
 */
public class DialogImpl implements IDialog {

	@Override
	public Dialog showDialog(Context context, String title, String content, DialogCallBack callBack) {
		// Uses fixed negative and positive labels, so both buttons are always shown.
		return showDialog(context, title, content, "取消", "确定", callBack);
	}

	/**
	 * An empty negative text leaves the dialog with the positive button only; null when the
	 * activity is finishing.
	 */
	@Override
	public Dialog showDialog(Context context, String title, String content, String negative, String positive,
			final DialogCallBack callBack) {
		// A closing activity cannot host a new window, so no dialog is built and the caller gets
		// null instead.
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return null;
		}
		// One listener serves both buttons: which is BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE (-2).
		// A null callBack just lets the dialog close.
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (callBack != null) {
					callBack.onClick(which);
				}
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(content);
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		if (!TextUtils.isEmpty(negative)) {
			builder.setNegativeButton(negative, listener);
		}
		builder.setPositiveButton(positive, listener);
		return builder.show();
	}

	@Override
	public DialogFragment showProgress(Context context, String msg) {
		ProgressFragment fragment = new ProgressFragment();
		Bundle args = new Bundle();
		args.putString("msg", msg);
		fragment.setArguments(args);
		// context must be an Activity or the cast throws; the fragment is added under the tag
		// "progress".
		fragment.show(((Activity) context).getFragmentManager(), "progress");
		return fragment;
	}

	@Override
	public void showToastShort(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showToastLong(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	public static class ProgressFragment extends DialogFragment {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			ProgressDialog dialog = new ProgressDialog(getActivity());
			// The message is read from the arguments, so the dialog is rebuilt with the same text
			// when the fragment is recreated.
			dialog.setMessage(getArguments().getString("msg"));
			return dialog;
		}

		/**
		 * Net dismisses from OkHttp's threads; a fragment is only touched on the main thread, or
		 * the dismissal races the show transaction there and onActivityCreated finds no dialog.
		 */
		@Override
		public void dismissAllowingStateLoss() {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					ProgressFragment.super.dismissAllowingStateLoss();
				}
			});
		}
	}
}
