/*
 * Shows a toast for a failed request. Successful transactions return early, and the text comes
 * from FNHttpResCodeUtil.getHint.
 */
package im.yixin.b.qiye.network.http.code;

import android.content.Context;
import android.text.TextUtils;

import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

/**
 * @desc 请求结果成功与否的提示信息统一处理
 *
 */

public class HttpResHintUtils {

	/**
	 * 请求失败的提示信息
	 *
	 * @param context
	 * @param trans
	 */
	public static void showHint(Context context, FNHttpsTrans trans) {
		if (trans.isSuccess()) {
			return;
		}

		showHint(context, trans.getAction(), trans.getResCode(), trans.getResMsg());
	}

	/**
	 * 请求失败的提示信息
	 *
	 * @param context
	 * @param action
	 * @param resCode
	 * @param msg
	 */
	public static void showHint(Context context, int action, int resCode, String msg) {
		String hintMsg = FNHttpResCodeUtil.getHint(action, resCode, msg);

		// A code with no mapped text and no response message gives an empty hint, and then no
		// toast appears.
		if (!TextUtils.isEmpty(hintMsg)) {
			ToastUtil.showToast(context, hintMsg);
		}
	}
}
