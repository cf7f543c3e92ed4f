/*
 * Extends the app result codes with codes returned by the web server and gives each one Chinese
 * user-facing text. hint checks its own table first, and that table also rewords some local
 * failures. Any code it does not know is handed to AppHttpResCode.hint, so negative local codes
 * still get a message and fully unknown codes end up as an empty string. FNHttpResCodeUtil creates
 * one instance per code and lets a non-empty message passed to it take priority over this table.
 */
package im.yixin.b.qiye.network.http.code;

/**
 * WEB端对应的错误码
 *
 */
public class FNHttpResCode extends AppHttpResCode {
    /**
     * 参数错误
     */
    public static final int FN_ERROR_300 = 300;

    /**
     * 数据已存在
     */
    public static final int FN_ERROR_301 = 301;

    /**
     * 数据不存在
     */
    public static final int FN_ERROR_302 = 302;

    /**
     * 重定向
     */
    public static final int FN_ERROR_304 = 304;

    /**
     * 内部错误
     */
    public static final int FN_ERROR_400 = 400;

    /**
     * 无效的请求体
     */
    public static final int FN_ERROR_401 = 401;

    /**
     * 无效的命令
     */
    public static final int FN_ERROR_402 = 402;

    /**
     * 验证失败
     */
    public static final int FN_ERROR_403 = 403;

    /**
     * 参数缺失
     */
    public static final int FN_ERROR_404 = 404;

    /**
     * 自定义消息
     */
    public static final int FN_ERROR_405 = 405;

    /**
     * & 操作频繁
     */
    public static final int FN_ERROR_406 = 406;

    /**
     * & 请重新激活该账户
     */
    public static final int FN_ERROR_420 = 420;

    /**
     * & 账号已存在 请直接登录
     */
    public static final int FN_ERROR_421 = 421;

    /**
     * & 内容审核
     */
    public static final int FN_ERROR_450 = 450;

    /**
     * & 填写大陆的手机号码
     */
    public static final int FN_ERROR_470 = 470;

    /**
     * & 验证码错误
     */
    public static final int FN_ERROR_471 = 471;

    /**
     * Only passes the code through; all lookup happens in hint, so one instance describes exactly
     * one code.
     */
    public FNHttpResCode(int code) {
        super(code);
    }

    /**
     * 服务器出现错误
     */
    public static final int FN_ERROR_500 = 500;

    /**
     * 解密失败
     */
    public static final int FN_ERROR_510 = 510;

    /**
     * 无权限
     */
    public static final int FN_ERROR_1403 = 1403;

    /**
     * 内容已被删除
     */
    public static final int FN_ERROR_1404 = 1404;

    /**
     * BadRequest
     */
    public static final int FN_ERROR_1414 = 1414;

    /**
     * 未知错误
     */
    public static final int FN_ERROR_1500 = 1500;

    /**
     * 必要的包体为空
     */
    public static final int FN_ERROR_1501 = 1501;

    /**
     * Json包语法错误
     */
    public static final int FN_ERROR_1502 = 1502;

    /**
     * 必要的参数未传
     */
    public static final int FN_ERROR_1503 = 1503;

    /**
     * Json包过大解析出错
     */
    public static final int FN_ERROR_1504 = 1504;

    /**
     * A code is looked up at most twice, first here and then in the parent; for example,
     * UNKNOWN_URL (-100) has no case here and becomes "请求失败" from AppHttpResCode.
     */
    @Override
    public String hint() {
        int resCode = getCode();

        switch (resCode) {
            // HTTP_NET_FAIL and NETWORK_DISCONNECT both produce the same retry text here,
            // replacing the parent's separate "请求失败" and "网络连接失败".
            case HTTP_NET_FAIL:
                return "网络异常，请稍后再试";
            case FN_ERROR_510:
                return "解密失败";
            case FN_ERROR_1414:
                return "参数错误";
            // ERROR_AUTH and SYSTEM_TIMEOUT are local codes reworded here, while ERROR_ADDRESS and
            // HTTP_DATA_FORMAT_FAIL keep the parent's wording.
            case ERROR_AUTH:
                return "无权访问";
            case SYSTEM_TIMEOUT:
                return "服务器超时，请确保网络连接正常";
            case NETWORK_DISCONNECT:
                return "网络异常，请稍后再试";
            case FN_ERROR_300:
                return "参数错误";
            case FN_ERROR_301:
                return "数据已存在";
            case FN_ERROR_302:
                return "数据不存在";
            case FN_ERROR_400:
                return "内部错误";
            case FN_ERROR_401:
                return "无效的请求体";
            case FN_ERROR_402:
                return "无效的命令";
            case FN_ERROR_403:
                return "验证失败";
            case FN_ERROR_404:
                return "参数缺失";
            // Code 405 returns this literal label text; a non-empty message given to
            // FNHttpResCodeUtil is returned before this point is reached.
            case FN_ERROR_405:
                return "自定义消息";
            case FN_ERROR_406:
                return "操作频繁";
            case FN_ERROR_420:
                return "请重新激活该账户";
            case FN_ERROR_421:
                return "账号已存在，请直接登录";
            case FN_ERROR_470:
                return "请填写正确的中国大陆手机号码";
            case FN_ERROR_471:
                return "验证码错误，请确认收到的验证码";
            case FN_ERROR_1403:
                return "操作无权限";
            case FN_ERROR_1404:
                return "内容已被删除";
            case FN_ERROR_1500:
                return "未知错误";
            case FN_ERROR_1501:
                return "必要的包体为空";
            case FN_ERROR_1502:
                return "Json包语法错误";
            case FN_ERROR_1503:
                return "必要的参数未传";
            case FN_ERROR_1504:
                return "Json包过大解析出错";
            // Codes that have a constant but no case here, such as FN_ERROR_304 and FN_ERROR_450,
            // reach the parent and yield an empty string.
            default:
                return super.hint();
        }
    }
}
