package com.sysarix.kuasheng.biz.todo.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ClipboardManager.OnPrimaryClipChangedListener
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.biz.todo.Const
import com.sysarix.kuasheng.biz.todo.R
import com.sysarix.kuasheng.biz.todo.databinding.ActivityTodoDetailBinding
import com.sysarix.kuasheng.biz.todo.entity.resp.ExtendedContentListBean
import com.sysarix.kuasheng.biz.todo.entity.resp.UserInfo
import com.sysarix.kuasheng.biz.todo.fragment.TodoDetailDynamicFragment
import com.sysarix.kuasheng.biz.todo.fragment.TodoDetailUserFragment
import com.sysarix.kuasheng.biz.todo.viewmodel.TodoDetailViewModel
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.common.ui.magicindicator.ViewPagerHelper
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.CommonNavigator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.sysarix.kuasheng.common.webview.ui.WebViewActivity
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 待办详情
 */
class TodoDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set once in onCreate. Every view access uses safe calls, so nothing touches views before
     * inflation.
     */
    private var binding: ActivityTodoDetailBinding? = null
    /**
     * Scoped to this activity by ViewModelProvider. It holds the detail LiveData plus the lists
     * and flags read here: notFinishImUserIds, finishImUserIds, allImUserIds, stopTime and
     * isComplete.
     */
    private var viewModel: TodoDetailViewModel? = null

    @JvmField
    @Autowired
    var isPublisher: Boolean = false

    /**
     * Filled from the extra named "extra_id". It is the id sent by request, update and delete, and
     * it may stay null if the extra is absent.
     */
    @JvmField
    @Autowired(name = "extra_id")
    var todoId: String? = null

    /**
     * Parallel to tabs: title tabs[i] belongs to page fragments[i]. Both are filled once by
     * initFragment. notifyViews rewrites tabs[1] and tabs[2] by position, so the order dynamics,
     * unfinished, finished must hold.
     */
    private val fragments: MutableList<BaseFragment> = ArrayList()
    /**
     * Kept so notifyViews can call notifyDataSetChanged after the tab titles change.
     */
    private var pagerAdapter: PagerAdapter? = null
    private val tabs = ArrayList<String>()

    /**
     * These references let notifyViews push new data straight into each page without looking the
     * fragments up.
     */
    private var todoDetailDynamicFragment: TodoDetailDynamicFragment? = null
    private var todoDetailUserUnFinishFragment: TodoDetailUserFragment? = null
    private var todoDetailUserFinishFragment: TodoDetailUserFragment? = null
    /**
     * Set to true after every successful change and after returning from the edit page. finish()
     * reads it to choose the result code.
     */
    private var needRefresh: Boolean = false

    /**
     * Both the manager and the exact listener instance are kept, because unRegisterCopyEvent must
     * remove the same object that was added.
     */
    private var mClipboardManager: ClipboardManager? = null
    private var mOnPrimaryClipChangedListener: OnPrimaryClipChangedListener? = null
    /**
     * Each dialog is created on its first show, reused afterwards, and dismissed and cleared in
     * onDestroy.
     */
    private var mKyeAlertDialog: KyeAlertDialog? = null
    private var mAllCompleteKyeAlertDialog: KyeAlertDialog? = null
    private var mAllRestartKyeAlertDialog: KyeAlertDialog? = null
    /**
     * The order matters. Injection comes first because setIsPublisher reads isPublisher. The view
     * model comes before initViews because initFragment reads its id lists for the tab titles.
     * request runs last, once the observer is attached, and shows the loading spinner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = ActivityTodoDetailBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Returns the existing instance for this activity if one already exists, for example after
        // a configuration change.
        viewModel = ViewModelProvider(this).get(
            TodoDetailViewModel::class.java
        )
        initViews()
        initEvents()
        initObservers()
        request()
    }

    /**
     * initFragment must fill tabs and fragments before the indicator and pager adapters are
     * attached, because both adapters size themselves from those lists.
     */
    private fun initViews() {
        setIsPublisher()
        initFragment()
        initMagicIndication()
        initVp()
    }

    /**
     * Rewrites the count in each user tab's title from the view model lists. For example, 3
     * unfinished and 2 finished give "未完成(3)" and "已完成(2)". It then hands each page its new data.
     */
    private fun notifyViews() {
        tabs[1] = "未完成(" + viewModel?.notFinishImUserIds?.size + ")"
        tabs[2] = "已完成(" + viewModel?.finishImUserIds?.size + ")"
        if (null != todoDetailDynamicFragment) {
            todoDetailDynamicFragment?.notify(viewModel?.getTodoDetailInfoLiveData()?.getValue()?.dynamics)
        }
        if (null != todoDetailUserUnFinishFragment) {
            todoDetailUserUnFinishFragment?.notify(viewModel?.notFinishImUserIds)
        }
        if (null != todoDetailUserFinishFragment) {
            todoDetailUserFinishFragment?.notify(viewModel?.finishImUserIds)
        }
        // Rebuilds the title views so the new counts appear. The pager notify follows, though its
        // pages are kept and not recreated.
        binding?.magicIndicator?.getNavigator()?.notifyDataSetChanged()

        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * 初始化vp
     */
    private fun initVp() {
        // Serves the prebuilt fragment instances from the fragments list. The adapter never
        // creates fragments itself.
        pagerAdapter = object : FragmentPagerAdapter(
            supportFragmentManager
        ) {
            override fun getCount(): Int {
                return fragments.size
            }

            // Delegates to the default, which reports every page as unchanged.
            // notifyDataSetChanged therefore keeps the existing pages, and their content is
            // refreshed through their own notify calls.
            override fun getItemPosition(`object`: Any): Int {
                return super.getItemPosition(`object`)
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }
        binding?.viewPager?.addOnPageChangeListener(PageChangeListener())
        // A limit of 3 with three pages keeps every page alive, so notifyViews reaches fragments
        // that already exist, not only the visible one.
        binding?.viewPager?.setOffscreenPageLimit(3)
        binding?.viewPager?.setAdapter(pagerAdapter)
    }

    private inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {}
    }

    /**
     * 初始化MagicIndication
     */
    private fun initMagicIndication() {
        // Adjust mode spreads the titles evenly across the indicator width, which suits a fixed
        // set of three tabs.
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(commonNavigatorAdapter)
        binding?.magicIndicator?.setNavigator(commonNavigator)
        // Forwards the pager's scroll and selection events to the indicator, so the underline and
        // title colors follow swipes.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }

    /**
     * Reads tabs at call time. After notifyDataSetChanged the titles therefore show whatever
     * notifyViews last wrote.
     */
    private val commonNavigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return tabs.size
        }

        // Builds one title for each tab. The text is 14sp and turns bold when selected, with
        // separate normal and selected colors taken from the common UI resources.
        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            val titleView = SimplePagerTitleView(
                context
            )
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            titleView.setSelectedTypeface(Typeface.BOLD)
            // ContextCompat.getColor needs a non-null context, so the navigator's context is
            // asserted non-null here.
            titleView.setNormalColor(
                ContextCompat.getColor(
                    context!!,
                    com.sysarix.kuasheng.common.ui.R.color.color_858793
                )
            )
            titleView.setSelectedColor(
                ContextCompat.getColor(
                    context,
                    com.sysarix.kuasheng.common.ui.R.color.color_03050D
                )
            )
            titleView.text = tabs[index]
            // Tapping a title jumps straight to that page with no scroll animation, then records
            // the click.
            titleView.setOnClickListener { v ->
                binding?.viewPager?.setCurrentItem(index, false)

                ClickTracker.trackViewOnClick(v)
            }
            return titleView
        }

        // MODE_EXACTLY makes the line use the fixed lineWidth of 16dp instead of the title's
        // width. The line is 3dp tall with 2dp rounded ends, all converted to pixels.
        override fun getIndicator(context: Context?): IPagerIndicator? {
            val indicator = LinePagerIndicator(context)
            indicator!!.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.setLineHeight(KyDisplayUtil.dp2px(3f).toFloat())
            indicator.lineWidth = KyDisplayUtil.dp2px(16f).toFloat()
            indicator.roundRadius = KyDisplayUtil.dp2px(2f).toFloat()
            indicator.setColors(
                ContextCompat.getColor(
                    this@TodoDetailActivity,
                    com.sysarix.kuasheng.common.ui.R.color.color_7972FE
                )
            )
            return indicator
        }
    }

    /**
     * The delete button is visible only to the publisher and is fixed at creation, because
     * isPublisher does not change afterwards.
     */
    private fun setIsPublisher() {
        if (isPublisher) {
            binding?.flDel?.visibility = VISIBLE
        } else {
            binding?.flDel?.visibility = GONE
        }
    }

    /**
     * Close, delete and edit all go to onClick, which tells them apart by view id.
     */
    private fun initEvents() {
        binding?.flClose?.setOnClickListener(this)
        binding?.flDel?.setOnClickListener(this)
        binding?.flEdit?.setOnClickListener(this)
        registerCopyEvent()
    }

    /**
     * Runs on each emission of the detail. It hides the loading spinner whether or not one was
     * shown, so silent refreshes are fine too. A null value only shows the warning toast and
     * leaves the views as they were.
     */
    private fun initObservers() {
        viewModel?.getTodoDetailInfoLiveData()?.observe(this) { todoDetailBean ->
            dismissLoading()
            if (null != todoDetailBean) {
                KyLog.e(
                    "TodoDetailActivity",
                    "initObservers todoDetailInfoLiveData thread:" + Thread.currentThread().getName(),
                    true
                )
                // bindViews reads the LiveData value again instead of using the lambda argument,
                // so both read the same current detail.
                bindViews()
                // 2 = 已完成
                val `is` = todoDetailBean.todoStatus == 2
                setFinish(`is`)
            } else {
                ToastUtil.showWarn("数据异常！")
            }
        }
    }

    /**
     * The first load shows a spinner. After actions and returns from other pages, request(false)
     * refreshes without one. The observer dismisses loading in both cases.
     */
    private fun request(isNeedLoading: Boolean = true) {
        if (isNeedLoading) {
            showLoading()
        }
        viewModel?.detail(todoId)

    }

    /**
     * Each setter checks again for a loaded value, so each one is also safe to call on its own.
     * setStopTime must run before setRemindTime, because the reminder reads viewModel.stopTime.
     */
    private fun bindViews() {
        if (null != viewModel?.getTodoDetailInfoLiveData()?.getValue()) {
            setContent()
            setUserInfo()
            setStopTime()
            setRemindTime()
            setOtherInfo()
            notifyViews()
        }
    }

    /**
     * The content text goes through IImKitService.setSpand when that service is registered. When
     * the service is absent or returns null, the raw content is shown.
     */
    private fun setContent() {
        if (null != viewModel?.getTodoDetailInfoLiveData()?.getValue()) {
            val content: String? =
                viewModel?.getTodoDetailInfoLiveData()?.getValue()?.todoContent
            val imKitService: IImKitService? = PluginService.getService(IImKitService::class.java)
            var span: CharSequence? = content
            if (null != imKitService) {
                span = imKitService.setSpand(binding?.tvContent, content) ?: content
            }
            binding?.tvContent?.setText(span)
            val todoStatus: Int? =
                viewModel?.getTodoDetailInfoLiveData()?.getValue()?.todoStatus
            // setFlags replaces every paint flag rather than adding one. Status 2 leaves only
            // strike-through, any other status clears all flags, and anti-aliasing is switched
            // back on afterwards because setFlags removed it.
            val paint = binding?.tvContent?.getPaint()
            if (todoStatus == 2) {
                paint?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            } else {
                paint?.setFlags(0)
            }
            binding?.tvContent?.getPaint()?.setAntiAlias(true)
        }
    }

    private fun setUserInfo() {
        if (null != viewModel?.getTodoDetailInfoLiveData()?.getValue()) {
            setMoreUserAvatar()
        }
    }

    private fun setMoreUserAvatar() {
        if (null != viewModel?.getTodoDetailInfoLiveData()?.getValue()) {
            val todoEmployeeList =
                viewModel?.getTodoDetailInfoLiveData()?.getValue()!!.todoEmployeeList
            // A null executor list counts as zero executors.
            val size = if (null == todoEmployeeList) 0 else todoEmployeeList.size
            if (size > 1) {
                binding?.llUserHeads?.setOnClickListener { v ->
                    RouterManager.jumpTodoUsersActivity(
                        this@TodoDetailActivity,
                        null,
                        viewModel?.allImUserIds,
                        true,
                        false,
                        null
                    )
                    ClickTracker.trackViewOnClick(v)
                }
            } else if (size == 1) {
                binding?.llUserHeads?.setOnClickListener { v ->
                    val todoEmployeeList =
                        viewModel?.getTodoDetailInfoLiveData()?.getValue()!!
                            .todoEmployeeList!![0].todoOpenId
                    RouterManager.jumpProfileCardActivity(
                        this@TodoDetailActivity,
                        todoEmployeeList!!.toLong()
                    )
                    ClickTracker.trackViewOnClick(v)
                }
            } else {
                // default
                binding?.llUserHeads?.setOnClickListener { v ->
                    val todoEmployeeList =
                        viewModel?.getTodoDetailInfoLiveData()?.getValue()!!
                            .todoOpenId
                    RouterManager.jumpProfileCardActivity(
                        this@TodoDetailActivity,
                        todoEmployeeList!!.toLong()
                    )
                    ClickTracker.trackViewOnClick(v)
                }
            }
            // All three avatars are hidden first. setUserAvatar makes one visible only when its
            // user info comes back, so a rebind never leaves old avatars showing.
            binding?.ivHead1?.visibility = GONE
            binding?.ivHead2?.visibility = GONE
            binding?.ivHead3?.visibility = GONE
            // Zero or one executor shows a single avatar, with the name in tvDesc. Two executors
            // show two avatars and a fixed count text. Three or more show the first three avatars
            // and the count, so size 5 gives "共5名执行人". ivMore shows only from two executors up.
            when (size) {
                0 -> {
                    binding?.ivMore?.visibility = GONE
                    viewModel?.getTodoDetailInfoLiveData()?.getValue()
                        ?.todoOpenId?.toLong()
                        .let {
                            viewModel?.getUserInfo(it) { userInfo ->
                                setUserName(
                                    userInfo,
                                    binding?.tvDesc
                                )
                                setUserAvatar(
                                    userInfo,
                                    binding?.ivHead1
                                )
                            }
                        }
                }
                1 -> {
                    binding?.ivMore?.visibility = GONE
                    // The single executor's id is looked up, and both the name and the first
                    // avatar come from the callback.
                    todoEmployeeList!![0].todoOpenId?.toLong()
                        .let {
                            viewModel?.getUserInfo(it) { userInfo ->
                                setUserName(
                                    userInfo,
                                    binding?.tvDesc
                                )
                                setUserAvatar(
                                    userInfo,
                                    binding?.ivHead1
                                )
                            }
                        }
                }
                2 -> {
                    binding?.tvDesc?.setText("共2名执行人")
                    binding?.ivMore?.visibility = VISIBLE
                    // For two executors only the avatars are loaded, because tvDesc already holds
                    // the count text.
                    todoEmployeeList!![0].todoOpenId?.toLong()
                        .let { viewModel?.getUserInfo(it) { userInfo -> setUserAvatar(userInfo, binding?.ivHead1) } }
                    todoEmployeeList[1].todoOpenId?.toLong()
                        .let { viewModel?.getUserInfo(it) { userInfo -> setUserAvatar(userInfo, binding?.ivHead2) } }
                }
                else -> {
                    // The %d placeholder takes the full executor count, while at most three
                    // avatars are shown.
                    binding?.tvDesc?.setText("共%d名执行人".format(size))
                    binding?.ivMore?.visibility = VISIBLE
                    todoEmployeeList!![0].todoOpenId?.toLong()
                        .let { viewModel?.getUserInfo(it) { userInfo -> setUserAvatar(userInfo, binding?.ivHead1) } }
                    todoEmployeeList[1].todoOpenId?.toLong()
                        .let { viewModel?.getUserInfo(it) { userInfo -> setUserAvatar(userInfo, binding?.ivHead2) } }
                    todoEmployeeList[2].todoOpenId?.toLong()
                        .let { viewModel?.getUserInfo(it) { userInfo -> setUserAvatar(userInfo, binding?.ivHead3) } }
                }
            }
        }
    }

    /**
     * Does nothing if either the user info or the target view is null.
     */
    private fun setUserName(userInfoBean: UserInfo?, userName: TextView?) {
        if (null != userInfoBean && null != userName) {
            userName.setText(userInfoBean.userName)
        }
    }

    /**
     * A null user info leaves the avatar hidden, as set earlier in setMoreUserAvatar.
     */
    private fun setUserAvatar(userInfoBean: UserInfo?, imageHeader: MaskImageView?) {
        if (null != userInfoBean) {
            imageHeader?.visibility = VISIBLE
            imageHeader?.loadBuddyAvatar(userInfoBean.userIcon)
            imageHeader?.setHeadState(userInfoBean.userState)
        }
    }

    /**
     * Copies endTime into viewModel.stopTime when present, and otherwise keeps the value already
     * there. A value above 0 means a deadline exists. For example, 0 hides the deadline row and
     * sets the "no deadline" text.
     */
    private fun setStopTime() {
        if (null != viewModel?.getTodoDetailInfoLiveData()?.getValue()) {
            val endTime: Long? = viewModel?.getTodoDetailInfoLiveData()?.getValue()?.endTime
            if (null != endTime) {
                viewModel?.stopTime = endTime
            }
        }
        val stopTime = viewModel!!.stopTime!!
        if (stopTime > 0) {
            // 有截止时间
            binding?.rlStopTime?.visibility = VISIBLE
            val stopTimeStr = "截止时间：" + TimeUtil.getTimeTodo(stopTime)
            binding?.tvStopTime?.setText(stopTimeStr)
        } else {
            binding?.rlStopTime?.visibility = GONE
            binding?.tvStopTime?.setText(R.string.todo_stop_time_not)
        }
        // Always called with true: the selected-time row shows and the today, tomorrow and other
        // quick picks stay hidden.
        setTimeVisible(true)
    }

    /**
     * Toggles between the quick-pick rows and the single selected-time row; exactly one of the two
     * groups is visible.
     */
    private fun setTimeVisible(showSelect: Boolean) {
        if (showSelect) {
            binding?.llToday?.visibility = GONE
            binding?.llTomorrow?.visibility = GONE
            binding?.llOtherTime?.visibility = GONE
            binding?.llSelectedTime?.visibility = VISIBLE
        } else {
            binding?.llToday?.visibility = VISIBLE
            binding?.llTomorrow?.visibility = VISIBLE
            binding?.llOtherTime?.visibility = VISIBLE
            binding?.llSelectedTime?.visibility = GONE
        }
    }

    /**
     * The reminder shows only when remindTime is at least 0 and a deadline exists. For example,
     * remindTime 0 with stopTime 0 hides it, because a reminder needs a deadline. remindTime must
     * be non-null once a detail is loaded.
     */
    private fun setRemindTime() {
        if (null != viewModel?.getTodoDetailInfoLiveData()?.getValue()) {
            val stopRemind: Int =
                viewModel?.getTodoDetailInfoLiveData()?.getValue()?.remindTime!!
            if (stopRemind >= 0 && viewModel?.stopTime!! > 0) {
                binding?.rlRemind?.visibility = VISIBLE
                binding?.llRemind?.visibility = VISIBLE
                // Const.getStopRemindStrId turns the reminder value into a string resource id for
                // the label.
                binding?.tvRemind?.setText(Const.getStopRemindStrId(stopRemind))
                return
            }
        }
        binding?.rlRemind?.visibility = GONE
        binding?.llRemind?.visibility = GONE
    }

    /**
     * A null or empty extendedContentList hides the whole "other info" section. Otherwise the
     * section shows one row per entry.
     */
    private fun setOtherInfo() {
        if (null != viewModel?.getTodoDetailInfoLiveData()?.getValue()) {
            val extendedContentList: List<ExtendedContentListBean>? =
                viewModel?.getTodoDetailInfoLiveData()?.getValue()?.extendedContentList
            if (null != extendedContentList) {
                val size: Int? = extendedContentList.size
                if (size!! > 0) {
                    binding?.rlOther?.visibility = VISIBLE
                    binding?.llOtherInfo?.visibility = VISIBLE
                    // The click reads the current detail at tap time. skipType 2 asks
                    // IWorkService, if registered, to open a work app with skipContent and bzJson.
                    // skipType 1 opens skipContent in WebViewActivity. Any other value only
                    // records the click.
                    binding?.tvOtherMore?.setOnClickListener { v ->
                        if (null == viewModel?.getTodoDetailInfoLiveData()?.getValue()) {
                            ToastUtil.showWarn("数据异常！")
                        } else {
                            val type: Int? =
                                viewModel?.getTodoDetailInfoLiveData()?.getValue()
                                    ?.skipType
                            // 2 = 打开工作应用，1 = 打开网页
                            if (type == 2) {
                                val workService =
                                    PluginService.getService(IWorkService::class.java)
                                workService?.startWorkApp(
                                    viewModel?.getTodoDetailInfoLiveData()?.getValue()
                                        ?.skipContent, viewModel?.getTodoDetailInfoLiveData()?.getValue()
                                        ?.bzJson
                                )
                            } else if (type == 1) {
                                val skipContent: String? =
                                    viewModel?.getTodoDetailInfoLiveData()?.getValue()
                                        ?.skipContent
                                WebViewActivity.loadUrl(this@TodoDetailActivity, skipContent)
                            }
                        }
                        ClickTracker.trackViewOnClick(v)
                    }
                    // 添加item
                    binding?.llOtherInfo?.removeAllViews()
                    // Each row is rebuilt from scratch, after removeAllViews above, so repeated
                    // rebinds do not pile up rows. Each row is a horizontal line of "key：" and
                    // value, single-line and ellipsized at the end.
                    viewModel?.getTodoDetailInfoLiveData()?.getValue()?.extendedContentList
                        ?.forEach { extendedBean ->
                            val tvKey = TextView(
                                this@TodoDetailActivity
                            )
                            tvKey.setMaxLines(1)
                            tvKey.setLines(1)
                            tvKey.setEllipsize(TextUtils.TruncateAt.END)
                            tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            tvKey.setTextColor(Color.parseColor("#858793"))
                            tvKey.setText(extendedBean.key + "：")
                            val tvValue = TextView(
                                this@TodoDetailActivity
                            )
                            tvValue.setMaxLines(1)
                            tvValue.setLines(1)
                            tvValue.setEllipsize(TextUtils.TruncateAt.END)
                            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            tvValue.setTextColor(Color.parseColor("#03050D"))
                            tvValue.setText(extendedBean.value)
                            val llHor = LinearLayout(
                                this@TodoDetailActivity
                            )
                            llHor.orientation = LinearLayout.HORIZONTAL
                            llHor.addView(tvKey)
                            llHor.addView(tvValue)
                            binding?.llOtherInfo?.addView(llHor)
                        }
                    return
                }
            }
        }
        binding?.rlOther?.visibility = GONE
        binding?.llOtherInfo?.visibility = GONE
    }

    /**
     * Chooses the bottom buttons from status, publisher flag, executor count, isExecutor and
     * isComplete. A finished to-do hides edit. The publisher then gets recover (one executor) or
     * all-restart (otherwise); others get no bottom bar. For an open to-do, a null list or a
     * recipient who is not an executor sets no buttons, so llBottom keeps its previous visibility.
     */
    private fun setFinish(isFinish: Boolean) {
        if (isFinish) {
            // 已完成
            binding?.flEdit?.visibility = GONE
            if (isPublisher) {
                val todoEmployeeList =
                    viewModel?.getTodoDetailInfoLiveData()?.getValue()?.todoEmployeeList
                // Exactly one executor recovers at once with status 1. A null list or several
                // executors fall through to all-restart, which asks for confirmation first.
                if (null != todoEmployeeList && todoEmployeeList.size == 1) {
                    // 一个人的任务
                    binding?.llBottom?.visibility = VISIBLE
                    binding?.tvSingleTodo?.visibility = GONE

                    // 恢复任务
                    binding?.tvAllTodo?.visibility = VISIBLE
                    binding?.tvAllTodo?.setBackgroundResource(R.drawable.bg_todo_user_recovery)
                    binding?.tvAllTodo?.setTextColor(
                        Color.parseColor("#03050D")
                    )
                    binding?.tvAllTodo?.setText(resources.getString(R.string.todo_recovery_task))
                    binding?.tvAllTodo?.setOnClickListener { v ->
                        update(
                            1,
                            null,
                            -2,
                            -2,
                            -2,
                            false
                        )
                        ClickTracker.trackViewOnClick(v)
                    }
                    return
                }
                // 多个人的任务
                binding?.llBottom?.visibility = VISIBLE
                binding?.tvSingleTodo?.visibility = GONE

                // 全部重启
                binding?.tvAllTodo?.visibility = VISIBLE
                binding?.tvAllTodo?.setBackgroundResource(R.drawable.bg_todo_user_right)
                binding?.tvAllTodo?.setTextColor(Color.parseColor("#ffffff"))
                binding?.tvAllTodo?.setText(resources.getString(R.string.todo_all_restart))
                binding?.tvAllTodo?.setOnClickListener { v ->
                    showAllReStartDialog()
                    ClickTracker.trackViewOnClick(v)
                }
            } else {
                binding?.llBottom?.visibility = GONE
            }
        } else {
            // While the to-do is open, only the publisher may edit it.
            if (isPublisher) {
                // 发布人
                binding?.flEdit?.visibility = VISIBLE
            } else {
                // 接收人
                binding?.flEdit?.visibility = GONE
            }
            val todoEmployeeList =
                viewModel?.getTodoDetailInfoLiveData()?.getValue()?.todoEmployeeList
            if (null != todoEmployeeList) {
                // isExecutor equal to 1 marks the current user as an executor. isComplete from the
                // view model tells whether this user has already submitted their part.
                val isZhiXingRen: Boolean? =
                    viewModel?.getTodoDetailInfoLiveData()?.getValue()?.isExecutor == 1
                val isUserCommit: Boolean = viewModel?.isComplete == true
                if (todoEmployeeList.size == 1) {
                    // 一个人的任务
                    if (isPublisher) {
                        // 发布人
                        if (isZhiXingRen!!) {
                            // 是执行人
                            binding?.llBottom?.visibility = VISIBLE
                            binding?.tvSingleTodo?.visibility = GONE

                            // 全部完成
                            binding?.tvAllTodo?.visibility = VISIBLE
                            binding?.tvAllTodo?.setBackgroundResource(R.drawable.bg_todo_user_right)
                            binding?.tvAllTodo?.setTextColor(Color.parseColor("#ffffff"))
                            binding?.tvAllTodo?.setText(resources.getString(R.string.todo_finish_task))
                            binding?.tvAllTodo?.setOnClickListener { v ->
                                completeTodo(viewModel?.getTodoDetailInfoLiveData()?.getValue()?.todoId)
                                ClickTracker.trackViewOnClick(v)
                            }
                        } else {
                            // 不是执行人
                            binding?.llBottom?.visibility = VISIBLE
                            binding?.tvSingleTodo?.visibility = GONE

                            // 全部完成
                            binding?.tvAllTodo?.visibility = VISIBLE
                            binding?.tvAllTodo?.setBackgroundResource(R.drawable.bg_todo_user_right)
                            binding?.tvAllTodo?.setTextColor(Color.parseColor("#ffffff"))
                            binding?.tvAllTodo?.setText(resources.getString(R.string.todo_finish_task))
                            binding?.tvAllTodo?.setOnClickListener { v ->
                                viewModel?.notFinishImUserIds?.size!!.let {
                                    if (it > 0) {
                                        showAllCompleteDialog()
                                    } else {
                                        update(
                                            2,
                                            null,
                                            -2,
                                            -2,
                                            -2,
                                            false
                                        )
                                    }
                                }

                                ClickTracker.trackViewOnClick(v)
                            }
                        }
                        return
                    }
                    // 接收人
                    if (isZhiXingRen!!) {
                        // 是执行人
                        binding?.llBottom?.visibility = VISIBLE
                        binding?.tvSingleTodo?.visibility = GONE

                        // 全部完成
                        binding?.tvAllTodo?.visibility = VISIBLE
                        binding?.tvAllTodo?.setBackgroundResource(R.drawable.bg_todo_user_right)
                        binding?.tvAllTodo?.setTextColor(Color.parseColor("#ffffff"))
                        binding?.tvAllTodo?.setText(resources.getString(R.string.todo_finish_task))
                        binding?.tvAllTodo?.setOnClickListener { v ->
                            completeTodo(viewModel?.getTodoDetailInfoLiveData()?.getValue()?.todoId)
                            ClickTracker.trackViewOnClick(v)
                        }
                        return
                    }
                } else {
                    // 多个人的任务
                    if (isPublisher) {
                        // 发布人
                        if (isZhiXingRen!!) {
                            // 是执行人
                            binding?.llBottom?.visibility = VISIBLE
                            binding?.tvSingleTodo?.visibility = VISIBLE

                            // 单个完成
                            binding?.tvAllTodo?.visibility = VISIBLE
                            // The publisher who is also an executor gets two buttons. The left one
                            // toggles between recovering and completing their own part, based on
                            // isComplete. The right one finishes the to-do for everyone.
                            if (isUserCommit) {
                                binding?.tvSingleTodo?.setBackgroundResource(R.drawable.bg_todo_user_recovery)
                                binding?.tvSingleTodo?.setTextColor(
                                    Color.parseColor(
                                        "#03050D"
                                    )
                                )
                                binding?.tvSingleTodo?.setText(resources.getString(R.string.todo_recovery_task))
                                binding?.tvSingleTodo?.setOnClickListener { v ->
                                    viewModel?.getTodoDetailInfoLiveData()?.getValue()?.todoId?.let { recovery(it) }
                                    ClickTracker.trackViewOnClick(v)
                                }
                            } else {
                                binding?.tvSingleTodo?.setBackgroundResource(R.drawable.bg_todo_user_left)
                                binding?.tvSingleTodo?.setTextColor(Color.parseColor("#5D55FF"))
                                binding?.tvSingleTodo?.setText(resources.getString(R.string.todo_finish_task))
                                binding?.tvSingleTodo?.setOnClickListener { v ->
                                    viewModel?.getTodoDetailInfoLiveData()?.getValue()?.todoId?.let { completeTodo(it) }
                                    ClickTracker.trackViewOnClick(v)
                                }
                            }

                            // 全部完成
                            binding?.tvAllTodo?.visibility = VISIBLE
                            binding?.tvAllTodo?.setBackgroundResource(R.drawable.bg_todo_user_right)
                            binding?.tvAllTodo?.setTextColor(Color.parseColor("#ffffff"))
                            binding?.tvAllTodo?.setText(resources.getString(R.string.todo_all_finish_task))
                            binding?.tvAllTodo?.setOnClickListener { v ->
                                showAllCompleteDialog()
                                ClickTracker.trackViewOnClick(v)
                            }
                        } else {
                            // 不是执行人
                            binding?.llBottom?.visibility = VISIBLE
                            binding?.tvSingleTodo?.visibility = GONE

                            // 全部完成
                            binding?.tvAllTodo?.visibility = VISIBLE
                            binding?.tvAllTodo?.setBackgroundResource(R.drawable.bg_todo_user_right)
                            binding?.tvAllTodo?.setTextColor(Color.parseColor("#ffffff"))
                            binding?.tvAllTodo?.setText(resources.getString(R.string.todo_all_finish_task))
                            binding?.tvAllTodo?.setOnClickListener { v ->
                                showAllCompleteDialog()
                                ClickTracker.trackViewOnClick(v)
                            }
                        }
                        return
                    }
                    // 接收人
                    if (isZhiXingRen!!) {
                        // 是执行人
                        if (isUserCommit) {
                            // 已提交，可恢复
                            binding?.llBottom?.visibility = VISIBLE
                            binding?.tvSingleTodo?.visibility = GONE

                            // 恢复任务
                            binding?.tvAllTodo?.visibility = VISIBLE
                            binding?.tvAllTodo?.setBackgroundResource(R.drawable.bg_todo_user_recovery)
                            binding?.tvAllTodo?.setTextColor(
                                Color.parseColor("#03050D")
                            )
                            binding?.tvAllTodo?.setText(resources.getString(R.string.todo_recovery_task))
                            binding?.tvAllTodo?.setOnClickListener { v ->
                                viewModel?.getTodoDetailInfoLiveData()?.getValue()?.todoId?.let { recovery(it) }
                                ClickTracker.trackViewOnClick(v)
                            }
                            return
                        }

                        // 未提交 全部完成
                        binding?.llBottom?.visibility = VISIBLE
                        binding?.tvSingleTodo?.visibility = GONE

                        // 全部完成
                        binding?.tvAllTodo?.visibility = VISIBLE
                        binding?.tvAllTodo?.setBackgroundResource(R.drawable.bg_todo_user_right)
                        binding?.tvAllTodo?.setTextColor(Color.parseColor("#ffffff"))
                        binding?.tvAllTodo?.setText(resources.getString(R.string.todo_finish_task))
                        binding?.tvAllTodo?.setOnClickListener { v ->
                            completeTodo(viewModel?.getTodoDetailInfoLiveData()?.getValue()?.todoId)
                            ClickTracker.trackViewOnClick(v)
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * The guard stops the pages from being added twice. The tab titles take the view model's
     * counts at this moment, and notifyViews updates them later by index 1 and 2. The false and
     * true arguments build the unfinished and finished user pages.
     */
    private fun initFragment() {
        if (tabs.isEmpty() && fragments.isEmpty()) {
            // 动态
            tabs.add("任务动态")
            todoDetailDynamicFragment = TodoDetailDynamicFragment()
            todoDetailDynamicFragment?.let { fragments.add(it) }

            // 未完成
            tabs.add("未完成(" + viewModel?.notFinishImUserIds?.size + ")")
            todoDetailUserUnFinishFragment = TodoDetailUserFragment(false)
            todoDetailUserUnFinishFragment?.let { fragments.add(it) }

            // 已完成
            tabs.add("已完成(" + viewModel?.finishImUserIds?.size + ")")
            todoDetailUserFinishFragment = TodoDetailUserFragment(true)
            todoDetailUserFinishFragment?.let { fragments.add(it) }
        }
    }

    /**
     * Close finishes with the current result. Delete asks for confirmation. Edit works only once a
     * detail is loaded: it sends the detail as JSON with request code 16, handled in
     * onActivityResult. Every click is recorded.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.flClose) {
            finish()
        } else if (v.id == R.id.flDel) {
            showDelDialog(todoId)
        } else if (v.id == R.id.flEdit) {
            if (null != viewModel?.getTodoDetailInfoLiveData()?.getValue()) {
                val detailBeanJson =
                    viewModel?.getTodoDetailInfoLiveData()?.getValue()?.let { CommonHelper.toJson(it) }
                // 16：编辑页请求码
                RouterManager.jumpTodoSecondEditActivity(
                    this,
                    detailBeanJson,
                    16
                )
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    private fun showDelDialog(todoId: String?) {
        if (mKyeAlertDialog == null) {
            mKyeAlertDialog =
                KyeAlertDialog(
                    this,
                    com.sysarix.kuasheng.common.ui.R.layout.dialog_alert
                ).setTitleText(getString(R.string.todo_delete_task_tip))
        }
        mKyeAlertDialog?.setOkListener { v ->
            mKyeAlertDialog?.dismiss()
            removeTodo(todoId)
            ClickTracker.trackViewOnClick(v)
        }
        mKyeAlertDialog?.show()
    }

    /**
     * Dismisses the dialog and drops the reference, so a later show would build a new one.
     */
    private fun dismissDelDialog() {
        if (mKyeAlertDialog != null) {
            mKyeAlertDialog?.dismiss()
            mKyeAlertDialog = null
        }
    }

    /**
     * Confirming sends status 2 with null endTime and -2 for the other three numeric fields,
     * through update.
     */
    private fun showAllCompleteDialog() {
        if (mAllCompleteKyeAlertDialog == null) {
            mAllCompleteKyeAlertDialog =
                KyeAlertDialog(
                    this,
                    com.sysarix.kuasheng.common.ui.R.layout.dialog_alert
                ).setTitleText(getString(R.string.todo_complete_task_message))
        }
        mAllCompleteKyeAlertDialog?.setOkListener { v ->
            mAllCompleteKyeAlertDialog?.dismiss()
            update(2, null, -2, -2, -2, false)
            ClickTracker.trackViewOnClick(v)
        }
        mAllCompleteKyeAlertDialog?.show()
    }

    private fun dismissAllCompleteDialog() {
        if (mAllCompleteKyeAlertDialog != null) {
            mAllCompleteKyeAlertDialog?.dismiss()
            mAllCompleteKyeAlertDialog = null
        }
    }

    /**
     * Confirming sends status 1 with isAllRestart true, so the success toast is the generic one
     * and not the single recovery text.
     */
    private fun showAllReStartDialog() {
        if (mAllRestartKyeAlertDialog == null) {
            mAllRestartKyeAlertDialog =
                KyeAlertDialog(
                    this,
                    com.sysarix.kuasheng.common.ui.R.layout.dialog_alert
                ).setTitleText(getString(R.string.todo_all_restart_tip))
        }
        mAllRestartKyeAlertDialog?.setOkListener { v ->
            mAllRestartKyeAlertDialog?.dismiss()
            update(1, null, -2, -2, -2, true)
            ClickTracker.trackViewOnClick(v)
        }
        mAllRestartKyeAlertDialog?.show()
    }

    private fun dismissAllReStartDialog() {
        if (mAllRestartKyeAlertDialog != null) {
            mAllRestartKyeAlertDialog?.dismiss()
            mAllRestartKyeAlertDialog = null
        }
    }

    /**
     * The single id is wrapped in a list for the view model's delete. On success it toasts, marks
     * needRefresh and finishes, so the caller gets RESULT_OK. A failure or a null id changes
     * nothing.
     */
    private fun removeTodo(todoId: String?) {
        if (null != todoId) {
            val list: ArrayList<String> = ArrayList<String>()
            list.add(todoId)
            viewModel?.remove(list) { success ->
                if (success == true) {
                    ToastUtil.showComplete("删除成功")

                    needRefresh = true
                    finish()
                }
            }
        }
    }

    /**
     * Only RESULT_OK returns are handled. Request code 6 refreshes silently. Request code 16 also
     * refreshes silently and marks needRefresh, so the caller learns of the edit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // 提醒设置返回
                4 -> {
                    if (null != data) {
                        // Starts at -1 when no detail is loaded, so any returned value counts as a
                        // change. For example, current 1 and returned 1 skips the update, while
                        // current 1 and returned 3 updates the label and sends 3.
                        var lastRemindStatus = -1
                        if (null != viewModel?.getTodoDetailInfoLiveData()?.getValue()) {
                            lastRemindStatus =
                                viewModel?.getTodoDetailInfoLiveData()?.getValue()?.remindTime!!
                        }
                        // A missing "status" extra reads as 0.
                        val remindTime =
                            data.getIntExtra("status", 0)
                        if (lastRemindStatus != remindTime) {
                            binding?.tvRemind?.setText(getString(Const.getStopRemindStrId(remindTime)))
                            update(-2, null, remindTime, -2, -2, false)
                        }
                    }
                }
                6 -> request(false)
                // 编辑页返回
                16 -> {
                    request(false)
                    needRefresh = true
                }
            }
        }
    }

    /**
     * Shows the processing spinner and sends every field to the view model. On success it toasts
     * by status: 1 gives the generic text when isAllRestart is set and the recovery text
     * otherwise, 2 gives the finish text, and anything else, such as -2 from a reminder change,
     * gives no toast. It then refreshes silently and marks needRefresh. On failure it only hides
     * the spinner.
     */
    private fun update(
        todoStatus: Int,
        endTime: String?,
        remindTime: Int,
        feedbackRemindType: Int,
        priority: Int,
        isAllRestart: Boolean
    ) {
        val mess = resources.getString(R.string.todo_process_ing)
        this@TodoDetailActivity.showLoading(mess)
        viewModel?.update(
            todoId,
            todoStatus,
            endTime,
            remindTime,
            feedbackRemindType,
            priority) { success ->
            this@TodoDetailActivity.dismissLoading()
            if (null != success && success == true) {
                when (todoStatus) {
                    1 -> if (isAllRestart) {
                        ToastUtil.showComplete(resources.getString(R.string.todo_operate_suc))
                    } else {
                        ToastUtil.showComplete(resources.getString(R.string.todo_recovery_toast))
                    }
                    2 -> ToastUtil.showComplete(resources.getString(R.string.todo_finish_toast))
                }
                request(false)
                needRefresh = true
            }
        }
    }

    /**
     * Completes the current user's part. A null id does nothing. On success it toasts, refreshes
     * silently so setFinish redraws the buttons, and marks needRefresh.
     */
    private fun completeTodo(todoId: String?) {
        if (null != todoId) {
            val mess = resources.getString(R.string.todo_process_ing)
            this@TodoDetailActivity.showLoading(mess)
            viewModel?.complete(todoId) { success ->
                this@TodoDetailActivity.dismissLoading()
                if (null != success && success == true) {
                    this@TodoDetailActivity.dismissLoading()
                    ToastUtil.showComplete(resources.getString(R.string.todo_finish_toast))

                    request(false)
                    needRefresh = true
                }
            }
        }
    }

    /**
     * Reverses the current user's completion, with the same spinner, toast, refresh and
     * needRefresh steps as completeTodo. A null id does nothing.
     */
    private fun recovery(todoId: String?) {
        if (null != todoId) {
            val mess = resources.getString(R.string.todo_process_ing)
            this@TodoDetailActivity.showLoading(mess)
            viewModel?.recovery(todoId) { success ->
                this@TodoDetailActivity.dismissLoading()
                if (null != success && success == true) {
                    ToastUtil.showComplete(resources.getString(R.string.todo_recovery_toast))

                    request(false)
                    needRefresh = true
                }
            }
        }
    }

    /**
     * Uses the application-level clipboard service. The listener fires on any change of the
     * primary clip while registered, and toasts the copy message whenever the clip holds at least
     * one item.
     */
    private fun registerCopyEvent() {
        mClipboardManager =
            AppGlobals.get().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
        mOnPrimaryClipChangedListener = OnPrimaryClipChangedListener {
            if (null != mClipboardManager) {
                if (mClipboardManager!!.hasPrimaryClip()) {
                    val clipData: ClipData? = mClipboardManager!!.getPrimaryClip()
                    if (null != clipData && clipData.itemCount > 0) {
                        ToastUtil.showComplete(resources.getString(R.string.todo_copy))
                    }
                }
            }
        }
        mClipboardManager?.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener)
    }

    /**
     * Removes the same listener instance that registerCopyEvent added. It does nothing if either
     * one was never set.
     */
    private fun unRegisterCopyEvent() {
        if (null != mClipboardManager && null != mOnPrimaryClipChangedListener) {
            mClipboardManager?.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener)
        }
    }

    /**
     * The result must be set before super.finish() for it to reach the caller. This covers every
     * exit: close, delete, and back navigation that goes through finish().
     */
    override fun finish() {
        setResult(if (needRefresh) RESULT_OK else RESULT_CANCELED)
        super.finish()
    }

    /**
     * Dismissing the dialogs here stops their windows from outliving the activity, and
     * unregistering stops the clipboard toasts once the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissDelDialog()
        dismissAllCompleteDialog()
        dismissAllReStartDialog()
        unRegisterCopyEvent()
    }
}
