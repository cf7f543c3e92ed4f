/*
 * Reacts to a push notification being shown. It returns null unless the app is initialized, and
 * cancels every notification when push is disabled for the app. Otherwise it parses the
 * notification URI into PushParams and into a Variant map, which it enriches with decoded custom
 * data, url, scheme and click=false. Depending on push type and source, it forwards the map to the
 * application view model on the main thread, cancels the shown notification, or records a
 * statistic. The parsed PushParams is returned, or null when the URI is empty or its integer
 * parameters fail to parse.
 */
package com.tencent.wemeet.sdk.push

import android.content.Context
import android.net.Uri

import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationState
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.push.handler.IMessageReceiveHandler
import com.tencent.wemeet.sdk.util.AppUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object PushMessageReceiveHandler : IMessageReceiveHandler {
    override fun onNotificationShowedResult(context: Context, uriString: String?, xgPushShowedResult: Any?): PushParams?  {
        if (!AppInitializer.isInitialized) return null
        if (!AppInitializer.isPushEnableForApp) {
            PushController.pushImpl.cancelAllNotifaction(context)
            return null
        }

        if (uriString.isNullOrEmpty()) return null
        val uri = try {
            Uri.parse(uriString)
        } catch (e: Exception) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "parse uri error null Exception:${e.message}", null,
                    "unknown_file", "unknown_method", 0)
            return null
        }

        var result: PushParams? = null
        // The callback runs synchronously inside parsePushParam, so result is assigned before the
        // return below. An exception thrown later in this block is caught and logged by
        // parsePushParam, leaving result already set.
        parsePushParam(uri) { pushParams  ->
            result = pushParams
            LoggerHolder.log(6, LogTag.DEFAULT.name, "pushParams = $pushParams", null,
                    "unknown_file", "unknown_method", 0)

            val (pushType, pushFrom, _, _, _) = pushParams
            val variantMap = pushParams.toVariant()
            // An empty map is stored when custom_data is absent, blank or not decodable, so the
            // asMap lookups below still find a map.
            variantMap.set("custom_data", parsePushDataByQueryKey(uri))
            variantMap.set("url", uri.getQueryParameter("url") ?: "")
            variantMap.set("scheme", uri.getQueryParameter("scheme") ?: "")
            variantMap.set("click", false)

            when {
                // type == 1是新的会议消息中心推送
                pushType == 1 && pushFrom == 1 -> {
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "handle Application_kActionRouter --> map:$variantMap",
                            null, "unknown_file", "unknown_method", 0)
                    // 处理会议到会事件，过期则取消通知
                    val currentTime = System.currentTimeMillis()
                    var isTimeExpired = false
                    val customDataMap = variantMap["custom_data"].asMap()

                    // Without an end time in the custom data, this type is neither forwarded nor
                    // cancelled.
                    if (customDataMap.has("uint32_order_end_time")) {
                        val endTimeStr = customDataMap["uint32_order_end_time"].asString()
                            .ifEmpty { "0" }
                        // The end time is in seconds, and an empty value becomes 0, so every
                        // current time counts as expired. For example, "100" becomes 100000 ms. A
                        // non-numeric value throws here, and parsePushParam catches it.
                        val endTime = endTimeStr.toLong() * 1000
                        if (currentTime > endTime) {
                            isTimeExpired = true
                        } else if (isForeground(context)) {
                            appVmHandle(19, variantMap)
                        }
                        LoggerHolder.log(6, LogTag.DEFAULT.name,
                                "onNotificationShowedResult --> meeting is expired: $isTimeExpired", null,
                                "unknown_file", "unknown_method", 0)
                        // An expired notification is cancelled whatever the app state. A live one
                        // is cancelled only in the foreground, where it was just forwarded to the
                        // view model.
                        if (isTimeExpired || isForeground(context)) {
                            PushController.pushImpl.cancelNotificationByXGPushShowedResult(context, xgPushShowedResult)
                        }
                    }
                    Unit
                }
                // type == 3是消息中心会议明细推送
                // type == 5是消息中心纯文本推送
                pushType == 3 || pushType == 5 -> {
                    // These types are never forwarded. They are only removed when the app is in
                    // the foreground.
                    if (isForeground(context)) {
                        PushController.pushImpl.cancelNotificationByXGPushShowedResult(context, xgPushShowedResult)
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "message center detail push cancel in foreground",
                                null, "unknown_file", "unknown_method", 0)
                    }
                }
                // type == 6来电
                pushType == 6 -> {
                    // A missing custom map or invite id yields an empty string, so the statistic
                    // is still recorded.
                    val inviteId = variantMap.getMap("custom_data")?.getString("invite_id") ?: ""
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "do not handle ring notification showing: $inviteId",
                            null, "unknown_file", "unknown_method", 0)
                    // TPNS专用指标
                    Statistics.stat(
                            "ring_push_received",
                            mapOf(
                                    "invite_id" to inviteId,
                                    "ring_channel" to "tpns_online",
                                    "received_timestamp" to System.currentTimeMillis().toString()
                            )
                    )
                }
                // Only types other than 1, 3, 5 and 6 from source 1 reach this branch, and they
                // are forwarded regardless of foreground state. Type 1 from any other source falls
                // to the empty else.
                pushFrom == 1 -> {
                    appVmHandle(19, variantMap)
                }
                else -> {}
            }
        }
        return result
    }



    /**
     * Either the tracked application state or AppUtil reporting foreground is enough to count as
     * foreground.
     */
    internal fun isForeground(context: Context) = AppGlobals.applicationState == ApplicationState.FOREGROUND
            || AppUtil.isAppForeground(context)

    /**
     * The view model is reached through AppGlobals.runOnMainThread rather than on the calling
     * thread.
     */
    internal fun appVmHandle(action: Int, data: Variant.Map) =
            AppGlobals.runOnMainThread {
                AppInitializer.applicationVm.handle(action, data)
            }
}
