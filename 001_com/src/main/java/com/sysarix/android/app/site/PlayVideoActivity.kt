/*
 * Hosts the video monitoring screen: a tab strip above a pager whose pages come from
 * VideoFragmentAdapter, with tabs built from TabType entries. onCreate inflates the binding, lets
 * ARouter fill the @Autowired fields, then calls load, which styles the top bar and status bar and
 * builds the tabs, adapter and tab listener. The injected vendor, plate, vehicle type and module
 * id go into the adapter, while type picks the page to open first. Back presses go first to the
 * fragment of the selected tab.
 */
package com.sysarix.android.app.site

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.sysarix.android.app.site.adapter.VideoFragmentAdapter
import com.sysarix.android.app.site.databinding.ActivityPlayVideoBinding
import com.sysarix.android.app.site.ui.surveillance.TabType
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.umeng.analytics.autotrack.ClickTracker

class PlayVideoActivity : BaseActivity() {

    lateinit var binding: ActivityPlayVideoBinding

    @Autowired(name = "extra_deviceVendor")
    @JvmField
    var deviceVendor: String? = null

    @Autowired(name = "extra_plateNumber")
    @JvmField
    var plateNumber: String? = null

    @Autowired(name = "extra_vehicleType")
    @JvmField
    var vehicleType: String? = null

    @Autowired(name = "extra_app_module_id")
    @JvmField
    var fromAppModuleId: String? = null

    /**
     * Matched against TabType.flag in initViewPager to pick the starting page; 0 is the value kept
     * when nothing is injected.
     */
    @Autowired(name = "extra_type")
    @JvmField
    var type: Int = 0

    /**
     * Built in initViewPager and null until then, which is why onBackPressed reaches it through a
     * safe call.
     */
    private var fragmentAdapter: VideoFragmentAdapter? = null

    companion object {
        /**
         * DD地平线厂商的编号
         */
        const val DEVICE_TYPE_DD = "180"

        /**
         * G7厂商的编号
         */
        const val DEVICE_TYPE_G7 = "30"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayVideoBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // Injection must come before load, because initViewPager hands deviceVendor, plateNumber,
        // vehicleType, fromAppModuleId and type to the adapter and the tab lookup.
        ARouter.getInstance().inject(this)
        load(savedInstanceState)
    }


    fun initTopBar() {
        binding.actionBar.let {
            it.setTitleTxt("视频监控")
            it.setTitleTxtColor(com.sysarix.kuasheng.common.ui.R.color.color_white)
            it.setLeftBackIconRes(R.mipmap.kye_icon_back_white)
            it.setBackgroundColor(resources.getColor(com.sysarix.kuasheng.common.ui.R.color.color_7972FE))
        }
        binding.actionBar.setRightDefaultBtn("反馈记录")
        // getRightTextView may return null; each styling call below and the click handler are then
        // skipped.
        binding.actionBar.getRightTextView()?.setTextColor(resources.getColor(com.sysarix.kuasheng.common.ui.R.color.color_white))
        binding.actionBar.getRightTextView()?.textSize = 13f
        binding.actionBar.getRightTextView()?.gravity = Gravity.CENTER
        binding.actionBar.getRightTextView()?.height = KyDisplayUtil.dp2px(28f)
        binding.actionBar.getRightTextView()?.setBackgroundResource(R.drawable.selector_big_corners_btn_bg_gary)
        binding.actionBar.getRightTextView()?.setPadding(
            KyDisplayUtil.dp2px(12f),
            0,
            KyDisplayUtil.dp2px(12f),
            0
        )
        binding.actionBar.getRightTextView()?.let {
            // Opens the feedback record list, then reports the click to ClickTracker.
            it.setOnClickListener { view ->
                FeedBackListActivity.launch(this)
                ClickTracker.trackViewOnClick(view)
            }
        }
    }

    fun load(savedInstanceState: Bundle?) {
        initTopBar()
        StatusBarUtil.setColorNoTranslucent(this, resources.getColor(com.sysarix.kuasheng.common.ui.R.color.color_7972FE))
        //黑色
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        initViews()
    }

    private fun initViews() {
        binding.viewPager.setNoScroll(true)
        // Tabs are added before the adapter is set so initViewPager can select one by index; tabs
        // and pages both follow TabType.values() order, so tab i stands for page i.
        initTabItem()
        initViewPager()
        initListener()
    }

    private fun initTabItem() {
        TabType.values().forEach {
            binding.tablayout.addTab(binding.tablayout.newTab().setText(it.title))
        }
    }

    private fun initViewPager() {
        fragmentAdapter = VideoFragmentAdapter(
            supportFragmentManager,
            deviceVendor,
            plateNumber,
            vehicleType,
            fromAppModuleId
        )
        binding.viewPager.adapter = fragmentAdapter
        // With two pages, a limit of 2 keeps the page not on screen alive instead of destroying it
        // on each switch.
        binding.viewPager.offscreenPageLimit = 2
        //直接跳转到 type 对应的页面
        val findTab = TabType.values().run {
            var result = -1
            // Finds the first TabType whose flag equals type: return@check only ends the current
            // lambda call, so the result == -1 test is what stops later matches from overwriting
            // it. E.g. if the second entry matches, findTab is 1; if none matches, it stays -1 and
            // getTabAt(-1) yields null, so no tab is selected here.
            forEachIndexed check@{ index, tabType ->
                if (result == -1 && tabType.flag == type) {
                    result = index
                    return@check
                }
            }
            result
        }
        binding.viewPager.currentItem = findTab
        binding.tablayout.getTabAt(findTab)?.select()
    }

    private fun initListener() {
        // Only selection is handled: it moves the pager to the tab's position, which lines up with
        // the adapter's page order.
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                ClickTracker.trackTabLayoutSelected(this, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

        })
    }


    fun setTabLayout(isVISIBLE: Boolean) {
        // GONE also frees the tab strip's layout space, unlike INVISIBLE.
        binding.tablayout.visibility = if (isVISIBLE) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        // 页面的回退处理
        if (fragmentAdapter?.getItem(binding.tablayout.selectedTabPosition)?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

}
