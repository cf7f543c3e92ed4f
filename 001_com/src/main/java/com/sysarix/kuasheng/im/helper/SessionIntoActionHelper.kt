package com.sysarix.kuasheng.im.helper

import android.content.Context
import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.api.IEmailService
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.im.ImUiKit
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.model.UserExtInfo
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager

object SessionIntoActionHelper {
    const val TAG = "ConversationActionHelpe"

    private var conversationType = -1

    /**
     * Handles a click on a session item: session types 1 and 2 open the chat directly,
     * type 0 loads the user info and runs the action described in its ext data.
     */
    fun clickItemAction(
        context: Context,
        sessionId: Long,
        sessionType: Int,
        unreadCount: Int,
        conversationType: Int,
        callback: Observer<Pair<Int, String>>
    ) {
        // Kept in the object, so the last click overwrites it for every caller.
        this.conversationType = conversationType

        when (sessionType) {
            1 -> {
                callback.onChanged(Pair(0, ""))
                ImUiKit.startChatting(context, sessionId, 1, unreadCount, conversationType)
            }
            2 -> {
                callback.onChanged(Pair(0, ""))
                ImUiKit.startChatting(context, sessionId, 2, unreadCount, conversationType)
            }
            0 -> {
                UserDataCache.instance.getUserInfoByUid(sessionId, true, object : RequestCallback {
                    override fun onError(code: Int, msg: String?) {
                        callback.onChanged(Pair(-1, "获取用户信息异常"))
                        KyLog.d("获取用户信息异常:$code:$msg")
                    }

                    override fun onSuccess(data: Any?) {
                        // A null result never reaches the callback, so the caller gets no answer
                        // in that case.
                        data?.let {
                            p2pBusiness(context, it as UserInfo, sessionId, sessionType, callback)
                        }
                    }
                })
            }
        }
    }

    private fun p2pBusiness(
            context: Context,
            userInfo: UserInfo?,
            sessionId: Long,
            sessionType: Int,
            callback: Observer<Pair<Int, String>>
    ) {
        userInfo?.let {
            var clearFlag = false

            val ext = userInfo.ext.tryParseObj<UserExtInfo>(UserExtInfo::class.java)
            // A missing or unparseable ext, or an unknown action type, matches no branch, so
            // nothing opens and the callback gets 0.
            when (ext?.action?.type) {
                "teamApply" -> {
                    RouterManager.jumpGroupApplyNotify(context, sessionId, sessionType)
                    ImSdkManager.clearUnreadCount(sessionId, sessionType)
                    clearFlag = true
                }
                "email" -> {
                    PluginService.getService(IEmailService::class.java)?.toListAct(context)
                    clearFlag = true
                }
                "scheduleApply" -> {
                    RouterManager.router("/biz_calendar/CalendarSubscribeMsgListActivity", mutableMapOf(
                        "sessionId" to sessionId
                    ),context = context)
                    ImSdkManager.clearUnreadCount(sessionId, sessionType)
                    clearFlag = true
                }
                "module" -> {
                    // Params are sent as JSON, with an empty string if serialization yields null.
                    PluginService.getService(IWorkService::class.java)?.startWorkApp(ext?.action?.moduleId, GsonUtils.toJson(ext?.action?.params) ?: "")
                    clearFlag = true
                }
                "workHelper" -> {
                    RouterManager.jumpWorkAssistantMainActivity()
                    clearFlag = true
                }
            }

            // For "teamApply" and "scheduleApply" this clears the unread count a second time after
            // the branch already did.
            if (clearFlag) ImSdkManager.clearUnreadCount(sessionId, sessionType)

            // Callback code 1 means an action ran and unread was cleared, 0 means no matching
            // action type or a direct chat, -1 means an error.
            callback.onChanged(Pair(if (clearFlag) 1 else 0, ""))
        } ?: run {
            callback.onChanged(Pair(-1, "获取会话信息异常"))
        }
    }

}
