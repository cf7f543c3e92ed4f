package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.R.mipmap
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.net.res.EmployeeInfo
import com.sysarix.kuansheng.profile.net.res.PermissionInfo
import com.sysarix.kuansheng.profile.net.res.PersonDataBaseInfo
import com.sysarix.kuansheng.profile.net.res.ProfileCardSalaryInfo
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuansheng.profile.widget.dialog.DeleteSpecialFocusDialog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.R.anim
import com.sysarix.kuasheng.router.navigation.RouterManager

class ProfileCardSplittingFragment : BaseFragment() {

    private lateinit var viewModel: ProfileCardSplittingViewMode
    private var mBinding: FragmentProfileCardBinding? = null
    private var personDetailInfo: PersonDataBaseInfo? = null
    private var salaryValue: String? = null

    private var isSpecialFocus = false
    private var isWhiteTop: Boolean = false
    private var isOnXinZiClick = false
    private var isEyeOpened = false


    //获取薪资脱敏信息
    private fun requestXinZiInfo(employeeInfo: EmployeeInfo?, onXinZiClick: Boolean) {
        isOnXinZiClick = onXinZiClick
        employeeInfo?.let { info ->
            viewModel.getSalaryInfo(info.employeeId, object : OnResponseListener {
                override fun onSuccess(o: Any?) {
                    o?.let {
                        // Only the first list element is read; an empty list shows the no-data
                        // text, and a null payload leaves the previous salaryValue and view
                        // untouched.
                        val list = it as List<*>
                        if (list.isNotEmpty()) {
                            val salaryInfo = list[0] as ProfileCardSalaryInfo
                            val ynSalaryAll = salaryInfo.ynSalaryAll
                            // Flag "10" selects the dated format "amount（salaryMonth）"; any other
                            // value, including null, takes the under-two-months path with its
                            // "（综合月薪）" suffix.
                            if (salaryInfo.coAgeTwoMonFlag == "10") {
                                //对龄两个月
                                if (TextUtils.isEmpty(salaryInfo.ynSalaryAllMask)) {
                                    //数据脱敏
                                    if (!TextUtils.isEmpty(ynSalaryAll)) {
                                        val result = ynSalaryAll + "（" + salaryInfo.salaryMonth + "）"
                                        initFuLiValueVisible(result)
                                    } else {
                                        initFuLiValueVisible("")
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(ynSalaryAll)) {
                                        xinZiDecodeRequest(employeeInfo, salaryInfo)
                                    } else {
                                        initFuLiValueVisible("")
                                    }
                                }
                            } else {
                                //不满两个月
                                if (salaryInfo.achievements == "10") {
                                    //待核算(未满两个月)
                                    initFuLiValueVisible("暂未核算（不满2月）")
                                } else {
                                    //数据脱敏
                                    if (TextUtils.isEmpty(salaryInfo.ynSalaryAllMask)) {
                                        //展示信息
                                        if (!TextUtils.isEmpty(ynSalaryAll)) {
                                            val result = "$ynSalaryAll（综合月薪）"
                                            initFuLiValueVisible(result)
                                        } else {
                                            initFuLiValueVisible("")
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(ynSalaryAll)) {
                                            xinZiDecodeRequest(employeeInfo, salaryInfo)
                                        } else {
                                            initFuLiValueVisible("")
                                        }
                                    }
                                }
                            }
                        } else {
                            initFuLiValueVisible("")
                        }
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    initFuLiValueVisible("")
                }

            })
        }
    }

    /**
     * Every result path ends here, so salaryValue always holds the latest text, even an empty one.
     * The view changes only when the request came from a tap on the salary row; otherwise the
     * value is just cached for a later tap.
     */
    fun initFuLiValueVisible(onLineSalaryValue: String) {
        salaryValue = onLineSalaryValue
        if (isOnXinZiClick) {
            // An empty value shows "-- (暂无数据)", so a failed request and an empty salary look the
            // same.
            mBinding?.tvFuLiValue?.text = if (salaryValue.isNullOrEmpty()) {
                "-- (暂无数据)"
            } else {
                salaryValue
            }
            // The eye is marked open and the icon is changed only after the value is written, so
            // the icon never shows open over stale text.
            isEyeOpened = true
            mBinding?.imgFuLiIcon?.setBackgroundResource(mipmap.fu_li_invisible)
        }
    }

    private fun xinZiDecodeRequest(employeeInfo: EmployeeInfo?, salaryInfo: ProfileCardSalaryInfo) {
        viewModel.getFuLiInfoDecodeValue(
            employeeInfo?.employeeNumber,
            salaryInfo.ynSalaryAllMask,
            object : OnResponseListener {
                override fun onSuccess(o: Any?) {
                    //解密后的薪资
                    val decodeValue = o as? String
                    // A non-String or empty decode result counts as failure and shows the no-data
                    // text instead of a bare suffix.
                    if (decodeValue.isNullOrEmpty()) {
                        initFuLiValueVisible("")
                        return
                    }
                    // The suffix is chosen again from coAgeTwoMonFlag so the decoded value gets
                    // the same format as the unmasked path for the same flag.
                    if (salaryInfo.coAgeTwoMonFlag == "10") {
                        initFuLiValueVisible(decodeValue + "（" + salaryInfo.salaryMonth + "）")
                    } else {
                        initFuLiValueVisible("$decodeValue（综合月薪）")
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    initFuLiValueVisible("")
                }
            }
        )
    }

    private fun initKyeJobCourseContent(permissionInfo: PermissionInfo?, employeeInfo: EmployeeInfo?) {
        //增加课程
        val shouldKyeCourseFlag = permissionInfo?.shouldKyeCourseFlag
        // The flag is read once here; the click listener uses this captured value, so a later
        // change to permissionInfo does not alter this row.
        mBinding?.rlKyeLiCheng?.visibility = if (shouldKyeCourseFlag == true) VISIBLE else GONE
        mBinding?.rlKyeLiCheng?.setOnClickListener {
            // Taps within 1000 ms of the last one on this view are dropped, which stops two course
            // pages from opening.
            if (ViewClickUtil.isFastDoubleClick(it, 1000)) {
                return@setOnClickListener
            }

            if (shouldKyeCourseFlag == true) {
                //KYE历程
                RouterManager.jumpKyeJobCourseActivity(
                    activity,
                    employeeInfo?.openId,
                    employeeInfo?.employeeId,
                    employeeInfo?.employeeNameOnlyV1,
                    employeeInfo?.state,
                    employeeInfo?.headUrl,
                    permissionInfo?.shouldSalaryProcessFlag
                )
            }
        }
    }

    //初始化名字控件
    @SuppressLint("SetTextI18n")
    private fun initNameView(employeeInfo: EmployeeInfo?) {
        val employeeName = employeeInfo?.employeeNameOnlyV1
        mBinding?.cardName?.text = employeeName
        mBinding?.cardName?.setOnClickListener {
            // A single tap copies the displayed name, so it copies whatever text the view holds at
            // that moment.
            StringUtils.copyTextValue(mBinding?.cardName?.text.toString())
        }
        mBinding?.cardName?.setOnLongClickListener {
            val contentView = LayoutInflater.from(context)
                .inflate(R.layout.profile_card_location_pop, null)
            val locationView =
                contentView.findViewById<LinearLayout>(R.id.iconProfileCardNamePopRootView)
            locationView.setBackgroundResource(mipmap.profile_white_normal_pop)
            val popText = contentView.findViewById<TextView>(R.id.profileCardNamePopTxt)
            popText.maxWidth = KyDisplayUtil.dp2px(245f)
            popText.setTextColor(
                ContextCompat.getColor(
                    AppGlobals.get() as Context,
                    R.color.black
                )
            )
            popText.text = employeeName
            // The popup is focusable, so the first outside touch or back press dismisses it.
            val window = PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT, true)
            window.animationStyle = anim.bottom_enter_anim
            window.isTouchable = true
            window.isOutsideTouchable = true
            // The offsets of -48 and -36 pixels move the popup left of and above the name view's
            // bottom-left corner.
            window.showAsDropDown(mBinding?.cardName, -48, -36)
            popText.setOnClickListener {
                window.dismiss()
            }
            // Returning false leaves the long press unconsumed, so the view's default long-click
            // handling still runs.
            false
        }
    }

    /**
     * 初始化特别关注的控件
     */
    private fun initSpecialFocus(personDataBaseInfo: PersonDataBaseInfo) {
        // The own account gets no focus icon, and isSpecialFocus stays at its previous value.
        if (isSelfAccount()) { //自己不显示
            return
        }
        isSpecialFocus = personDataBaseInfo.follower?.isFollower == true
        if (isSpecialFocus) {
            // The icon and its action are set together, so a tap always calls the opposite of the
            // current state: remove when followed, add when not.
            mBinding?.topBar?.setIv1RightIconRes(R.mipmap.icon_special_focus2) {
                showDeleteFocusConformDialog()
            }
        } else {
            mBinding?.topBar?.setIv1RightIconRes(
                if (isWhiteTop) R.mipmap.icon_unfocuse_up else R.mipmap.icon_unfocuse
            ) {
                addSpecialFocus()
            }
        }
    }

    /**
     * 显示是否确定删除特别关注人弹窗
     */
    private fun showDeleteFocusConformDialog() {
        val deleteSpecialFocusDialog = context?.let { DeleteSpecialFocusDialog(it) }
        deleteSpecialFocusDialog?.setCanceledOnTouchOutside(false)
        deleteSpecialFocusDialog?.show()
        // The button colour and text are set after show(), once the dialog's views exist.
        deleteSpecialFocusDialog?.setPositiveBtnContent(
            com.sysarix.kuasheng.common.ui.R.color.color_7972FE,
            "确认"
        )
        deleteSpecialFocusDialog?.setOkListener {
            // The dialog closes right away; the toast on success or failure reports the result.
            delSpecialFocus()
            deleteSpecialFocusDialog?.dismiss()
        }

    }

    /**
     * 删除特别关注
     */
    private fun delSpecialFocus() {
        val employeeInfo = personDetailInfo?.employeeInfo
        employeeInfo?.let {
            showLoading()
            // With a null employeeNumber the list is sent empty, and the request still goes out
            // with loading shown.
            val employeeNumberList = ArrayList<String>(1)
            it.employeeNumber?.let { number ->
                employeeNumberList.add(number)
            }
            viewModel.deleteSpecialFocusMembers(employeeNumberList, object : OnResponseListener {
                override fun onSuccess(o: Any?) {
                    ToastUtil.showComplete("已取消特别关注人")
                    // On success, state and icon are reset together so the next tap offers "add"
                    // again; on failure both stay as they were.
                    isSpecialFocus = false
                    mBinding?.topBar?.setIv1RightIconRes(
                        if (isWhiteTop) R.mipmap.icon_unfocuse_up else R.mipmap.icon_unfocuse
                    ) {
                        addSpecialFocus()
                    }
                    dismissLoading()
                }

                override fun onFailure(code: Int, msg: String?) {
                    dismissLoading()
                    msg?.let { it1 -> ToastUtil.showWarn(it1) }
                }
            })
        }
    }

    /**
     * 增加特别关注
     */
    private fun addSpecialFocus() {
        val employeeInfo = personDetailInfo?.employeeInfo
        employeeInfo?.let {
            showLoading()
            val employeeNumberList = ArrayList<String>(1)
            it.employeeNumber?.let { number ->
                employeeNumberList.add(number)
            }
            viewModel.addSpecialFocusMembers(employeeNumberList, object : OnResponseListener {
                override fun onSuccess(o: Any?) {
                    // The focus state is changed only on success, so a failed add leaves the icon
                    // offering "add" again.
                    isSpecialFocus = true
                    dismissLoading()
                    mBinding?.topBar?.setIv1RightIconRes(
                        R.mipmap.icon_special_focus2
                    ) { showDeleteFocusConformDialog() }
                    ToastUtil.showComplete("已设为特别关注人")
                }

                override fun onFailure(code: Int, msg: String?) {
                    dismissLoading()
                    msg?.let { it1 -> ToastUtil.showWarn(it1) }
                }
            })
        }
    }

}
