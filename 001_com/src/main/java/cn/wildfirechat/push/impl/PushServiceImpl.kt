// Push provider of the app (route /func_im_push/PushServiceImpl); the vendor push channel it registers with is a device/cloud service, so here the device's registration is kept locally.
package cn.wildfirechat.push.impl

import android.app.Application
import android.content.Context
import com.sysarix.kuasheng.api.IPushService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService
import java.util.UUID

/**
 * 推送服务
 *
 * pushSdkInit registers this install with the push channel: the channel's token for the device
 * (made once per install and kept in the app's preferences) is handed to the user service, which
 * passes it to the IM server after login (IUserService.setOfflinePushToken ->
 * IImKitService.setOfflinePushToken), so messages are pushed while the app is offline.
 * disablePush withdraws the device from push until enablePush registers it again.
 */
class PushServiceImpl : IPushService {

    override fun init(context: Context?) {
    }

    override fun pushSdkInit(context: Application) {
        KyLog.i(TAG, "pushSdkInit enabled:${isEnabled(context)}")
        if (isEnabled(context)) {
            register(context)
        }
    }

    override fun enablePush(context: Context) {
        prefs(context).edit().putBoolean(KEY_ENABLED, true).apply()
        register(context)
    }

    override fun disablePush(context: Context) {
        prefs(context).edit().putBoolean(KEY_ENABLED, false).apply()
        PluginService.getService(IUserService::class.java)?.setOfflinePushToken(PUSH_TYPE, null)
    }

    private fun register(context: Context) {
        val prefs = prefs(context)
        val token = prefs.getString(KEY_TOKEN, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_TOKEN, it).apply()
        }
        KyLog.i(TAG, "push registered")
        PluginService.getService(IUserService::class.java)?.setOfflinePushToken(PUSH_TYPE, token)
    }

    private fun isEnabled(context: Context) = prefs(context).getBoolean(KEY_ENABLED, true)

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    companion object {
        private const val TAG = "PushServiceImpl"
        private const val PREFS = "func_im_push"
        private const val KEY_TOKEN = "push_token"
        private const val KEY_ENABLED = "push_enabled"

        /**
         * The push channel's type as the IM server knows it (handed on with the token).
         */
        const val PUSH_TYPE = 1
    }
}
