// Stand-in for com.umeng.socialize.PlatformConfig of the Umeng share SDK (not served).
package com.umeng.socialize;

/** Keeps the WeChat app id and secret; a WeChat share needs them to be set. */
public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    static boolean isWeixinConfigured() {
        return weixinId != null && weixinId.length() > 0 && weixinSecret != null && weixinSecret.length() > 0;
    }
}
