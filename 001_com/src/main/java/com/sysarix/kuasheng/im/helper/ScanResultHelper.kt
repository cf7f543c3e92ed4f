package com.sysarix.kuasheng.im.helper

import android.app.Activity
import androidx.core.net.toUri
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.common.kit.ext.MainThreadDispatcher
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.im.model.ScanInviterBean
import com.sysarix.kuasheng.im.ui.team.invite.GroupScanEnterGroupActivity
import com.sysarix.kuasheng.router.navigation.RouterManager

/**
 * 扫码结果处理: a code read by the scanner or from a chat picture. A group code (JSON with the
 * group's secretId, as the group info screen draws it) is checked with the IM server and opens the
 * join screen; a PC login code (JSON with lgToken) opens the login confirmation; a new device's
 * login code (a link with scanVerifyId) opens its authorisation; any other text is shown as it is.
 */
object ScanResultHelper {

    private val dispatcher = MainThreadDispatcher()

    fun handle(activity: Activity, result: String?) {
        val text = result?.trim()
        if (text.isNullOrEmpty()) return
        val json = text.beJsonObject()
        val secretId = json?.getString("secretId")
        val lgToken = json?.getString("lgToken")
        // A new device's login waiting for this (bound) device: a link with its scanVerifyId.
        val verify = if (json == null) runCatching { text.toUri() }.getOrNull()?.takeIf { it.isHierarchical } else null
        when {
            !secretId.isNullOrEmpty() -> enterGroup(activity, secretId)
            !lgToken.isNullOrEmpty() -> RouterManager.jumpWebLoginActivity(activity, json.getString("ksType"), lgToken)
            !verify?.getQueryParameter("scanVerifyId").isNullOrEmpty() -> RouterManager.router(
                "/module_login/LoginSecurityActivity", mapOf(
                    "extra_id" to verify!!.getQueryParameter("scanVerifyId")!!,
                    "extra_token" to (verify.getQueryParameter("scanVerifyToken") ?: ""),
                    "extra_device_id" to (verify.getQueryParameter("device_id") ?: "")
                ), context = activity
            )
            else -> ToastUtil.showMsg(text)
        }
    }

    private fun enterGroup(activity: Activity, secretId: String) {
        ImSdkManager.checkGroupQRCode(secretId, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                val inviter = (data as? String)?.tryParseObj(ScanInviterBean::class.java)
                dispatcher.launch {
                    if (inviter == null) {
                        ToastUtil.showWarn("群二维码无效")
                    } else {
                        GroupScanEnterGroupActivity.jump(activity, inviter) { }
                    }
                }
            }

            override fun onError(code: Int, error: String?) {
                dispatcher.launch { ToastUtil.showWarn(error ?: "群二维码无效:$code") }
            }
        })
    }
}
