package com.sysarix.kuasheng.biz.kyephone.call

import android.content.Context
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.kyephone.call.model.CheckPhoneReqInfo
import com.sysarix.kuasheng.biz.kyephone.call.view.KYEPhoneFloating
import com.sysarix.kuasheng.biz.kyephone.call.view.KYEPhoneToast
import com.sysarix.kuasheng.biz.kyephone.net.ApiRepository
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.router.PluginService

/**
 * Caller-ID on company phones: listens to the call state (KYEPhoneStateListener fills the numbers
 * and the state), asks the CRM whose number it is (kuasheng.crmCustomer.checkPhone) and shows the
 * answer in the floating card, or in repeated toasts where the app may not draw over other apps.
 */
class KYEPhoneStateHelper private constructor() {

    var curCallOutPhoneNum: String? = ""
    var curCallInPhoneNum: String? = ""
    var curPhoneType: String? = ""

    private var state = KYEPhoneConfig.STATE_HIDE
    private var listener: KYEPhoneStateListener? = null
    private var floating: KYEPhoneFloating? = null
    private val toast = KYEPhoneToast()

    fun init() {
        if (!DeviceUtils.isKyePhone() || listener != null) {
            return
        }
        val manager = AppGlobals.get().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return
        listener = KYEPhoneStateListener()
        manager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    fun unInit() {
        val manager = AppGlobals.get().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        listener?.let { manager?.listen(it, PhoneStateListener.LISTEN_NONE) }
        listener = null
        setState(KYEPhoneConfig.STATE_HIDE)
    }

    fun getState(): Int = state

    fun setState(newState: Int) {
        state = newState
        when (newState) {
            KYEPhoneConfig.STATE_HIDE -> {
                floating?.hide()
                toast.hide()
            }
            KYEPhoneConfig.STATE_LOADING -> checkPhone()
        }
    }

    private fun checkPhone() {
        val phoneType = curPhoneType ?: return
        val phone = if (phoneType == KYEPhoneConfig.PHONE_TYPE_IN) curCallInPhoneNum else curCallOutPhoneNum
        val employeeNumber = PluginService.getService(IUserService::class.java)?.employeeNumber
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(employeeNumber)) {
            return
        }
        val req = CheckPhoneReqInfo()
        req.customerPhone = phone
        req.employeeNumber = employeeNumber
        req.phoneType = phoneType
        request({ ApiRepository().checkPhone(req) }) {
            onSuccess = { info ->
                // The call may have ended, or another begun, while the CRM answered.
                if (state == KYEPhoneConfig.STATE_LOADING && phoneType == curPhoneType && info != null
                    && phone == (if (phoneType == KYEPhoneConfig.PHONE_TYPE_IN) curCallInPhoneNum else curCallOutPhoneNum)
                    && !TextUtils.isEmpty(info.phoneFrom)) {
                    show(info.phoneFrom, info.sellAccount, phoneType)
                }
            }
            onFailed = { code, msg ->
                KyLog.e(TAG, "checkPhone onFailed code=$code,msg=$msg")
            }
        }
    }

    private fun show(phoneFrom: String?, sellAccount: String?, phoneType: String) {
        state = KYEPhoneConfig.STATE_SHOW
        if (Settings.canDrawOverlays(AppGlobals.get())) {
            val card = floating ?: KYEPhoneFloating().also { floating = it }
            card.show(phoneFrom, sellAccount, phoneType)
        } else {
            toast.show(phoneFrom, sellAccount, phoneType)
        }
    }

    companion object {
        private const val TAG = "KYEPhoneStateHelper"
        private val helper by lazy { KYEPhoneStateHelper() }

        @JvmStatic
        fun getInstance(): KYEPhoneStateHelper = helper
    }
}
