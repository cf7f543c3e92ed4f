/*
 * Decides where an email entry point should lead, using account info fetched from EmailRepository.
 * Each public entry calls requestEmailInfo, or the detail request, then checks the result in a
 * fixed order. An empty account shows tips dialog 2 and a forbidden one shows dialog 1. emailType
 * 30 opens a web view with the given URL. Any other type opens either the web view with jump
 * parameters or the work-app login module, depending on token status. Web views all go through
 * openWebViewActivity, which serializes EmailJumpParams to JSON.
 */
package com.sysarix.kuasheng.biz.email.helper

import android.content.Context
import com.sysarix.kuasheng.biz.email.api.EmailRepository
import com.sysarix.kuasheng.biz.email.bean.EmailInfoRes
import com.sysarix.kuasheng.biz.email.bean.EmailJumpParams
import com.sysarix.kuasheng.biz.email.ui.dialog.EmailTipsDialog
import com.sysarix.kuasheng.biz.email.ui.web.EmailWebViewActivity
import com.sysarix.kuasheng.common.kit.ext.getScope
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.needHandle

/**
 * 邮箱 helper 类：先调用邮箱信息接口获取邮箱信息，邮箱未开通或被禁用时弹出提示，
 * 再根据邮箱类型打开对应的邮箱页面或登录界面。
 */
object EmailHelper {

    private const val TAG = "EmailWebViewActivity"

    /**
     * Fallback session id used by openEmailListActivity when the caller passes null.
     */
    val getEmailSessionId = 80060010L

    const val EMAIL_AUTH_APP_MODULE_ID = "aecac4dd277d4320b0752a530bfe0e30" // 邮箱助手模块 ID

    const val EMAIL_PAGE_SIZE = 20

    /**
     * Clears the unread count before routing, then passes sessionId, or getEmailSessionId when
     * sessionId is null, as the route parameter.
     */
    fun openEmailListActivity(context: Context?, sessionId: Long?) {
        EmailUnreadCountHelper.clearEmailSessionUnreadCount()
        RouterManager.router("/biz_email/EmailListActivity", mutableMapOf(
            "sessionId" to (sessionId ?: getEmailSessionId)
        ), context = context)
    }

    fun startEmailHomeActivity(context: Context) {
        // The branches are checked in order, so an account that is both empty and forbidden gets
        // dialog 2; only a non-empty, non-forbidden account reaches the type checks.
        requestEmailInfo(context, onSucceed@{ emailInfo->
            when {
                emailInfo.isEmailEmpty -> {
                    EmailTipsDialog(context, 2).show()
                }
                emailInfo.isEmailForbidden -> {
                    EmailTipsDialog(context, 1).show()
                }
                emailInfo.emailType == 30 -> { // web 类型
                    openWebViewActivity(context, 0, emailInfo.emailUrl, null)
                }
                else -> { // 内部类型
                    // Opens the page directly when status is 1 or emailList is empty; otherwise
                    // the user is sent to login. This else covers every emailType other than 30,
                    // and the web view gets action 1001 plus type, account and password as JSON.
                    if (emailInfo.status == 1 || emailInfo.emailList.isEmpty()) {// 邮件 token 状态：1 为有效
                        openWebViewActivity(
                            context,
                            1001,
                            emailInfo.emailUrl,
                            EmailJumpParams().apply {
                                this.emailType = emailInfo.emailType
                                this.account = emailInfo.account
                                this.password = emailInfo.password
                            }
                        )
                    } else { // 打开登录界面
                        openEmailLoginActivityByModuleID()
                    }
                }
            }
        }, { code, msg ->
            KyLog.dt(TAG, "startEmailHomeActivity requestEmailInfo onFailure code = $code, msg = $msg")
        })
    }

    fun startNativeEmailListActivity(context: Context?, sessionId: Long?) {
        // Cleared here before the request, so the count resets even when the request fails or a
        // tips dialog is shown; openEmailListActivity clears it again on the success paths.
        EmailUnreadCountHelper.clearEmailSessionUnreadCount()
        requestEmailInfo(context, {
            when {
                it.isEmailEmpty -> {
                    // context is nullable here, so the dialog is skipped when there is no context.
                    context?.let { ctx ->
                        EmailTipsDialog(ctx, 2).show()
                    }
                }
                it.isEmailForbidden -> {
                    context?.let { ctx ->
                        EmailTipsDialog(ctx, 1).show()
                    }
                }
                // Unlike startEmailHomeActivity, both the web type and a valid internal token lead
                // to the same native list page; only an invalid token goes to login.
                it.emailType == 30 -> { // web 类型
                    openEmailListActivity(context, sessionId)
                }
                else -> { // 内部类型
                    if (it.status == 1 || it.emailList.isEmpty()) {// 邮件 token 状态：1 为有效
                        openEmailListActivity(context, sessionId)
                    } else {
                        openEmailLoginActivityByModuleID()
                    }
                }
            }
        }, { code, msg ->
            KyLog.dt(TAG, "startEmailHomeActivity requestEmailInfo onFailure code = $code, msg = $msg")
        })
    }

    fun startWriteEmailActivity(context: Context) {
        requestEmailInfo(context, onSucceed@{
            when {
                it.isEmailEmpty -> {
                    EmailTipsDialog(context, 2).show()
                }
                it.isEmailForbidden -> {
                    EmailTipsDialog(context, 1).show()
                }
                it.emailType == 30 -> { // web 类型
                    // Adds the compose module parameter to the web URL, e.g. a URL ending in
                    // "?sid=a" becomes "?sid=a&module=compose.ComposeModule".
                    val url = StringBuilder(it.emailUrl).append("&module=compose.ComposeModule").toString()
                    openWebViewActivity(context, 0, url, null)
                }
                else -> { // 内部类型
                    if (it.status == 1 || it.emailList.isEmpty()) {// 邮件 token 状态：1 为有效
                        // Compose uses action 1002, distinguishing it from 1001 (home) and 1003
                        // (detail) in the web view.
                        openWebViewActivity(
                            context,
                            1002,
                            it.emailUrl,
                            EmailJumpParams().apply {
                                this.emailType = it.emailType
                                this.account = it.account
                                this.password = it.password
                            }
                        )
                    } else { // 打开登录界面
                        openEmailLoginActivityByModuleID()
                    }
                }
            }
        }, { code, msg ->
            KyLog.dt(TAG, "startWriteEmailActivity requestEmailInfo onFailure code = $code, msg = $msg")
        })
    }

    fun openEmailDetailActivity(context: Context, id: Long?, emailTopic: String, listItemEmailType: Int) {
        // Runs on a new main-thread scope rather than one derived from context, and calls
        // getEmailDetails directly instead of requestEmailInfo, so failures are only logged here.
        CoroutineScope(Dispatchers.Main).launch {
            val resp = EmailRepository.getEmailDetails(id)
            // Ends silently when needHandle() is false; no log or callback follows.
            if (!resp.needHandle()) return@launch
            if (resp.success.not()) {
                KyLog.dt(TAG, "openEmailDetailActivity requestEmailInfo onFailure code = ${resp.code}, msg = ${resp.msg}")
                return@launch
            }
            resp.data?.let {
                when {
                    it.isEmailEmpty -> {
                        EmailTipsDialog(context, 2).show()
                    }
                    it.isEmailForbidden -> {
                        EmailTipsDialog(context, 1).show()
                    }
                    it.emailType == 30 -> { // web 类型
                        // Inside this branch emailType is 30, so this check fires whenever the
                        // list item's type was not 30; the user gets a warning toast and nothing
                        // opens.
                        if (it.emailType != listItemEmailType) { // 列表的类型和详情的类型不一致时不支持跳转
                            ToastUtil.showWarn("因邮箱迁移影响，请进入邮箱助手底部的【企业邮箱】查看该邮件")
                            return@launch
                        }
                        // Adds the mail id as a mid parameter, e.g. emailId "42" appends
                        // "&mid=42".
                        val emailUrl = StringBuilder(it.emailUrl).append(String.format("&mid=%s", it.emailId)).toString()
                        openWebViewActivity(context, 0, emailUrl, null)
                    }
                    else -> { // 内部类型
                        if (it.status == 1 || it.emailList.isEmpty()) {// 邮件 token 状态：1 为有效
                            // For type 20 with a web login at most ten minutes old, the page opens
                            // directly at a message URL with action 0. Otherwise the web view gets
                            // action 1003 with topic, type, account, password and emailId.
                            if (it.emailType == 20 && !needLoginWebView()) {
                                // outlook 重定向到指定邮件
                                val emailUrl = getEmailDetailUrlByOutlook(it.emailId)
                                openWebViewActivity(
                                    context,
                                    0,
                                    emailUrl,
                                    null
                                )
                            } else {
                                openWebViewActivity(
                                    context,
                                    1003,
                                    it.emailUrl,
                                    EmailJumpParams().also { param ->
                                        param.topic = emailTopic
                                        param.emailType = it.emailType
                                        param.account = it.account
                                        param.password = it.password
                                        param.emailId = it.emailId
                                    }
                                )
                            }
                        } else { // 打开登录界面
                            openEmailLoginActivityByModuleID()
                        }
                    }
                }
            }
        }
    }

    /**
     * Every web view is started with the constant 1 and an empty string as fixed arguments; jump
     * params become JSON, or null when none are given.
     */
    private fun openWebViewActivity(context: Context?, appSubAction: Int, emailUrl: String, emailJumpParams: EmailJumpParams?) {
        EmailWebViewActivity.start(context, 1, appSubAction, emailUrl, "", emailJumpParams?.toJson())
    }

    /**
     * Launches the module with this id through the work service; if no IWorkService is returned,
     * nothing happens.
     */
    fun openEmailLoginActivityByModuleID() {
        PluginService.getService(IWorkService::class.java)?.startWorkApp(EMAIL_AUTH_APP_MODULE_ID)
    }

    fun startBindEmail(context: Context?) {
        requestEmailInfo(context, onSucceed@{
            when {
                it.isEmailEmpty -> {
                    context?.let { ctx ->
                        EmailTipsDialog(ctx, 2).show()
                    }
                }
                it.isEmailForbidden -> {
                    context?.let { ctx ->
                        EmailTipsDialog(ctx, 1).show()
                    }
                }
                else-> { // 内部类型
                    // There is no emailType 30 branch here, so web accounts also go through the
                    // token check. With status 1 or an empty emailList nothing is opened;
                    // otherwise login starts.
                    if (it.status == 1 || it.emailList.isEmpty()) {// 邮件 token 状态：1 为有效
                        // 无需登录
                    } else {
                        openEmailLoginActivityByModuleID()
                    }
                }
            }
        }, { code, msg ->
            KyLog.dt(TAG, "startBindEmail requestEmailInfo onFailure code = $code, msg = $msg")
        })
    }

    /**
     * Picks the context's scope when available, else a new main-thread scope not tied to any
     * lifecycle. A successful response with null data is reported as onFailure(-1, "resp is
     * null"). A failed one passes its code, or -1, and its message, or an empty string. The
     * default onFailure only logs the message.
     */
    fun requestEmailInfo(context: Context?, onSucceed: (EmailInfoRes)->Unit, onFailure: (code: Int, msg: String)->Unit = { code: Int, msg: String -> KyLog.d("email_debug", msg, true) }) {
        val scope = context?.getScope() ?: CoroutineScope(Dispatchers.Main)
        scope.launch {
            val resp = EmailRepository.getEmailInfo()
            if (!resp.needHandle()) return@launch
            if (resp.success) {
                if (resp.data != null) {
                    onSucceed.invoke(resp.data!!)
                } else {
                    onFailure.invoke(-1, "resp is null")
                }
            } else {
                onFailure.invoke(resp.code ?: -1, resp.msg.orEmpty())
            }
        }
    }

    /**
     * 是否需要登录WebView，超过10分钟
     */
    private fun needLoginWebView(): Boolean {
        // True when more than 600000 ms have passed since the stored web login time; e.g. a login
        // 5 minutes ago gives 300000, which is not greater, so the result is false.
        return System.currentTimeMillis() - KvEmailUtil.getEmailWebLoginTime() > 1000 * 60 * 10L
    }

    /**
     * 获取重定向Outlook详情的url
     *
     * @param emailId 邮件ID
     * @return 重定向Url
     */
    private fun getEmailDetailUrlByOutlook(emailId: String): String {
        // %1$s inserts emailId into the ItemID query parameter of the fixed message-view URL.
        return String.format(
            "https://mail.company.example/owa/?ItemID=%1\$s#exvsurl=1&viewmodel=ReadMessageItem",
            emailId
        )
    }
}
