package im.yixin.b.qiye.module.webview;

import android.content.Context;
import android.text.TextUtils;

import im.yixin.b.qiye.common.util.toast.ToastUtil;

/**
 * The web view's toast: a page's script asks for a short message ({"message": text}).
 */
public class WebViewHelper {

    public static void showToast(Context context, String params) {
        String message = JsonParseUtil.getStringFromJsonByKey(params, "message");
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(context, message);
        }
    }
}
