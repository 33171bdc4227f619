/*
 * Static timing constants for video recording: the tip display time, the maximum record time and
 * the back camera delay.
 */
package net.duohuo.magappx.video.videorecord.util;

public class VideoRecordConfig {

    public static final long CAMERA_TIP_SHOW_TIME = 3000;

    public static final int RECORD_MAX_TIME = 15;

    public static final long BACK_CAMERA_DELAY = 500;

}
