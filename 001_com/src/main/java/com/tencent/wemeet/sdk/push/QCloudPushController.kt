/*
 * Wraps the XGPush SDK as one push controller. init checks privacy consent and notification
 * permission, sets up vendor channels and starts an asynchronous registration. The register
 * success callback then sets the message-center tag and rebinds any stored account. Three shared
 * fields, registered, tagSet and currentUniqueId, tie these calls together: a bind made before
 * registration only stores the id, and it is replayed once registration succeeds. The remaining
 * methods pass notification cancelling, badge reset and account deletion straight to the SDK.
 */
package com.tencent.wemeet.sdk.push

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.wemeet.app.push.MessageReceiver
import com.tencent.wemeet.ktextensions.isPrivacyAgreementGranted
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.event.PushInitSuccess
import com.tencent.wemeet.sdk.push.handler.IMessageReceiveHandler
import com.tencent.wemeet.sdk.util.HuaWeiBadgeUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * QCloud的客户端消息推送管理类
 */
object QCloudPushController : IPushController {

    private val tag: LogTag = LogTag("TPNS_PUSH")

    // 消息中心action名称和Tag名称
    private const val MESSAGE_CENTER_TAG_OPERATION_NAME = "SET_MESSAGE_CENTER_SUPPORT_TAG"
    private const val MESSAGE_CENTER_TAG = "SUPPORT_FEATURE_PUSH_MESSAGE_CENTER_DETAIL"

    /**
     * Set to true only in the register success callback and back to false by register failure,
     * unregister or unregisterPush; tag setting and account binding return early while it is
     * false.
     */
    internal var registered = false
    /**
     * Becomes true after the tag call succeeds and nothing here resets it, so after an unregister
     * and re-register the tag is not sent again in this process.
     */
    internal var tagSet = false
    /**
     * Last id given to bindAccount, kept even when binding was skipped; empty means there is
     * nothing to rebind. A successful delete of the same id or unregisterPush clears it.
     */
    internal var currentUniqueId = ""

    override fun init(
        context: Context,
        messageReceiveHandler: IMessageReceiveHandler?
    ) {
        // Returns before the handler or SDK is touched, so nothing registers until init is called
        // again after consent.
        if (!context.isPrivacyAgreementGranted()) {
            tag.w {
                "init, Privacy agreement is not granted! init TPNS after privacy agreement"
            }
            return
        }
        MessageReceiver.messageReceiveHandler = messageReceiveHandler
        val notificationEnabled = NotificationManagerCompat.from(context)?.areNotificationsEnabled() ?: false
        tag.w { "init, registered:$registered, notificationEnable:$notificationEnabled" }
        // When already registered, neither branch runs, but the tag and rebind steps at the end
        // still do, so a repeated init can finish work that an earlier attempt left undone.
        if (registered.not() && notificationEnabled) {
            // 非release版本开启推送调试
            if (!VersionInfo.isReleaseVersion()) {
                XGPushConfig.enableDebug(context.applicationContext, true)
            }
            XGPushConfig.enablePullUpOtherApp(context.applicationContext, false)
            // 设置小米推送的appId和appKey
            XGPushConfig.setMiPushAppId(context.applicationContext, "YOUR_MI_PUSH_APP_ID")
            XGPushConfig.setMiPushAppKey(context.applicationContext, "YOUR_MI_PUSH_APP_KEY")
            // 设置OPPO推送的appId和appKey
            XGPushConfig.setOppoPushAppId(context.applicationContext, "YOUR_OPPO_PUSH_APP_ID")
            XGPushConfig.setOppoPushAppKey(context.applicationContext, "YOUR_OPPO_PUSH_APP_KEY")

            // 在华为设备上，是否开启厂商通道由离线推送配置决定
            val isHw = HuaWeiBadgeUtil.isHuaWei()
            LogTag.DEFAULT.w { "isHW:$isHw" }
            // On this brand the vendor channel follows the boolean that the service call writes
            // into isEnableRes; on every other device it is always enabled.
            if (isHw) {
                // 华为离线属性
                val isEnableRes = Variant.empty()
                ModuleRuntime.app.getService(4).call(6, null, isEnableRes)
                LogTag.DEFAULT.w { "isEnable offline push:$isEnableRes" }
                XGPushConfig.enableOtherPush(context.applicationContext, isEnableRes.asBoolean())
            } else {
                XGPushConfig.enableOtherPush(context.applicationContext, true)
            }

            // Registration finishes later in a callback, so on a first init registered is still
            // false when the two calls below run.
            registerPush(context)
        } else if (registered.not() && notificationEnabled.not()) {
            // 通知未开启时，OPPO设备仍注册厂商推送
            initOppoPushIfNeeded(context)
        }
        // Both steps do nothing useful until registered is true; the register success callback
        // runs them again for that reason.
        setMessageCenterSupportTagIfNeed(context)
        rebindAccountIfNeed(context)
    }

    private fun initOppoPushIfNeeded(context: Context) {
        // Runs on the main thread, at once if already there, otherwise posted. Config and
        // registration happen only when Build.BRAND equals "oppo" ignoring case; a null brand
        // becomes an empty string and matches nothing.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            val channel = Build.BRAND ?: ""
            LogTag.DEFAULT.w { "[QcloudPushController] name:$channel" }
            if (channel.equals("oppo", true)) {
                if (!VersionInfo.isReleaseVersion()) {
                    XGPushConfig.enableDebug(context.applicationContext, true)
                }
                XGPushConfig.setOppoPushAppId(context.applicationContext, "YOUR_OPPO_PUSH_APP_ID")
                XGPushConfig.setOppoPushAppKey(context.applicationContext, "YOUR_OPPO_PUSH_APP_KEY")
                XGPushConfig.enableOtherPush(context.applicationContext, true)
                registerPush(context)
            }
        }
    }

    override fun unregister(context: Context) {
        if (!registered) {
            LogTag.DEFAULT.w {
                "no need to unregister"
            }
            return
        }
        // Only the push service is turned off and registered is reset so the next init registers
        // again; currentUniqueId keeps its value, unlike in unregisterPush.
        XGPushManager.enableService(context, false)
        registered = false
    }

    private fun registerPush(context: Context) {
        LogTag.DEFAULT.w {
            "app register push start!"
        }
        // The service is switched back on first because unregister turns it off with
        // enableService(false).
        XGPushManager.enableService(context.applicationContext, true)
        XGPushManager.registerPush(context.applicationContext, object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                LogTag.DEFAULT.w {
                    "app register push onSuccess token = $data ; flag = $flag"
                }
                // The flag must be set before the two calls below, since both return early while
                // registered is false.
                registered = true
                // Posted as sticky so subscribers that register for events later still receive the
                // success event.
                EventBus.getDefault().postSticky(PushInitSuccess())
                // 如果tagSet为false，则继续注册MessageCenter tag，该tag只在注册成功后才可以上报
                setMessageCenterSupportTagIfNeed(context)

                rebindAccountIfNeed(context)
            }

            override fun onFail(data: Any?, error: Int, message: String?) {
                LogTag.DEFAULT.w {
                    "app register push onFail data = $data ; flag = $error ;  error = $message"
                }
                // A failed registration leaves the flag false, so the next init tries again.
                registered = false
            }
        })
    }

    private fun setMessageCenterSupportTagIfNeed(context: Context) {
        if (!registered) {
            tag.w {
                "not register, just return."
            }
            return
        }
        if (tagSet) {
            tag.w {
                "message center tag has set"
            }
            return
        }
        tag.w {
            "setMessageCenterSupportTagIfNeed start"
        }
        // Sends a set holding only MESSAGE_CENTER_TAG; on failure tagSet stays false, so the next
        // init or register success retries.
        XGPushManager.clearAndAppendTags(
            context,
            MESSAGE_CENTER_TAG_OPERATION_NAME,
            mutableSetOf(MESSAGE_CENTER_TAG),
            object : XGIOperateCallback {
                override fun onSuccess(data: Any?, error: Int) {
                    LogTag.DEFAULT.w {
                        "app set push tag onSuccess data = $data ; flag = $error"
                    }
                    tagSet = true
                }

                override fun onFail(data: Any?, error: Int, message: String?) {
                    LogTag.DEFAULT.w {
                        "app set push tag onFail data = $data ; flag = $error;  error = $message"
                    }
                    tagSet = false
                }
            })
    }

    override fun bindAccount(context: Context, registerId: String) {
        bindAccount(context, registerId, null)
    }

    /**
     * Records the bind outcome as a sticky statistic with result "1" or "0"; an explicit null msg
     * is sent as the text "null" because of toString.
     */
    fun reportBindAccountResult(isSuccess: Boolean, msg: String? = "") {
        Statistics.statSticky(
            "push_null_null_null_null_register_result",
            mapOf(
                "result" to (if (isSuccess) "1" else "0"),
                "message" to msg.toString()
            )
        )
    }

    private fun bindAccount(context: Context, registerId: String, callback: XGIOperateCallback? = null) {
        tag.w {
            "bind account start $registerId"
        }
        // Stored before the registration check so that rebindAccountIfNeed can replay this id
        // after register succeeds.
        currentUniqueId = registerId
        if (!registered) {
            tag.w {
                " not register, bindAccount just return."
            }
            return
        }
        // Binds under account type UNKNOWN, the same type deleteAccountPush later removes.
        XGPushManager.upsertAccounts(context, mutableListOf(
            XGPushManager.AccountInfo(
                XGPushManager.AccountType.UNKNOWN.value,
                registerId
            )
        ), object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                reportBindAccountResult(true)
                LogTag.DEFAULT.w {
                    "app push by bindAccount onSuccess token = $data ; flag = $flag"
                }
                // The caller's callback runs after the statistic and log; the public bindAccount
                // passes null, so nothing runs there.
                callback?.onSuccess(data, flag)
            }

            override fun onFail(data: Any?, error: Int, message: String?) {
                reportBindAccountResult(false, message)
                LogTag.DEFAULT.w {
                    "app push by bindAccount onFail data = $data ; flag = $error ;  error = $message"
                }
                callback?.onFail(data, error, message)
            }
        })
    }

    private fun rebindAccountIfNeed(context: Context) {
        // Called from init and from register success; an empty id means no account to rebind.
        if (currentUniqueId.isNotEmpty()) {
            bindAccount(context, currentUniqueId)
        }
    }

    /**
     * 解绑账号的推送
     */
    override fun deleteAccountPush(context: Context, registerId: String) {
        LogTag.DEFAULT.w {
            "delete account push start $registerId"
        }
        // Deletes by account type, not by registerId; registerId only decides whether
        // currentUniqueId is cleared on success. After a failure the id stays stored, so a later
        // init or register success rebinds it.
        XGPushManager.delAccounts(context, mutableSetOf(XGPushManager.AccountType.UNKNOWN.value), object : XGIOperateCallback {
            override fun onSuccess(p0: Any?, p1: Int) {
                LogTag.DEFAULT.i {
                    "app push by deleteAccountPush onSuccess p0 = " + p0 + " ; p1 = " + p1
                }
                if (currentUniqueId == registerId) {
                    currentUniqueId = ""
                }
            }

            override fun onFail(p0: Any?, p1: Int, p2: String?) {
                LogTag.DEFAULT.i {
                    "app push by bindAccount onSuccess p0 = " + p0 + " ; p1 = " + p1 + " ;  p2 = " + p2
                }
            }
        })
    }

    /**
     * 反注册当前应用的所有推送服务
     */
    private fun unregisterPush(context: Context, callback: XGIOperateCallback? = null) {
        // On success, the caller's callback runs first, then both registered and currentUniqueId
        // are cleared, so no account is rebound later; on failure the state is left as it was.
        XGPushManager.unregisterPush(context, object : XGIOperateCallback {
            override fun onSuccess(p0: Any?, p1: Int) {
                callback?.onSuccess(p0, p1)
                registered = false
                currentUniqueId = ""
                LogTag.DEFAULT.i {
                    "unregisterPush onSuccess P0" + p0 + " : errorCode:" + p1
                }
            }

            override fun onFail(p0: Any?, p1: Int, p2: String?) {
                LogTag.DEFAULT.i {
                    "unregisterPush onFail P0" + p0 + " : errorCode:" + p1 + " error:" + p2
                }
                callback?.onFail(p0, p1, p2)
            }
        })
    }

    override fun cancelAllNotifaction(context: Context?) {
        XGPushManager.cancelAllNotifaction(context)
    }

    override fun cancelNotificationById(context: Context?, id: Int?) {
        LogTag.DEFAULT.i {
            "cancelNotificationById :$id"
        }
        // A null id only logs and cancels nothing.
        if (id != null) {
            XGPushManager.cancelNotifaction(context, id)
        }
    }

    override fun resetRedDotOnLaunchIcon(context: Context) {
        XGPushConfig.resetHuaweiBadgeNum(context)
    }

    override fun enableOppoNotification(application: Application?) {
        XGPushConfig.enableOppoNotification(application, true)
    }

    override fun cancelNotificationByXGPushShowedResult(
        context: Context,
        xgPushShowedResult: Any?
    ) {
        (xgPushShowedResult as? XGPushShowedResult)?.let {
            // Reached only when the argument is an XGPushShowedResult; null or any other type is
            // ignored without error.
            it.cancelNotification(context)
        }
    }
}
