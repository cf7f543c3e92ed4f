/*
 * Runs the calendar-sync settings screen: a switch that turns meeting-to-calendar sync on or off,
 * a list of device calendar accounts to read from, and a list of accounts to write to. Turning the
 * switch on checks the calendar permission, asks for it if needed, and stores the result through
 * CalendarManager. Each change is also passed to binding.calendarView. The public show* methods
 * fill in and hide texts and sections. Both account lists are sorted by account type, the read
 * list's checked states are saved in onDestroy, and initViewBinding must set up binding before any
 * other method touches it.
 */
package com.tencent.wemeet.module.settings.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.databinding.WmSettingsActivityCalendarBinding
import com.tencent.wemeet.module.settings.view.CalendarAccountAdapter
import com.tencent.wemeet.module.settings.view.SyncToCalendarAdapter
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarAccountBean
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarManager
import com.tencent.wemeet.sdk.util.CalendarUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.setOnUserCheckedChangedListener
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalendarActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.wm_settings_activity_calendar

    /**
     * Set only in initViewBinding. Any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmSettingsActivityCalendarBinding

    override var useViewBindingInflate: Boolean = true

    override fun initView() {
        super.initView()
        binding.headerView.setDefaultAction(this)
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = WmSettingsActivityCalendarBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // If the app common part is not loaded, the switch and button listeners are never attached
        // and the screen stays inert.
        if (!isAppCommonLoaded()) {
            return
        }
        initCalendarLayout()
    }

    private fun initCalendarLayout() {
        binding.meetingToCalendarTxtSwitch.setText(R.string.wm_meeting_sync_calendar_local_calendar)
        // Turning the switch on only sticks once the permission is held. If the request is denied,
        // updateSwitchStatus(false) stores false and unchecks the switch again.
        binding.meetingToCalendarSwitch.setOnUserCheckedChangedListener { v, isChecked ->
            if (isChecked) {
                val hasCalendarPermission = CalendarManager.checkHasCalendarPermission()
                if (hasCalendarPermission) {
                    updateSwitchStatus(true)
                } else {
                    requestCalendarPermission { isGranted ->
                        updateSwitchStatus(isGranted)
                    }
                }
            } else {
                // turn off
                updateSwitchStatus(false)
            }
        }
        // The button's label comes from showFunctionUpdateHint's desc argument.
        binding.autoSyncUpdateTipsBtn.setOnClickListener {
            binding.calendarView.confirmFunctionUpdate()
        }
    }

    /**
     * Unlike updateSwitchStatus, this limits the requested state by the permission. For example,
     * check = true without the permission stores false and leaves the switch unchecked.
     * calendarView is told the permission state rather than the user's choice.
     */
    fun showSwitchStatus(check: Boolean) {
        // 只有当 switch 是开启并且开启了权限时，switch才能是开启的
        val hasCalendarPermission = CalendarManager.checkHasCalendarPermission()
        val isEnable = check && hasCalendarPermission
        CalendarManager.setCalendarEnable(isEnable)
        binding.meetingToCalendarSwitch.isChecked = isEnable
        binding.calendarView.updateSwitchStatusByCheckPermission(hasCalendarPermission)
    }

    /**
     * Stores and shows isEnable as given. Callers reach it only after the permission is known to
     * be held or was just granted, or when switching off.
     */
    private fun updateSwitchStatus(isEnable: Boolean) {
        CalendarManager.setCalendarEnable(isEnable)
        binding.meetingToCalendarSwitch.isChecked = isEnable
        binding.calendarView.updateSwitchStatusByUser(isEnable)
    }

    fun setTitle(txt: String) {
        binding.headerView.setMiddleText(txt)
    }

    fun showSwitchTitle(title: String, desc: String) {
        binding.meetingToCalendarTxt.text = title
        binding.meetingToCalendarTxtContent.text = desc
    }

    /**
     * The section, its title and its description are shown or hidden together. The texts are set
     * even when the section is hidden.
     */
    fun showReadCalendarTitle(show: Boolean, title: String, desc: String) {
        binding.meetingToCalendarLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.meetingToCalendarTxtTips.visibility = if (show) View.VISIBLE else View.GONE
        binding.meetingToCalendarTxtTipsDesc.visibility = if (show) View.VISIBLE else View.GONE
        binding.meetingToCalendarTxtTips.text = title
        binding.meetingToCalendarTxtTipsDesc.text = desc
    }

    fun showWriteCalendarTitle(show: Boolean, title: String, desc: String) {
        binding.autoSyncToCalendarLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.autoSyncToCalendarTxtTips.visibility = if (show) View.VISIBLE else View.GONE
        binding.autoSyncToCalendarTxtTipsDesc.visibility = if (show) View.VISIBLE else View.GONE
        binding.autoSyncToCalendarTxtTips.text = title
        binding.autoSyncToCalendarTxtTipsDesc.text = desc
    }

    /**
     * Only the layout's visibility changes, so the title and button hide with it.
     */
    fun showFunctionUpdateHint(show: Boolean, title: String, desc: String) {
        binding.autoSyncUpdateTipsLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.autoSyncUpdateTipsTitle.text = title
        binding.autoSyncUpdateTipsBtn.text = desc
    }

    /**
     * Stays null until the coroutine in showReadCalendarList has built it. onDestroy saves checked
     * states only when it exists.
     */
    private var mAdapter: CalendarAccountAdapter? = null

    private val mainScope = MainScope()

    /**
     * Each call that gets past the permission check builds a new adapter and replaces the old one,
     * so earlier unsaved checks in the old adapter are dropped.
     */
    fun showReadCalendarList() {
        val hasCalendarPermission = CalendarManager.checkHasCalendarPermission()
        if (!hasCalendarPermission) {
            // 有权限时才展示列表
            return
        }

        // Accounts are read and sorted on the IO dispatcher, and the adapter is built on the main
        // thread. The scope is cancelled in onDestroy, so the block does not run after the activity
        // is destroyed.
        mainScope.launch {
            val mAccounts = withContext(Dispatchers.IO) {
                // The accounts come from the device calendar provider. CalendarManager then copies
                // the checked states saved by an earlier onDestroy onto them.
                val calendars = CalendarUtil.getCalendarAccounts()

                // 对于日历按照 account type 进行排序
                // 1. exchange -> 2. gmail -> 3. other normal -> 4. local

                Collections.sort(calendars, CalendarTypeComparator)

                // 将上次保存的日历勾选的状态，赋值到这次获取到的日历上
                return@withContext CalendarManager.getCalendarAccounts(calendars)
            }
            // The click handler only notifies calendarView. The checked state itself stays in the
            // adapter's list, which is what onDestroy saves.
            mAdapter = CalendarAccountAdapter(mAccounts, this@CalendarActivity) {
                logInfo("click item $it")
                binding.calendarView.updateReadCalendarSelected()
            }
            val mLayoutManager = LinearLayoutManager(this@CalendarActivity)
            binding.meetingToCalendarRecycleView.overScrollMode = View.OVER_SCROLL_NEVER
            binding.meetingToCalendarRecycleView.layoutManager = mLayoutManager
            binding.meetingToCalendarRecycleView.adapter = mAdapter
        }
    }

    /**
     * Sorts the caller's list in place, so the caller sees the new order afterwards.
     */
    fun showSyncToCalendarList(accounts: ArrayList<CalendarAccountBean>) {

        binding.autoSyncToCalendarTxtSwitch.setText(R.string.wm_meeting_sync_calendar_local_calendar)

        val mLayoutManager = LinearLayoutManager(this)

        Collections.sort(accounts, CalendarTypeComparator)

        binding.autoSyncToCalendarRecycleView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.autoSyncToCalendarRecycleView.layoutManager = mLayoutManager
        binding.autoSyncToCalendarRecycleView.adapter =
                SyncToCalendarAdapter(accounts, this) {
                    logInfo("click item $it")
                    // Only the clicked account's accountIdStr is passed on, not the whole bean.
                    binding.calendarView.updateWriteCalendarSelected(it.accountIdStr)
                }

        // 可以设置可见了
        binding.autoSyncToCalendarLayout.visibility = View.VISIBLE
        // These views are forced visible even if showWriteCalendarTitle(false, ...) hid them
        // earlier.
        binding.autoSyncToCalendarTxtTips.visibility = View.VISIBLE
        binding.autoSyncToCalendarTxtTipsDesc.visibility = View.VISIBLE
    }

    /**
     * Asks for the whole calendar permission group. The rationale text includes the app's name.
     * Every denial maps to false, whatever ifAskAgain says, and onShowRationale does nothing, so
     * the callback runs only on grant or denial.
     */
    private fun requestCalendarPermission(callback: (isGranted: Boolean) -> Unit) {
        val appName = PackageUtil.getAppName(this@CalendarActivity)
        val deniedMessage = getString(R.string.wm_qrcode_use_calendar_permission_setting_rationale, appName)
        val settingHintText = getString(R.string.wm_qrcode_use_calendar_permission_setting)
        requestPermission(
            Manifest.permission_group.CALENDAR,
            deniedMessage,
            settingHintText,
            object : BaseActivity.PermissionCallback {
                override fun onShowRationale() {}
                override fun onGranted(permission: String) {
                    callback(true)
                }

                override fun onDenied(permission: String, ifAskAgain: Boolean) {
                    callback(false)
                }
            })
    }

    override fun onStop() {
        super.onStop()
        if (!isAppCommonLoaded()) {
            return
        }
    }

    override fun onPause() {
        super.onPause()
        if (!isAppCommonLoaded()) {
            return
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scope is cancelled before the early return, so a pending account load stops even
        // when the rest of teardown is skipped.
        mainScope.cancel()
        if (!isAppCommonLoaded()) {
            return
        }
        // 保存读取日历列表的勾选状态
        if (mAdapter != null && mAdapter?.list != null) {
            // The null check one line up makes the !! safe here.
            CalendarManager.putCalendarAccounts(mAdapter?.list!!)
        }
    }

    /**
     * Orders accounts by a rank taken from substrings of accountType: exchange 1, google 2,
     * anything else 3, local 4. Collections.sort is stable, so accounts of equal rank keep their
     * provider order. For example, types "local", "com.google" and "x" sort to com.google, x,
     * local.
     */
    object CalendarTypeComparator : Comparator<CalendarAccountBean> {
        override fun compare(leftBean: CalendarAccountBean, rightBean: CalendarAccountBean): Int {
            // The ranks are 1 to 4, so the difference is between -3 and 3 and cannot overflow.
            return getTypeForSort(leftBean) - getTypeForSort(rightBean)
        }

        private fun getTypeForSort(calendar: CalendarAccountBean): Int {
            val type = calendar.accountType
            // The checks run in order and use case-sensitive contains. A type holding both
            // "google" and "local" ranks 2, not 4.
            if (type.contains(TYPE_EXCHANGE)) {
                return 1
            }
            if (type.contains(TYPE_GMAIL)) {
                return 2
            }
            if (type.contains(TYPE_LOCAL)) {
                // 本地日历排在最后
                return 4
            }
            return 3
        }

        private const val TYPE_EXCHANGE = "exchange"
        private const val TYPE_GMAIL = "google"
        private const val TYPE_LOCAL = "local"
    }
}
