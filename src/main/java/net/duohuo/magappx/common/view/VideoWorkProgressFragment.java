/*
 * A dialog fragment that shows a horizontal bar, a percent label and a stop button. Progress can
 * be set before or after the view exists: the value is kept in a field and applied in
 * onCreateView. The stop tap is only passed on to the listener, so the caller decides whether to
 * stop or dismiss.
 */
package net.duohuo.magappx.common.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The progress dialog of a video being re-encoded: a bar with the percentage and a stop button
 * that goes to the stop listener.
 */
public class VideoWorkProgressFragment extends DialogFragment {
    /**
     * Last value given to setProgress; it survives until the views are created.
     */
    private int progress;
    private View.OnClickListener onClickStopListener;
    private ProgressBar progressV;
    private TextView percentV;

    public void setOnClickStopListener(View.OnClickListener onClickStopListener) {
        this.onClickStopListener = onClickStopListener;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // The views are null before onCreateView, so early calls only store the value.
        if (progressV != null) {
            progressV.setProgress(progress);
            // For 45 the label reads "45%".
            percentV.setText(progress + "%");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(48, 48, 48, 48);
        progressV = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleHorizontal);
        // With a maximum of 100, setProgress expects a percentage from 0 to 100.
        progressV.setMax(100);
        root.addView(progressV, new LinearLayout.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT));
        percentV = new TextView(getActivity());
        root.addView(percentV);
        TextView stopV = new TextView(getActivity());
        stopV.setText("停止");
        stopV.setPadding(24, 24, 24, 24);
        stopV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing; the dialog does not close itself.
                if (onClickStopListener != null) onClickStopListener.onClick(v);
            }
        });
        root.addView(stopV);
        // Shows whatever progress arrived before the views existed.
        setProgress(progress);
        return root;
    }
}
