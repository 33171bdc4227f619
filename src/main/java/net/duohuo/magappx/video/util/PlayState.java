/*
 * Integer state codes numbered 0 through 9 with no gaps or repeats, kept as plain constants so
 * callers can compare or switch on them.
 */
package net.duohuo.magappx.video.util;

public class PlayState {

    // 无状态
    public static final int STATE_NONE = 0x0000;

    /**
     * 0x001 is just 1; the number of hex digits does not change a value.
     */
    public static final int STATE_PLAY = 0x001;

    public static final int STATE_RESUME = 0x0002;

    public static final int STATE_PAUSE = 0x0003;

    public static final int STATE_STOP = 0x0004;

    public static final int STATE_CANCEL = 0x0005;

    // 预览帧
    public static final int STATE_PREVIEW_AT_TIME = 0x0006;

    public static final int STATE_CUT = 0x0007;

    public static final int STATE_GENERATE = 0x0008;

    public static final int STATE_TIME_EFFECT = 0x0009;

}
