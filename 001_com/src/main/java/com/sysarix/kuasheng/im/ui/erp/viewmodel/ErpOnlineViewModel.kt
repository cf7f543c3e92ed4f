/*
 * Wraps two account-session calls through the shared request helper: a status query that ignores
 * overlapping calls, and a logout that reports success through an observer and shows a warning on
 * failure.
 */
package com.sysarix.kuasheng.im.ui.erp.viewmodel

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.erp.req.ErpStatusReq

class ErpOnlineViewModel : ViewModel() {
    /**
     * Each view model builds its own repository, so the two requests below share this instance.
     */
    private val repository = ImRepository()

    /**
     * Set on entry to erpStatus and cleared in both the success and the completion callbacks, so a
     * second call while one is pending returns at once.
     */
    @Volatile
    private var isLoading = false

    fun erpStatus() {
        if (isLoading) return else isLoading = true
        request({
            // The request always sends the same fixed string argument.
            val req = ErpStatusReq("gj_xdbvffz-hYOdFXSRlMg==")
            repository.erpStatus(req)
        }, {
            this.onSuccess = {
                isLoading = false
            }
            this.onComplete = {
                isLoading = false
            }
        })
    }

    /**
     * The observer gets true only on success; on failure it is not called and the server message,
     * or a fallback text when that is null, is shown instead.
     */
    fun exitErp(observer: Observer<Boolean>) {
        request(
            {
                repository.erpLogout()
            },
            {
                this.onSuccess = {
                    observer.onChanged(true)
                }

                this.onFailed = { errCode, errMsg ->
                    if (errMsg != null) ToastUtil.showWarn(errMsg)
                    else ToastUtil.showWarn("数据异常！")
                }
            }
        )
    }
}
