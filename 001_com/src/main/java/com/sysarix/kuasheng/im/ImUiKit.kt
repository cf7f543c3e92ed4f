/*
 * Starts IM screens: chat pages, the deal-later list, profile cards and an @-mention in the open
 * chat input. Chat pages are launched with Intents carrying session_id, message_id, session_type,
 * unread_count and from_type extras, the same keys getIntent builds for callers that launch the
 * screen themselves. startChatting dispatches on conversation type, and only the P2P path waits
 * for SessionIntoActionHelper's callback before choosing the own profile card, the group assistant
 * route or the P2P chat. startProfileCard reads cached user info first and falls back to an
 * asynchronous fetch.
 */
package com.sysarix.kuasheng.im

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo
import com.sysarix.kuasheng.im.helper.SessionIntoActionHelper
import com.sysarix.kuasheng.im.ui.chat.P2pMessageActivity
import com.sysarix.kuasheng.im.ui.chat.TeamMessageActivity
import com.sysarix.kuasheng.im.ui.conversation.deallater.DealLaterConversationActivity
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.router.navigation.RouterManager
import kotlin.jvm.JvmStatic

object ImUiKit {
    private val TAG = "ImUiKit"

    /**
     * Delegates with unread count and from-type both 0; requestCode only takes effect when context
     * is an Activity.
     */
    @JvmOverloads
    fun startP2PSession(context: Context, sessionId: Long, messageId: Long, requestCode: Int? = null) {
        // conversation type 0: P2P
        startChatting(context, sessionId, 0, 0, 0, messageId, requestCode)
    }

    /**
     * Sets only session id, type and message id, without the unread_count and from_type extras
     * that startChatting's team path adds.
     */
    fun startTeamSession(context: Context, sessionId: Long, sessionType: Int, messageId: Long) {
        val intent = Intent(context, TeamMessageActivity::class.java)
        intent.putExtra("session_id", sessionId)
            .putExtra("session_type", sessionType)
            .putExtra("message_id", messageId)
        context.startActivity(intent)
    }

    /**
     * Handles type 0 (P2P), 1 and 2 (team) and 12 (deal-later list); any other type does nothing.
     * requestCode is used only on the P2P path.
     */
    fun startChatting(
        context: Context,
        sessionId: Long,
        conversationType: Int,
        unreadCount: Int = 0,
        fromType: Int = 0,
        messageId: Long = 0L,
        requestCode: Int? = null
    ) {
        when (conversationType) {
            // P2P
            0 -> {
                KyLog.i(TAG, "startChatting start sessionId: $sessionId")
                // The chat opens only after the helper reports back; its result pair is a code,
                // where 0 means go ahead, and an optional message.
                SessionIntoActionHelper.clickItemAction(
                    context,
                    sessionId,
                    conversationType,
                    unreadCount,
                    fromType
                ) {
                    KyLog.i(
                        TAG,
                        "startChatting end sessionId: $sessionId, code: ${it?.first}"
                    )
                    if (it.first == 0) {
                        // The self check runs first, so a session with the logged-in user opens
                        // the profile card rather than a chat; session 3 opens the group assistant
                        // route and drops messageId and the other arguments.
                        if (sessionId == ImSdkManager.loginUserId) {
                            startProfileCard(context, sessionId)
                        } else if (sessionId == 3L) {
                            // group assistant account
                            RouterManager.router("/module_im/GroupAssistantActivity")
                        } else {
                            toP2PMessageActivity(
                                context,
                                sessionId,
                                messageId,
                                unreadCount,
                                fromType,
                                requestCode
                            )
                        }
                    } else {
                        // Any non-zero code shows the accompanying message as a warning toast; a
                        // null message shows nothing, and nothing opens.
                        val msg = it.second
                        msg?.run {
                            ToastUtil.showWarn(this)
                        }
                    }
                }
            }
            // team and super team
            1, 2 -> {
                KyLog.i(
                    TAG,
                    "startTeamChatting start sessionId: $sessionId, sessionType: $conversationType"
                )
                // Team chats skip the helper and ignore requestCode; conversationType goes through
                // as session_type.
                toTeamMessageActivity(context, sessionId, conversationType, messageId, unreadCount, fromType)
            }
            // deal-later list
            12 -> {
                // Opens the list without using the session id or any other argument.
                DealLaterConversationActivity.start(context)
            }
            else -> {}
        }
    }

    private fun toTeamMessageActivity(
        context: Context,
        sessionId: Long,
        conversationType: Int,
        messageId: Long,
        unreadCount: Int = 0,
        fromType: Int = 0
    ) {
        val intent = Intent(context, TeamMessageActivity::class.java)
        intent.putExtra("session_id", sessionId)
        intent.putExtra("message_id", messageId)
        intent.putExtra("session_type", conversationType)
        intent.putExtra("unread_count", unreadCount)
        intent.putExtra("from_type", fromType)
        context.startActivity(intent)
    }

    private fun toP2PMessageActivity(
        context: Context,
        sessionId: Long,
        messageId: Long,
        unreadCount: Int = 0,
        fromType: Int = 0,
        requestCode: Int? = null
    ) {
        val intent = Intent(context, P2pMessageActivity::class.java)
        intent.putExtra("session_id", sessionId)
        intent.putExtra("message_id", messageId)
        intent.putExtra("unread_count", unreadCount)
        intent.putExtra("from_type", fromType)
        // from a floating window (the urge banner) the context is the application's
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With a requestCode but an application context the chat still opens, but through
        // startActivity, so no result comes back.
        if (context is Activity && requestCode != null) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * This is the full form that the overloads below chain to; messageId defaults to -1 here,
     * while startChatting defaults it to 0.
     */
    @JvmStatic
    fun getIntent(
        context: Context, clz: Class<*>, sessionId: Long, sessionType: Int = 0,
        messageId: Long = -1L,
        unreadCount: Int = 0, fromType: Int = 0
    ): Intent {
        val intent = Intent(context, clz)
        intent.putExtra("session_id", sessionId)
        intent.putExtra("message_id", messageId)
        intent.putExtra("session_type", sessionType)
        intent.putExtra("unread_count", unreadCount)
        intent.putExtra("from_type", fromType)
        return intent
    }

    /**
     * Cached info opens the card at once; otherwise the card opens when the fetch returns, a null
     * result opens nothing, and an error is only logged.
     */
    fun startProfileCard(context: Context, imUserId: Long) {
        val userInfo = UserUtils.getUserInfo(imUserId)
        if (userInfo != null) {
            startProfileCard(context, imUserId, userInfo)
        } else {
            UserUtils.getUserAsync(imUserId, object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    if (data != null) {
                        startProfileCard(context, imUserId, data as ImUserInfo)
                    }
                }

                override fun onError(code: Int, error: String?) {
                    KyLog.i("startP2pSession getUserAsync code:$code error:$error")
                }
            })
        }
    }

    private fun startProfileCard(context: Context, imUserId: Long, userInfo: ImUserInfo) {
        // Nothing opens when getProfileState returns false; userType 1 gets the regular card and
        // any other type the special one.
        if (!UserUtils.getProfileState(userInfo)) return
        if (userInfo.userInfo.userType != 1) {
            RouterManager.jumpSpecialProfileCardActivity(context, imUserId)
        } else {
            RouterManager.jumpProfileCardActivity(context, imUserId)
        }
    }

    @JvmStatic
    fun getIntent(context: Context, clz: Class<*>, sessionId: Long): Intent {
        return getIntent(context, clz, sessionId, 0)
    }

    @JvmStatic
    fun getIntent(context: Context, clz: Class<*>, sessionId: Long, sessionType: Int): Intent {
        return getIntent(context, clz, sessionId, sessionType, -1L, 0)
    }

    @JvmStatic
    fun getIntent(context: Context, clz: Class<*>, sessionId: Long, sessionType: Int, messageId: Long): Intent {
        return getIntent(context, clz, sessionId, sessionType, messageId, 0)
    }

    @JvmStatic
    fun getIntent(
        context: Context,
        clz: Class<*>,
        sessionId: Long,
        sessionType: Int,
        messageId: Long,
        unreadCount: Int
    ): Intent {
        return getIntent(context, clz, sessionId, sessionType, messageId, unreadCount, 0)
    }

    /**
     * @-mentions member [userId] of session [sessionId] in the chat input of the screen [context]
     * belongs to; [nickName] is the shown name, the user's name when it has none.
     */
    fun startAt(context: Context, sessionId: Long, userId: Long?, nickName: String?) {
        // Returns silently for a null user or when the screen's view tree has no
        // inputPanelFrameLayout view; the session id is only logged.
        if (userId == null) return
        val panel = com.sysarix.kuasheng.common.kit.ext.CommonHelper.getAsLifecycleOwner(context)
            .findViewById<com.sysarix.kuasheng.im.ui.chat.input.MessageInputPanel>(R.id.inputPanelFrameLayout) ?: return
        KyLog.i("startAt session:$sessionId user:$userId")
        panel.addAt(nickName ?: UserUtils.getUserName(userId), userId)
    }
}
