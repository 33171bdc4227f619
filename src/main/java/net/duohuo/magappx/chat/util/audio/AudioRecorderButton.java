/*
 * Push-to-talk button that records microphone audio as AMR-NB into a new file in the app cache
 * directory. A touch down starts the recorder and the recording dialog. Moves switch the cancel
 * state as the finger goes above or back below the threshold. An up or cancel event stops the
 * recorder and then either deletes the file or passes its length and path to the listener. A
 * non-null recorder marks a running recording, and both the move handling and finish check it.
 */
package net.duohuo.magappx.chat.util.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;

/**
 * Hold to record a voice message: pressing starts the recorder, sliding up far enough and letting
 * go cancels, letting go otherwise finishes; a record under one second is dropped as too short.
 */
public class AudioRecorderButton extends Button {

    /**
     * Pixels above the button's top edge. A move at y = -120 is past this distance and asks to
     * cancel; a move at y = -80 is not.
     */
    private static final int CANCEL_DISTANCE = 100;

    DialogManager dialogManager;
    MediaRecorder recorder;
    File file;
    long startTime;
    boolean cancel;
    AudioFinishRecorderListener listener;

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                break;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    boolean wantCancel = event.getY() < -CANCEL_DISTANCE;
                    // The dialog and the label change only when the state flips, so repeated moves
                    // on the same side do nothing.
                    if (wantCancel != cancel) {
                        cancel = wantCancel;
                        if (cancel) {
                            dialogManager.wantToCancel();
                            setText("松开手指，取消发送");
                        } else {
                            dialogManager.recording();
                            setText("松开 结束");
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finish();
                break;
        }
        return true;
    }

    private void start() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(getContext());
        }
        cancel = false;
        // The timestamp in the name gives each recording its own file.
        file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            release();
            return;
        }
        startTime = System.currentTimeMillis();
        dialogManager.showRecordingDialog();
        setText("松开 结束");
    }

    private void finish() {
        setText("按住 说话");
        if (recorder == null) {
            return;
        }
        // Measured before stop. For example, 950 ms gives 0.95, which the check below treats as
        // too short.
        float seconds = (System.currentTimeMillis() - startTime) / 1000f;
        try {
            recorder.stop();
        } catch (Exception e) {
            cancel = true;
        }
        release();
        if (cancel) {
            dialogManager.dismissDialog();
            file.delete();
        } else if (seconds < 1) {
            dialogManager.tooShort();
            dialogManager.dismissDialog();
            file.delete();
        } else {
            dialogManager.dismissDialog();
            if (listener != null) {
                listener.onFinish(seconds, file.getAbsolutePath());
            }
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }
}
