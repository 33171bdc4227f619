package net.duohuo.magappx.video.util;

import android.os.Environment;

import net.duohuo.core.util.FileUtil;

/**
 * Where the video screens keep their files: shot and edited videos under the app's movies dir
 * (the settings screen clears it), player screenshots under its pictures dir.
 */
public class Config {
    /**
     * Both directories end with "/" so file names are appended straight on. The values are fixed
     * once, when the class loads.
     */
    public static final String VIDEO_STORAGE_DIR = FileUtil.getVideoDir().getAbsolutePath() + "/";
    public static final String EDITED_FILE_PATH = VIDEO_STORAGE_DIR + "edited.mp4";
    public static final String DEFAULT_CACHE_DIR_PATH = FileUtil.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/";
}
