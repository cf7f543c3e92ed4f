/*
 * Renders a person's profile card and wires its actions: copying the card, the more menu, close
 * and back, the frequent-contact toggle, the special-focus toggle and the job-course entry.
 * personDetailInfo must be set before initView runs, because initView and its helpers dereference
 * it with !!. isFrequentContact and isSpecialFocus start from that object and are rewritten in
 * viewModel callbacks, which pair showLoading with dismissLoading. Top-bar icon listeners are
 * replaced in call order, so the last setter for a slot decides what a tap does.
 */
package com.sysarix.kuansheng.profile.ui

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.sysarix.kuansheng.profile.widget.dialog.DeleteSpecialFocusDialog
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

class ProfileCardFragment : BaseFragment() {
    /**
     * Chooses the request direction in requestChangeFrequentContacts: true sends action 2, false
     * sends action 1.
     */
    private var isFrequentContact = false
    private var isFriend = false
    /**
     * Every use goes through ?., so when the binding is null, view updates and listeners are
     * silently skipped.
     */
    private var mBinding: FragmentProfileCardBinding? = null
    private var personDetailInfo: PersonDetailInfo? = null
    /**
     * Must be assigned before delSpecialFocus or requestChangeFrequentContacts runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ProfileCardViewMode

    override fun getLayoutResID(): Int {
        return R.layout.fragment_profile_card
    }

    override fun initView() {
        super.initView()
        // Throws NullPointerException here if personDetailInfo was never set, before any top-bar
        // wiring happens.
        initKyeJobCourseContent(personDetailInfo!!)
        initExchangePersonRelationDataView()
        initExchangeCardActionContent()

        topBar = view?.findViewById(R.id.top_bar);
        topBar.setIv0RightIconRes(R.mipmap.icon_top_right_copy_white) {
            copyCardContent()
            ClickTracker.trackViewOnClick(it)
        }
        topBar.setIv1RightIconRes(R.mipmap.icon_top_right_more_white) {
            // The more menu opens only when profile data exists; the tap is tracked either way.
            if (personDetailInfo != null) {
                showProfileCardMoreMenu(personDetailInfo!!)
            }
            ClickTracker.trackViewOnClick(it)

        }
        // For the user's own account, this replaces the listener set just above, so tapping the
        // icon shows a warning toast ("cannot perform related operations on yourself") instead of
        // the menu.
        if (isSelfAccount()){
            topBar.setIv1RightIconRes(R.mipmap.icon_top_right_more_white) {
                ToastUtil.showWarn("不能对自己进行相关操作")
                ClickTracker.trackViewOnClick(it)

            }
        }

        // Closes only when the host is a ProfileCardActivity; any other host, or a detached
        // fragment, leaves the tap with no effect.
        mBinding?.rlClose?.setOnClickListener { view ->
            var activity: Activity? = activity ?: return@setOnClickListener
            if (!(activity is ProfileCardActivity)) return@setOnClickListener
            activity.finish()
            if (ViewClickUtil.isFastDoubleClick(view, 1000)) {
                ClickTracker.trackViewOnClick(view)
                return@setOnClickListener
            }
            ClickTracker.trackViewOnClick(view)
        }
        topBar.setBackBtnListener {
            var activity: Activity? = activity ?: return@setBackBtnListener
            if (!(activity is ProfileCardActivity)) return@setBackBtnListener
            activity.finish()
        }

        // isMySelf clears both right icons to a transparent color and hides the exchange action
        // row; other users get their card cover refreshed from personDetailInfo.
        if (isMySelf) {
            topBar.setIv0RightIconRes(R.color.transparent)
            topBar.setIv1RightIconRes(R.color.transparent)

            mBinding?.rlExchangePeopleActionItem?.visibility = View.GONE
        } else {
            assignPersonalCardCoverRefresh(personDetailInfo)
        }
        // These run after the top-bar setup above, so their icon and listener changes on slots 1
        // and 2 override the earlier ones.
        initFrequentContacts()
        initSpecialFocusView()
        initDeleteFriendView()
    }

    override fun initData() {
        super.initData()
    }

    private fun initFrequentContacts() {
        // Throws if frequentContact is null. Each branch's click listener ignores taps within 1000
        // ms, though still tracks them: a frequent contact gets a removal dialog, anyone else gets
        // an add request.
        if (personDetailInfo!!.frequentContact!!) {
            topBar?.setIv2RightIconRes(R.mipmap.icon_added_communication2)
            mBinding?.rlAddCommunication?.setOnClickListener { view ->
                if (ViewClickUtil.isFastDoubleClick(view, 1000)) {
                    ClickTracker.trackViewOnClick(view)
                    return@setOnClickListener
                }
                showDeleteFrequentContactDialog()
                ClickTracker.trackViewOnClick(view)
            }
            ImageCropLoader.loadCircleImage(
                requireContext(),
                mBinding?.ivAddCommunication,
                R.mipmap.icon_added_communication,
                null, true, -1
            )
            mBinding?.tvAddCommunication?.text = "已设为常用联系人"
            isFrequentContact = true
        } else {
            topBar?.setIv2RightIconRes(R.mipmap.icon_unadd_communication)
            mBinding?.rlAddCommunication?.setOnClickListener { view ->
                if (ViewClickUtil.isFastDoubleClick(view, 1000)) {
                    ClickTracker.trackViewOnClick(view)
                    return@setOnClickListener
                }
                //设置成常用联系人
                requestChangeFrequentContacts()
                ClickTracker.trackViewOnClick(view)
            }
            ImageCropLoader.loadCircleImage(
                requireContext(),
                mBinding?.ivAddCommunication,
                R.mipmap.icon_unadd_communication,
                null, true, -1
            )
            mBinding?.tvAddCommunication?.text = "添加常用联系人"
            isFrequentContact = false
        }
    }

    /**
     * Mirrors specialCareFlag when the special-focus section is set up, and is cleared after a
     * successful delete.
     */
    private var isSpecialFocus = false
    private fun initSpecialFocusView() {
        val kyeEntId = personDetailInfo!!.contactDetailInfoVO?.kyeEntId
        val contactDetailInfoVO = personDetailInfo!!.contactDetailInfoVO
        // The section is wired only when kyeEntId is not "1001" and state is 0; otherwise the
        // slot-1 listener set earlier in initView stays. specialCareFlag!! throws if that flag is
        // null.
        if (!"1001".equals(kyeEntId) && contactDetailInfoVO?.state == 0) {
            if (contactDetailInfoVO?.specialCareFlag!!) {
                // In both branches the top-bar icon and the cvSpecialFocus card lead to the same
                // action, but only the card applies the 1000 ms double-click guard.
                topBar?.setIv1RightIconRes(R.mipmap.icon_special_focus2) {
                    showDeleteFocusComfirmDialog()
                    ClickTracker.trackViewOnClick(it)
                }
                isSpecialFocus = true
                mBinding?.cvSpecialFocus?.setOnClickListener { view ->
                    if (ViewClickUtil.isFastDoubleClick(view, 1000)) {
                        ClickTracker.trackViewOnClick(view)
                        return@setOnClickListener
                    }
                    showDeleteFocusComfirmDialog()
                    ClickTracker.trackViewOnClick(view)
                }
                ImageCropLoader.loadCircleImage(
                    requireContext(),
                    mBinding?.ivSpecialFocus,
                    R.mipmap.icon_special_focus1,
                    null, true, -1
                )

                mBinding?.tvSpecialFocus?.text = "已开启特别关注"
            } else {
                topBar?.setIv1RightIconRes(R.mipmap.icon_unfocuse_up) {
                    addSpecialFocus()
                    ClickTracker.trackViewOnClick(it)
                }
                mBinding?.cvSpecialFocus?.setOnClickListener { view ->
                    if (ViewClickUtil.isFastDoubleClick(view, 1000)) {
                        ClickTracker.trackViewOnClick(view)
                        return@setOnClickListener
                    }
                    addSpecialFocus()
                    ClickTracker.trackViewOnClick(view)
                }
                isSpecialFocus = false
                ImageCropLoader.loadCircleImage(
                    requireContext(),
                    mBinding?.ivSpecialFocus,
                    R.mipmap.icon_unfocuse,
                    null, true, -1
                )
                mBinding?.tvSpecialFocus?.text = "开启特别关注"
            }
        }
    }

    private fun delSpecialFocus() {
        // Returns before showing loading when contact details are missing, so no request is sent.
        val personDetail = personDetailInfo?.contactDetailInfoVO ?: return
        showLoading()
        val employeeNumbers: MutableList<String> = ArrayList(1)
        // The list holds at most one number; with a null employeeNumber an empty list is sent.
        personDetail.employeeNumber?.let { employeeNumbers.add(it) }
        viewModel.deleteSpecialFocusMembers(employeeNumbers, object : OnResponseListener {
            override fun onSuccess(o: Any?) {
                ToastUtil.showComplete("已取消特别关注人")
                isSpecialFocus = false
                mBinding?.apply {
                    topBar?.apply {
                        // A white top bar gets the _up variant of the unfocused icon; the new
                        // listener lets the same slot re-add focus. It runs inside
                        // mBinding?.apply, so nothing changes when the binding is null.
                        setIv1RightIconRes(if (isWhiteTop()) R.mipmap.icon_unfocuse_up else R.mipmap.icon_unfocuse) {
                            addSpecialFocus()
                            ClickTracker.trackViewOnClick(it)
                        }
                    }
                }

                dismissLoading()
            }

            override fun onFailure(code: Int, msg: String?) {
                dismissLoading()
                // Failure always dismisses loading, but a toast appears only when the server sent
                // a message.
                if (msg != null) {
                    ToastUtil.showWarn(msg)
                }
            }
        })
    }

    private var imUserId: Long? = null

    /**
     * 设置常用联系人
     */
    private fun requestChangeFrequentContacts() {
        val contactDetailInfoVO = personDetailInfo?.contactDetailInfoVO
        // Example: not yet frequent, so action 1 (add) is sent; already frequent, so action 2
        // (remove) is sent.
        val actionType = if (isFrequentContact) 2 else 1
        val employeeNumbers = mutableListOf<String>()
        // A null employeeNumber leaves the list empty, and the request still goes out.
        contactDetailInfoVO?.employeeNumber.let { it?.let { it1 -> employeeNumbers.add(it1) } }
        showLoading()
        viewModel.modifyFrequentContactStatus(
            employeeNumbers,
            actionType,
            object : OnResponseListener {
                // Loading is dismissed before the result is checked, so a null result still clears
                // the spinner.
                override fun onSuccess(reqType: Any?) {
                    dismissLoading()
                    // A null result leaves isFrequentContact, the icon and the toast unchanged.
                    reqType?.run {
                        // Only a result equal to 1 marks the contact as frequent. Example: a
                        // result of 2 sets false, shows the unadded icon and the "cancelled
                        // frequent contact" toast.
                        isFrequentContact = reqType == 1
                        // Only the unadded icon has a white-top variant; the added icon is the
                        // same in both branches.
                        if (isWhiteTop()) {
                            mBinding?.apply {
                                topBar?.setIv2RightIconRes(if (isFrequentContact) R.mipmap.icon_added_communication2 else R.mipmap.icon_unadd_communication_up)
                            }
                        } else {
                            mBinding?.apply {
                                topBar?.setIv2RightIconRes(if (isFrequentContact) R.mipmap.icon_added_communication2 else R.mipmap.icon_unadd_communication)
                            }
                        }
                        ToastUtil.showComplete(if (isFrequentContact) "已设为常用联系人" else "已取消常用联系人")
                    }
                }

                // Failure shows no message; the toggle state stays as it was.
                override fun onFailure(code: Int, msg: String?) {
                    dismissLoading()
                }
            })
    }

    private fun initKyeJobCourseContent(personDetailInfo: PersonDetailInfo) {
        val contactDetailInfoVO = personDetailInfo.contactDetailInfoVO
        // Captured once, so the row's visibility and its click behaviour both follow this value; a
        // null flag counts as false.
        val shouldKyeCourseFlag = contactDetailInfoVO?.shouldKyeCourseFlag
        mBinding?.rlKyeLiCheng?.visibility = if (shouldKyeCourseFlag == true) View.VISIBLE else View.GONE
        mBinding?.rlKyeLiCheng?.setOnClickListener { view ->
            if (ViewClickUtil.isFastDoubleClick(view, 1000)) {
                ClickTracker.trackViewOnClick(view)
                return@setOnClickListener
            }
            if (shouldKyeCourseFlag == true) {
                // Each argument is read through ?. on contactDetailInfoVO, so any of them may be
                // null when passed to the router.
                RouterManager.jumpKyeJobCourseActivity(
                    activity, personDetailInfo.contactDetailInfoVO?.openId,
                    personDetailInfo.contactDetailInfoVO?.employeeId,
                    personDetailInfo.contactDetailInfoVO?.employeeNameOnlyV1,
                    personDetailInfo.contactDetailInfoVO?.state,
                    personDetailInfo.contactDetailInfoVO?.headUrl,
                    personDetailInfo.contactDetailInfoVO?.shouldSalaryProcessFlag
                )
            }
            ClickTracker.trackViewOnClick(view)
        }
    }

    /**
     * On success it finishes the host activity; requireActivity throws if the fragment is no
     * longer attached by then.
     */
    class DelFriendResponseListener(val fragment: ProfileCardFragment) : OnResponseListener {
        override fun onSuccess(o: Any?) {
            fragment.dismissLoading()
            fragment.requireActivity().finish()
        }

        override fun onFailure(code: Int, msg: String?) {
            fragment.dismissLoading()
        }
    }

    class MoreMenuRequestListener(val fragment: ProfileCardFragment) : OnResponseListener {
        /**
         * A successful response marks the card as system-blocked through initIsSystemBlock(true);
         * a failure changes nothing.
         */
        override fun onSuccess(o: Any?) {
            fragment.initIsSystemBlock(true)
        }

        override fun onFailure(code: Int, msg: String?) {

        }
    }
}
