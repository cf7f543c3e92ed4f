/*
 * Hosts the app's main screen: a custom TabLayout drives a ViewPager of four router-supplied
 * fragments, with tab 0 for conversations, 1 for the workbench, 2 for contacts and 3 for the
 * personal page. Badge counts come in through observers. Tab 0 shows unread messages, tab 2 shows
 * pending friend applications, and tab 3 shows email unread plus work-circle notices. A small
 * work-status dot is shown only when a status colour exists and the tab 3 badge is zero.
 * onCreateView builds views and registers every observer, and onDestroyView unregisters them.
 * onActivityCreated starts the plugin services, the popup chain and the main-page stay-time
 * statistics, which are then paused and resumed with the fragment and the app's foreground state.
 */
package com.sysarix.kuasheng.biz.home.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.sysarix.kuasheng.api.IAccurateService
import com.sysarix.kuasheng.api.ICalendarService
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.IEmailService
import com.sysarix.kuasheng.api.IH5Service
import com.sysarix.kuasheng.api.IKYEPhoneService
import com.sysarix.kuasheng.api.ILoginService
import com.sysarix.kuasheng.api.IPhoneContactService
import com.sysarix.kuasheng.api.IPopupChainService
import com.sysarix.kuasheng.api.IRegularService
import com.sysarix.kuasheng.api.IScreenshotService
import com.sysarix.kuasheng.api.ISettingService
import com.sysarix.kuasheng.api.ISpecialAccountService
import com.sysarix.kuasheng.api.ISplashService
import com.sysarix.kuasheng.api.IStatisticReportService
import com.sysarix.kuasheng.api.ITopTabService
import com.sysarix.kuasheng.api.IUmAnalyseService
import com.sysarix.kuasheng.api.IUpdateService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.biz.home.R
import com.sysarix.kuasheng.biz.home.fragment.home.HomeAdapter
import com.sysarix.kuasheng.biz.home.manager.HomeObserverManager
import com.sysarix.kuasheng.biz.home.manager.TabClickManager
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils
import com.sysarix.kuasheng.common.kit.badger.Badger
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.EnvironmentUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.MainHandler
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.location.GpsLocationManager
import com.sysarix.kuasheng.common.ui.tablayout.TabItem
import com.sysarix.kuasheng.common.ui.tablayout.TabLayout
import com.sysarix.kuasheng.common.ui.widget.KYEViewPager
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment(), TabLayout.OnTabClickListener {
    private val TAG: String = "HomeFragment"
    /**
     * Page fragments in tab order; filled by initPagers and indexed by ViewPager position in
     * checkAccurateDialog and onKeyEvent, so its order must stay aligned with the tabs built in
     * initTabs.
     */
    private val mFragmentList: MutableList<Fragment> = ArrayList()

    //文字
    private val mTitleTexts = intArrayOf(
        R.string.main_chat_app,
        R.string.main_chat_work,
        R.string.main_chat_contact,
        R.string.main_chat_my
    )

    /**
     * These lateinit views are assigned in initViews, which must run before any observer below
     * fires or before initTabs, otherwise access throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewPager: KYEViewPager
    private lateinit var mTabLayoutRoot: ViewGroup
    private lateinit var mTabLayout: TabLayout
    private lateinit var viewModel: HomeViewModel
    private lateinit var workStatusFlag: View
    /**
     * False until setWorkStatus finds a colour for a non-zero work type; the badge observers read
     * it so they never show the dot before a status colour was applied.
     */
    private var workStatusDotAllowed = false

    /**
     * Installed into HomeObserverManager while the view exists; jumps without animation, and the
     * `!!` throws if a null position is posted.
     */
    private val viewPagerSetCurrentItemObserver = Observer<Int> { integer ->
        mViewPager.setCurrentItem(integer!!, false)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden tab bar also gives up its layout space.
     */
    private val tabVisibleObserver = Observer<Boolean> { visible ->
        mTabLayoutRoot.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The ViewPager flag is inverted: enable=true clears no-scroll so the user can swipe again.
     */
    private val viewPagerScrollEnableObserver = Observer<Boolean> { enable ->
        mViewPager.setNoScroll(!enable)
    }

    /**
     * Forwards a work-type change to setWorkStatus; a null value throws because of the `!!`.
     */
    private val updateWorkStatusTypeObserver = Observer<Int> { workType ->
        setWorkStatus(workType!!)
    }

    /**
     * 消息更新
     */
    private val messageObserver = Observer<Int> { unreadCount ->
        KyLog.dt(TAG, "messageObserver unreadCount:$unreadCount")
        // Tab 0 badge and the launcher icon badge both receive the same total unread count.
        mTabLayout.updateNum(0, unreadCount, false)
        Badger.getInstance().updateBadgerCount(unreadCount)
    }

    /**
     * 好友申请红点
     */
    private val contactObserver: (Int) -> Unit = { applyUnHandleCount ->
        mTabLayout.updateNum(2, applyUnHandleCount, false)
    }

    /**
     * 邮箱的红点
     */
    private val emailObserver: (Int) -> Unit = {
        val workCircleNoticeCount = viewModel.workCircleNoticeCount.value ?: 0
        val count = it + workCircleNoticeCount
        mTabLayout.updateNum(3, count, false)
        workStatusFlag.visibility = if (count > 0 || !workStatusDotAllowed) View.GONE else View.VISIBLE
    }

    /**
     * When the app comes to the foreground, main-page stay timing is re-initialised and started;
     * when it goes to the background, timing is stopped.
     */
    private val frontBackObserver = object : ActivityManager.FrontBackCallback {
        override fun onChanged(front: Boolean) {
            KyLog.i("frontBackObserver:$front")

            changeMainUploadLog(front)
        }
    }

    companion object {
        /**
         * Plain factory; no arguments are placed in a Bundle.
         */
        fun newInstance(): HomeFragment {

            return HomeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The activity is cast to ComponentActivity so its ViewModelStore can be used; a host that
        // is not one throws ClassCastException.
        val appcompatActivity = CommonHelper.getAsLifecycleOwner(requireActivity()) as ComponentActivity
        // The ViewModel is scoped to the activity's store, so the same HomeViewModel instance is
        // shared with other fragments of that activity and outlives this fragment's view.
        viewModel = ViewModelLazy(
            HomeViewModel::class,
            { appcompatActivity.viewModelStore },
            { appcompatActivity.defaultViewModelProviderFactory },
            { appcompatActivity.defaultViewModelCreationExtras },
        ).value
        // The onCreate signal is emitted inside a coroutine because emit suspends; view creation
        // does not wait for it.
        viewModel.viewModelScope.launch {
            viewModel.onCreate.emit(Unit)
        }
        // Inflated with a null parent, so the root's layout_* attributes are not resolved against
        // the container.
        val view = LayoutInflater.from(activity).inflate(R.layout.home_fragment, null)
        // The order matters: views first, then tabs and pages that use them, then observers that
        // write into the tab layout.
        initViews(view)
        initTabs()
        initPagers()
        registerObserver(true)
        return view
    }

    /**
     * Called with true from onCreateView and false from onDestroyView, so every registration made
     * here is undone with the same observer instance.
     */
    private fun registerObserver(register: Boolean) {
        PluginService.getService(IImKitService::class.java).observeTotalUnreadMessageCountChanged(messageObserver, register)
        PluginService.getService(IContactService::class.java)?.friendApplyCountObserve(register, contactObserver)
        PluginService.getService(IEmailService::class.java)?.observeEmailUnreadCount(register, emailObserver)
        if (register) {
            // HomeObserverManager holds one observer per slot, so the most recent fragment to
            // register wins; nulling them lets the manager drop references to this fragment's
            // views.
            HomeObserverManager.viewPagerSetCurrentItemObserver = viewPagerSetCurrentItemObserver
            HomeObserverManager.tabVisibleObserver = tabVisibleObserver
            HomeObserverManager.viewPagerScrollEnableObserver = viewPagerScrollEnableObserver
            HomeObserverManager.updateWorkStatusTypeObserver = updateWorkStatusTypeObserver
        } else {
            HomeObserverManager.viewPagerSetCurrentItemObserver = null
            HomeObserverManager.tabVisibleObserver = null
            HomeObserverManager.viewPagerScrollEnableObserver = null
            HomeObserverManager.updateWorkStatusTypeObserver = null
        }
        if (register) {
            // The screenshot listener runs only while this view exists.
            PluginService.getService(IScreenshotService::class.java)?.startListener()
        } else {
            PluginService.getService(IScreenshotService::class.java)?.stopListener()
        }
        registerFrontBackObserver(register)
    }

    /**
     * Adding at index 1 to a one-element list is the same as appending. The four items therefore
     * end up at indices 0 to 3, matching mTitleTexts and mFragmentList.
     */
    private fun initTabs() {
        val list = ArrayList<TabItem>()
        list.add(TabItem(R.drawable.icon_massage_gray, R.drawable.icon_massage, mTitleTexts[0]))
        list.add(
            1, TabItem(R.drawable.icon_work_gray, R.drawable.icon_work, mTitleTexts[1])
        )
        list.add(
            TabItem(R.drawable.icon_contacts_gray, R.drawable.icon_contacts, mTitleTexts[2])
        )
        list.add(TabItem(R.drawable.icon_me_gray, R.drawable.icon_me, mTitleTexts[3]))
        mTabLayout.initData(list, this)


        // Seeds the tab 0 badge with the current total so it is correct before the first message
        // observer callback.
        val unreadCount = PluginService.getService(IImKitService::class.java).totalUnreadMsgCount
        mTabLayout.updateNum(0, unreadCount, false)
    }

    /**
     * Pages are rebuilt each time the view is created; the offscreen limit of 3 keeps all four
     * pages alive, since the current page plus or minus 3 always covers indices 0 to 3.
     */
    private fun initPagers() {
        mFragmentList.clear()
        mFragmentList.add(RouterManager.getConversationFragment())
        mFragmentList.add(RouterManager.getWorkbenchFragment())
        mFragmentList.add(RouterManager.getContactsFragment())
        mFragmentList.add(RouterManager.getMyFragment())
        val adapter = HomeAdapter(childFragmentManager, mFragmentList)
        mViewPager.setAdapter(adapter)
        mViewPager.setOffscreenPageLimit(3)
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Captured when the listener is created, which is right after the adapter is set, so
            // it starts at the pager's initial item.
            var oldPosition = mViewPager.currentItem
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Tab timing restarts for the new page, and listeners get the old-to-new change before
            // oldPosition is overwritten. Example: moving from 0 to 2 notifies (0, 2), highlights
            // tab 2 and stores 2.
            override fun onPageSelected(position: Int) {
                tabUploadLogChange(position)
                HomeObserverManager.notifyTabChange(oldPosition, position)
                mTabLayout.setCurrentTabView(position)
                oldPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The listener is attached after the adapter, so the first page's timing is initialised
        // explicitly.
        tabUploadLogChange(0)
    }

    private fun initViews(view: View) {
        mViewPager = view.findViewById(R.id.pager)
        mTabLayoutRoot = view.findViewById(R.id.layout_work_status_flag)
        mTabLayout = view.findViewById(R.id.mTabLayout)
        workStatusFlag = view.findViewById(R.id.work_status_flag)
    }

    /**
     * Runs after onCreateView, so viewModel and the views already exist here; the forced GPS check
     * is delayed 100 ms and given an empty callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initService()

        context?.let { context ->
            CommonHelper.launchOnMain(100) {
                GpsLocationManager.checkForceLocation(context){

                }
            }
        }
        startPopupChain()
        initMainUploadLog()
    }

    /**
     * Starts the plugin services once per activity creation and logs how many milliseconds this
     * took; the task float is delayed 1 s and skipped if the activity is finishing by then.
     */
    private fun initService() {
        val currentTimeMillis = System.currentTimeMillis()
        setUmAccountProfile()
        MainHandler.postDelay(1000) {
            activity?.let {
                if (!it.isFinishing) {
                    PluginService.getService(IH5Service::class.java)?.initTaskFloat(it)
                }
            }
        }
        PluginService.getService(IConfigService::class.java)?.getGlobalConfig(fromNet = true)
        PluginService.getService(IH5Service::class.java)?.initWorkAppCleanTask()
        PluginService.getService(ISpecialAccountService::class.java)?.initSpecialAccounts()
        PluginService.getService(ITopTabService::class.java)?.initMsgDirect()
        PluginService.getService(ISplashService::class.java)?.lazySplashAdvList()
        PluginService.getService(IUpdateService::class.java)?.checkVersionOrInstall()
        PluginService.getService(ISettingService::class.java)?.ksMsgNotifyConfigList()
        PluginService.getService(IRegularService::class.java)?.requestKsRegulars()
        PluginService.getService(ILoginService::class.java).saveDeviceId()
        viewModel.loadWorkCircleNoticeCount()
        // Shares tab 3 with email unread count. Example: 2 notices plus 3 unread emails shows 5
        // and hides the dot, while 0 plus 0 shows the dot only if workStatusDotAllowed.
        viewModel.workCircleNoticeCount.observe(viewLifecycleOwner) { count ->
            val emailUnreadCount = PluginService.getService(IEmailService::class.java)?.emailUnreadCount() ?: 0
            mTabLayout.updateNum(3, count + emailUnreadCount, false)
            workStatusFlag.visibility = if (count + emailUnreadCount > 0 || !workStatusDotAllowed) View.GONE else View.VISIBLE
        }
        PluginService.getService(IImKitService::class.java)?.getRevokeTimeConfig()
        PluginService.getService(IContactService::class.java)?.friendRelation(null, null)
        salesUploadContacts()
        PluginService.getService(IKYEPhoneService::class.java)?.initCall()
        KyLog.et("initService", "initService:" + (System.currentTimeMillis() - currentTimeMillis))
    }

    /**
     * Sends the employee profile and environment name to the analytics service; both employee
     * numbers fall back to "notLogin" when they are null.
     */
    private fun setUmAccountProfile() {
        val iUserService = PluginService.getService(IUserService::class.java)
        val number = iUserService?.employeeNumber ?: "notLogin"
        val workNumber = iUserService.employeeNumberFromLoginWorkUser ?: "notLogin"
        val workName = iUserService.employeeName
        val workDepartment = iUserService.departmentId
        val workDepartmentName = iUserService.department
        val workDepartmentRouter = iUserService.departmentRouter
        val env = EnvironmentUtils.getEnvironmentStr(KvEnvironmentKvUtils.getEnvironmentType())

        PluginService.getService(IUmAnalyseService::class.java)
            .setUmAccountProfile(
                requireContext(),
                number,
                workNumber,
                workName,
                workDepartment,
                workDepartmentName,
                workDepartmentRouter,
                env
            )
    }

    /**
     * TabLayout Click
     */
    override fun onTabClick(tabItem: TabItem?) {
        // A null tab item keeps the current page, so the code below treats it as a re-click.
        val clickIndex = tabItem?.index ?: mViewPager.currentItem //tabItem 为空时保持当前页
        // Tab click listeners are told about every click, including clicks on the tab that is
        // already selected.
        TabClickManager.notifyTabChange(mViewPager.currentItem, clickIndex)
        if (mViewPager.currentItem != clickIndex) {

            // This change fires onPageSelected above, which handles timing, HomeObserverManager
            // notification and tab highlighting.
            mViewPager.setCurrentItem(clickIndex, false)
            // The experience notice check runs only when the page actually changes.
            checkAccurateDialog(clickIndex)
        }
        activity?.let {
            // The second argument is false only for tab 3; a null tab item passes true.
            KyStatusBar.setStatusBar(it, !(tabItem != null && tabItem.index == 3), 0, true)
        }
        // Opening tab 3 re-runs the forced location check unless isSpecialAccount is set.
        if (clickIndex == 3 && !isSpecialAccount){
            context?.let {
                GpsLocationManager.checkForceLocation(it)
            }
        }
    }

    override fun onTabUnreadClean(tabItem: View?) {
        PluginService.getService(IImKitService::class.java).clearAllUnreadCount()
    }

    /**
     * Mirrors onCreateView: observers and listeners are released and pending downloads from the
     * update service are cancelled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        registerObserver(false)
        PluginService.getService(IUpdateService::class.java).cancelAllDownload()
    }


    /**
     * 设置工作状态红点
     */
    private fun setWorkStatus(workType: Int) {
        // A work type of 0 or -1, or an employeeType equal to "40", disables the dot entirely.
        val isCompany = TextUtils.equals("40", PluginService.getService(IUserService::class.java).employeeType)
        if (workType == 0 || workType == -1 || isCompany) {
            workStatusDotAllowed = false
            workStatusFlag.visibility = View.GONE
            return
        }
        val color = PluginService.getService(IWorkStatusService::class.java)
            .getWorkStatusColor(workType)
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.OVAL
        // The dot is allowed only if a colour exists. It is visible when the combined tab 3 count
        // is not loaded yet (null) or is 0 or less, and hidden for any positive count such as 1.
        workStatusDotAllowed = color != null
        if (color == null) {
            workStatusFlag.visibility = View.GONE
        } else{
            val workCircleCount = viewModel.workCircleNoticeCount.value?.let { it + (PluginService.getService(IEmailService::class.java)?.emailUnreadCount() ?: 0) }
            when {
                workCircleCount == null -> workStatusFlag.visibility = View.VISIBLE
                workCircleCount <= 0 -> workStatusFlag.visibility = View.VISIBLE
                else -> workStatusFlag.visibility = View.GONE
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            gradientDrawable.setColor(Color.parseColor(color))
            // Draws a 6 dp oval in the status colour as the dot's background.
            gradientDrawable.setSize(KyDisplayUtil.dp2px(6f), KyDisplayUtil.dp2px(6f))
            workStatusFlag.background = gradientDrawable
            workStatusFlag.invalidate()
        }
    }


    /**
     * The tab number is sent 1-based, so index 1 becomes "2". The lambda is true only while that
     * page's fragment is resumed and has userVisibleHint set.
     */
    private fun checkAccurateDialog(clickedTabIndex: Int) {
        val fragment: Fragment? = mFragmentList[clickedTabIndex]
        PluginService.getService(IAccurateService::class.java).newTiYanNotice((clickedTabIndex + 1).toString(), requireActivity()) {
            fragment?.isResumed ?: false && fragment?.userVisibleHint ?: false
        }
    }

    // 上传全部通讯录列表到服务端
    private fun salesUploadContacts() {

        // Contact upload runs only on devices where DeviceUtils.isKyePhone() is true; it is called
        // from initService and again on every onResume.
        if (DeviceUtils.isKyePhone()) {
            PluginService.getService(IPhoneContactService::class.java)?.salesUploadContacts()
        }
    }

    /**
     * Each resume re-emits onResume, reloads the notice count, restarts tab timing and syncs the
     * calendar. If the user is no longer logged in, it triggers logout.
     */
    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch {
            viewModel.onResume.emit(Unit)
        }
        viewModel.loadWorkCircleNoticeCount()
        salesUploadContacts()

        changeTabUploadLogChange(true)
        PluginService.getService(ICalendarService::class.java)?.syncCalendarOpt()

        if (!isLogin()) {
            PluginService.getService(IUserService::class.java)?.logout()
        }
    }

    private fun isLogin(): Boolean =
        PluginService.getService(IUserService::class.java).isLogin

    /**
     * Pairs with onResume so tab stay time excludes paused periods.
     */
    override fun onPause() {
        super.onPause()
        changeTabUploadLogChange(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with initCall made in initService.
        PluginService.getService(IKYEPhoneService::class.java)?.unInitCall()
    }

    /**
     * 启动最外层的弹窗链路。
     */
    private fun startPopupChain() {
        // Needs an attached activity; requireActivity throws otherwise.
        PluginService.getService(IPopupChainService::class.java)?.startPopupChain(requireActivity())
    }

    /**
     * Back is first offered to the visible page's fragment. If it returns true, the event is
     * consumed. A false or null result, or any exception such as an out-of-range index, falls
     * through to the base handling.
     */
    override fun onKeyEvent(keyCode: Int?, event: KeyEvent?): Boolean? {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                val currentFragment = mFragmentList[mViewPager.currentItem]
                if (currentFragment is BaseFragment) {
                    val onKeyEvent = currentFragment.onKeyEvent(keyCode, event)
                    if (onKeyEvent == true) return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.onKeyEvent(keyCode, event)
    }

    /**
     * The same frontBackObserver instance is used for add and remove so removal matches the
     * earlier registration.
     */
    private fun registerFrontBackObserver(register: Boolean) {
        if (register) {
            ActivityManager.getInstance().addFrontBackCallback(frontBackObserver)
        } else {
            ActivityManager.getInstance().removeFrontBackCallback(frontBackObserver)
        }
    }


    ///================================上传Main停留时长================================///
    private fun initMainUploadLog() {
        // Only initialises main-page timing; starting and stopping happen in changeMainUploadLog
        // when the foreground state changes.
        PluginService.getService(IStatisticReportService::class.java)?.initUploadMainTime()

    }

    private fun changeMainUploadLog(start: Boolean) {
        if (start) {
            // On return to the foreground, the timer is re-initialised before it is started.
            PluginService.getService(IStatisticReportService::class.java)?.initUploadMainTime()
            PluginService.getService(IStatisticReportService::class.java)?.startUploadMainTime()
        } else {
            PluginService.getService(IStatisticReportService::class.java)?.stopUploadMainTime()
        }
    }

    private fun tabUploadLogChange(position: Int) {
        // Initialises stay-time tracking for the given page position; it is called on every page
        // selection and for page 0 at setup.
        PluginService.getService(IStatisticReportService::class.java)?.initUploadTabTime(position)
    }

    /**
     * Start and stop follow onResume and onPause for the currently initialised tab.
     */
    private fun changeTabUploadLogChange(start: Boolean) {
        if (start) {
            PluginService.getService(IStatisticReportService::class.java)?.startUploadTabTime()
        } else {
            PluginService.getService(IStatisticReportService::class.java)?.stopUploadTabTime()
        }
    }

}
