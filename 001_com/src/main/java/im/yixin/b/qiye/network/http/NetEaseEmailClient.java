/*
 * Static entry points for the mail API requests: each builder creates its transaction, passes it
 * to send, and returns that same transaction object to the caller. send is the single gate to the
 * network layer. With no connection it marks the transaction as failed and dispatches the result
 * event at once; otherwise it queues the transaction on the shared HttpTaskManager, which cancel
 * later uses to find it.
 */
package im.yixin.b.qiye.network.http;

import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.network.http.code.AppHttpResCode;
import im.yixin.b.qiye.network.http.task.HttpTask;
import im.yixin.b.qiye.network.http.task.HttpTaskManager;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.b.qiye.network.http.trans.base.NetEaseEmailHttpTrans;
import im.yixin.b.qiye.network.http.trans.email.GetComposeIdTrans;
import im.yixin.b.qiye.network.http.trans.email.InitForwardEmailTrans;
import im.yixin.b.qiye.network.http.trans.email.InitReplyEmailTrans;
import im.yixin.b.qiye.network.http.trans.email.SendEmailTrans;

/**
 * @desc 网易邮箱API操作入口
 * 
 */
public class NetEaseEmailClient {

	/**
	 * 获取composeID
	 * 
	 * @return
	 */
	public static NetEaseEmailHttpTrans getComposeId() {
		GetComposeIdTrans trans = new GetComposeIdTrans();
		send(trans);
		// Returned even when send found no network, so the caller always gets a transaction whose
		// result code can be checked.
		return trans;
	}
	
	/**
	 * @desc 发送邮件
	 *
	 * @param extras 发送邮件参数
	 * @return
	 */
	public static SendEmailTrans sendEmail(String extras) {
		SendEmailTrans trans = new SendEmailTrans(extras);
		send(trans);
		return trans;
	}
	
	/**
	 * @desc 初始化回复邮件数据
	 *
	 * @param extras 回复邮件参数
	 * @return
	 */
	public static InitReplyEmailTrans initReplyEmail(String extras) {
		InitReplyEmailTrans trans = new InitReplyEmailTrans(extras);
		send(trans);
		return trans;
	}
	
	/**
	 * @desc 初始化转发邮件数据
	 *
	 * @param extras 转发邮件参数
	 * @return
	 */
	public static InitForwardEmailTrans initForwardEmail(String extras) {
		InitForwardEmailTrans trans = new InitForwardEmailTrans(extras);
		send(trans);
		return trans;
	}
	
	/**
	 * @desc 发送trans
	 *
	 * @param trans
	 * @return
	 */
	public static HttpTask send(NetEaseEmailHttpTrans trans) {
		// 网络类型校验
		if (!NetworkUtils.isNetworkConnected(AccountHelper.getContext())) { // 无网络
			// The result code is set before dispatching so that listeners of the event see
			// NETWORK_DISCONNECT rather than an unset result.
			trans.setResCode(AppHttpResCode.NETWORK_DISCONNECT);
			EventDispatcher.dispatch(trans.toRemote(), false);
			return null;
		} else { // 有网络
			return HttpTaskManager.getInstance().reqHttpTask(trans);
		}
	}

	/**
	 * 取消请求
	 *
	 * @param trans
	 */
	public static void cancel(HttpTrans trans) {
		// Cancellation goes through the same manager instance that send queued the task on, with
		// the transaction itself as the lookup key.
		HttpTaskManager.getInstance().cancelTaskForKey(trans);
	}
}
