package com.sysarix.kuasheng.biz.calendar.ui.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.sysarix.kuasheng.api.ICalendarService
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.databinding.FragmentCalendarMainBinding
import com.sysarix.kuasheng.biz.calendar.helper.CalendarSyncEventManager
import com.sysarix.kuasheng.biz.calendar.helper.KvCalendarUtil
import com.sysarix.kuasheng.biz.calendar.model.CalendarContactItem
import com.sysarix.kuasheng.biz.calendar.model.CalendarLabelType
import com.sysarix.kuasheng.biz.calendar.model.DisplayModel
import com.sysarix.kuasheng.biz.calendar.system.CalendarProviderManager
import com.sysarix.kuasheng.biz.calendar.ui.fragment.CalendarFragment
import com.sysarix.kuasheng.biz.calendar.util.UserUtil
import com.sysarix.kuasheng.biz.calendar.util.clearDayO
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import java.util.Calendar

@SuppressLint("NonConstantResourceId", "NotifyDataSetChanged")
class CalendarMainFragment : BaseFragment(R.layout.fragment_calendar_main) {

    private val mBinding: FragmentCalendarMainBinding by FragmentBindingProperty(FragmentCalendarMainBinding::class.java)
    private val mViewModel by viewModels<CalendarMainViewModel>({ requireActivity() })

    private var calendarFragment: CalendarFragment? = null
    private lateinit var labelAdapter: MultiTypeAdapter
    var isHaveVisible: Boolean = false

    //主页中如果有打开过，才进行同步数据
    private var calendarService = PluginService.getService(ICalendarService::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("accountId")?.takeIf { it.isNotBlank() }?.let {
            mViewModel.setControl(account = it)
        }

        initFragment()
        initEvents()
        initObserve()
        initData()
    }

    private fun initEvents() {
        mBinding.recyclerLabelBar.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        labelAdapter = MultiTypeAdapter().also { adapter ->
            adapter.register(CalendarLabelType::class.java, CalendarLabelBinder { _, item ->
                if (item.isSelected) return@CalendarLabelBinder
                mViewModel.labelTypeList.value?.forEach { it.isSelected = false }
                item.isSelected = true
                calendarFragment?.update(tempCode = item.templateCode)

                adapter.notifyDataSetChanged()
            })
            mBinding.recyclerLabelBar.adapter = adapter
        }
        mBinding.ivLabelTipsClose.setOnClickListener {
            mBinding.rlLabelTips.visibility = View.GONE
            KvCalendarUtil.calendarLabelTips = false
            ClickTracker.trackViewOnClick(it)
        }
        mBinding.addBtn.setOnClickListener {
            val milliseconds = (calendarFragment?.let {
                it.getSelCalendarTime() + System.currentTimeMillis() - Calendar.getInstance().clearDayO()
                    .timeInMillis
            } ?: System.currentTimeMillis()).let {
                it - it % 1000
            }
            val cal = Calendar.getInstance()
            cal.timeInMillis = milliseconds;
            if (cal.get(Calendar.MINUTE) >= 30) {
                cal.add(Calendar.HOUR_OF_DAY, 1);
                cal.set(Calendar.MINUTE, 0);
            } else {
                cal.set(Calendar.MINUTE, 30);
            }

            RouterManager.router(
                path = "/biz_calendar/CalendarAddActivity",
                params = mapOf(
                    "extra_time_start" to cal.timeInMillis,
                )
            )
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun initObserve() {
        mViewModel.mainCtrlModel.observe(viewLifecycleOwner, { bean ->
            var queryEvent = false
            var displayModel: DisplayModel? = null
            var contactItem: CalendarContactItem? = null
            // changeMod bits: 1 = display model, 2 = account, 4 = day
            if (bean.changeMod and 1 > 0) {
                queryEvent = mViewModel.getDisplayModel() == DisplayModel.Day
                displayModel = bean.displayModel
            }
            if (bean.changeMod and 2 > 0) {
                queryEvent = true
                contactItem = CalendarContactItem(account = bean.account)
            }
            if (bean.changeMod and 4 > 0) {
                queryEvent = queryEvent || mViewModel.getDisplayModel() == DisplayModel.Day
            }

            if (queryEvent) {
                mViewModel.getLabel()
            }
            if (displayModel != null || contactItem != null) {
                calendarFragment?.update(displayModel = displayModel, account = contactItem, tempCode = 0)
            }
        })
        mViewModel.labelTypeList.observe(viewLifecycleOwner) { list ->
            if (list != null && list.isNotEmpty()) {
                labelAdapter.items = list
                mBinding.recyclerLabelBar.visibility = View.VISIBLE
                labelAdapter.notifyDataSetChanged()

                if (KvCalendarUtil.calendarLabelTips && mViewModel.getDisplayModel() == DisplayModel.List && mViewModel.getCurrAccount() == UserUtil.employeeNumber) {
                    mBinding.rlLabelTips.visibility = View.VISIBLE
                } else {
                    mBinding.rlLabelTips.visibility = View.GONE
                }
            } else {
                mBinding.rlLabelTips.visibility = View.GONE
                mBinding.recyclerLabelBar.visibility = View.GONE
            }
        }
    }

    private val onCalendarSync = Observer<Any> {
        mViewModel.getLabel()
        calendarFragment?.update(forceRefresh = true)
    }

    private fun initData() {
        CalendarSyncEventManager.registerSyncObserver(true, onCalendarSync)
        CalendarProviderManager.deleteCalendarAccountByName(this.activity)
    }

    override fun onResume() {
        super.onResume()
        isHaveVisible = true
    }

    override fun onPause() {
        super.onPause()
        //退到后台的时候，查询是否有未读，更新未读事件
        if ((calendarService?.getCalendarUnreadCount() ?: 0) > 0) {
            calendarService?.calendarReadSync()
        }
    }

    override fun onDestroy() {
        CalendarSyncEventManager.registerSyncObserver(false, onCalendarSync)
        super.onDestroy()
        if (isHaveVisible) {
            if ((calendarService?.getCalendarUnreadCount() ?: 0) > 0) {
                calendarService?.calendarReadSync()
            }
        }
    }

    private fun initFragment() {
        val fm = parentFragmentManager
        fm.findFragmentById(R.id.calendar_main_calendar) ?: run {
            fm.beginTransaction().also { ft: FragmentTransaction ->
                calendarFragment = CalendarFragment()
                calendarFragment?.arguments = Bundle().also { bundle ->
                    bundle.putBoolean("extra_bool_is_show_edit", true)
                    bundle.putBoolean("extra_bool_is_list", mViewModel.getDisplayModel() == DisplayModel.List)
                    bundle.putBoolean("extra_bool_is_show_name", true)
                    bundle.putString("extra_str_account", mViewModel.getCurrAccount())
                }
                ft.replace(R.id.calendar_main_calendar, calendarFragment!!)
            }.commit()

            calendarFragment?.setOnMonthChangListener { year, month ->
                mBinding.tvCalendarTitle.text = "${year}年$month"+"月"
            }
            calendarFragment?.setOnSelDayChangeListener { year, month, day ->
                mViewModel.setCurrentSelDay(year, month, day)
            }
        }

    }
}
