package com.sysarix.kuasheng.biz.calendar.util

import androidx.lifecycle.Observer
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.calendar.model.CalendarContactItem
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.router.PluginService

/**
 * 日历模块取当前用户与联系人信息
 */
object UserUtil {

    /** 当前登录用户工号 */
    @JvmStatic
    fun getEmployeeNumber(): String =
        PluginService.getService(IUserService::class.java)?.employeeNumber ?: ""

    /** 同 [getEmployeeNumber]，属性写法 */
    val employeeNumber: String
        @JvmName("currentEmployeeNumber") get() = getEmployeeNumber()

    /**
     * 按 IM id 查联系人，回调 (是否成功, 联系人列表)；列表顺序与服务端返回一致
     */
    fun getContactByImIds(
        imIds: List<Long>,
        callback: (Boolean, List<CalendarContactItem>?) -> Unit
    ) {
        if (imIds.isEmpty()) {
            callback(true, mutableListOf())
            return
        }
        val service = PluginService.getService(IContactService::class.java)
        if (service == null) {
            callback(false, null)
            return
        }
        service.getSimpleInfoListByImIds(imIds, Observer { result ->
            if (result.first == 0) {
                callback(true, result.second.tryParseArray(CalendarContactItem::class.java, true))
            } else {
                callback(false, null)
            }
        })
    }
}
