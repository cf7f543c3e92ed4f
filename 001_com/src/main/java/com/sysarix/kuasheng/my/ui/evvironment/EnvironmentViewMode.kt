/*
 * Holds the environment selection state for the UI and loads the virtual environment list through
 * MyRepository. A non-null result is published into environmentSubList for observers, and a
 * failure is logged and may show a warning toast.
 */
package com.sysarix.kuasheng.my.ui.evvironment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.my.net.api.MyRepository
import com.sysarix.kuasheng.my.ui.evvironment.net.EnvironmentInfoBean
import com.sysarix.kuasheng.my.ui.evvironment.net.EnvironmentSubReq

class EnvironmentViewMode : ViewModel() {
    private val repository = MyRepository()

    @JvmField
    var subItemSelectedId = MutableLiveData<String>()
    @JvmField
    var subItemSelectedName = MutableLiveData<String>()
    var environmentSubList = MutableLiveData<ArrayList<EnvironmentInfoBean>>()

    /**
     * 请求虚拟环境列表
     */
    fun requestVirtualEnvList(req: EnvironmentSubReq) {
        request(
            viewModelScope, { repository.requestVirtualEnvList(req) }, {
                setOnSuccess {
                    // A null result is skipped, so observers keep the previous list instead of
                    // receiving null.
                    if (it != null) environmentSubList.value = it
                    KyLog.i("EnvironmentViewMode", "数据请求成功！ $it")
                }
                setOnFailed { code, msg ->
                    KyLog.d("EnvironmentViewMode", " 数据请求失败 msg: $msg")
                    // The failure code is ignored; a toast appears only when a message is present.
                    msg?.let { ToastUtil.showWarn(it, false) }
                }
            }
        )
    }
}
