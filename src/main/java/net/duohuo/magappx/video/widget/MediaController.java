/*
 * Builds a bottom bar in code and implements the PLDroid IMediaController hooks so the player can
 * show, hide and query it. The seek bar works on a fixed 1000-step scale, converted to and from
 * the player's duration in the seek listener and updateProgress. show makes the bar visible,
 * starts the repeating progressTask if it is not running and re-arms the three-second hideTask; a
 * tap on the anchor view toggles show and hide. The updating flag keeps progressTask running every
 * 500 ms until onDetachedFromWindow clears it.
 */
package net.duohuo.magappx.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.TimerUtils;

/**
 * The playback controls over a PLDroid video view: play/pause, a seek bar (its own, or one the
 * screen hands over with setBar) and the played and total time. Shown on a tap of the video,
 * hidden again after three seconds; start() keeps the progress moving while the video plays.
 */
public class MediaController extends FrameLayout implements IMediaController {

    /**
     * Called when the bar goes from hidden to shown, not on every show call.
     */
    public interface OnShownListener {
        void onShown();
    }

    private static final int HIDE_DELAY = 3000;
    /**
     * Null until setMediaPlayer; every use checks for it.
     */
    private MediaPlayerControl player;
    /**
     * Replaced by setBar; the built-in bar stays in the layout but is no longer updated.
     */
    private SeekBar seekBar;
    private final ImageButton pauseButton;
    private final TextView currentTimeV;
    private final TextView endTimeV;
    private final View bar;
    private boolean showing;
    /**
     * True while the user drags, so updateProgress does not move the thumb under the finger.
     */
    private boolean dragging;
    /**
     * Stops a second progressTask loop from starting, and ends the loop once cleared.
     */
    private boolean updating;
    private OnShownListener onShownListener;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting is what ends the loop.
            if (!updating) {
                return;
            }
            updateProgress();
            postDelayed(this, 500);
        }
    };

    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser && player != null) {
                // Shows the time under the thumb while dragging. Example: duration 200000 ms and
                // progress 250 give 200000*250/1000/1000 = 50 seconds.
                currentTimeV.setText(TimerUtils.getTime((int) (player.getDuration() * progress / 1000 / 1000)));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            dragging = true;
            // Keeps the bar up for the whole drag.
            removeCallbacks(hideTask);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            dragging = false;
            if (player != null) {
                // Seeks to duration * progress / 1000 ms, e.g. 200000 and 250 give 50000 ms; show
                // then re-arms the hide timer.
                player.seekTo(player.getDuration() * seekBar.getProgress() / 1000);
            }
            show();
        }
    };

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout line = new LinearLayout(context);
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setBackgroundColor(0x66000000);
        pauseButton = new ImageButton(context);
        pauseButton.setBackgroundColor(Color.TRANSPARENT);
        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                updatePausePlay();
                show();
            }
        });
        currentTimeV = new TextView(context);
        currentTimeV.setTextColor(Color.WHITE);
        endTimeV = new TextView(context);
        endTimeV.setTextColor(Color.WHITE);
        seekBar = new SeekBar(context);
        // Progress is kept in thousandths of the duration.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(seekListener);
        line.addView(pauseButton);
        line.addView(currentTimeV);
        // The seek bar takes all width left by the button and the two time labels.
        line.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        line.addView(endTimeV);
        bar = line;
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Hidden until the first show.
        bar.setVisibility(GONE);
    }

    public void setOnShownListener(OnShownListener onShownListener) {
        this.onShownListener = onShownListener;
    }

    /**
     * Progress is shown on the given bar (the screen's own), and dragging it seeks.
     */
    public void setBar(SeekBar seekBar) {
        this.seekBar = seekBar;
        // The given bar gets the same 1000-step scale and listener as the built-in one.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(seekListener);
    }

    /**
     * Keeps the progress moving until the view is detached.
     */
    public void start() {
        // updating is set before posting because progressTask stops at once when it is false;
        // removing first keeps a second loop from starting.
        updating = true;
        removeCallbacks(progressTask);
        post(progressTask);
    }

    private void updateProgress() {
        if (player == null || dragging) {
            return;
        }
        long duration = player.getDuration();
        long position = player.getCurrentPosition();
        // A zero or unknown duration leaves the thumb where it is instead of dividing by zero.
        // Example: position 30000 of 120000 ms sets 250.
        if (duration > 0) {
            seekBar.setProgress((int) (1000 * position / duration));
        }
        // Buffer percent, 0 to 100, scaled by 10 to the 1000-step bar.
        seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        currentTimeV.setText(TimerUtils.getTime((int) (position / 1000)));
        endTimeV.setText(TimerUtils.getTime((int) (duration / 1000)));
    }

    private void updatePausePlay() {
        boolean playing = player != null && player.isPlaying();
        pauseButton.setImageResource(playing ? R.drawable.video_pause : R.drawable.video_play);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        updatePausePlay();
    }

    @Override
    public void show() {
        // The listener fires only on the hidden-to-shown change.
        if (!showing) {
            showing = true;
            bar.setVisibility(VISIBLE);
            if (onShownListener != null) {
                onShownListener.onShown();
            }
        }
        updatePausePlay();
        updateProgress();
        // Starts the progress loop if none is running.
        if (!updating) {
            post(progressTask);
            updating = true;
        }
        // Each call restarts the three-second countdown.
        removeCallbacks(hideTask);
        postDelayed(hideTask, HIDE_DELAY);
    }

    @Override
    public void hide() {
        showing = false;
        bar.setVisibility(GONE);
        removeCallbacks(hideTask);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void setAnchorView(View view) {
        // Replaces any click listener the anchor view had.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showing) {
                    hide();
                } else {
                    show();
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the progress loop and cancels pending tasks once the view leaves the window; show
        // or start restarts the loop.
        updating = false;
        removeCallbacks(progressTask);
        removeCallbacks(hideTask);
    }
}
