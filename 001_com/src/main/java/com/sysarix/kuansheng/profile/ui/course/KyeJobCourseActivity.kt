/*
 * Shows an employee's job-history timeline. It reads routed extras, sets up the header and top
 * bar, then asks JobHistoryViewMode for the list and renders it in a RecyclerView. onCreate
 * injects the routed fields before any setup reads them. loadData registers an observer on
 * kyeHistoryInfoList before it fires the request. The observer sends null to a failure panel and
 * an empty list to a no-data panel, and otherwise derives entry time and work years before filling
 * the adapter.
 */
package com.sysarix.kuansheng.profile.ui.course

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.ActivityKyeCourseBinding
import com.sysarix.kuansheng.profile.net.res.KyeHistoryIntoItem
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class KyeJobCourseActivity : BaseActivity() {

    private lateinit var viewModel: JobHistoryViewMode

    private var mAdapter: KyeMultiTypeAdapter? = null

    /**
     * Filled in initData from the launch intent and holds -1 when that extra is absent.
     */
    private var imUserId: Long? = null

    @Autowired(name = "mOpenId")
    @JvmField var mOpenId: String? = null

    /**
     * bsId
     */
    @Autowired(name = "employeeId")
    @JvmField var employeeId: Long = 0L

    /**
     * bsName
     */
    @Autowired(name = "extra_employee_name")
    @JvmField var employeeName: String = ""

    @Autowired(name = "accountState")
    @JvmField var accountState: Int = 0

    /**
     * 头像
     */
    @Autowired(name = "headUrl")
    @JvmField var headUrl: String = ""

    /**
     * Nullable; only an exact true shows the salary-record button in initTopBar.
     */
    @Autowired(name = "isCanSalaryClick")
    @JvmField var isCanSalaryClick : Boolean? = false

    /**
     * Written by getEntryTimeAndWorkYears and read by refreshView, so the derivation has to run
     * before the refresh; both stay empty when no record matches.
     */
    var mEntryTime = ""

    var mWorkYears = ""

    private var mBinding : ActivityKyeCourseBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView and initTopBar, which read headUrl, employeeName, accountState
        // and isCanSalaryClick.
        ARouter.getInstance().inject(this)
        KyStatusBar.setStatusBar(this,false, 0,true)
        mBinding = ActivityKyeCourseBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(JobHistoryViewMode::class.java)
        setContentView(mBinding?.root)
        initTopBar()
        initView()
        initData()
    }

    private fun initView(){
        mBinding?.headImageView?.loadUrl(headUrl)
        val userId = mBinding?.headImageView?.loadBuddyAvatar(headUrl)
        mBinding?.headImageView?.setHeadState(accountState)
        mBinding?.headImageView?.setOnClickListener {
            RouterManager.jumpHeadImgActivity(this, headUrl, userId)
        }
        mBinding?.tvName?.text = employeeName
        mBinding?.rvHistoryView?.layoutManager = LinearLayoutManager(this)
        mAdapter = KyeMultiTypeAdapter()
        // Each KyeHistoryIntoItem in the list is drawn by KyeHistoryListBinder.
        mAdapter?.register(KyeHistoryIntoItem::class.java, KyeHistoryListBinder(this))
        mBinding?.rvHistoryView?.adapter = mAdapter
    }

    private fun initData(){
        imUserId = intent.getLongExtra("extra_im_user_id", -1L)
        loadData()
    }

    private fun initTopBar(){
        val statusbarHeight: Int = QMUIStatusBarHelper.getStatusbarHeight(this)
        // The cast requires the top bar to sit inside a RelativeLayout. The top margin of one
        // status-bar height keeps it below the translucent status bar set in loadData.
        val layoutParams: RelativeLayout.LayoutParams = mBinding?.topBar?.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(0, statusbarHeight, 0, 0)
        mBinding?.topBar?.layoutParams = layoutParams
        mBinding?.topBar?.setLeftBackIconRes(R.mipmap.kye_icon_back_white)
        mBinding?.topBar?.setBackgroundColor(Color.TRANSPARENT)
        mBinding?.topBar?.setLineShow(false)
        mBinding?.topBar?.setLeftIconAndTextWhite("跨越生涯")

        if (isCanSalaryClick == true) {
            mBinding?.topBar?.setRightDefaultTxt("调薪记录", ContextCompat.getColor(this, R.color.white)) {
                // 快速点击判断
                if (ViewClickUtil.isFastDoubleClick(it, 1000)) {
                    return@setRightDefaultTxt
                }
                RouterManager.jumpKyeSalaryCourseActivity(this, mOpenId, employeeId, employeeName, accountState, headUrl)
            }
        }
    }

    private fun loadData(){
        initView()
        QMUIStatusBarHelper.translucent(this)
        // The observer is attached before the request below, so the emitted result reaches this
        // block.
        viewModel.kyeHistoryInfoList.observe(this) {
            dismissLoading()
            // Each branch hides the loading indicator first, so success, failure and empty results
            // all end the loading state.
            if (it == null) {
                // 请求失败
                initEmptyView(2)
                return@observe
            }
            if (it.isEmpty()) {
                // 无数据
                initEmptyView(0)
                return@observe
            }
            getEntryTimeAndWorkYears(dataList = it)
            refreshView(it)
        }
        // When offline, no request is sent and the no-network panel shows without a loading
        // indicator.
        if (NetworkUtils.isAvailable(AppGlobals.get())) {
            showLoading()
            viewModel.getKyeJobHistoryList(employeeId)
        } else {
            // 无网
            initEmptyView(1)
        }
    }

    private fun refreshView(infoBeans: List<KyeHistoryIntoItem>) {
        mBinding?.tvTime?.text = "$mEntryTime 入职"
        mBinding?.tvWorkYearValue?.text = mWorkYears
        mBinding?.llRvContent?.visibility = View.VISIBLE
        mBinding?.llWorkYearsParent?.visibility = View.VISIBLE
        mBinding?.vLine?.visibility = View.VISIBLE
        mBinding?.llEmptyView?.visibility = View.GONE
        mAdapter?.items = infoBeans
        mAdapter?.notifyDataSetChanged()
    }

    private fun getEntryTimeAndWorkYears(dataList: List<KyeHistoryIntoItem>) {
        // Each matching record overwrites the two fields, so the last "70" record in list order
        // wins.
        for (infoBeans in dataList) {
            val changeDate: String? = TimeUtil.getYearMonthDate(infoBeans.changeDate)
            // 变动类型 "70" 的记录提供入职时间与司龄
            if ("70" == infoBeans.changeType) {
                mEntryTime = changeDate.toString()
                mWorkYears = infoBeans.secretaryAge.toString()
            }
            // This relies on the formatted date having year, month and day joined by dashes. For
            // example, "2019-03-15" gives entryYear "2019" and entryMonth "03/15".
            infoBeans.entryYear = changeDate?.split("-")?.get(0)
            infoBeans.entryMonth = changeDate?.split("-")?.get(1) + "/" + changeDate?.split("-")?.get(2)
        }

    }


    /**
     * 0 无数据，1 无网络，2 请求失败
     */
    private fun initEmptyView(status: Int) {
        // A status other than 0, 1 or 2 changes no panel content, but the work-years row is still
        // hidden below.
        when (status) {
            0 -> {
                mBinding?.llEmptyView?.visibility = View.VISIBLE
                mBinding?.ivExc?.setImageResource(R.mipmap.empty_view)
                mBinding?.tvDesc1?.text = "暂无内容"
                mBinding?.tvDesc2?.text ="请您点击重试，重新获取数据"
                mBinding?.btnView?.text = "重试"
            }

            2 -> {
                mBinding?.llEmptyView?.visibility = View.VISIBLE
                mBinding?.ivExc?.setImageResource(R.mipmap.icon_request_fail)
                mBinding?.tvDesc1?.text ="信息获取失败"
                mBinding?.tvDesc2?.text ="信息获取失败，请点击重试"
                mBinding?.btnView?.text = "重试"
            }

            1 -> {
                mBinding?.llEmptyView?.visibility = View.VISIBLE
                mBinding?.ivExc?.setImageResource(R.mipmap.icon_no_net)
                mBinding?.tvDesc1?.text = "网络不给力"
                mBinding?.tvDesc2?.text = "当前网络较差，请您切换网络重试"
                mBinding?.btnView?.text = "重新加载"
            }
        }
        // The listener is attached only on the first empty state, so repeated failures don't stack
        // duplicate retry handlers.
        if (mBinding?.btnView?.hasOnClickListeners() == false) {
            mBinding?.btnView?.onClick {
                // Network availability is checked again at tap time, because it may have changed
                // since the panel appeared.
                if (NetworkUtils.isAvailable(AppGlobals.get())) {
                    showLoading()
                    viewModel.getKyeJobHistoryList(employeeId)
                } else {
                    // 无网
                    initEmptyView(1)
                }
            }
        }
        // The work-years row is hidden in every empty state. refreshView shows it again on
        // success.
        mBinding?.llWorkYearsParent?.visibility = View.GONE
    }
}
