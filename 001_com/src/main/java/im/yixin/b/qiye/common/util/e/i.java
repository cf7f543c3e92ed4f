package im.yixin.b.qiye.common.util.e;

import android.content.Context;

import im.yixin.b.qiye.common.util.toast.ToastUtil;

/**
 * A short message to the user (toast).
 */
public class i {
    public static void a(Context context, String msg) {
        ToastUtil.show(context, msg);
    }
}
