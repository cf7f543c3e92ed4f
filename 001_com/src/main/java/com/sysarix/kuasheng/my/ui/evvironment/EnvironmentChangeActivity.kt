/*
 * Lets the user choose a backend environment from four pager tabs, plus a sub-environment id that
 * the tab fragments report through a shared view model, and persists both through
 * KvEnvironmentKvUtils. On start it reads the stored type and sub-id, builds one
 * EnvironmentFragment per tab sharing the same EnvironmentViewMode, and opens the tab that matches
 * the stored type. Moving to any other tab, by swipe or title tap, asks for confirmation.
 * Confirming stores the new type, clears the sub-id, calls logout when the user service resolves
 * and kills the app's processes, while cancelling returns to the stored tab. The top-bar button
 * only saves the observed sub-id and closes the screen.
 */
package com.sysarix.kuasheng.my.ui.evvironment

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.text.SpannableString
import android.util.SparseArray
import android.util.TypedValue
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.EasyAlertDialog
import com.sysarix.kuasheng.common.ui.dialog.EasyAlertDialogHelper
import com.sysarix.kuasheng.common.ui.magicindicator.ViewPagerHelper
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.CommonNavigator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.ActivityEnvironmentChangeBinding
import com.sysarix.kuasheng.my.ui.evvironment.EnvironmentConst.TAB_API_TYPE
import com.sysarix.kuasheng.my.ui.evvironment.EnvironmentConst.TAB_DEV_TYPE
import com.sysarix.kuasheng.my.ui.evvironment.EnvironmentConst.TAB_STG_TYPE
import com.sysarix.kuasheng.my.ui.evvironment.EnvironmentConst.TAB_UAT_TYPE
import com.sysarix.kuasheng.my.utils.KeyWordUtil
import com.sysarix.kuasheng.router.PluginService
import kotlin.system.exitProcess

class EnvironmentChangeActivity : BaseActivity() {

    private val TAG = "EnvironmentChangeActivi"

    lateinit var mBinding: ActivityEnvironmentChangeBinding
    private lateinit var mViewModel: EnvironmentViewMode
    /**
     * Stored environment type, loaded in initView; onPageSelected and getCurTabPosition compare
     * against it to decide which tab is the current one.
     */
    private var environmentInt: Int? = 0
    /**
     * Starts as the stored sub-id, is overwritten by every id posted to subItemSelectedId, and is
     * written back only when the top-bar button is pressed.
     */
    private var environmentSubId: String? = null
    /**
     * Title views keyed by tab index, filled as the navigator asks for them and cleared before
     * each rebuild.
     */
    internal val mTabTitleTextViews = SparseArray<TextView>()//存放tab文字控件的列表
    /**
     * Pages in the order UAT, STG, DEV, API; this index order must match createTabText,
     * getCurTabPosition, getSelCurTabName and getSelCurType.
     */
    private val mRvFragments: MutableList<BaseFragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        KyStatusBar.setStatusBar(this, true, Color.WHITE, false)

        mBinding = ActivityEnvironmentChangeBinding.inflate(this.layoutInflater)
        // Scoped to this activity, so every fragment handed this instance shares the same
        // LiveData.
        mViewModel = ViewModelProvider(this)[EnvironmentViewMode::class.java]
        setContentView(mBinding.root)

        initTopbar()
        initView()
    }

    private fun initTopbar() {
        mBinding.environmentTopBar.setRightDefaultTxt(
            "完成", Color.parseColor("#FF5D55FF")
        ) {
            // Posts "change" to the shared view model, saves the sub-id last chosen in a fragment,
            // then closes without restarting the app.
            mViewModel.subItemSelectedName.postValue("change")
            KvEnvironmentKvUtils.saveEnvironmentSubTypeId(environmentSubId)
            finish()
        }
    }

    private fun initView() {
        // The type must be loaded before initData and the page listener use it; initData runs last
        // so the adapter and indicator already exist when the start page is set.
        environmentInt = KvEnvironmentKvUtils.getEnvironmentType(2)
        environmentSubId = KvEnvironmentKvUtils.getEnvironmentSubTypeId()
        initObserver()
        initFragments()
        initViewPager()
        initMagicIndication()
        initData()
    }


    private fun initData() {
        // Opens the stored environment's tab; if this fires onPageSelected, the position matches
        // the stored type, so no dialog appears. Example: stored type 3 (STG) gives position 1.
        mBinding.viewPagerEnviron.currentItem = getCurTabPosition()
    }

    private fun initObserver() {
        // Each id a fragment posts replaces the pending sub-id; nothing is persisted until the
        // top-bar button is pressed.
        mViewModel.subItemSelectedId.observe(this) { selectedId: String -> setTopBtnStatus(selectedId) }
    }

    /**
     * 记录当前选中的子环境id
     */
    private fun setTopBtnStatus(selectedId: String) {
        environmentSubId = selectedId
    }


    private fun initFragments() {
        mRvFragments.clear()
        // Fragments restored by the fragment manager are reused by the pager, so they get the view model too.
        supportFragmentManager.fragments.filterIsInstance<EnvironmentFragment>()
            .forEach { it.environmentViewMode = mViewModel }
        // Each fragment gets the view model before it is added, so it can post selections as soon
        // as the pager attaches it.
        val uatFragment = EnvironmentFragment.newInstance(TAB_UAT_TYPE)
        uatFragment.environmentViewMode = mViewModel
        val stgFragment = EnvironmentFragment.newInstance(TAB_STG_TYPE)
        stgFragment.environmentViewMode = mViewModel
        val devFragment = EnvironmentFragment.newInstance(TAB_DEV_TYPE)
        devFragment.environmentViewMode = mViewModel
        val apiFragment = EnvironmentFragment.newInstance(TAB_API_TYPE)
        apiFragment.environmentViewMode = mViewModel

        mRvFragments.apply {
            add(uatFragment)
            add(stgFragment)
            add(devFragment)
            add(apiFragment)
        }
    }


    private fun initViewPager() {
        // Pages are served straight from mRvFragments, so a pager position is the list index.
        val pageAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return mRvFragments.size
            }

            override fun getItemPosition(obj: Any): Int {
                return super.getItemPosition(obj)
            }

            override fun getItem(arg0: Int): Fragment {
                return mRvFragments[arg0]
            }
        }
        mBinding.viewPagerEnviron.adapter = pageAdapter

        mBinding.viewPagerEnviron.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {}

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                KyLog.v("EnvironmentChangeActivity", "选中的环境位置：${position}", false)

                // True only when the new position is the tab of the stored type. Example: stored
                // type 1 (UAT) at position 0 shows no dialog, while position 2 opens the dialog
                // for DEV, type 2.
                var isSelected = true
                val environmentInt = environmentInt
                if (position == 0 && environmentInt == TAB_UAT_TYPE) {
                    isSelected = true
                } else if (position == 1 && environmentInt == TAB_STG_TYPE) {
                    isSelected = true
                } else if (position == 2 && environmentInt == TAB_DEV_TYPE) {
                    isSelected = true
                } else if (position == 3 && environmentInt == TAB_API_TYPE) {
                    isSelected = true
                } else {
                    isSelected = false
                }

                // After a cancel the pager returns to the stored tab, which matches here, so no
                // second dialog follows.
                if (!isSelected) {
                    // 切换至新环境
                    showChangeEnvironmentConfirmDialog(
                        getSelCurTabName(position),
                        getSelCurType(position)
                    )
                }
            }

        })
    }


    /**
     * 设置tab文字
     */
    private fun initMagicIndication() {
        // Cleared so that views from an earlier navigator do not stay under reused indices.
        mTabTitleTextViews.clear()

        val mTabText = createTabText()
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTabText.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    normalColor = ContextCompat.getColor(context, R.color.color_7f7f7f)
                    selectedColor = ContextCompat.getColor(context, com.sysarix.kuasheng.common.ui.R.color.color_333333)
                    text = mTabText[index]
                    // A tap changes the pager page, which runs the same onPageSelected check as a
                    // swipe.
                    setOnClickListener { mBinding.viewPagerEnviron.currentItem = index }
                }
                mTabTitleTextViews.put(index, simplePagerTitleView)
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.apply {
                    mode = 2
                    lineHeight = KyDisplayUtil.dp2px(3f).toFloat()
                    lineWidth = KyDisplayUtil.dp2px(24f).toFloat()
                    roundRadius = KyDisplayUtil.dp2px(2f).toFloat()
                    setColors(ContextCompat.getColor(this@EnvironmentChangeActivity, R.color.color_7972FE))
                }
                return indicator
            }
        }
        mBinding.magicIndicator.setNavigator(commonNavigator)
        // Keeps the indicator line and the selected title in step with the pager's scroll and
        // selection.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPagerEnviron)
    }

    /**
     * 创建 tab 文字列表
     */
    private fun createTabText(): List<String> {
        // Title order must match the page order in mRvFragments.
        val mTabText: MutableList<String> = ArrayList()
        mTabText.add("UAT")
        mTabText.add("STG")
        mTabText.add("DEV")
        mTabText.add("API")
        return mTabText
    }


    /**
     * 确认切换环境的弹框
     *
     * @param environmentName 环境名称
     * @param environmentType 环境类型
     */
    private fun showChangeEnvironmentConfirmDialog(environmentName: String, environmentType: Int?) {
        // content also serves as the keyword for KeyWordUtil, so the highlighted span is, for
        // example, "DEV环境" inside the message.
        val content: String = environmentName + "环境"
        // 设置关键字高亮
        val msg = "确定切换至 $content？ APP需重新启动"

        val highlightMsg: SpannableString = KeyWordUtil.matcherSearchTitle(
            ContextCompat.getColor(this, R.color.text_highlight_color), msg, content
        )

        val changeEnvironmentDialog: EasyAlertDialog = EasyAlertDialogHelper.createOkCancelDialog(
            this, "", highlightMsg, "确定", "取消", true, object : EasyAlertDialogHelper.OnDialogActionListener {
                override fun doCancelAction() {
                    // Restores the stored environment's tab. Because it matches the stored type,
                    // onPageSelected raises no new dialog.
                    mBinding.viewPagerEnviron.currentItem = getCurTabPosition()
                }

                override fun doOkAction() {
                    environmentType?.let {
                        KvEnvironmentKvUtils.setEnvironmentType(it)
                    }
                    // The new environment starts with an empty stored sub-id.
                    KvEnvironmentKvUtils.saveEnvironmentSubTypeId("")
                    // kill runs 300 ms later through the root view's handler, after the new values
                    // have been written.
                    mBinding.root.postDelayed({ kill() }, 300)
                }
            })

        changeEnvironmentDialog.show()
        // Recoloured after show, when the dialog's button exists.
        changeEnvironmentDialog.getPositiveBtn()
            .setTextColor(ContextCompat.getColor(this, R.color.color_5D55FF))
    }

    /**
     * 切换环境后杀死进程
     */
    private fun kill() {
        // If the service cannot be resolved, logout is skipped and the processes are still killed.
        val userService = PluginService.getService(IUserService::class.java)
        userService?.logout()
        killAppProcess()
    }

    private fun killAppProcess() {
        //注意：不能先杀掉主进程，否则逻辑代码无法继续执行，需先杀掉相关进程最后杀掉主进程
        val mActivityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Only this package's ":core" process is killed by pid here; other processes in the list
        // are left alone.
        val mList: List<ActivityManager.RunningAppProcessInfo> = mActivityManager.runningAppProcesses
        for (runningAppProcessInfo in mList) {
            val processName = runningAppProcessInfo.processName
            if (processName == AppGlobals.get().packageName + ":core") {
                Process.killProcess(runningAppProcessInfo.pid)
            }
        }
        // Finishes the task's activities, then ends this process. The main process goes last so
        // this code keeps running until then.
        finishAffinity()
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    private fun getCurTabPosition(): Int {
        // Maps the stored type to a tab index; null or unknown types fall back to 0 (UAT).
        // Example: type 2 (DEV) gives 2.
        return when (environmentInt) {
            TAB_UAT_TYPE -> {
                0
            }

            TAB_STG_TYPE -> {
                1
            }

            TAB_DEV_TYPE -> {
                2
            }

            TAB_API_TYPE -> {
                3
            }

            else -> {
                0
            }
        }
    }

    /**
     * 根据选中的环境位置，返回环境名称
     */
    private fun getSelCurTabName(selPosition: Int): String {
        // Positions outside 0 to 3 give an empty name, but the four-page pager only reports 0 to
        // 3.
        return when (selPosition) {
            0 -> {
                "UAT"
            }

            1 -> {
                "STG"
            }

            2 -> {
                "DEV"
            }

            3 -> {
                "API"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 根据选中的环境位置，得到环境编码
     */
    private fun getSelCurType(selPosition: Int): Int {
        // Any position other than 0, 1 or 2 maps to the API type, 0.
        return when (selPosition) {
            0 -> {
                TAB_UAT_TYPE
            }

            1 -> {
                TAB_STG_TYPE
            }

            2 -> {
                TAB_DEV_TYPE
            }

            else -> {
                TAB_API_TYPE
            }
        }
    }

}
