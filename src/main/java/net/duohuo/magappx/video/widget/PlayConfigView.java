/*
 * Builds a vertical list of text items, one per aspect ratio and one for mirroring, each acting on
 * the PLVideoTextureView given by setVideoView; taps before that call do nothing.
 */
package net.duohuo.magappx.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * The full-screen player's settings panel: the picture's aspect ratio and mirroring of the video
 * view set with setVideoView.
 */
public class PlayConfigView extends LinearLayout {

    /**
     * A label's position in this array is the value passed to setDisplayAspectRatio, so reordering
     * it changes which ratio a label selects.
     */
    private static final String[] RATIOS = {"原始", "适应", "铺满", "16:9", "4:3"};
    private PLVideoTextureView videoView;
    private boolean mirror;

    public PlayConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < RATIOS.length; i++) {
            // Copied into a final local so each listener keeps its own index.
            final int ratio = i;
            addItem(RATIOS[i], new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoView != null) {
                        videoView.setDisplayAspectRatio(ratio);
                    }
                }
            });
        }
        addItem("镜像", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView != null) {
                    // The mirror flag starts off and flips on each tap; it is not read from the
                    // view, and setVideoView does not apply it, so a new view gets it only on the
                    // next tap.
                    mirror = !mirror;
                    videoView.setMirror(mirror);
                }
            }
        });
    }

    private void addItem(String text, OnClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(Color.WHITE);
        // 10 dp of padding on each side, converted to pixels by display density.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(listener);
        addView(item);
    }

    public void setVideoView(PLVideoTextureView videoView) {
        this.videoView = videoView;
    }
}
