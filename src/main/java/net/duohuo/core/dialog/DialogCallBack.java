package net.duohuo.core.dialog;

/**
 * Told which button closed a dialog: DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
public interface DialogCallBack {
	/**
	 * Not called when the dialog is cancelled without pressing a button.
	 */
	void onClick(int which);
}
