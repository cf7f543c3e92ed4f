package com.sysarix.kuasheng.biz.calendar.ui.main

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.api.ICalendarService
import com.sysarix.kuasheng.api.ITodoService
import com.sysarix.kuasheng.biz.calendar.databinding.ActivityCalendarMainBinding
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.RouterPath

/**
 * 日历与待办（路由 /biz_calendar/CalendarMainActivity）：顶部两个页签“日历”“待办”，
 * 日历页为 CalendarMainFragment，待办页为 /biz_todo/TodoHomeFragment；右侧抽屉为订阅的日历与显示方式。
 * 参数 isCalendar=false 时打开待办页。两个页签上的红点为日历、待办的未读。
 */
class CalendarMainActivity : BaseActivity() {

    private lateinit var mBinding: ActivityCalendarMainBinding
    private val mViewModel by viewModels<CalendarMainViewModel>()
    private val calendarService by lazy { PluginService.getService(ICalendarService::class.java) }
    private val todoService by lazy { PluginService.getService(ITodoService::class.java) }
    private val pages = mutableListOf<Pair<String, Fragment>>()

    private val onUnread: () -> Unit = { refreshUnread() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCalendarMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mViewModel.initData()
        initPages()
        initEvents()
        val isCalendar = intent?.getBooleanExtra("isCalendar", true) ?: true
        selectPage(if (isCalendar) 0 else 1)
        calendarService?.registerCalendarUnreadObserver(onUnread, true)
        todoService?.registerTodoUnreadObserver(onUnread, true)
        refreshUnread()
    }

    private fun initPages() {
        pages.add("日历" to CalendarMainFragment())
        (ARouter.getInstance().build(RouterPath.FRAGMENT_TODO_HOME).navigation() as? Fragment)?.let {
            pages.add("待办" to it)
        }
        mBinding.viewpager.isUserInputEnabled = false
        mBinding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size
            override fun createFragment(position: Int): Fragment = pages[position].second
        }
        mBinding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showTab(position)
            }
        })
        mBinding.tvFixed.text = pages[0].first
        mBinding.tvInterim.text = pages.getOrNull(1)?.first ?: ""
        mBinding.rlInterimMember.visibility = if (pages.size > 1) View.VISIBLE else View.GONE

        supportFragmentManager.beginTransaction()
            .replace(mBinding.drawerContent.id, CalendarDrawerFragment())
            .commit()
    }

    private fun initEvents() {
        mBinding.left.setOnClickListener { finish() }
        mBinding.backText.setOnClickListener { finish() }
        mBinding.rlFixedMember.setOnClickListener { selectPage(0) }
        mBinding.rlInterimMember.setOnClickListener { selectPage(1) }
        mBinding.ivActionbarSearch.setOnClickListener {
            ARouter.getInstance().build("/biz_calendar/CalendarSearchActivity").navigation(this)
        }
        mBinding.ivActionbarMore.setOnClickListener {
            mBinding.drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    private fun selectPage(position: Int) {
        if (position !in pages.indices) return
        mBinding.viewpager.setCurrentItem(position, false)
        showTab(position)
    }

    private fun showTab(position: Int) {
        mBinding.tvTitle.text = pages[position].first
        mBinding.lineFixed.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        mBinding.lineInterim.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
        mBinding.tvFixed.isSelected = position == 0
        mBinding.tvInterim.isSelected = position == 1
        // 搜索和抽屉只属于日历页
        mBinding.layoutActionbarRight.visibility = if (position == 0) View.VISIBLE else View.GONE
    }

    private fun refreshUnread() {
        val unread = calendarService?.getCalendarUnreadCount() ?: 0
        mBinding.tvCalendarHasUnread.visibility = if (unread > 0) View.VISIBLE else View.GONE
        val todoUnread = todoService?.todoUnreadCount ?: 0
        mBinding.tvWaitHandleHasUnread.visibility = if (todoUnread > 0) View.VISIBLE else View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            mBinding.drawerLayout.closeDrawer(GravityCompat.END)
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        calendarService?.registerCalendarUnreadObserver(onUnread, false)
        todoService?.registerTodoUnreadObserver(onUnread, false)
        super.onDestroy()
    }
}
