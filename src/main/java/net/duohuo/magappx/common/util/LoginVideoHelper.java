/*
 * Copies the login background video from assets into the app's files directory when the copy is
 * missing or the app version stored in AppPreference differs. After a successful copy it saves the
 * current version, and it then publishes the file's path in a static field.
 */
package net.duohuo.magappx.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import net.duohuo.core.ioc.Ioc;

/**
 * The login page's background video: shipped in assets (login_bg.mp4), copied once per app
 * version to a file the video view can play.
 */
public class LoginVideoHelper {

    public static final String ASSET = "login_bg.mp4";

    /**
     * Stays null until copyVideo finishes a copy or finds a current one; a failed copy leaves it
     * unset.
     */
    public static String loginbgVideoPath;

    public static void copyVideo() {
        File file = new File(Ioc.getApplicationContext().getFilesDir(), ASSET);
        AppPreference preference = Ioc.get(AppPreference.class);
        int version = 0;
        try {
            // If the lookup throws, version stays 0, and 0 is what gets compared with the stored
            // version.
            version = Ioc.getApplicationContext().getPackageManager().getPackageInfo(Ioc.getApplicationContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        if (!file.exists() || preference.loginBgVideoVersion != version) {
            try {
                InputStream in = Ioc.getApplicationContext().getAssets().open(ASSET);
                FileOutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                out.close();
                in.close();
                // The version is saved only after a full copy, so an interrupted copy is retried
                // on the next call.
                preference.loginBgVideoVersion = version;
                preference.commit();
            } catch (Exception e) {
                // On any failure the method returns before the path is set.
                return;
            }
        }
        loginbgVideoPath = file.getAbsolutePath();
    }
}
