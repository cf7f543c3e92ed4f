/*
 * Hosts a two-tab surveillance video screen. Intent extras are first injected into the public
 * fields, then load() styles the bars and builds the tabs, pager, search entry and filter chips,
 * and passes the injected settings to SurveillanceViewModel. Camera data comes from a passed JSON
 * list, a camera index code, or parsed params, in that order. The view model's filter-items
 * LiveData decides whether the collapsible filter bar shows, and the arrow icon's rotation records
 * whether that bar is expanded. Landscape hides the action bar, tabs, search and filter, and
 * portrait restores them; back presses go to the current page fragment, then the search overlay,
 * then the activity.
 */
package com.sysarix.android.app.site.ui.surveillance

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.data.net.req.SiteCameraInfo
import com.sysarix.android.app.site.data.net.req.SurveillanceVideoParams
import com.sysarix.android.app.site.databinding.ActivitySurveillanceVideoPlayBinding
import com.sysarix.android.app.site.ui.dialog.search.SiteSearchHelper
import com.sysarix.android.app.site.ui.surveillance.viewmodel.SurveillanceViewModel
import com.sysarix.android.app.site.utils.ScreenUtils
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.umeng.analytics.autotrack.ClickTracker

class SurveillanceVideoPlayActivity : BaseActivity() {

    protected val TAG = "PlayVideoActivity"

    lateinit var binding: ActivitySurveillanceVideoPlayBinding

    /*当前fragment列表中使用的adapter*/
    private var fragmentAdapter: VideoFragmentAdapter? = null

    /**
     * Filled from the "extra_app_module_id" extra and handed to VideoFragmentAdapter when the
     * pager is built.
     */
    @JvmField
    var fromAppModuleId: String? = null

    /**
     * Filled from "extra_type" and matched against TabType.flag to pick the starting tab, so 1
     * opens the playback tab; a value matching no flag leaves the pager on its first page.
     */
    @JvmField
    var type = 0

    /**
     * Filled from "searchType", default true; it controls the search bar, the tab top margin, the
     * tab height and whether filters are requested.
     */
    @JvmField
    var isShowSearch: Boolean = true

    /**
     * JSON array of SiteCameraInfo; if it parses to a non-empty list it takes precedence over
     * cameraIndexCode and paramStr.
     */
    @JvmField
    var dataStr: String? = null

    /**
     * JSON for SurveillanceVideoParams; its searchParams feed the search dialog, and if it,
     * dataStr and cameraIndexCode are all empty the screen closes.
     */
    @JvmField
    var paramStr: String? = null

    @JvmField
    var cameraIndexCode: String? = null

    lateinit var viewModel: SurveillanceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before load(), which reads every injected field.
        ARouter.getInstance().inject(this)
        binding = ActivitySurveillanceVideoPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model must exist before load(), because initViews and initData both use it.
        viewModel = ViewModelProvider(this)[(SurveillanceViewModel::class.java)]
        load(savedInstanceState)
    }

    fun initActionbar() {
        binding.actionBar.setLeftBackIconRes(R.mipmap.kye_icon_back_white)
        binding.actionBar.setBackgroundColor(Color.parseColor("#7972FE"))
        binding.actionBar.setLeftIconAndTextWhite("查看监控")
        binding.actionBar.setLineShow(false)
    }

    fun load(savedInstanceState: Bundle?) {
        initActionbar()
        // The status bar gets the same color as the action bar.
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#7972FE"))
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        //保证全屏的时候是能够使用刘海区
        val lp: WindowManager.LayoutParams = window.attributes
        //保证全面屏的时候是能够使用刘海区
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Assigning the attributes back is what applies the cutout mode to the window.
        window.attributes = lp
        // initViews runs first so the filter-items observer and chip adapter are in place before
        // initData requests filters.
        initViews()
        initData()
        //是否显示搜索
        binding.llSiteSearchTitle.visibility = if (isShowSearch) View.VISIBLE else View.GONE
        // This initial state can change later, when the filter-items observer receives its list.
        filterTabIsVisible(isShowSearch)
        if (!isShowSearch) {
            binding.tabTopMargin.visibility = View.GONE
            // Without search, the tab bar gets a fixed 48dp height; the nullable cast makes this a
            // no-op if there are no layout params.
            val p = binding.tablayout.layoutParams
            (p as LinearLayout.LayoutParams?)?.height = KyDisplayUtil.dp2px(48f)
            binding.tablayout.layoutParams = p
        }
    }

    private fun initData() {
        viewModel.setShowSearch(isShowSearch)
        viewModel.setType(type)
        // A parse failure is only printed, so the screen stays open with whatever the view model
        // already holds.
        try {
            viewModel.setParamInfo(paramStr?.let {
                it.tryParseObj(SurveillanceVideoParams::class.java)
            })
            val list = dataStr?.let {
                it.tryParseArray(SiteCameraInfo::class.java)
            }
            if (!list.isNullOrEmpty()) {
                // After a 10 ms delay, the parsed list replaces the contents of infoList's
                // existing list, and the value is set again so observers are notified.
                Handler().postDelayed({
                    viewModel.infoList.apply {
                        value = viewModel.infoList.value!!.apply {
                            clear()
                            addAll(list)
                        }
                    }
                }, 10)
            } else {
                // A non-blank camera index code wins over params; with neither available, the user
                // is warned and the activity finishes.
                if (cameraIndexCode.isNullOrBlank().not()) {
                    viewModel.initData(cameraIndexCode = cameraIndexCode)
                } else if (viewModel.getParamInfo() == null) {
                    ToastUtil.showWarn("缺少必要参数")
                    finish()
                } else {
                    viewModel.initData()
                }
            }
            if (isShowSearch) {
                viewModel.getFilter()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initViews() {
        binding.viewPager.setNoScroll(true)
        // In the search dialog, type "2" reloads by officeId and type "1" by cameraIndexCode; any
        // other type reloads with both null.
        binding.flSearchEt.setOnClickListener { view ->
            SiteSearchHelper(
                binding,
                viewModel.getParamInfo()?.searchParams
            )
                .setOnSelConfirmListener {
                    viewModel.initData(
                        officeId = if (it.type == "2") it.id else null,
                        cameraIndexCode = if (it.type == "1") it.id else null
                    )
                }.show()
            ClickTracker.trackViewOnClick(view)
        }
        initTabItem()
        initViewPager()
        initListener()

        // An empty list hides the filter bar; otherwise the bar is shown and the chip list is
        // replaced wholesale.
        viewModel.getFilterItemsLD().observe(this) { items ->
            if (items.isEmpty()) filterTabIsVisible(false)
            else {
                filterTabIsVisible(true)
                (binding.rvFilterType.adapter as MultiTypeAdapter?)?.items = items
                (binding.rvFilterType.adapter as MultiTypeAdapter?)?.notifyDataSetChanged()
            }
        }
        // Vertical scrolling is turned off for the wrapping chip layout.
        binding.rvFilterType.layoutManager = object : FlexboxLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvFilterType.adapter = MultiTypeAdapter().apply {
            register(
                String::class.java,
                SiteFilterLabelBinder(
                    { _, item -> item == viewModel.getCurrFilterItem().value },
                    { _, item ->
                        viewModel.getCurrFilterItem().value = item
                        viewModel.initData(officeType = item)
                        this@apply.notifyDataSetChanged()
                        if (binding.ivSiteFilter.rotation != 0f) binding.ivSiteFilter.performClick()
                    }
                )
            )
        }
        // Rotation 0 means collapsed. A click flips the arrow to 180 and expands the bar to
        // wrap-content, with a rounded background and the mask shown. The next click returns it to
        // 43dp, a white background and no mask.
        binding.ivSiteFilter.setOnClickListener { view ->
            val rotation =
                binding.ivSiteFilter.rotation == 0f
            // Centering the pivot makes the arrow turn in place.
            binding.ivSiteFilter.pivotX = binding.ivSiteFilter.width.div(2).toFloat()
            binding.ivSiteFilter.pivotY = binding.ivSiteFilter.height.div(2).toFloat()
            binding.ivSiteFilter.rotation = if (rotation) 180f else 0f
            if (rotation) {
                binding.llFilterTab.layoutParams = binding.llFilterTab.layoutParams?.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                binding.llFilterTab.setBackgroundResource(R.drawable.shape_ffffff_bottom_rad12)
                binding.vSiteFilterMask.visibility = View.VISIBLE
            } else {
                binding.llFilterTab.layoutParams = binding.llFilterTab.layoutParams?.apply {
                    height = KyDisplayUtil.dp2px(43f)
                }
                binding.llFilterTab.setBackgroundResource(com.sysarix.kuasheng.common.res.R.color.white)
                binding.vSiteFilterMask.visibility = View.GONE
            }
            ClickTracker.trackViewOnClick(view)
        }
        // Tapping the mask collapses the bar through the same arrow handler.
        binding.vSiteFilterMask.setOnClickListener { view ->
            binding.ivSiteFilter.performClick()
            ClickTracker.trackViewOnClick(view)
        }
    }

    /*标题有多个tab*/
    private fun initTabItem() {
        // Tabs are added in TabType declaration order, so tab i matches TabType.values()[i], which
        // initViewPager relies on when it maps type to a position.
        for (menu in TabType.values()) {
            binding.tablayout.addTab(menu.title)
        }
    }

    /*初始化viewPager*/
    private fun initViewPager() {
        fragmentAdapter = VideoFragmentAdapter(supportFragmentManager, fromAppModuleId = fromAppModuleId)
        binding.viewPager.adapter = fragmentAdapter
        binding.viewPager.offscreenPageLimit = 2
        //根据type选中对应的tab
        server@ for (i in TabType.values().indices) {
            if (TabType.values()[i].flag == type) {
                binding.viewPager.currentItem = i
                binding.tablayout.tabLayout.getTabAt(i)?.select()
                break@server
            }
        }
    }

    private fun initListener() {
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val pos = tab.position
                // Selecting a tab moves the pager to the same position.
                binding.viewPager.currentItem = pos
                ClickTracker.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In portrait, search and the tab margin follow isShowSearch, and the filter bar returns
        // only if filter items are loaded.
        if (ScreenUtils.isPortrait(this)) {
            setTabLayout(true)
            //横屏监听config修改,然后强制设置显示搜索栏
            binding.llSiteSearchTitle.visibility = if (isShowSearch) View.VISIBLE else View.GONE
            binding.tabTopMargin.visibility = if (isShowSearch) View.VISIBLE else View.GONE
            filterTabIsVisible(viewModel.getFilterItemsLD().value.isNullOrEmpty().not())
        } else {
            setTabLayout(false)
            binding.llSiteSearchTitle.visibility = View.GONE
            binding.tabTopMargin.visibility = View.GONE
            filterTabIsVisible(false)
        }
    }

    /*设置筛选栏的显示与隐藏，并调整页面容器的上边距*/
    private fun filterTabIsVisible(isVisible: Boolean) {
        // The page container's top margin follows the bar so pages start below it; hiding the bar
        // resets the margin to 0.
        if (isVisible) {
            binding.llFilterTab.visibility = View.VISIBLE
            binding.llPageContainer.layoutParams =
                (binding.llPageContainer.layoutParams as FrameLayout.LayoutParams).apply {
                    // This copies the filter bar's layout height, using the 43dp collapsed height
                    // while the bar is expanded to WRAP_CONTENT (a negative constant).
                    topMargin = binding.llFilterTab.layoutParams.height.let {
                        if (it < 0) KyDisplayUtil.dp2px(43f) else it
                    }
                }
        } else {
            binding.llFilterTab.visibility = View.GONE
            binding.llPageContainer.layoutParams =
                (binding.llPageContainer.layoutParams as FrameLayout.LayoutParams).apply {
                    topMargin = 0
                }
        }
    }

    /**
     * The tab layout and the action bar are always shown or hidden together.
     */
    private fun setTabLayout(isVISIBLE: Boolean) {
        binding.tablayout.visibility = if (isVISIBLE) View.VISIBLE else View.GONE
        CommonHelper.visible(binding.actionBar, isVISIBLE)
    }

    override fun onBackPressed() {
        // The fragment at the selected tab gets the back press first; returning true consumes it.
        val fragment = fragmentAdapter?.getItem(binding.tablayout.tabLayout.selectedTabPosition)
        if (fragment?.onBackPressed() == true) {
        } else {
            // An open search overlay is closed, with the keyboard hidden, before the activity
            // itself handles back.
            if (binding.flSiteDialog.visibility == View.VISIBLE) {
                QMUIKeyboardHelper.hideKeyboard(binding.edtSiteSearch)
                binding.flSiteDialog.visibility = View.GONE
            } else {
                super.onBackPressed()
            }
        }
    }
}
