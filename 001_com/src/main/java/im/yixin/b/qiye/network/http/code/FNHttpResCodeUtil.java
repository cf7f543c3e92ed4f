/*
 * Resolves the text to show for a failed request from an action number, a result code and an
 * optional message already carried by the response. Every entry point returns a non-empty given
 * message unchanged. Otherwise a hint class supplies text for the code, and code 406 is reworded
 * per action. The four-argument variants also return a caller default when no text results.
 */
package im.yixin.b.qiye.network.http.code;

import android.text.TextUtils;

/**
 * 对应错误码的处理过程
 *
 */
public class FNHttpResCodeUtil {

    /**
     * Unlike the other entry points, this one keeps the plain FNHttpResCode text for 406 unless
     * the action is one of the five listed below. For example, action 2070 with code 406 gives
     * "操作频繁" here.
     */
    public static String getHint(int action, int resCode, String hintMsg) {
        if (!TextUtils.isEmpty(hintMsg)) {
            return hintMsg;
        }

        String errorHint = "";
        // Only action 2016 uses FNUpgradeResCode. Its hint delegates unchanged, so both branches
        // yield the same text for any code.
        if (action == 2016) {
            FNUpgradeResCode fnHttpResCode = new FNUpgradeResCode(resCode);
            errorHint = fnHttpResCode.hint();
        } else {
            FNHttpResCode fnHttpResCode = new FNHttpResCode(resCode);
            errorHint = fnHttpResCode.hint();
        }
        switch (action) {
            case 2004:
                if (resCode == FNHttpResCode.FN_ERROR_406) {
                    errorHint = "错误次数过多，请稍后尝试";
                }
                break;
            case 2005:
                if (resCode == FNHttpResCode.FN_ERROR_406) {
                    errorHint = "操作频繁";
                }
                break;
            case 2002:
                if (resCode == FNHttpResCode.FN_ERROR_406) {
                    errorHint = "操作频繁";
                }
                break;
            case 2012:
                if (resCode == FNHttpResCode.FN_ERROR_406) {
                    errorHint = "错误次数过多，请稍后尝试";
                }
                break;
            case 2024:
                if (resCode == FNHttpResCode.FN_ERROR_406) {
                    errorHint = "错误次数过多，请稍后尝试";
                }
                break;
        }

        return errorHint;
    }

    public static String getHint(int action, int resCode, String hintMsg, String defaultHint) {
        // A 406 for an action not handled in hint_406 yields null, which TextUtils.isEmpty treats
        // as empty, so defaultHint is returned.
        String httpResultHint = getHttpResCode(action, resCode, hintMsg, new FNHttpResCode(resCode));
        return TextUtils.isEmpty(httpResultHint) ? defaultHint : httpResultHint;
    }

    public static String getTSHint(int action, int resCode, String hintMsg, String defaultHint) {
        // Same flow as the variant above, except that codes 1500 and 1404 use FNTSHttpResCode's
        // wording.
        FNTSHttpResCode tsHttpResult = new FNTSHttpResCode(resCode);
        String httpResultHint = getHttpResCode(action, resCode, hintMsg, tsHttpResult);
        return TextUtils.isEmpty(httpResultHint) ? defaultHint : httpResultHint;
    }

    private static String getHttpResCode(int action, int resCode, String hintMsg, FNHttpResCode fnResCode) {
        if (!TextUtils.isEmpty(hintMsg)) {
            return hintMsg;
        }
        String errorHint = "";
        // The method is private and both callers in this class pass a non-null instance, so this
        // fallback is not reached from them.
        if (fnResCode == null) {
            FNHttpResCode fnHttpResCode = new FNHttpResCode(resCode);
            errorHint = fnHttpResCode.hint();
        } else {
            errorHint = fnResCode.hint();
        }

        if (resCode == FNHttpResCode.FN_ERROR_406) {
            errorHint = hint_406(action);
        }
        return errorHint;
    }

    /**
     * Same resolution as the four-argument getHint but always using FNHttpResCode; for example,
     * action 2002 with code 406 and no response message returns "操作频繁".
     */
    public static String getError(int action, int resCode, String responseMsg, String defaultMsg) {
        if (!TextUtils.isEmpty(responseMsg)) {
            return responseMsg;
        }
        FNHttpResCode fnHttpResCode = new FNHttpResCode(resCode);
        String errorHint = fnHttpResCode.hint();

        if (resCode == FNHttpResCode.FN_ERROR_406) {
            errorHint = hint_406(action);
        }
        return TextUtils.isEmpty(errorHint) ? defaultMsg : errorHint;
    }

    /**
     * Returns null for any action not listed, so for code 406 the caller's default, or an empty
     * result, replaces the generic "操作频繁".
     */
    private static String hint_406(int action) {
        String errorHint = null;
        switch (action) {
            case 2004:
            case 2012:
            case 2024:
                errorHint = "错误次数过多，请稍后尝试";
                break;
            case 2005:
            case 2002:
                errorHint = "操作频繁";
                break;
            case 2070:
                errorHint = "验证码请求频繁";
                break;
        }
        return errorHint;
    }
}
