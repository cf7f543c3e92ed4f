/*
 * Result codes for the app's HTTP layer: 200 for server success and negative values for failures
 * raised on the client side. hint turns a code into user-facing text, and isLocalDefaultError
 * tells whether a code is one of these generic local failures. Subclasses override hint and fall
 * back to this one.
 */
package im.yixin.b.qiye.network.http.code;

import im.yixin.b.qiye.common.code.ResCode;

/**
 * App模块业务的Http返回码
 *
 */
public class AppHttpResCode extends ResCode {
    public AppHttpResCode(int code) {
        super(code);
    }

    /**
     * 服务器成功
     */
    public static final int SUCCESS = 200;

    /**
     * 非法URL地址
     */
    public static final int UNKNOWN_URL = -100;

    /**
     * 网络请求服务器失败
     */
    public static final int HTTP_NET_FAIL = -101;

    /**
     * 请求解析返回数据失败
     */
    public static final int HTTP_DATA_FORMAT_FAIL = -102;

    /***
     * 取消网络请求
     */
    public static final int CANCEL_NET_REQ = -103;

    /**
     * 错误的URL地址
     */
    public static final int ERROR_ADDRESS = -104;

    /**
     * 错误的AppKey
     */
    public static final int ERROR_KEY = -105;

    /**
     * 当前无可用的网络
     */
    public static final int NETWORK_DISCONNECT = -106;

    /**
     * 网络请求超时
     */
    public static final int SYSTEM_TIMEOUT = -107;

    /***
     * 权限验证失败
     */
    public static final int ERROR_AUTH = -108;

    /**
     * 请求数据过大
     */
    public static final int HTTP_DATA_TOO_LARGE = -109;

    /**
     * All the generic failures plus -1 map to "请求失败", while NETWORK_DISCONNECT and
     * HTTP_DATA_TOO_LARGE get their own text. SUCCESS, ERROR_KEY, CANCEL_NET_REQ and any unknown
     * code return an empty string, which callers treat as nothing to show.
     */
    @Override
    public String hint() {
        int resCode = getCode();

        switch (resCode) {
            case UNKNOWN_URL:
            case HTTP_NET_FAIL:
            case HTTP_DATA_FORMAT_FAIL:
            case ERROR_ADDRESS:
            case ERROR_AUTH:
            case SYSTEM_TIMEOUT:
                return "请求失败";
            case NETWORK_DISCONNECT:
                return "网络连接失败";
            case HTTP_DATA_TOO_LARGE:
                return "数据处理异常";
            case -1:
                return "请求失败";
            default:
                return "";
        }
    }

    /**
     * Accepts exactly the nine codes for which hint returns non-empty text; for example,
     * CANCEL_NET_REQ (-103) gives false.
     */
    public static boolean isLocalDefaultError(int resCode) {
        switch (resCode) {
            case ERROR_ADDRESS:
            case -1:
            case UNKNOWN_URL:
            case HTTP_NET_FAIL:
            case HTTP_DATA_FORMAT_FAIL:
            case ERROR_AUTH:
            case SYSTEM_TIMEOUT:
            case NETWORK_DISCONNECT:
            case HTTP_DATA_TOO_LARGE:
                return true;
            default:
                return false;
        }
    }
}
