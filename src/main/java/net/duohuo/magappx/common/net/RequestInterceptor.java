package net.duohuo.magappx.common.net;

public class RequestInterceptor {
    public static String webviewAgent;
    public static String getAppAgent() { return ""; }
}
