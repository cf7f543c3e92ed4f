/*
 * Response codes for SDK results: 200 is success, -200 is error.
 */
package im.yixin.b.qiye.nim;

/**
 * 网易sdk返回响应码
 */
public class AppNimCode {

    public static final int SUCCESS = 200;

    public static final int ERROR = -200;
}
