package net.duohuo.magapp;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "net.duohuo.magapp.cct";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "flavor";
    public static final int VERSION_CODE = 175;
    public static final String VERSION_NAME = "4.2.7";

    public static final String appUrlBase = "http://app.portal.example/";
    public static final String applicationId = "net.duohuo.magapp.cct";
    public static final Boolean circleIndexFind = false;
    public static final Boolean omipay = false;
    public static final Boolean foreignMarket = false;
}
