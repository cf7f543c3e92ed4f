/*
 * Links a stateful view model with CalendarActivity for the calendar sync screen. User actions
 * from the activity come in through the update and confirm methods. These forward to
 * viewModel.handle with a fixed action index and a boolean, string or empty Variant. Property
 * changes come back through the VMProperty methods, which unpack the Variant's fields and call the
 * matching show method on the activity. The activity is looked up once at construction, so the
 * view must be created inside a CalendarActivity for any update to reach the screen.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.module.settings.activity.CalendarActivity
import com.tencent.wemeet.module.settings.modules.SettingsModuleConfig
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarAccountBean
import com.tencent.wemeet.sdk.util.log.logInfo

@WemeetModule(name = SettingsModuleConfig.NAME)
class CalendarView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    override val viewModelType: Int get() = 3

    /**
     * as with a nullable type turns a null activity into null, which makes every property callback
     * a no-op, but a non-null host of another type throws when the view is constructed.
     */
    private val calendarActivity = activity as CalendarActivity?

    fun updateSwitchStatusByUser(checked: Boolean){
        viewModel.handle(0, Variant.ofBoolean(checked))
    }

    fun updateSwitchStatusByCheckPermission(hasPermission: Boolean){
        viewModel.handle(1, Variant.ofBoolean(hasPermission))
    }

    fun confirmFunctionUpdate(){
        viewModel.handle(2, Variant.EMPTY)
    }

    fun updateWriteCalendarSelected(selectedId: String){
        viewModel.handle(3, Variant.ofString(selectedId))
    }

    fun updateReadCalendarSelected(){
        viewModel.handle(4, Variant.EMPTY)
    }

    @VMProperty(name = 101806)
    fun onShowSwitchStatus(data: Variant) {
        val status = data.asBoolean()
        calendarActivity?.showSwitchStatus(status)
    }

    @VMProperty(name = 101801)
    fun onShowSwitchTitle(data: Variant) {
        val title = data.asMap().getString("title")
        val desc = data.asMap().getString("desc")
        calendarActivity?.showSwitchTitle(title,desc)
    }

    @VMProperty(name = 101802)
    fun onShowReadCalendarTitle(data: Variant) {
        val show = data.asMap().getBoolean("show")
        val title = data.asMap().getString("title")
        val desc = data.asMap().getString("desc")
        calendarActivity?.showReadCalendarTitle(show,title,desc)
    }

    @VMProperty(name = 101803)
    fun onShowWriteCalendarTitle(data: Variant) {
        val show = data.asMap().getBoolean("show")
        val title = data.asMap().getString("title")
        val desc = data.asMap().getString("desc")
        calendarActivity?.showWriteCalendarTitle(show,title,desc)
    }

    @VMProperty(name = 101807)
    fun onShowFunctionUpdateHint(data: Variant) {
        val show = data.asMap().getBoolean("show")
        val content = data.asMap().getString("content")
        val confirm = data.asMap().getString("confirm")
        calendarActivity?.showFunctionUpdateHint(show,content,confirm)
    }

    @VMProperty(name = 101800)
    fun onTitle(data: Variant) {
        val title = data.asString()
        calendarActivity?.setTitle(title)
    }

    @VMProperty(name = 101804)
    fun onShowReadCalendarList(newValue: Variant) {
        // The value is only logged; the activity is just told to show the read calendar list.
        logInfo(newValue.toString())
        calendarActivity?.showReadCalendarList()
    }

    @VMProperty(name = 101805)
    fun onShowWriteCalendarAutoSyncList(newValue: Variant) {
        logInfo("onShowCalendarAutoSyncList $newValue")

        // Flattens sections into one list in order. For example, a section with two items followed
        // by a section with one item yields three beans, with the first section's items first. An
        // empty sections list still sends an empty list to the activity.
        val map = newValue.asMap()

        val list = ArrayList<CalendarAccountBean>()
        val sections = map["sections"].asList()
        for (i in 0 until sections.size) {
            val items = sections[i].asMap()["items"].asList()

            for (j in 0 until items.size){
                val item = items[j].asMap()
                // Each item supplies id, title and checked, which are copied into accountIdStr,
                // accountName and isCheck, the fields the adapter rows use.
                val item_id = item.getString("id")
                val item_title = item.getString("title")
                val item_checked = item.getBoolean("checked")

                val bean = CalendarAccountBean().apply {
                    accountIdStr = item_id
                    accountName = item_title
                    isCheck = item_checked
                }

                list.add(bean)
            }

        }

        calendarActivity?.showSyncToCalendarList(list)
    }
}
