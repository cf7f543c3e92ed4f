/*
 * Opens a chat for an IM user id by choosing one of three targets. Each target's service is looked
 * up through PluginService, and the call does nothing if that service is null. The special email
 * id opens the native email list. The current user's own id is sent to a session with the fixed
 * helper id 2. Any other id opens a normal peer-to-peer session with the given message id.
 */
package com.sysarix.kuasheng.biz.search.utils

import android.content.Context
import com.sysarix.kuasheng.api.IEmailService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

object OpenSessionUtils {
    /**
     * 特殊处理的邮箱用户
     */
    const val SPECIAL_KYE_EMAIL_ID: Long = 80060010

    /**
     * 特殊处理的KYE助手
     */
    const val SPECIAL_KYE_USER_ID: Long = 2


    /**
     * 发起会话跳转
     */
    fun startP2pSession(context: Context, imUserId: Long, messageId: Long) {
        val iUserService = PluginService.getService(IUserService::class.java)
        val myIMID = iUserService?.imUserId

        // The email id is checked first. If the user service is missing, myIMID is null and cannot
        // equal a Long, so the own-id branch is skipped.
        when (imUserId) {
            SPECIAL_KYE_EMAIL_ID -> {
                //邮箱用户
                val emailService = PluginService.getService(IEmailService::class.java)
                emailService?.startNativeEmailListAct(context, imUserId)
            }
            myIMID -> {// 自己的IMID，跳转到KYE助手会话
                val imKitService = PluginService.getService(
                    IImKitService::class.java
                )
                imKitService?.startP2pSession(context, SPECIAL_KYE_USER_ID, messageId)
            }
            else -> {
                //常规用户
                val imKitService = PluginService.getService(
                    IImKitService::class.java
                )
                imKitService?.startP2pSession(context, imUserId, messageId)
            }
        }
    }
}
