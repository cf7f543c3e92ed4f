package com.sysarix.kuasheng.biz.calendar.helper

import com.sysarix.kuasheng.biz.calendar.model.CalendarItemModel
import com.sysarix.kuasheng.biz.calendar.model.getFieldContent
import com.sysarix.kuasheng.biz.calendar.model.isDecryptable
import com.sysarix.kuasheng.biz.calendar.net.CalendarRepository
import com.sysarix.kuasheng.router.navigation.RouterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

/**
 * 点击一条日程：含可解密的敏感字段且尚未解密时，先逐个字段记录查看日志并取回明文（之后标题显示明文），
 * 否则打开日程详情。
 */
object CalendarDetailHelper {

    fun decodeOrToDetail(
        item: CalendarItemModel,
        isCalendarDetailEnable: Boolean = true,
        onDecoded: () -> Unit
    ) {
        val id = item.id?.toString().orEmpty()
        if (item.isDecryptable() && !CalendarSecurityHelper.isDecode(id)) {
            CoroutineScope(Dispatchers.Main).launch {
                var decoded = false
                item.authField?.forEach { field ->
                    val fieldName = field.fieldName ?: return@forEach
                    val res = CalendarRepository.sensitiveFieldViewLog(
                        fieldName = fieldName,
                        fieldContent = item.getFieldContent(fieldName).orEmpty(),
                        dataId = id,
                        fieldNameStr = field.fieldNameStr.orEmpty(),
                        buttonName = item.buttonName ?: "查看",
                    )
                    if (res.success && res.data != null) {
                        CalendarSecurityHelper.put(id, fieldName, res.data!!)
                        decoded = true
                    } else {
                        res.showWarnMsg()
                    }
                }
                if (decoded) onDecoded()
            }
            return
        }
        if (!isCalendarDetailEnable) return
        val params = mutableMapOf<String, Any>(
            "extra_id" to (item.id ?: 0L),
            "extra_date" to item.scheduleDate,
        )
        item.employeeNumber?.let { params["extra_employee_number"] = it }
        item.businessJson?.let { params["extra_data"] = it }
        RouterManager.router("/biz_calendar/CalendarDetailActivity", params)
    }
}
