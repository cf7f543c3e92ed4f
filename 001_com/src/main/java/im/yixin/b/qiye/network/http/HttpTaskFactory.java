/*
 * Builds the concrete HTTP task for a transaction by switching on the transaction's getWhat()
 * value. Callers get null when the transaction is null or when its value matches none of the three
 * cases.
 */
package im.yixin.b.qiye.network.http;

import im.yixin.b.qiye.network.http.task.HttpTask;
import im.yixin.b.qiye.network.http.task.HttpsOKForPostTask;
import im.yixin.b.qiye.network.http.task.HttpsOkForGetTask;
import im.yixin.b.qiye.network.http.task.NetEaseEmailHttpOKForPostTask;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.b.qiye.network.http.trans.base.NetEaseEmailHttpTrans;

/**
 * HttpTaskFactory.java
 *
 * <pre>
 *  Http请求任务创建工厂类
 * </pre>
 */

public class HttpTaskFactory {

	public static HttpTask create(HttpTrans trans) {
		// 参数非法验证及初始化
		if (trans == null) {
			return null;
		}

		HttpTask httpTask = null;

		// Each case casts the transaction, so a value of 1000 or 2000 requires an FNHttpsTrans and
		// 91000 requires a NetEaseEmailHttpTrans; otherwise a ClassCastException is thrown.
		switch (trans.getWhat()) {
		case 1000: // GET
			httpTask = new HttpsOkForGetTask((FNHttpsTrans) trans);
			break;
		case 2000: // POST
			httpTask = new HttpsOKForPostTask((FNHttpsTrans) trans);
			break;
		case 91000: // 邮箱POST
			httpTask = new NetEaseEmailHttpOKForPostTask((NetEaseEmailHttpTrans) trans);
			break;
		default:
			break;
		}

		return httpTask;
	}
}
