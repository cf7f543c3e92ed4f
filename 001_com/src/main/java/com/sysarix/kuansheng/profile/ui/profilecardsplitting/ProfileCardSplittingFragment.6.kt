package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.net.res.EmployeeInfo
import com.sysarix.kuansheng.profile.net.res.PersonDataBaseInfo
import com.sysarix.kuansheng.profile.net.res.ProfileCardWorkStatus
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuansheng.profile.widget.dialog.DeleteSpecialFocusDialog
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.router.PluginService
import java.util.ArrayList

class ProfileCardSplittingFragment : BaseFragment() {

    var mBinding: FragmentProfileCardBinding? = null
    lateinit var viewModel: ProfileCardSplittingViewMode
    var personDetailInfo: PersonDataBaseInfo? = null
    var isFriend: Boolean = false
    private var isFrequentContact: Boolean = false
    private var isWhiteTop = false

    /**
     * 删除好友
     */
    private fun initDeleteFriendView(personDataBaseInfo: PersonDataBaseInfo) {
        if (!isSelfAccount()) {
            isFriend = personDataBaseInfo.friend?.vipFriend == true
            if (isFriend) {
                mBinding?.topBar?.apply {
                    setIv0RightIconRes(R.mipmap.icon_profile_delete_friend2)
                    iv0RightIcon?.setOnClickListener {
                        // isFriend is checked again on click because the listener stays attached
                        // after the flag changes.
                        if (isFriend) {
                            showDelFriendDialog(personDataBaseInfo)
                        }
                    }
                }
            } else {
                // Only the delete-friend icon is hidden for non-friends; for the user's own
                // account nothing here changes the top bar.
                mBinding?.topBar?.iv0RightIcon?.visibility = View.GONE
            }
        }
    }

    private fun showDelFriendDialog(personDataBaseInfo: PersonDataBaseInfo) {
        val dialog = activity?.let {
            KyeAlertDialog(it).setText("解除后对方将不能再对你主动发起会话")
        }
        dialog?.setTitleText("确认解除好友关系？")
        dialog?.setRightBtnText("确认")
        activity?.let { it ->
            ContextCompat.getColor(it.applicationContext, com.sysarix.kuasheng.common.ui.R.color.color_FA5151).let {
                dialog?.setRightBtnTextColor(it)
            }
        }
        dialog?.setOkListener {
            // The dialog is dismissed before the request starts, so the result is reported only
            // through DelFriendResponseListener.
            dialog.dismiss()
            viewModel.delFriend(
                personDataBaseInfo.employeeInfo?.employeeNumber,
                DelFriendResponseListener(this)
            )
        }
        dialog?.show()
    }
    /**
     * 添加为常用联系人
     */
    private fun initFrequentContact(personDataBaseInfo: PersonDataBaseInfo) {
        if (!isSelfAccount()) {
            isFrequentContact = personDataBaseInfo.frequentContact?.isFrequentContact == true
            mBinding?.topBar?.apply {
                if (isFrequentContact) {
                    setIv2RightIconRes(R.mipmap.icon_added_communication2)
                } else {
                    setIv2RightIconRes(R.mipmap.icon_unadd_communication)
                }
                iv2RightIcon?.setOnClickListener {
                    if (isFrequentContact) {
                        //展示弹窗
                        showDeleteFrequentContactDialog()
                    } else {
                        requestChangeFrequentContacts()
                    }
                }
            }
        }
    }
    private fun showDeleteFrequentContactDialog() {
        val deleteSpecialFocusDialog = activity?.let { DeleteSpecialFocusDialog(it) }
        deleteSpecialFocusDialog?.setCanceledOnTouchOutside(false)
        deleteSpecialFocusDialog?.show()
        // The positive button content is set after show(), following the call order used here.
        deleteSpecialFocusDialog?.setPositiveBtnContent(com.sysarix.kuasheng.common.ui.R.color.color_7972FE, "确认")
        deleteSpecialFocusDialog?.titleTv?.text = "确认取消常用联系人？"
        deleteSpecialFocusDialog?.setOkListener {
            // The request reads isFrequentContact while it is still true, so it sends type 2 and
            // removes the contact.
            requestChangeFrequentContacts()
            deleteSpecialFocusDialog.dismiss()
        }
    }
    private fun requestChangeFrequentContacts() {
        val employeeNumber = personDetailInfo?.employeeInfo
        // The request type follows the current flag: 2 removes the contact from frequent contacts,
        // 1 adds it, so the flag must be up to date before this call.
        val reqType = if (isFrequentContact) 2 else 1
        val employeeIdList: MutableList<String> = ArrayList(1)
        // With no employee number the list stays empty and the request is still sent with an empty
        // list.
        employeeNumber?.employeeNumber?.let { employeeIdList.add(it) }
        showLoading()
        viewModel.modifyFrequentContactStatus(employeeIdList, reqType, object : OnResponseListener {
            override fun onSuccess(any: Any?) {
                dismissLoading()
                if (null != any) {
                    // The server result is treated as the new state: 1 means now a frequent
                    // contact, any other non-null value means not one; a null result leaves the
                    // flag and icon unchanged.
                    isFrequentContact = any == 1
                    // On a white top bar the not-added state needs the icon_unadd_communication_up
                    // variant; the added icon is the same in both cases.
                    if (isWhiteTop) {
                        mBinding?.topBar?.setIv2RightIconRes(if (isFrequentContact) R.mipmap.icon_added_communication2 else R.mipmap.icon_unadd_communication_up)
                    } else {
                        mBinding?.topBar?.setIv2RightIconRes(if (isFrequentContact) R.mipmap.icon_added_communication2 else R.mipmap.icon_unadd_communication)
                    }
                    ToastUtil.showComplete(if (isFrequentContact) "已设为常用联系人" else "已取消常用联系人")
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                dismissLoading()
            }
        })
    }
    /**
     * 岗位编号
     */
    private fun initDutyAndEmployeeNumberView(employeeInfo: EmployeeInfo?) {
        val duty = employeeInfo?.duty
        val employeeNumber = employeeInfo?.employeeNumber
        // The line is shown when either value is present; the missing one then appears as "null",
        // e.g. duty "Driver" with no number gives "Driver ｜ null".
        if (!TextUtils.isEmpty(duty) || !TextUtils.isEmpty(employeeNumber)) {
            mBinding?.tvPostName?.visibility = View.VISIBLE
            val format = "$duty ｜ $employeeNumber"
            mBinding?.tvPostName?.text = format
            if (!TextUtils.isEmpty(employeeNumber)) {
                // Copying is bound only when an employee number exists, so tapping a duty-only
                // line does nothing.
                mBinding?.tvPostName?.setOnClickListener { StringUtils.copyTextValue(employeeNumber) }
            }
        } else {
            mBinding?.tvPostName?.visibility = View.GONE
        }
    }

    /**
     * 排班信息
     */
    private fun initScheduleView(personDataBaseInfo: PersonDataBaseInfo?) {
        val workAttendance = personDataBaseInfo?.workAttendance
        val stringBuffer = StringBuilder()
        // The attendance line is always shown; with no attendance data it reads just "排班：".
        mBinding?.tvAttendance?.visibility = View.VISIBLE
        stringBuffer.append("排班：")
        if (workAttendance != null) {
            stringBuffer.append(if (TextUtils.isEmpty(workAttendance.scheduleMsg)) "未排班" else workAttendance.scheduleMsg)
            // The separator is appended only when a clock time exists; the time itself goes into
            // tvClockTime, not this string.
            if (!TextUtils.isEmpty(workAttendance.clockTime)) {
                stringBuffer.append(" ｜ ")
                mBinding?.tvClockTime?.text = workAttendance.clockTime
            }
        }
        mBinding?.tvAttendance?.text = stringBuffer.toString()
        initRecentClockTimes(personDataBaseInfo)
    }

    /**
     * 工作状态相关
     */
    private fun initWorkStatusView(workStatusInfo: ProfileCardWorkStatus?) {
        val service = PluginService.getService(IWorkStatusService::class.java)
        // A null binding or null status is passed straight to the work status service, which
        // decides how to render it.
        service.setWorkStatusViewData(mBinding?.viewWorkStatus, workStatusInfo?.workStatus)
        initWorkStatusClickListener(workStatusInfo)
    }
}
