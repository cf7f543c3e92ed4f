package com.sysarix.kyebaselib.net;

/**
 * Process-wide mutable settings read on every request; a change affects all later calls, with no
 * synchronization.
 */
public class NetConfig {
    private static NetUrl environment = NetUrl.UAT; //当前环境
    /**
     * When set, requests go to this URL instead of the environment's (e.g. a gateway on this machine).
     */
    private static String baseUrl;
    private static boolean isDebug = true;  //开启debug模式
    private static boolean isEncode = true; //是否对请求进行签名
    /**
     * Placeholder key; set the real one through setAppKey before the first request.
     */
    private static String appKey = "YOUR_APP_KEY"; //应用key
    private static String mediaType = "application/json; charset=utf-8"; //数据请求方式
    /**
     * An empty token still goes into the header and into the signature hash.
     */
    private static String token = ""; //请求Header中的token

    public static NetUrl getEnvironment() {
        return environment;
    }

    public static void setEnvironment(NetUrl environment) {
        NetConfig.environment = environment;
    }

    public static void setBaseUrl(String baseUrl) {
        NetConfig.baseUrl = baseUrl;
    }

    /** The URL every request posts to: the base URL if set, else the environment's. */
    public static String getUrl() {
        return baseUrl != null ? baseUrl : environment.getUrl();
    }

    public static boolean getIsDebug() {
        return isDebug;
    }

    public static void setIsDebug(boolean isDebug) {
        NetConfig.isDebug = isDebug;
    }

    public static boolean getIsEncode() {
        return isEncode;
    }

    public static void setIsEncode(boolean isEncode) {
        NetConfig.isEncode = isEncode;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setAppKey(String appKey) {
        NetConfig.appKey = appKey;
    }

    public static String getMediaType() {
        return mediaType;
    }

    public static void setMediaType(String mediaType) {
        NetConfig.mediaType = mediaType;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        NetConfig.token = token;
    }
}
