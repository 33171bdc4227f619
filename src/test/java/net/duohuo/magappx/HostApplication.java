package net.duohuo.magappx;

import com.facebook.soloader.SoLoader;

/**
 * The app as its host, Robolectric, starts it: on the JVM there is no folder of native libraries,
 * so SoLoader is told so before MajiaApplication initialises Fresco.
 */
public class HostApplication extends MajiaApplication {

    @Override
    public void onCreate() {
        // Must come before super.onCreate(), where Fresco is initialised.
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
