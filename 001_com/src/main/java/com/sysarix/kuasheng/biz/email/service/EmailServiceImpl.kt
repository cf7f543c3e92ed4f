package com.sysarix.kuasheng.biz.email.service

import android.content.Context
import com.sysarix.kuasheng.api.IEmailService
import com.sysarix.kuasheng.biz.email.api.EmailRepository
import com.sysarix.kuasheng.biz.email.bean.EmailInfoRes
import com.sysarix.kuasheng.biz.email.helper.EmailHelper
import com.sysarix.kuasheng.biz.email.helper.EmailUnreadCountHelper
import com.sysarix.kuasheng.biz.email.helper.KvEmailUtil
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.router.navigation.RouterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.needHandle

/**
 * The mail module's service (provider /biz_email/EmailServiceImpl): opens the mail screens through
 * EmailHelper and keeps the unread count in EmailUnreadCountHelper.
 */
class EmailServiceImpl : IEmailService {

    override fun init(context: Context) {
    }

    override fun startEmailHomeActivity(context: Context, account: String, password: String) {
        EmailHelper.startEmailHomeActivity(context)
    }

    override fun startNativeEmailListAct(context: Context?, sessionId: Long?) {
        EmailHelper.startNativeEmailListActivity(context, sessionId)
    }

    override fun toBindAct(context: Context) {
        RouterManager.router(
            "/biz_email/EmailBindActivity",
            KvEmailUtil.getEmailAccountInfo()?.let { mapOf<String, Any>("extra_account" to it) },
            context = context
        )
    }

    override fun emailUnreadCount(): Int = EmailUnreadCountHelper.unreadCount

    override fun notifyEmailUnreadCount(count: Int) {
        EmailUnreadCountHelper.notifyUnreadCount(count)
    }

    override fun observeEmailUnreadCount(isRegister: Boolean, observer: (Int) -> Unit) {
        EmailUnreadCountHelper.observe(isRegister, observer)
    }

    /** The mail list when a mailbox is bound, else the binding screen. */
    override fun toListAct(context: Context) {
        getAccountEmail({ email ->
            if (email.isNullOrEmpty()) {
                toBindAct(context)
            } else {
                EmailHelper.openEmailListActivity(context, null)
            }
        })
    }

    /** The bound mailbox's address (null when none), from the last answer kept or the gateway. */
    override fun getAccountEmail(result: (String?) -> Unit, useCache: Boolean) {
        if (useCache) {
            val cached = KvEmailUtil.getEmailAccountInfo()?.tryParseObj(EmailInfoRes::class.java)
            if (cached != null) {
                result(if (cached.isEmailBind) cached.email else null)
                return
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            val response = EmailRepository.getEmailSimpleInfo()
            if (!response.needHandle()) return@launch
            val info = response.data
            if (response.success && info != null) {
                CommonHelper.toJson(info)?.let { KvEmailUtil.setEmailAccountInfo(it) }
                result(if (info.isEmailBind) info.email else null)
            } else {
                result(null)
            }
        }
    }
}
