/*
 * Shows the workbench screen: a grid of apps and category rows fed by WorkbenchViewModel, a
 * banner, a search bar and a pull-down culture-wall panel. initData wires the views in a fixed
 * order, registers observers on the view model's LiveData and requests the app list; the observers
 * then fill the adapter, the banner or the empty view. Long-pressing an app opens a menu that can
 * switch the screen into edit mode. There, drag-and-drop reorders entries through
 * AppItemTouchHelper, and the home tabs, pull panel, banner and app-bar scrolling stay off until
 * Cancel or Finish calls exitEditStatus. The isWorkLogin flag, read once in initWorkLogin, turns
 * off search, the pull panel, the banner and long-press.
 */
package com.sysarix.kuasheng.workbench.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.google.android.material.appbar.AppBarLayout
import com.sysarix.kuasheng.api.IH5Service
import com.sysarix.kuasheng.api.IHomeService
import com.sysarix.kuasheng.api.ILoginService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.databinding.LayoutWorkbenchEmptyBinding
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.popupmenu.ActionBarPopupMenu
import com.sysarix.kuasheng.common.ui.popupmenu.PopupMenuItem
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeGridLayoutManager
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.common.ui.widget.RoundnessProgress2
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.sysarix.kuasheng.workbench.databinding.FragmentWorkBenchBinding
import com.sysarix.kuasheng.workbench.helper.AppItemTouchHelper
import com.sysarix.kuasheng.workbench.helper.CorporateCultureHelper
import com.sysarix.kuasheng.workbench.listener.AppBarStateChangeListener
import com.sysarix.kuasheng.workbench.listener.OnAppItemTouchListener
import com.sysarix.kuasheng.workbench.listener.OnEditingListener
import com.sysarix.kuasheng.workbench.manager.WorkAppModelManager
import com.sysarix.kuasheng.workbench.manager.WorkAppRouteManager
import com.sysarix.kuasheng.workbench.manager.WorkObserverManager
import com.sysarix.kuasheng.workbench.model.AppCategoryDetailModel
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.model.BannerModel
import com.sysarix.kuasheng.workbench.model.WorkbenchEntity
import com.sysarix.kuasheng.workbench.report.EnterpriseCultureWallReporter
import com.sysarix.kuasheng.workbench.ui.adapter.WorkBannerAdapter
import com.sysarix.kuasheng.workbench.ui.adapter.WorkbenchAdapter
import com.sysarix.kuasheng.workbench.ui.dialog.WorkCategorySortDialog
import com.sysarix.kuasheng.workbench.ui.dialog.WorkPressPopupMenu
import com.sysarix.kuasheng.workbench.ui.widget.PullDrawerLayout
import com.sysarix.kuasheng.workbench.ui.widget.WorkGridSpacingItemDecoration
import com.sysarix.kuasheng.workbench.utils.KvWorkUtils
import com.sysarix.kuasheng.workbench.utils.RvScrollUtil
import com.sysarix.kuasheng.workbench.viewmodel.WorkbenchViewModel
import com.umeng.analytics.autotrack.ClickTracker
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator

import java.util.Collections
import java.util.Date
import java.util.Random

/**
 * Implements the adapter's item click and long-click listeners itself; the open members let
 * subclasses replace the binding, view model, adapter, span count, init sequence, culture refresh
 * and edit entry.
 */
open class WorkbenchFragment : BaseFragment(), OnItemClickListener,
    OnItemLongClickListener {
    private val TAG: String = "WorkbenchFragment"
    /**
     * Nullable because it exists only after onCreateView; every access goes through ?. so calls
     * made before then do nothing.
     */
    open var binding: FragmentWorkBenchBinding? = null
    /**
     * Set by createEmptyView; setEmptyViewStatus writes into it and does nothing while it is null.
     */
    var emptyViewBinding: LayoutWorkbenchEmptyBinding? = null
    open var viewModel: WorkbenchViewModel? = null

    /**
     * Set from IUserService in initWorkLogin and read by the pull panel setup, search handlers,
     * banner and long-press handling.
     */
    private var isWorkLogin: Boolean = false
    open var workbenchAdapter: WorkbenchAdapter? = null
    /**
     * Number of grid columns; initRv uses it for the layout manager, the span lookup of full-width
     * rows and the spacing decoration.
     */
    open val spanCount = 5

    /**
     * Kept so a new long-press menu can dismiss the previous one and onDestroy can close it.
     */
    private var workPressPopupMenu: WorkPressPopupMenu? = null
    /**
     * Holds the configured banner only after initBanner has shown it; onResume and onPause start
     * and stop its looping through this reference.
     */
    private var banner: Banner<*, *>? = null
    /**
     * Main-looper handler used only to run the delayed mToEditRun.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Non-null only while a category sort dialog exists; dismissWorkCategorySortDialog clears it.
     */
    private var mWorkCategorySortDialog: WorkCategorySortDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWorkBenchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keyed by this fragment's hashCode in the activity's store, so each fragment instance
        // gets its own WorkbenchViewModel, and repeated calls with that key return the same one.
        viewModel =
            ViewModelProvider(requireActivity()).get(
                hashCode().toString(),
                WorkbenchViewModel::class.java
            )
        initData()
    }

    /**
     * Order matters: initWorkLogin sets isWorkLogin, which initPullPanel reads at once; initRv
     * creates workbenchAdapter and emptyViewBinding, which the observers registered by
     * observe(true) write to; only then is the app list requested, so its result lands in a ready
     * adapter.
     */
    open fun initData() {
        initWorkLogin()
        initTopBar()
        initPullPanel()
        initRv()
        observe(true)
        // Clears any inset listener on the app bar and collapsing toolbar; the status-bar offset
        // is applied instead as top padding in initTopBar.
        binding?.appBarLayout?.setOnApplyWindowInsetsListener(null)
        binding?.collToolBar?.setOnApplyWindowInsetsListener(null)
        viewModel?.getAppList(true)
    }

    /**
     * 初始化下拉panel
     */
    private fun initPullPanel() {
        // In work-login mode the panel is locked shut and neither the pull listener nor the slogan
        // and culture load are set up.
        if (isWorkLogin) {
            binding?.drawerLayout?.setCanPull(false)
            return
        } else {
            binding?.drawerLayout?.setCanPull(true)
        }
        binding?.drawerLayout?.setOnPullStateChangedListener(object :
            PullDrawerLayout.OnPullStateChangedListener {
            // Last extreme position seen; it is updated only when percent is exactly 0 or 1.
            private var oldPercent: Float = 0f
            // Tracks whether this listener last showed the home tabs, so IHomeService is called
            // once per threshold crossing rather than on every pull event.
            private var isMainTabShow: Boolean = true

            override fun onPullDown(distance: Float, percent: Float) {
                // Reporting starts only at fully open and stops only at fully closed; values in
                // between change nothing here.
                if (percent == 1.0f) {
                    EnterpriseCultureWallReporter.start()
                } else if (percent == 0.0f) {
                    EnterpriseCultureWallReporter.stop()
                }
                // Above 70% open, the home tabs and view-pager swiping are hidden while the
                // fragment is visible; at 70% or less they come back, e.g. 0.75 hides, then 0.6
                // shows again. The flag flips even when the fragment is not visible.
                if (percent > 0.7f) {
                    if (isMainTabShow) {
                        isMainTabShow = false
                        if (isVisibleToUser) {
                            PluginService.getService(IHomeService::class.java)
                                .setViewPagerScrollEnable(false)
                            PluginService.getService(IHomeService::class.java)
                                .setTabVisible(false)
                        }
                    }
                } else {
                    if (!isMainTabShow) {
                        isMainTabShow = true
                        if (isWorkLogin) return
                        PluginService.getService(IHomeService::class.java)
                            .setViewPagerScrollEnable(true)
                        PluginService.getService(IHomeService::class.java).setTabVisible(true)
                    }
                }

                // Past 10% the arrow shows and the content gets the rounded white top background;
                // at 10% or less both are removed. The visibility check avoids resetting them on
                // every move.
                if (percent > 0.1f) {
                    if (binding?.flArrow?.visibility != View.VISIBLE) {
                        binding?.flArrow?.visibility = View.VISIBLE
                        binding?.layoutWorkContent?.setBackgroundResource(com.sysarix.kuasheng.workbench.R.drawable.bg_white_radius_6_top)
                    }
                } else {
                    if (binding?.flArrow?.visibility != View.GONE) {
                        binding?.flArrow?.visibility = View.GONE
                        binding?.layoutWorkContent?.background = null
                    }
                }

                // Worked case: oldPercent starts at 0, so pulling half way and dropping back to 0
                // does not refresh. Opening fully (1) and then closing (0) does, because 0 differs
                // from the stored 1. So slogan, background and culture data reload each time the
                // panel closes after being fully open.
                if (percent == 0f || percent == 1f) {
                    // refresh the culture wall once the panel has fully closed
                    if (percent == 0.0f) {
                        if (percent != oldPercent) {
                            setEnterpriseSloganText()
                            refreshCorporateCulture()
                            viewModel?.loadCorporateCulture()
                        }
                    }
                    oldPercent = percent
                }
            }
        })
        // Initial slogan and culture load, done once when the listener is installed.
        setEnterpriseSloganText()
        viewModel?.loadCorporateCulture()
    }


    /**
     * 设置企业文化语录
     */
    private fun setEnterpriseSloganText() {
        // Stored content wins; an empty or null value falls back to the built-in slogan.
        val corporateCultureContent = KvWorkUtils.getCorporateCultureContent()
        if (TextUtils.isEmpty(corporateCultureContent)) {
            binding?.tvEnterpriseSlogan?.text = "唯有勇敢者才能，一往无前，所向披靡！"
        } else {
            binding?.tvEnterpriseSlogan?.text = corporateCultureContent
        }
    }

    override fun onResume() {
        super.onResume()
        // Picks a culture background again on every resume.
        refreshCorporateCulture()
        // Looping is switched on here and off in onPause, so the banner turns only while the
        // fragment is resumed; initBanner builds it with looping off.
        banner?.isAutoLoop(true)?.start()
    }

    override fun onPause() {
        super.onPause()
        banner?.stop()
    }

    /**
     * 更新企业文化bg
     */
    open fun refreshCorporateCulture() {
        // nextInt(2) yields 0 or 1. Together with the current date it goes to
        // CorporateCultureHelper, and the returned index selects background, scale type and text
        // color, so the same date can give two different looks.
        val nextInt = Random().nextInt(2)
        val corporateCultureIndex: Int = CorporateCultureHelper.getCorporateCultureIndex(Date(), nextInt)

        binding?.ivCultureWall?.loadUrl(
            CorporateCultureHelper.getCorporateCultureBackground(corporateCultureIndex)
        )
        binding?.ivCultureWall?.scaleType = CorporateCultureHelper.getCorporateCultureImageScaleType(corporateCultureIndex)
        binding?.tvEnterpriseSlogan?.setTextColor(CorporateCultureHelper.getCorporateCultureTextColor(corporateCultureIndex))
        // Only index 4 shows ivFourMoon; every other index hides it.
        binding?.ivFourMoon?.visibility =
            if ((corporateCultureIndex == 4)) View.VISIBLE else View.GONE

    }

    /**
     * Called with true from initData and false from onDestroy. The three LiveData observers use
     * observeForever, which is not bound to the fragment lifecycle, so they stay active until the
     * false call removes them; the three view-model registrations get the same flag.
     */
    private fun observe(isObserve: Boolean) {
        if (isObserve) {
            viewModel?.bannerModels?.observeForever(bannerObserver)
            viewModel?.workbenchEntity?.observeForever(workbenchEntityObserver)
            viewModel?.categorySortResult?.observeForever(categorySortResultObserver)
        } else {
            viewModel?.bannerModels?.removeObserver(bannerObserver)
            viewModel?.workbenchEntity?.removeObserver(workbenchEntityObserver)
            viewModel?.categorySortResult?.removeObserver(categorySortResultObserver)
        }
        viewModel?.registerAppResChangeObserver(isObserve)
        viewModel?.registerViewPagerChangeObserver(onHomeViewPagerChangeObserver, isObserve)
        viewModel?.registerPullPanelReleaseObserver(onPullPanelReleaseObserver, isObserve)
    }

    /**
     * Forever observers can fire while the fragment is detached, so each view-touching one checks
     * isAdded first.
     */
    private val bannerObserver = Observer<List<BannerModel>?> {
        KyLog.it(TAG, "bannerModels observe")
        if (isAdded) initBanner(it)
    }

    private val workbenchEntityObserver = Observer<List<WorkbenchEntity>?> {
        KyLog.it(TAG, "workbenchEntity observe")
        if (isAdded) {
            // An empty or null result picks the empty-view state: -2 when the network is
            // available, -1 when it is not. setList still runs with that list so the adapter falls
            // back to its empty view, and loading is dismissed either way.
            if (it.isNullOrEmpty()) {
                val appWorkStatus = if (NetworkUtils.isAvailable(AppGlobals.get())) {
                    //-2无应用权限
                    -2
                } else {
                    //-1报错页面
                    -1
                }
                setEmptyViewStatus(appWorkStatus)
            }

            workbenchAdapter?.setList(it)
            dismissLoading()
        }
    }
    /**
     * true closes the sort dialog; false only hides the loading shown by onConfirm, leaving the
     * dialog open.
     */
    private val categorySortResultObserver = Observer<Boolean> {
        if (isAdded) {
            if (it) {
                //排序成功关闭分类排序dialog
                dismissWorkCategorySortDialog()
            } else {
                //排序失败关闭Loading
                dismissLoading()
            }
        }
    }

    /**
     * Only a true value closes the panel, without animation.
     */
    private val onPullPanelReleaseObserver = Observer<Boolean> {
        if (it) {
            //不加动画
            binding?.drawerLayout?.releaseNoAnimate()
        }
    }
    /**
     * The pair is logged as current and selected index; when they differ the pull panel is closed,
     * first instantly and then through release.
     */
    private val onHomeViewPagerChangeObserver = Observer<Pair<Int, Int>> {
        KyLog.it(TAG, "work onHomeViewPagerChangeObserver curIndex:${it.first},selectIndex:${it.second}")
        if (it.first != it.second) {
            binding?.drawerLayout?.releaseNoAnimate()
            binding?.drawerLayout?.release()
        }
    }

    /**
     * emptyView
     */
    private fun createEmptyView(): View {
        // Inflated without a parent because the adapter takes it as its empty view; it starts in
        // the loading state (0).
        emptyViewBinding = LayoutWorkbenchEmptyBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        setEmptyViewStatus(0)
        return emptyViewBinding!!.root
    }

    /**
     * @param appWorkStatus -2：无应用权限 0：加载中 -1：应用报错
     */
    private fun setEmptyViewStatus(appWorkStatus: Int) {
        // Any value other than -2 or -1 shows the loading layout. Both error states wire the
        // reload button to return to loading and request the app list again; if that also comes
        // back empty, the observer sets an error state again.
        when (appWorkStatus) {
            -2 -> {
                //-2：无应用权限
                emptyViewBinding?.layoutEmpty?.visibility = View.VISIBLE
                emptyViewBinding?.layoutLoading?.visibility = View.GONE
                emptyViewBinding?.tvErrTitle?.text = "您暂无应用"
                emptyViewBinding?.tvErrContent?.text = "请联系您的上级咨询"
                emptyViewBinding?.btnReload?.setOnClickListener {
                    setEmptyViewStatus(0)
                    viewModel?.getAppList(true)
                    ClickTracker.trackViewOnClick(it)
                }
            }
            -1 -> {
                //-1：应用获取失败
                emptyViewBinding?.layoutEmpty?.visibility = View.VISIBLE
                emptyViewBinding?.layoutLoading?.visibility = View.GONE
                emptyViewBinding?.tvErrTitle?.text = "加载失败"
                emptyViewBinding?.tvErrContent?.text = "请检测网络是否能正常链接"
                emptyViewBinding?.btnReload?.setOnClickListener {
                    setEmptyViewStatus(0)
                    viewModel?.getAppList(true)
                    ClickTracker.trackViewOnClick(it)
                }
            }
            else -> {
                //应用正常 加载
                emptyViewBinding?.layoutLoading?.visibility = View.VISIBLE
                emptyViewBinding?.layoutEmpty?.visibility = View.GONE
            }
        }
    }


    private fun initTopBar() {
        // The status-bar height becomes the title toolbar's top padding so its content sits below
        // the status bar.
        val statusbarHeight = KyStatusBar.getStatusbarHeight(activity)
        binding?.titleToolBar?.setPadding(0, statusbarHeight, 0, 0)

        binding?.appBarLayout?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {

            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State?) {
            }

            // i is the app bar's vertical offset, zero or negative. The ratio fades the banner out
            // and the title bar in: with totalScrollRange 300 and i -150, alpha is 0.5 for both;
            // at -300 the banner is fully transparent and the title bar opaque. A zero range is
            // skipped, avoiding division by zero.
            override fun onOffset(appBarLayout: AppBarLayout?, i: Int) {
                val totalScrollRange = appBarLayout!!.totalScrollRange
                val resultAbs = Math.abs(i)
                if (totalScrollRange > 0 && resultAbs <= totalScrollRange) {
                    val alpha: Float = resultAbs.toFloat() / totalScrollRange
                    binding?.banner?.alpha = (1 - alpha)
                    binding?.titleToolBar?.alpha = alpha
                }
            }
        })

        // Both search-bar handlers refuse while editing; in work-login mode they only record the
        // click.
        binding?.layoutSearchContainer?.setOnClickListener {
            if (viewModel?.isEditing == true) {
                ToastUtil.showWarn("正在编辑，请先退出编辑状态")
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }
            if (isWorkLogin) {
                ClickTracker.trackViewOnClick(it)
            } else {
                // onActivityResult reloads the app list for requestCode 2, the same value passed
                // here.
                RouterManager.jumpSearchAppAct(activity, 2)
                ClickTracker.trackViewOnClick(it)
            }
        }
        binding?.ivSearchEdit?.setOnClickListener {
            if (viewModel?.isEditing == true) {
                ToastUtil.showWarn("正在编辑，请先退出编辑状态")
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }
            if (isWorkLogin) {
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            } else {
                showFloatMenu(it)
                ClickTracker.trackViewOnClick(it)
            }
        }

        // Cancel leaves edit mode and reloads the list with getAppList(false, true) without
        // calling sortWorkApp; Finish leaves edit mode, calls sortWorkApp and notifies
        // WorkObserverManager.
        binding?.tvEditCancel?.setOnClickListener {
            exitEditStatus()
            viewModel?.getAppList(false, true)
            ClickTracker.trackViewOnClick(it)
        }
        binding?.tvEditFinish?.setOnClickListener {
            exitEditStatus()
            viewModel?.sortWorkApp()
            WorkObserverManager.notifyRefresh()
            ClickTracker.trackViewOnClick(it)
        }
    }


    private fun initWorkLogin() {
        // Reset first so a missing IUserService leaves the flag false.
        isWorkLogin = false
        val userService = PluginService.getService(IUserService::class.java)
        // also stores the service's isWorkLogin into the field while the same value decides the
        // branch.
        if (userService != null && userService.isWorkLogin.also { isWorkLogin = it }) {
            KyLog.it(TAG, "initWorkLogin 当前为工作台登录")
            binding?.layoutWorkLoginAccount?.visibility = View.VISIBLE
            binding?.ivWorkAccount?.loadUrl(
                userService.headUrl,
                com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default
            )
            // Label is the employee name, with "-duty" appended only when duty is non-empty, e.g.
            // name A and duty B give "A-B".
            val sb = StringBuilder()
            sb.append(userService.employeeName)
            if (!TextUtils.isEmpty(userService.duty)) {
                sb.append("-").append(userService.duty)
            }
            binding?.tvWorkAccount?.text = sb.toString()
            binding?.tvWorkLoginBack?.setOnClickListener {
                // A tap within 2000 ms of the previous one is only logged, so specialLoginWorkBack
                // is not triggered twice.
                if (!ViewClickUtil.isFastDoubleClick(it, 2000)) {
                    val loginService: ILoginService? =
                        PluginService.getService(ILoginService::class.java)
                    loginService?.specialLoginWorkBack()
                    ClickTracker.trackViewOnClick(it)
                } else {
                    KyLog.it(TAG, "initWorkLogin 一键切回太快了")
                    ClickTracker.trackViewOnClick(it)
                }
            }

        }
    }

    /**
     * 轮播图初始化
     */
    private fun initBanner(bannerModels: List<BannerModel>?) {
        // The banner shows only with a non-empty model list, outside edit mode and outside
        // work-login mode; otherwise it is hidden and the banner field keeps any earlier value.
        if (!bannerModels.isNullOrEmpty() && viewModel?.isEditing != true && !isWorkLogin) {
            binding?.banner?.visibility = View.VISIBLE
            val margins = IndicatorConfig.Margins()
            margins.bottomMargin = KyDisplayUtil.dp2px(20f)
            // Loop interval 2000 ms and indicator 20 dp from the bottom; auto-loop stays off until
            // onResume.
            banner = binding?.banner?.setLoopTime(2000)
                ?.setAdapter(WorkBannerAdapter(bannerModels))
                ?.setIndicator(CircleIndicator(AppGlobals.get()))
                ?.setIndicatorSelectedColorRes(android.R.color.white)
                ?.setIndicatorNormalColor(Color.parseColor("#ededed"))
                ?.setIndicatorMargins(margins)
                ?.isAutoLoop(false)
        } else {
            binding?.banner?.visibility = View.GONE
        }
    }


    private fun initRv() {
        workbenchAdapter = WorkbenchAdapter()
        val layoutManager =
            KyeGridLayoutManager(activity, spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Entries of itemType 2, 4 or 5 span the whole row of spanCount columns, all others
            // one column; with 5 columns, a full-width row is followed by rows of up to five app
            // cells. Positions outside the data fall back to 1.
            override fun getSpanSize(position: Int): Int {
                val data = workbenchAdapter?.data
                if (position > -1 && data?.size!! > position) {
                    val entity = data!![position]
                    if (entity.itemType == 2
                        || entity.itemType == 4
                        || entity.itemType == 5
                    ) {
                        return spanCount
                    }
                }
                return 1
            }
        }
        binding?.rv?.layoutManager = layoutManager
        binding?.rv?.adapter = workbenchAdapter
        binding?.rv?.addItemDecoration(WorkGridSpacingItemDecoration(spanCount))
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        binding?.rv?.setHasFixedSize(true)
        binding?.rv?.let { WaterMarkHelper.setWaterMark(it) }
        // Set before any data arrives so an empty result shows this view.
        workbenchAdapter?.setEmptyView(createEmptyView())
        workbenchAdapter?.setOnItemClickListener(this)
        workbenchAdapter?.setOnItemLongClickListener(this)
        workbenchAdapter?.onEditingListener = onEditingListener
        initTouchHelper()
    }

    /**
     * Created with the fragment and attached to the list in initTouchHelper; onItemLongClick
     * starts drags on it in edit mode.
     */
    private val helper = AppItemTouchHelper()

    private fun initTouchHelper() {
        helper.attachToRecyclerView(binding?.rv!!)
        helper.listener = object : OnAppItemTouchListener {
            // updateAppRes gets the entries at their positions before the move. The list is then
            // shifted one swap at a time so the moved entry lands at toPosition and those between
            // shift by one: 2 to 5 swaps (2,3), (3,4), (4,5); 5 to 2 swaps (5,4), (4,3), (3,2).
            // notifyItemMoved then animates that single move.
            override fun onMove(fromPosition: Int, toPosition: Int) {
                val data: MutableList<WorkbenchEntity>? = workbenchAdapter?.data
                viewModel?.updateAppRes(
                    data?.get(fromPosition), data?.get(toPosition),
                    fromPosition, toPosition
                )
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(data, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(data, i, i - 1)
                    }
                }
                workbenchAdapter?.notifyItemMoved(fromPosition, toPosition)
            }

            override fun notifyChanged() {
                // Posting with zero delay defers the full refresh until the current call has
                // returned, instead of running it inside the touch helper's callback.
                binding?.rv?.postDelayed({
                    workbenchAdapter?.notifyDataSetChanged()
                }, 0)
            }
        }
    }

    /**
     * Lets the adapter read the category being edited from the view model; exitEditStatus sets it
     * back to -1.
     */
    private val onEditingListener = object : OnEditingListener {

        override fun getCurEditingCategoryId(): Int {
            return viewModel?.curEditingCategoryId!!
        }
    }

    /**
     * Items that are not WorkbenchEntity are ignored. itemType 1 opens an app (ignored while
     * editing), 2 toggles a category's expansion when it shows a retract button, 3 opens the edit
     * page, 4 toggles the category named in the call.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter.getItem(position) !is WorkbenchEntity) return
        val entity = adapter.getItem(position) as WorkbenchEntity
        KyLog.it(TAG, "onItemClick position:$position,entity.itemType:${entity.itemType}")
        when (entity.itemType) {
            1 -> {
                //点击的是轻应用
                if (viewModel?.isEditing == true) {
                    return
                } else {
                    if (entity.workAppModel != null) {
                        // menuCode is passed through IH5Service.addPrefix before openWorkAppCheck
                        // receives the model.
                        entity.workAppModel?.menuCode =
                            PluginService.getService(IH5Service::class.java).addPrefix(entity.workAppModel?.menuCode)
                        WorkAppRouteManager.instance.openWorkAppCheck(
                            activity,
                            null,
                            null,
                            entity.workAppModel,
                            null
                        ) {
                            KyLog.it(TAG, "onItemClick openWorkAppCheck it:${it}, position:${position}")
                            // it.first: state, it.second: progress
                            //设置圆角进度条
                            val holder = adapter.recyclerView.findViewHolderForAdapterPosition(position)
                            val entityNew: WorkbenchEntity? =
                                holder?.itemView?.getTag(com.sysarix.kuasheng.common.res.R.id.data) as WorkbenchEntity?
                            val roundnessProgress =
                                holder?.itemView?.findViewById<RoundnessProgress2>(
                                    com.sysarix.kuasheng.workbench.R.id.roundProgress
                                )

                            val appIdNew =
                                entityNew?.workAppModel?.appId // roundnessProgress 已绑定的Item的appId
                            val appId = entity.workAppModel?.appId //正在操作的entity中的appId
                            if (entityNew?.itemType == entity.itemType
                                && appIdNew == appId
                                && it.first == 1
                            ) {
                                roundnessProgress?.visibility = View.VISIBLE
                                // Progress is clamped to 10..90, e.g. 0 becomes 10, 95 becomes 90,
                                // 50 stays 50.
                                roundnessProgress?.setProgresss(
                                    it.second.coerceAtLeast(10).coerceAtMost(90)
                                )
                            } else {
                                roundnessProgress?.visibility = View.GONE
                            }
                        }
                    } else {
                        ToastUtil.showWarn("轻应用数据为空")
                        KyLog.et(
                            TAG,
                            "onItemClick position:$position, 轻应用数据为空"
                        )
                    }

                }
            }
            2 -> {
                val appCategoryModel = entity.appCategoryModel
                if (appCategoryModel?.showRetractBtn == true) {
                    appCategoryModel.categoryName?.let { viewModel?.switchCategoryExpends(it) }
                }
            }
            3 -> {
                if (viewModel?.isEditing == true) {
                    ToastUtil.showWarn("正在编辑，请先退出编辑状态")
                    return
                }
                // A tap within 800 ms of the previous one is dropped.
                if (ViewClickUtil.isFastDoubleClick(view, 800L)) {
                    return
                }
                RouterManager.jumpWorkbenchEdit()
            }
            4 -> {
                viewModel?.switchCategoryExpends("我的关注")
            }

        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // Returning false leaves long presses unhandled in work-login mode and for non-app rows.
        if (isWorkLogin) return false
        if (adapter.getItem(position) !is WorkbenchEntity) return false
        val entity = adapter.getItem(position) as WorkbenchEntity
        KyLog.it(TAG, "onItemLongClick position:$position, entity.itemType:${entity.itemType}")
        if (entity.itemType == 1) {
            // In edit mode a long press starts dragging the row; otherwise it opens the app menu,
            // passing -10 as category for followed apps and the app's own categoryId for the rest.
            if (viewModel?.isEditing!!) {
                val holder = adapter.recyclerView.findViewHolderForAdapterPosition(position)
                helper.startDrag(holder!!, entity.workAppModel)
            } else {
                if (entity.workAppModel != null) {
                    showWorkPressPopupMenu(
                        view, entity.workAppModel!!, position,
                        if (entity.isFocusApp) -10 else entity.workAppModel!!.categoryId
                    )
                }
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Tag 10000 opens the workbench edit page unless editing; 10001 opens the category sort
     * dialog. The popup is shown with a y offset of -5 dp from the anchor.
     */
    private fun showFloatMenu(anchor: View) {
        val actionBarPopupMenu = ActionBarPopupMenu(
            activity,
            viewModel?.getWorkPopupMenuItems()!!,
            object : ActionBarPopupMenu.MenuItemClickListener {
                override fun onItemClick(item: PopupMenuItem?) {
                    when (item!!.tag) {
                        10000 -> {
                            if (viewModel?.isEditing == true) {
                                ToastUtil.showWarn("正在编辑，请先退出编辑状态")
                            } else {
                                RouterManager.jumpWorkbenchEdit()
                            }
                        }
                        10001 -> {
                            showWorkCategorySortDialog()
                        }
                    }
                }
            },
            2
        )
        actionBarPopupMenu.show(anchor, 0, -KyDisplayUtil.dp2px(5f))
    }

    /**
     * 分类排序
     */
    private fun showWorkCategorySortDialog() {
        // Only categories returned by filterEmptyCategorys are offered for sorting.
        val list: MutableList<AppCategoryDetailModel>? = viewModel?.filterEmptyCategorys()
        mWorkCategorySortDialog = WorkCategorySortDialog(
            requireActivity(),
            list,
            object : WorkCategorySortDialog.OnItemClickListener {
                override fun onConfirm(infos: MutableList<AppCategoryDetailModel>?) {
                    // Loading shows before the save; categorySortResultObserver then closes the
                    // dialog on success or only the loading on failure.
                    showLoading()
                    viewModel?.categorySortSave(infos)
                }
            })
        mWorkCategorySortDialog?.show()

    }

    private fun dismissWorkCategorySortDialog() {
        mWorkCategorySortDialog?.dismiss()
        mWorkCategorySortDialog = null
    }

    /**
     * 长按菜单
     */
    private fun showWorkPressPopupMenu(v: View, appModel: AppModel, pos: Int, categoryId: Int) {
        // Skipped when the activity is finishing or the fragment is detached. Any previous menu is
        // dismissed first so only one is open. Tag 10002 calls updateMostUsedInfo; 10003 enters
        // edit mode for this app.
        if (!activity?.isFinishing!! && isAdded) {
            workPressPopupMenu?.dismiss()
            val menu = WorkPressPopupMenu(
                activity,
                viewModel?.getWorkPressPopupMenuItems(appModel),
                object : WorkPressPopupMenu.MenuItemClickListener {
                    override fun onItemClick(item: PopupMenuItem?) {
                        when (item?.tag) {
                            10002 -> {
                                viewModel?.updateMostUsedInfo(appModel)
                            }
                            10003 -> {
                                //编辑
                                toEditStatus(appModel, pos, categoryId)
                            }
                        }

                    }
                },
                null,
                2
            )
            workPressPopupMenu = menu
            menu.show(v, 0, 0)
        }
    }

    private fun dismissWorkPressPopupMenu() {
        workPressPopupMenu?.popWindow?.dismiss()
    }

    /**
     * Enters edit mode: flags the view model, locks the pull panel, turns on item animations for
     * drag moves, records the category and redraws the list so the adapter sees the new state. It
     * then hides the home tabs, scrolls to the pressed app's category title and shows Cancel and
     * Finish. App-bar locking and hiding the banner follow 200 ms later.
     */
    open fun toEditStatus(appModel: AppModel, pos: Int, categoryId: Int) {
        if (!activity?.isFinishing!! && isAdded) {
            viewModel?.isEditing = true
            binding?.drawerLayout?.setCanPull(false)
            setRecyclerViewItemAnimator(true)
            viewModel?.curEditingCategoryId = categoryId
            workbenchAdapter?.notifyDataSetChanged()
            showWorkEdit(true)

            //移动到选中位置
            smoothScroll(viewModel?.getCategoryTitleRealPosition(pos, appModel)!!, false)
            setEditView(false)
            // Removing first stops repeated entries from queuing more than one pending run.
            mHandler.removeCallbacks(mToEditRun)
            mHandler.postDelayed(mToEditRun, 200)
        }
    }

    /**
     * Runs later, so it checks again that the activity is alive and the fragment attached.
     */
    private val mToEditRun = Runnable {
        if (activity?.isFinishing == false && isAdded) {
            //在编辑状态下，appBar不能滚动
            banAppBarScroll(false)
            setBannerGone(true)
        }
    }

    /**
     * true restores SCROLL and EXIT_UNTIL_COLLAPSED on the app bar's first child; false clears the
     * flags so it cannot scroll. The params are assigned back so the change is applied.
     */
    private fun banAppBarScroll(isScroll: Boolean) {
        val child = binding?.appBarLayout?.getChildAt(0)
        val params = child?.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags =
            if (isScroll) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED else 0
        child!!.layoutParams = params
    }

    /**
     * @param gone = true gone
     */
    private fun setBannerGone(gone: Boolean) {
        // false does not just show the banner; it rebuilds it from the current bannerModels, so
        // initBanner's conditions still decide visibility.
        if (gone) {
            binding?.banner?.visibility = View.GONE
        } else {
            viewModel?.bannerModels?.value?.let { initBanner(it) }
        }
    }

    /**
     * 退出编辑状态
     */
    private fun exitEditStatus() {
        // isEditing is cleared first because setBannerGone(false) calls initBanner, which keeps
        // the banner hidden while isEditing is true.
        viewModel?.isEditing = false
        binding?.drawerLayout?.setCanPull(true)
        setRecyclerViewItemAnimator(false)
        setBannerGone(false)
        banAppBarScroll(true)
        setEditView(true)
        showWorkEdit(false)
        viewModel?.curEditingCategoryId = -1
    }


    private fun showWorkEdit(isEdit: Boolean) {
        // Hiding the home tabs happens only while the fragment is visible, but restoring them
        // (isEdit false) always happens.
        if (!isEdit || isVisibleToUser) {
            PluginService.getService(IHomeService::class.java).setViewPagerScrollEnable(!isEdit)
            PluginService.getService(IHomeService::class.java).setTabVisible(!isEdit)
        }
    }

    /**
     * gone true hides Cancel and Finish; false shows them.
     */
    private fun setEditView(gone: Boolean) {
        val visibility = if (gone) View.GONE else View.VISIBLE
        binding?.tvEditCancel?.visibility = visibility
        binding?.tvEditFinish?.visibility = visibility
    }

    /**
     * The animator is on only in edit mode; with null outside it, list updates apply without
     * animation.
     */
    private fun setRecyclerViewItemAnimator(show: Boolean) {
        if (show) {
            binding?.rv?.itemAnimator = DefaultItemAnimator()
        } else {
            binding?.rv?.itemAnimator = null
        }
    }

    /**
     * needExpanded true collapses the app bar before scrolling; toEditStatus passes false.
     */
    private fun smoothScroll(position: Int, needExpanded: Boolean) {
        if (needExpanded) {
            binding?.appBarLayout?.setExpanded(false)
        }
        binding?.rv?.let { RvScrollUtil.smoothMoveToPosition(it, position) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            viewModel?.getAppList()
        }
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        // Each time the fragment becomes visible the app-list MD5 check runs; the notify-dialog
        // check is skipped in work-login mode.
        if (isVisibleToUser) {
            if (!isWorkLogin) {
                viewModel?.checkAppsNotifyDialogRequest(requireActivity())
            }
            WorkAppModelManager.getInstance().getAppListMD5(true)
        }
    }

    override fun onKeyEvent(keyCode: Int?, event: KeyEvent?): Boolean? {
        return super.onKeyEvent(keyCode, event)
    }

    override fun onDestroy() {
        // Removes the forever observers and view-model registrations, which would otherwise
        // outlive the fragment, then closes any open sort dialog and long-press menu.
        observe(false)
        dismissWorkCategorySortDialog()
        dismissWorkPressPopupMenu()
        super.onDestroy()
    }
}
