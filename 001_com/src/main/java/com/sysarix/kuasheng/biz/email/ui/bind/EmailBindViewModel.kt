/*
 * Wraps two email-account requests in viewModelScope coroutines and reports their results through
 * listener interfaces. requestEmailSimpleInfo fetches the account info, stores it as JSON via
 * KvEmailUtil, then hands it to GetEmailInfoListener. requestUnbindEmail sends an unbind for a
 * non-empty account and calls UnbindEmailListener. When needHandle() is false for a response, no
 * listener is called. Work stops if the ViewModel is cleared, since viewModelScope is then
 * cancelled.
 */
package com.sysarix.kuasheng.biz.email.ui.bind

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.biz.email.api.EmailRepository
import com.sysarix.kuasheng.biz.email.bean.EmailInfoRes
import com.sysarix.kuasheng.biz.email.helper.KvEmailUtil
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.needHandle

class EmailBindViewModel(application: Application) :
        BaseViewModel(application) {
    companion object {
        private const val TAG = "SettingBindEmail"
    }

    /**
     * 获取邮箱基本信息
     */
    fun requestEmailSimpleInfo(listener: GetEmailInfoListener?) {
        viewModelScope.launch {
            val response = EmailRepository.getEmailSimpleInfo()
            if (response.needHandle()) {
                // A success with null data takes the failure branch, reporting the response code
                // (or -1) and its msg (or "resp is null").
                if (response.success && response.data != null) {
                    response.data?.let {
                        // If toJson returns null, nothing is cached, but the listener below still
                        // receives the data.
                        CommonHelper.toJson(it)?.let { jsonStr ->
                            //缓存账户信息到KV中
                            KvEmailUtil.setEmailAccountInfo(jsonStr)
                        }
                    }
                    listener?.onGetEmailInfo(response.data)
                } else {
                    listener?.onFailure(response.code ?: -1, response.msg ?: "resp is null")
                }
            }
        }
    }

    fun requestUnbindEmail(account: String?, listener: UnbindEmailListener?) {
        // A null or empty account returns at once without any callback, so the caller must not
        // wait for one.
        if (TextUtils.isEmpty(account)) {
            return
        }

        viewModelScope.launch {
            val response = EmailRepository.unbindEmail(account!!)
            if (response.needHandle()) {
                if (response.success) {
                    listener?.onSuccess()
                } else {
                    listener?.onFailure(response.code ?: -1, response.msg)
                }
            }
        }

    }

    /**
     * 注销回调接口
     */
    interface UnbindEmailListener {
        fun onSuccess()
        fun onFailure(code: Int, msg: String?)
    }

    interface GetEmailInfoListener {
        fun onGetEmailInfo(result: EmailInfoRes?)
        fun onFailure(code: Int, msg: String)
    }
}
