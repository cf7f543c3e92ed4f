package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.net.req.ProfileCardAttendanceTimeItem
import com.sysarix.kuansheng.profile.net.res.EmployeeInfo
import com.sysarix.kuansheng.profile.net.res.PersonDataBaseInfo
import com.sysarix.kuansheng.profile.net.res.ProfileCardAddressInfo
import com.sysarix.kuansheng.profile.net.res.ProfileCardWorkStatus
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuansheng.profile.ui.binder.ProfileCardAttendanceListBinder
import com.sysarix.kuasheng.api.ISettingService
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker

class ProfileCardSplittingFragment : BaseFragment() {
    /**
     * The trailing space separates the tag from the log message.
     */
    private val TAG = ProfileCardSplittingFragment::class.java.simpleName + " "
    var mBinding: FragmentProfileCardBinding? = null
    private var isCheckLocation = false
    private var localDestination: String? = null
    private var localAddressReportTime: String? = null
    private val attendanceTimeItems: MutableList<ProfileCardAttendanceTimeItem> = mutableListOf()
    //考勤信息接口是否调用成功，如果返回成功是未排班，则需要显示未排班，其他情况显示“数据走丢了”
    private var isRequestAttendanceSuccess = false

    lateinit var viewModel: ProfileCardSplittingViewMode

    private fun initWorkStatusClickListener(workStatusInfo: ProfileCardWorkStatus?) {
        val askForLeaveTime = workStatusInfo?.askForLeaveTime
        val workStatus = workStatusInfo?.workStatus
        //是否为本人的卡片
        val isMineCard = isSelfAccount()
        // Only the owner's card opens the work status setting dialog; the view is refreshed only
        // after the dialog reports a successful open.
        if (isMineCard) {
            mBinding?.viewWorkStatus?.setOnClickListener { view: View ->
                //快速重复点击时不处理
                if (ViewClickUtil.isFastDoubleClick(view)) {
                    ClickTracker.trackViewOnClick(view);
                    return@setOnClickListener
                }

                activity?.let {
                    val workStatusSettingDialog =
                        PluginService.getService(ISettingService::class.java).getWorkStatusSettingDialog(it) { isOpenSuccess ->
                        if (isOpenSuccess) {
                            val currentWorkStatusType =
                                PluginService.getService(IWorkStatusService::class.java).workStatusType
                            PluginService.getService(IWorkStatusService::class.java).setWorkStatusViewData(
                                    mBinding?.viewWorkStatus,
                                    currentWorkStatusType
                            )
                            KyLog.v(TAG, "当前工作状态：$currentWorkStatusType")
                        }
                    }
                    // The dialog is shown only while the fragment still has a fragment manager.
                    fragmentManager?.let { manager -> workStatusSettingDialog.show(manager, "profile") }
                }
                ClickTracker.trackViewOnClick(view);
            }
        } else {
            //工作状态为请假（60）且有请假时间时，点击显示请假时间
            if (!askForLeaveTime.isNullOrEmpty()
                    && workStatus == 60
            ) {
                mBinding?.viewWorkStatus?.setOnClickListener { view: View ->
                    //快速重复点击时不处理
                    if (ViewClickUtil.isFastDoubleClick(view)) {
                        ClickTracker.trackViewOnClick(view);
                        return@setOnClickListener
                    }
                    //设置弹窗
                    val locationPopView =
                        LayoutInflater.from(context).inflate(R.layout.profile_card_location_pop, null)
                    val llProfileCardNamePopRootView: LinearLayout =
                            locationPopView.findViewById(R.id.iconProfileCardNamePopRootView)
                    llProfileCardNamePopRootView.setBackgroundResource(R.mipmap.profile_white_leave_pop)
                    val profileCardLocaltionTxtView: TextView =
                            locationPopView.findViewById(R.id.profileCardNamePopTxt)
                    // The application context from AppGlobals is force-unwrapped and must be
                    // initialised before this click.
                    profileCardLocaltionTxtView.setTextColor(ContextCompat.getColor(AppGlobals.get()!!, R.color.black))
                    profileCardLocaltionTxtView.setText(askForLeaveTime)

                    val popupWindow = PopupWindow(
                            locationPopView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, true
                    )
                    popupWindow.setAnimationStyle(R.anim.pop_out_top_to_bottom)
                    popupWindow.isTouchable = true
                    popupWindow.isOutsideTouchable = true
                    // The leave time popup appears 10px below the work status view and closes when
                    // its text is tapped or when the user touches outside it.
                    popupWindow.showAsDropDown(mBinding?.viewWorkStatus, 0, 10)

                    profileCardLocaltionTxtView.setOnClickListener { popupWindow.dismiss() }
                    ClickTracker.trackViewOnClick(view);
                }
            }
        }
    }

    private fun initRecentClockTimes(personDataBaseInfo: PersonDataBaseInfo?) {
        val permissionInfo = personDataBaseInfo?.permissionInfo
        val employeeInfo = personDataBaseInfo?.employeeInfo

        mBinding?.flClockContent?.setOnClickListener { view: View ->
            //先判断一下有没有打开最近7天考勤时间的权限
            if (permissionInfo != null && permissionInfo.showClockInRecord == false) {
                ClickTracker.trackViewOnClick(view)
                return@setOnClickListener
            }

            val recentPopView = LayoutInflater.from(context).inflate(
                    R.layout.recent_7_days_attendance_pop_top_layout,
                    null
            )
            val ivPopTop = recentPopView.findViewById<ImageView>(R.id.ivPopTop)
            val popupWindow = PopupWindow(
                    recentPopView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
            popupWindow.animationStyle = R.anim.pop_out_top_to_bottom
            popupWindow.isTouchable = true
            popupWindow.isOutsideTouchable = true

            val location = IntArray(2)
            mBinding?.tvClockTime?.getLocationOnScreen(location)
            val x = location[0] + 20
            // The first popup is anchored 20px right of and 10px below tvClockTime; tvClockTime is
            // force-unwrapped here, so the binding must still be alive when the click fires.
            val y = location[1] + mBinding?.tvClockTime!!.measuredHeight + 10
            // The content is measured before showing so the arrow image's measuredHeight is known
            // for placing the second window.
            popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            popupWindow.showAtLocation(mBinding?.tvClockTime, Gravity.NO_GRAVITY, x, y)

            //第二个时间弹框
            val recentTimePopView = LayoutInflater.from(context).inflate(
                    R.layout.recent_7_days_attendance_time,
                    null
            )
            val tvNoData: TextView = recentTimePopView.findViewById(R.id.tv_no_data)
            val rvTimeView = recentTimePopView.findViewById<RecyclerView>(R.id.rvTimeView)
            val layoutManager = object : LinearLayoutManager(context) {}
            rvTimeView.setLayoutManager(layoutManager)
            val rvTimeAdapter = KyeMultiTypeAdapter()
            rvTimeAdapter.register(ProfileCardAttendanceTimeItem::class.java, ProfileCardAttendanceListBinder(rvTimeAdapter))
            rvTimeView.adapter = rvTimeAdapter
            // Cached items from an earlier successful request are reused, so no request is made
            // when the list is non-empty.
            if (!ListUtil.listEmpty(attendanceTimeItems)) {
                tvNoData.visibility = View.GONE
                rvTimeView.visibility = View.VISIBLE
                rvTimeAdapter.setItems(attendanceTimeItems)
                rvTimeAdapter.notifyDataSetChanged()
            } else {
                //如果未请求考勤信息接口，或者又在请求考勤信息接口是失败状态，那么在弹出框的时候，再次请求考勤信息
                if (!isRequestAttendanceSuccess) {
                    requestRecent7DaysClockTime(
                            employeeInfo,
                            rvTimeAdapter,
                            tvNoData,
                            rvTimeView
                    )
                } else {
                    tvNoData.text = "未排班"
                    tvNoData.visibility = View.VISIBLE
                    rvTimeView.visibility = View.GONE
                }
            }
            // The second window is 76% of screen width; on a 1080px screen that is 820px.
            val secondWindowWidth: Int = KyDisplayUtil.getScreenWidth(context) * 76 / 100
            val secondWindow = PopupWindow(
                    recentTimePopView,
                    secondWindowWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
            secondWindow.animationStyle = R.anim.pop_out_top_to_bottom
            secondWindow.isTouchable = true
            secondWindow.isOutsideTouchable = true
            //获取自身的长宽高
            secondWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // The horizontal offset puts three quarters of the leftover width on the left; for
            // 1080px, (1080 - 820) * 3 / 4 = 195px. Vertically it sits just under the arrow image
            // of the first popup.
            secondWindow.showAtLocation(
                    mBinding?.tvClockTime, Gravity.NO_GRAVITY, (KyDisplayUtil.getScreenWidth(context)
                    - secondWindowWidth) * 3 / 4, y + ivPopTop.measuredHeight
            )
            mBinding?.llTransparentTop?.visibility = View.VISIBLE
            mBinding?.bottomButtonViewParent?.llProfileCardBottomTransparent?.visibility = View.VISIBLE
            mBinding?.bottomButtonViewParent?.sessionBottomView?.setBackgroundResource(R.color.white)
            // Dismissing the second window also closes the arrow popup and undoes the overlay and
            // bottom background changes made above, so the two windows open and close together.
            secondWindow.setOnDismissListener {
                popupWindow.dismiss()
                mBinding?.llTransparentTop?.visibility = View.GONE
                mBinding?.bottomButtonViewParent?.llProfileCardBottomTransparent?.visibility = View.GONE
                mBinding?.bottomButtonViewParent?.sessionBottomView?.setBackgroundResource(R.mipmap.proflie_card_bottoms_bg)
            }
            ClickTracker.trackViewOnClick(view);
        }
    }

    private fun requestRecent7DaysClockTime(
            employeeInfo: EmployeeInfo?,
            rvTimeAdapter: KyeMultiTypeAdapter?,
            tvNoData: TextView?,
            rvTimeView: RecyclerView
    ) {
        // When offline with no cached items, the "data lost" message is shown up front, but the
        // request below is still attempted; a later callback may overwrite this state.
        if (!NetworkUtils.isAvailable(AppGlobals.get()) && tvNoData != null && ListUtil.listEmpty(attendanceTimeItems)) {
            tvNoData.text = "数据走丢了"
            tvNoData.visibility = View.VISIBLE
            rvTimeView.visibility = View.GONE
        }
        val employeeNumber = employeeInfo?.employeeNumber
        employeeNumber?.let {
            viewModel.getRecent7DaysClockTime(employeeNumber, object : OnResponseListener {
                override fun onSuccess(response: Any?) {
                    // A null response counts as a failed request, so the flag stays false and the
                    // next popup opens with another request; a non-null empty list counts as
                    // success and shows "未排班" from then on.
                    if (response != null) {
                        isRequestAttendanceSuccess = true
                        attendanceTimeItems.clear()
                        // The unchecked cast assumes the view model delivers a list of attendance
                        // time items; any other non-null type fails here with a
                        // ClassCastException.
                        attendanceTimeItems.addAll(response as MutableList<ProfileCardAttendanceTimeItem>)
                        if (!ListUtil.listEmpty(attendanceTimeItems)) {
                            if (rvTimeAdapter != null) {
                                rvTimeAdapter.setItems(attendanceTimeItems)
                                rvTimeAdapter.notifyDataSetChanged()
                                // tvNoData is force-unwrapped when rvTimeAdapter is non-null; the
                                // only caller in this class passes both non-null.
                                tvNoData!!.visibility = View.GONE
                                rvTimeView.visibility = View.VISIBLE
                            }
                        } else {
                            if (rvTimeAdapter != null) {
                                tvNoData!!.text = "未排班"
                                tvNoData.visibility = View.VISIBLE
                                rvTimeView.visibility = View.GONE
                            }
                        }
                    } else {
                        isRequestAttendanceSuccess = false
                        if (rvTimeAdapter != null) {
                            tvNoData!!.text = "数据走丢了"
                            tvNoData.visibility = View.VISIBLE
                            rvTimeView.visibility = View.GONE
                        }
                    }
                }

                // Failure only updates the message text and visibility and leaves rvTimeView as it
                // was, unlike the null-response branch, which also hides the list.
                override fun onFailure(code: Int, msg: String) {
                    isRequestAttendanceSuccess = false
                    tvNoData?.let {
                        it.text = "数据走丢了"
                        it.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    private fun fillTopAddressData(profileCardAddressInfo: ProfileCardAddressInfo?) {
        if (profileCardAddressInfo != null) {
            localDestination = profileCardAddressInfo.address
            localAddressReportTime = profileCardAddressInfo.reportTime

            val repositioning = profileCardAddressInfo.repositioning
            // isCheckLocation is set once, so repositioning runs getLocation() at most once per
            // fragment instance, and later address updates no longer call setDestination.
            if (repositioning != null && repositioning == 1 && !isCheckLocation) {
                isCheckLocation = true
                mBinding?.layoutWorkLocation?.visibility = View.VISIBLE
                // Without a known address only the "checking" text is shown; otherwise the address
                // is followed by the checking text in parentheses.
                if (TextUtils.isEmpty(localDestination)) {
                    mBinding?.tvWorkLocation?.text =
                            resources.getString(R.string.location_checking)
                } else {
                    mBinding?.tvWorkLocation?.text = "$localDestination (${resources.getString(
                        R.string.location_checking
                    )})"
                }
                getLocation()
            } else if (!isCheckLocation) {
                setDestination(localDestination, localAddressReportTime)
            }
        }
    }

}
