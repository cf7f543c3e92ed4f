/*
 * Supplies the title and description for a permission prompt, and a flag saying whether such
 * prompts are enabled. In the main process the wording comes from a config and the flag from a
 * value that a module service pushes through subscriptions. In the web process each query is
 * forwarded to the main process through a blocking remote call. onInit must run first: it forces
 * the lazy service, which installs both subscriptions, then requests the wording and registers
 * this object so queryPermissionRes can answer remote callers.
 */
package com.tencent.wemeet.sdk.privacy

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.remote.ServiceServer
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlinx.coroutines.runBlocking

object PrivacyDynamicResManager : ServiceServer.PermissionResourceCallback {

    private val wordingRes by lazy {
        PrivacyDynamicWordingRes()
    }

    /**
     * Both subscriptions are attached only on first access, so this object's handlers see no
     * events sent before then.
     */
    private val privacyPersonalService by lazy {
        val service = ModuleRuntime.app.getService(25)
        service.subscribe(0) { p ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "$p", null, "unknown_file", "unknown_method", 0)
            updateConfig(p)
        }
        service.subscribe(1) { p ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "$p", null, "unknown_file", "unknown_method", 0)
            mPermissionNotifyEnable = p.getBoolean("enable")
        }
        service
    }

    fun onInit() {
        queryWording()
        ServiceServer.permissionResourceCallback = this
    }

    /**
     * Replaces the entire config, so built-in entries whose keys are missing from params are no
     * longer matched.
     */
    internal fun updateConfig(params: Variant.Map) {
        wordingRes.resConfig = params.copy()
    }

    /**
     * Stays false until the second subscription delivers a value, and is read directly only
     * outside the web process.
     */
    private var mPermissionNotifyEnable = false
    fun getPermissionNotifyEnable(): Boolean {
        // The web process has no local state and asks the main process instead
        if (AppGlobals.application.isWebProcess()) {
            // runBlocking holds the calling thread until the remote answer arrives; if no client
            // is available, the result is false.
            return runBlocking {
                val remoteParams = WebClient.getServiceClient(10)
                    ?.queryRemotePermissionWording("enable") ?: return@runBlocking false
                LoggerHolder.log(6, LogTag.DEFAULT.name, "$remoteParams", null, "unknown_file", "unknown_method", 0)
                return@runBlocking remoteParams["enable"] as Boolean
            }
        }
        return mPermissionNotifyEnable
    }

    private fun queryWording() {
        privacyPersonalService.call(0, null, null)
    }


    /**
     * Returns a title/content pair, or two empty strings when no key matches or the remote client
     * is missing.
     */
    fun getPermissionWording(permissionKey: String): Pair<String, String> {
        if (AppGlobals.application.isWebProcess()) {
            return runBlocking {
                val remoteParams = WebClient.getServiceClient(4)
                    ?.queryRemotePermissionWording(permissionKey) ?: return@runBlocking Pair(
                    "",
                    ""
                )
                LoggerHolder.log(6, LogTag.DEFAULT.name, "$remoteParams", null, "unknown_file", "unknown_method", 0)
                return@runBlocking Pair(
                    remoteParams["title"].toString(),
                    remoteParams["content"].toString()
                )
            }
        }

        // Config keys are matched as case-insensitive substrings of the permission key
        for (permission in wordingRes.resConfig.keys()) {
            // The first matching key wins. For "android.permission.CAMERA", the key "camera"
            // matches because the case-insensitive comparison finds it inside. If a key's value is
            // not a map, it is skipped and the search continues.
            if (permissionKey.contains(permission, ignoreCase = true)) {
                val permissionMap = wordingRes.resConfig.getMap(permission) ?: continue
                return Pair(permissionMap.getString("title"), permissionMap.getString("content"))
            }
        }
        LoggerHolder.log(1, LogTag.DEFAULT.name, "not found wording $permissionKey, $wordingRes", null, "unknown_file", "unknown_method", 0)
        return Pair("", "")
    }

    /**
     * Answers lookups that arrive through ServiceServer once onInit has registered this object.
     * The "enable" key returns the flag together with placeholder wording.
     */
    override fun queryPermissionRes(permission: String): Map<Any?, Any?> {
        if (permission == "enable") {
            return mutableMapOf<Any?, Any?>(
                "enable" to getPermissionNotifyEnable(),
                "title" to "title",
                "content" to "content"
            )
        }
        val (title, content) = getPermissionWording(permission)
        return mutableMapOf<Any?, Any?>(
            "title" to title,
            "content" to content,
            "enable" to getPermissionNotifyEnable()
        )
    }
}
