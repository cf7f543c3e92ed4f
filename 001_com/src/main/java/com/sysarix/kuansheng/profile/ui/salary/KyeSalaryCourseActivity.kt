/*
 * Shows one employee's salary-adjustment history with a header of avatar, name, entry date and
 * work years. ARouter injection fills the public fields from the launching intent, and initView
 * and loadData read them, so injection must run first. initView builds the header and registers
 * SalaryListBinder for SalaryInfoItem rows, while loadData observes the view model's
 * salaryInfoData and then asks for it. Each emitted bean either selects an empty-state variant or
 * is enriched with entry dates and shown. The retry button repeats the same request, and its
 * result arrives through the same observer.
 */
package com.sysarix.kuansheng.profile.ui.salary

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.ActivityKyeSalaryCourseBinding
import com.sysarix.kuansheng.profile.net.res.SalaryInfoBean
import com.sysarix.kuansheng.profile.net.res.SalaryInfoItem
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class KyeSalaryCourseActivity : BaseActivity() {

    private lateinit var mBinding: ActivityKyeSalaryCourseBinding
    private lateinit var viewModel: KyeSalaryCourseViewMode

    private var mAdapter: KyeMultiTypeAdapter? = null

    @JvmField
    var mOpenId: String? = null                               //员工openid

    /**
     * Sent unchanged to getSalaryInfoList, both on the first load and on every retry.
     */
    @JvmField
    var employeeId: Long = 0L
    @JvmField
    var employeeName = ""
    @JvmField
    var accountState = 0
    @JvmField
    var headUrl = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede initView and loadData, which read headUrl, accountState, employeeName and
        // employeeId.
        ARouter.getInstance().inject(this)
        KyStatusBar.setStatusBar(this, false, 0, true)
        mBinding = ActivityKyeSalaryCourseBinding.inflate(layoutInflater)
        // Scoped to this activity through ViewModelProvider, so the same view model and its
        // LiveData are reused while the activity lives.
        viewModel = ViewModelProvider(this)[KyeSalaryCourseViewMode::class.java]
        setContentView(mBinding.root)
        initView()
        loadData()
    }


    /**
     * 初始化页面
     */
    private fun initView() {
        initTopBar()
        // The value returned here is passed on, together with headUrl, when the avatar is tapped.
        val buddyUrl = mBinding.headImageView.loadBuddyAvatar(headUrl)
        mBinding.headImageView.setHeadState(accountState)
        mBinding.headImageView.setOnClickListener {
            RouterManager.jumpHeadImgActivity(this, headUrl, buddyUrl)
        }
        mBinding.tvName.text = employeeName

        mBinding.rvSalaryView.layoutManager = LinearLayoutManager(this)
        mAdapter = KyeMultiTypeAdapter()
        // The binder is registered before any items arrive, so every SalaryInfoItem row finds a
        // binder.
        mAdapter!!.register(SalaryInfoItem::class.java, SalaryListBinder(this, employeeName))
        mBinding.rvSalaryView.adapter = mAdapter
    }


    /**
     * 初始化头部导航栏
     */
    private fun initTopBar() {
        // 先获取状态栏高度
        val statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this)
        // The cast assumes topBar's parent is a RelativeLayout; any other parent throws
        // ClassCastException.
        val relativeLayoutParam = mBinding.topBar.layoutParams as RelativeLayout.LayoutParams
        // 留出状态栏的高度
        relativeLayoutParam.setMargins(0, statusbarHeight, 0, 0)
        // The params are assigned back so the new top margin takes effect.
        mBinding.topBar.layoutParams = relativeLayoutParam
        // 返回图标颜色
        mBinding.topBar.setLeftBackIconRes(R.mipmap.kye_icon_back_white)
        //去除背景颜色
        mBinding.topBar.setBackgroundColor(Color.TRANSPARENT)
        mBinding.topBar.setLeftIconAndTextWhite("调薪记录")
    }


    /**
     * 获取数据
     */
    private fun loadData() {
        // dismissLoading runs first so every outcome clears the spinner; a null bean shows the
        // request-failure view (2), and a bean with a null or empty list shows the empty view (0).
        viewModel.salaryInfoData.observe(this) {
            dismissLoading()
            if (it == null) {
                initEmptyView(2)
                return@observe
            }
            if (it.processList.isNullOrEmpty()) {
                initEmptyView(0)
                return@observe
            }
            //给当前列表中的入职时间和入职年月赋值
            getEntryTimeAndWorkYears(it)
            refreshView(it)
        }
        // When offline, no request is sent and no loading is shown; the no-network view (1)
        // appears instead.
        if (!NetworkUtils.isAvailable(AppGlobals.get())) {
            initEmptyView(1)
        } else {
            showLoading()
            viewModel.getSalaryInfoList(employeeId)
        }
    }


    /**
     * Replaces the adapter's items wholesale and redraws everything; it shows the content blocks
     * and hides the empty view.
     */
    private fun refreshView(infoBean: SalaryInfoBean) {
        val processList = infoBean.processList
        if (processList != null) {
            // For an entryTime of "2020-05" the header reads "2020-05 入职".
            mBinding.tvTime.text = infoBean.entryTime + " 入职"
            mBinding.tvWorkYearValue.text = infoBean.secretaryAge
            mBinding.llWorkYearsParent.visibility = View.VISIBLE
            mBinding.llRvContent.visibility = View.VISIBLE
            mBinding.vLine.visibility = View.VISIBLE
            mBinding.llEmptyView.visibility = View.GONE
            mAdapter?.items = processList
            mAdapter?.notifyDataSetChanged()
        }

    }


    /**
     * 给当前列表中的入职时间和入职年月赋值
     */
    private fun getEntryTimeAndWorkYears(salaryInfoBean: SalaryInfoBean) {
        // workYears simply copies secretaryAge.
        salaryInfoBean.workYears = salaryInfoBean.secretaryAge
        val processList = salaryInfoBean.processList
        processList?.forEach {
            val confirmEffectiveDate = it.confirmEffectiveDate
            val yearMonthDate = if (confirmEffectiveDate == null) {
                null
            } else {
                TimeUtil.getYearMonthDate(confirmEffectiveDate)
            }
            if (it.operationType == SalaryListBinder.TYPE_RU_ZHI) {
                // If several items match, the last one wins; a null date gives an empty text.
                salaryInfoBean.entryTime = yearMonthDate.orEmpty()
            }
            // For a value like "2020-05" the split gives ["2020", "05"], so entryYear becomes
            // "2020" and entryMonth becomes "05月"; a null date leaves both null.
            val split = yearMonthDate?.split("-")
            // A yearMonthDate without "-" leaves the month null.
            it.entryYear = split?.get(0)
            // When the date is null or has no month part, the month stays null.
            it.entryMonth = split?.getOrNull(1)?.let { month -> month + "月" }
        }
    }


    /**
     * 空视图
     * type  0=空视图 1=未联网 2=接口请求错误
     */
    private fun initEmptyView(viewType: Int) {
        // Any viewType other than 0, 1 or 2 changes no empty-view content and only attaches the
        // listener and hides the work-years block.
        when (viewType) {
            0 -> {
                mBinding.llEmptyView.visibility = View.VISIBLE
                mBinding.ivExc.setImageResource(R.mipmap.empty_view)//图片
                mBinding.tvDesc1.text = "暂无内容"
                mBinding.tvDesc2.text = "请您点击重试，重新获取数据"
                mBinding.btnView.text = "重试"
            }
            1 -> {
                mBinding.llEmptyView.visibility = View.VISIBLE
                mBinding.ivExc.setImageResource(R.mipmap.icon_no_net)//图片
                mBinding.tvDesc1.text = "网络不给力"
                mBinding.tvDesc2.text = "当前网络较差，请您切换网络重试"
                mBinding.btnView.text = "重新加载"
            }
            2 -> {
                mBinding.llEmptyView.visibility = View.VISIBLE
                mBinding.ivExc.setImageResource(R.mipmap.icon_request_fail)//图片
                mBinding.tvDesc1.text = "信息获取失败"
                mBinding.tvDesc2.text = "信息获取失败，请点击重试"
                mBinding.btnView.text = "重试"
            }
        }
        // The guard keeps a single retry listener, even though this method runs again after every
        // failed retry.
        if (!mBinding.btnView.hasOnClickListeners()) {
            mBinding.btnView.onClick {
                // The retry follows the same offline or request branch as loadData, and its result
                // reaches the observer registered there.
                if (!NetworkUtils.isAvailable(AppGlobals.get())) {
                    initEmptyView(1)
                } else {
                    showLoading()
                    viewModel.getSalaryInfoList(employeeId)
                }
            }
        }
        // The work-years block is hidden in every empty state.
        mBinding.llWorkYearsParent.visibility = View.GONE
    }





}
