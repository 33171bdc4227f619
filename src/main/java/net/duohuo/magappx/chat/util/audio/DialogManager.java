/*
 * Shows a recording-status dialog for voice input and switches its icon and label between the
 * recording, cancel and too-short states. showRecordingDialog must run first, because every other
 * method checks that mDialog exists and is showing and otherwise does nothing. wantToCancel,
 * recording and updateVoiceLevel share cancelShown, so volume updates do not replace the cancel
 * icon.
 */
package net.duohuo.magappx.chat.util.audio;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.magapp.R;

public class DialogManager
{
	private Dialog mDialog;
	private ImageView mIcon;
	private TextView mLable;

	private Context mContext;

	private boolean cancelShown;
	/**
	 * Seven volume icons, indexed 0 to 6 by updateVoiceLevel.
	 */
	private int[] micImages;
	public DialogManager(Context context)
	{
		mContext = context;
		micImages = new int[]{R.drawable.toast_vioce_record_1,R.drawable.toast_vioce_record_2,R.drawable.toast_vioce_record_3
				,R.drawable.toast_vioce_record_4,R.drawable.toast_vioce_record_5,R.drawable.toast_vioce_record_6,R.drawable.toast_vioce_record_7};
	}

	public void showRecordingDialog()
	{
		// Each call builds a new dialog and new view references, so mIcon and mLable always point
		// into the current dialog.
		mDialog = new Dialog(mContext, R.style.AudioDialog);
		// 用Inflater加载dialog_recorder.xml定义的布局
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_recorder, null);
		mDialog.setContentView(view);

		mIcon = (ImageView) view.findViewById(R.id.id_recorder_dialog_icon);
		mLable = (TextView) view.findViewById(R.id.id_recorder_dialog_label);

		mDialog.show();
		cancelShown = false;
	}

	/**
	 * 录音中...
	 */
	public void recording()
	{
		if (mDialog != null && mDialog.isShowing())
		{
			cancelShown = false;
			mIcon.setVisibility(View.VISIBLE);
			mLable.setVisibility(View.VISIBLE);

			mIcon.setImageResource(R.drawable.toast_vioce_record);
			mLable.setBackgroundColor(Color.TRANSPARENT);
			mLable.setText("手指上滑，取消发送");
		}
	}

	/**
	 * 想要取消
	 */
	public void wantToCancel()
	{
		if (mDialog != null && mDialog.isShowing())
		{
			cancelShown = true;
			mIcon.setVisibility(View.VISIBLE);
			mLable.setVisibility(View.VISIBLE);

			mIcon.setImageResource(R.drawable.toast_vioce_cancel);
			mLable.setBackgroundColor(Color.RED);
			mLable.setText("松开手指，取消发送");
		}
	}

	/**
	 * 时间过短
	 */
	public void tooShort()
	{
		if (mDialog != null && mDialog.isShowing())
		{
			mIcon.setVisibility(View.VISIBLE);
			mLable.setVisibility(View.VISIBLE);

			mIcon.setImageResource(R.drawable.voice_to_short);
			// The label background keeps whatever recording or wantToCancel last set, and
			// cancelShown is left unchanged.
			mLable.setText("录音时间过短");
		}
	}

	/**
	 * 关闭
	 */
	public void dismissDialog()
	{
		if (mDialog != null && mDialog.isShowing())
		{
			mDialog.dismiss();
			// Clearing the reference turns later state calls into no-ops until showRecordingDialog
			// builds a new dialog.
			mDialog = null;
		}
	}

	/**
	 * 根据音量等级更新图标，取消状态下不更换
	 */
	public void updateVoiceLevel(int level)
	{
		if (mDialog != null && mDialog.isShowing())
		{
			// Doubles the level and caps it at 6, the last index of micImages: level 2 gives index
			// 4, and level 5 gives 10, which is capped to 6.
			int voiceLevel = level*2;
			if (voiceLevel > 6) voiceLevel = 6;
			// While cancelShown is set the cancel icon stays up, so volume updates don't overwrite it.
			if (!cancelShown) {
				mIcon.setImageResource(micImages[voiceLevel]);
			}
			
			mIcon.setVisibility(View.VISIBLE);
			mLable.setVisibility(View.VISIBLE);
		}
	}
}
