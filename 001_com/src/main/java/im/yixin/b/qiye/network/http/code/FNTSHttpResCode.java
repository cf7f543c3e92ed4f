/*
 * A variant of FNHttpResCode whose hint rewords part of the server code table and defers
 * everything else to the parent. Of its eight private codes, only two read differently from the
 * parent: 1500 becomes "其他错误" and 1404 becomes "目标对象不存在". The rest repeat the parent's text, and
 * codes such as 1504 fall through to it.
 */
package im.yixin.b.qiye.network.http.code;

/**
 * WEB端对应的错误码
 *
 */
public class FNTSHttpResCode extends FNHttpResCode {
    public FNTSHttpResCode(int code) {
        super(code);
    }

    /**
     * 解密失败
     */
    private static final int ERROR_510 = 510;

    /**
     * 无权限
     */
    private static final int ERROR_1403 = 1403;

    /**
     * 目标对象不存在
     */
    private static final int ERROR_1404 = 1404;

    /**
     * BadRequest
     */
    private static final int ERROR_1414 = 1414;

    /**
     * 其他错误
     */
    private static final int ERROR_1500 = 1500;

    /**
     * 必要的包体为空
     */
    private static final int ERROR_1501 = 1501;

    /**
     * Json包语法错误
     */
    private static final int ERROR_1502 = 1502;

    /**
     * 必要的参数未传
     */
    private static final int ERROR_1503 = 1503;

    @Override
    public String hint() {
        int resCode = getCode();

        switch (resCode) {
            case ERROR_510:
                return "解密失败";
            case ERROR_1500:
                return "其他错误";
            case ERROR_1414:
                return "参数错误";
            case ERROR_1501:
                return "必要的包体为空";
            case ERROR_1503:
                return "必要的参数未传";
            case ERROR_1403:
                return "操作无权限";
            case ERROR_1404:
                return "目标对象不存在";
            case ERROR_1502:
                return "Json包语法错误";
            default:
                // Negative local codes and codes 300 to 471 reach FNHttpResCode.hint through here,
                // so 406 still gives "操作频繁" unless FNHttpResCodeUtil rewords it.
                return super.hint();
        }
    }
}
