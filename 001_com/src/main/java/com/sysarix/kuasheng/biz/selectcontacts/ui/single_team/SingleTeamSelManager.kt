/*
 * Holds one shared SelectReturnBean for single-team selection and publishes it through
 * returnBeanLD whenever update changes it, while the three getters read straight from that bean.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.single_team

import androidx.lifecycle.MutableLiveData
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelectReturnBean
import java.util.LinkedHashSet

object SingleTeamSelManager {
    val returnBeanLD = MutableLiveData<SelectReturnBean>()

    val bean: SelectReturnBean = SelectReturnBean()

    val isSelAll
        get() = bean.isSelAll
    val inviters
        get() = bean.inviters
    val ignoreOpenIds
        get() = bean.ignoreOpenIds

    fun update(
        isSelAll: Int? = null,
        inviters: LinkedHashSet<String>? = null,
        ignoreOpenIds: LinkedHashSet<String>? = null
    ) {
        var isChange = false
        // A null argument leaves that field untouched, and isSelAll counts only if it differs:
        // passing 1 when it is already 1 posts nothing, but any non-null set always posts.
        if (isSelAll != null) {
            if (isSelAll != bean.isSelAll) {
                bean.isSelAll = isSelAll
                isChange = true
            }
        }
        if (inviters != null) {
            bean.inviters = inviters
            isChange = true
        }
        if (ignoreOpenIds != null) {
            bean.ignoreOpenIds = ignoreOpenIds
            isChange = true
        }
        if (isChange) {
            // Posts the same bean instance every time, so observers get the shared object;
            // LiveData requires this to run on the main thread.
            returnBeanLD.value = bean
        }
    }
}
