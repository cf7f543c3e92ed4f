/*
 * Push receiver built on XGPushBaseReceiver, in which only the notification-clicked and
 * notification-shown callbacks do any work. A click is logged. A shown notification is logged,
 * then passed with its activity to the handler held in the companion. When that handler returns
 * params, the display-type handler runs before the remove-flag handler. The companion also holds
 * integer codes for message types and for where a push came from.
 */
package com.tencent.wemeet.app.push

import android.content.Context

import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import com.tencent.wemeet.sdk.push.handler.IMessageReceiveHandler
import com.tencent.wemeet.sdk.push.handler.MessageDisplayTypeHandler
import com.tencent.wemeet.sdk.push.handler.MessageRemoveFlagHandler
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Tpush消息接收器
 */
class MessageReceiver : XGPushBaseReceiver() {
    // 注册结果
    override fun onRegisterResult(context: Context?, errorCode: Int, arg2: XGPushRegisterResult?) {

    }

    // 取消注册结果
    override fun onUnregisterResult(context: Context?, errorCode: Int) {

    }

    // 设置标签结果
    override fun onSetTagResult(context: Context?, errorCode: Int, tagName: String?) {

    }

    // 删除标签结果
    override fun onDeleteTagResult(context: Context?, errorCode: Int, tagName: String?) {

    }

    // 点击通知回调
    override fun onNotificationClickedResult(arg0: Context?, message: XGPushClickedResult?) {
        // A click only logs the message's string form; no handler is called.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onNotificationClickedResult-->$message", null, "unknown_file", "unknown_method", 0)
    }

    // 显示消息回调
    override fun onNotificationShowedResult(context: Context, message: XGPushShowedResult?) {
        // If message is null, the safe call puts "null" into the log text instead of throwing.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onNotificationShowedResult-->${message?.activity}", null, "unknown_file", "unknown_method", 0)
        // params is null when no handler is installed or when the handler returns null; the
        // activity passed can also be null.
        val params = messageReceiveHandler?.onNotificationShowedResult(context, message?.activity, message)
        // Both handlers need params and a non-null message, so nothing more happens if either is
        // missing; display handling runs before removal of flags.
        if (params != null && message != null) {
            MessageDisplayTypeHandler.handleMessage(context, params, message)
            MessageRemoveFlagHandler.handleMessage(params, message)
        }
    }

    /**
     * Pass-through text messages are received and dropped.
     */
    override fun onTextMessage(arg0: Context?, message: XGPushTextMessage?) {
    }

    /**
     * Account, attribute and tag-query results are accepted with empty bodies, like the
     * registration and tag callbacks above.
     */
    override fun onSetAccountResult(context: Context?, errorCode: Int, accountName: String?) {
    }

    override fun onDeleteAccountResult(context: Context?, errorCode: Int, accountName: String?) {
    }

    override fun onSetAttributeResult(context: Context?, errorCode: Int, attributeKey: String?) {
    }

    override fun onDeleteAttributeResult(context: Context?, errorCode: Int, attributeKey: String?) {
    }

    override fun onQueryTagsResult(context: Context?, errCode: Int, errkey: String?, tagName: String?) {

    }

    /**
     * Message type codes run from 0 (default) to 6, and source codes from 0 (not yet classified)
     * to 2, so 0 is the fallback in both sets.
     */
    companion object {
        private const val TAG = "MessageReceiver"
        /**
         * Internal, so code in the same module can install it; while it is null, shown
         * notifications are only logged.
         */
        internal var messageReceiveHandler: IMessageReceiveHandler? = null

        // 默认推送消息
        const val TYPE_DEFAULT = 0;

        // 会前提醒
        const val MEETING_REMINDER_MESSAGE = 1
        // 消息中心
        const val MESSAGE_CENTER = 2

        // 消息中心详情页
        const val MESSAGE_CENTER_DETAIL = 3;

        // 等候室已通过
        const val MESSAGE_WAITING_ROOM_GRANTED = 4;

        // 消息中心V2
        const val MESSAGE_CENTER_V2 = 5;

        // 消息离线铃声
        const val MESSAGE_OFFLINE_RING = 6;

        // 推送消息默认值，还没处理是否为后台推送消息
        const val NOT_BACKGROUND = 0;

        // 后台消息
        const val FROM_BACKGROUND = 1;

        // pgc cms 推送
        const val FROM_PGC_CMS = 2;
    }
}
