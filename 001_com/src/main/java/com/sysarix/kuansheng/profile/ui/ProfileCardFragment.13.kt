package com.sysarix.kuansheng.profile.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.net.req.ProfileCardAttendanceTimeItem
import com.sysarix.kuansheng.profile.net.res.ContactDetailInfoVO
import com.sysarix.kuasheng.api.ISettingService
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

class ProfileCardFragment : BaseFragment() {
    
    private val attendanceTimeItems: MutableList<ProfileCardAttendanceTimeItem> = ArrayList()
    private val TAG: String = ""
    lateinit var viewModel: ProfileCardViewMode
    private var topLine2: LinearLayout? = null
    private var llAddFrequentContacts: LinearLayout? = null
    private var ivAddFrequentContacts: ImageView? = null
    private var tvAddFrequentContacts: TextView? = null
    private var llUnfriend : LinearLayout? = null
    private var ivAddSpecial : ImageView? = null
    private var tvAddSpecial : TextView? = null
    var isFriend = false
    private var isFrequentContact = false
    private var isSpecialFocus = false
    var mBinding: FragmentProfileCardBinding? = null
    private var llAddSpecial: LinearLayout? = null
    private var isRequestAttendanceSuccess = false
    private var popupWindow: PopupWindow? = null
    private var imUserId: Long? = null
    private fun showTopMorePopView(moreView: View){
        // The popup and its views are built once and kept in fields. Each later call only
        // refreshes the labels, icons and visibility from the current flags, so the click handlers
        // always see the latest state.
        if (popupWindow == null){
            val view =  LayoutInflater.from(context).inflate(R.layout.profile_card_top_more_pop,null)
            popupWindow = PopupWindow(view,  ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
               view.run {
                   llAddSpecial = findViewById(R.id.ll_add_special)
                   ivAddSpecial = findViewById(R.id.iv_add_special)
                   tvAddSpecial = findViewById(R.id.tv_add_special)
                   llAddSpecial?.setOnClickListener {
                       if (isSpecialFocus) {
                           showDeleteFocusComfirmDialog()
                       } else {
                           addSpecialFocus()
                       }
                       popupWindow?.dismiss()
                   }
                   llAddFrequentContacts = findViewById(R.id.ll_add_frequent_contacts)
                   ivAddFrequentContacts = findViewById(R.id.iv_add_frequent_contacts)
                   tvAddFrequentContacts = findViewById(R.id.tv_add_frequent_contacts)
                   topLine2 = findViewById(R.id.pop_line2)

                   llAddFrequentContacts?.setOnClickListener {
                       if (isFrequentContact) {
                           showDeleteFrequentContactDialog()
                       } else {
                           requestChangeFrequentContacts()
                       }
                       popupWindow?.dismiss()
                   }
                   llUnfriend = findViewById(R.id.ll_unfriend)
                   llUnfriend?.setOnClickListener {
                       if (isFriend) {
                           showDelFriendDialog()
                       }

                       popupWindow?.dismiss()
                   }
               }
            }
        }

        // Labels and icons are set on every call, because the follow, frequent-contact and friend
        // flags can change between openings.
        tvAddSpecial?.text = if(isSpecialFocus) "取消特别关注" else "添加特别关注"
        ivAddSpecial?.setImageResource(if(isSpecialFocus) R.mipmap.ic_profile_card_cacel_special_black else R.mipmap.ic_profile_card_add_special_black)
        // The divider and the unfriend row are shown only for friends. Non-friends see just the
        // special-focus and frequent-contact rows.
        topLine2?.visibility = if(isFriend) View.VISIBLE else View.GONE
        tvAddFrequentContacts?.text = if(isFrequentContact) "取消常用联系人" else "设为常用联系人"
        ivAddFrequentContacts?.setImageResource(if(isFrequentContact) R.mipmap.ic_profile_card_cacel_frequent_black else R.mipmap.ic_profile_card_add_frequent_black)
        llUnfriend?.visibility = if(isFriend) View.VISIBLE else View.GONE

        // The content view is measured here, before it is shown, because the x offset below needs
        // its measured width. An unshown view still reports a width of 0.
        popupWindow?.contentView?.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        popupWindow?.animationStyle = com.sysarix.kuasheng.common.ui.R.anim.bottom_enter_anim
        popupWindow?.isTouchable = true
        popupWindow?.isOutsideTouchable = true
        val moreViewLocation = IntArray(2)
        moreView.getLocationOnScreen(moreViewLocation)
        // Width the popup sticks out past the more button, so its right edge lines up with the
        // button's right edge. Example: a 300px popup over a 48px button gives 252, and the popup
        // is drawn 252px left of the button, shifted back 25px. If the popup has no content view
        // this is 0.
        val popWidth = popupWindow?.contentView?.measuredWidth?.minus(moreView.measuredWidth) ?: 0
        popupWindow?.showAtLocation(
            moreView,
            Gravity.NO_GRAVITY,
            moreViewLocation[0] - popWidth + 25,
            moreViewLocation[1] + moreView.height
        );
    }

    private fun requestRecent7DaysClockTime(
        contactDetail: ContactDetailInfoVO?,
        adapter: KyeMultiTypeAdapter?,
        tvNoData: TextView?,
        rvView: RecyclerView
    ) {
        // With no network and nothing cached, the empty-state text is shown at once. The request
        // below still goes out. A non-empty list from an earlier load is kept on screen.
        if (!NetworkUtils.isAvailable(AppGlobals.get() as Context)){
            if(tvNoData!=null && ListUtil.listEmpty(attendanceTimeItems)) {
                tvNoData.text = "数据走丢了"
                tvNoData.visibility = View.VISIBLE
                rvView.visibility = View.GONE
            }
        }
        // No request is made when there is no employee number, so the view stays in whatever state
        // it was already in.
        contactDetail?.employeeNumber?.let {
            viewModel.getRecent7DaysClockTime(it, object : OnResponseListener {
                override fun onSuccess(result: Any?) {
                    if (result != null) {
                        isRequestAttendanceSuccess = true
                        attendanceTimeItems.clear()
                        // This unchecked cast assumes the view model returns a list of attendance
                        // items. Any other type would throw a ClassCastException here.
                        attendanceTimeItems.addAll(result as List<ProfileCardAttendanceTimeItem>)
                        // A successful response with an empty list means the person has no shifts,
                        // which is not the same as a failed load.
                        if (!ListUtil.listEmpty(attendanceTimeItems)) {
                            adapter?.run {
                                setItems(attendanceTimeItems)
                                notifyDataSetChanged()
                                tvNoData!!.visibility = View.GONE
                                rvView.visibility = View.VISIBLE
                            }
                        } else {
                            // The empty and null branches force-unwrap tvNoData whenever an
                            // adapter is given. Callers therefore have to pass a non-null tvNoData
                            // together with a non-null adapter.
                            adapter?.let {
                                tvNoData!!.text = "未排班"
                                tvNoData.visibility = View.VISIBLE
                                rvView.visibility = View.GONE
                            }
                        }
                    } else {
                        isRequestAttendanceSuccess = false
                        adapter?.let {
                            tvNoData!!.text = "数据走丢了"
                            tvNoData.visibility = View.VISIBLE
                            rvView.visibility = View.GONE
                        }
                    }
                }

                // On failure only the text view is updated. The RecyclerView keeps its current
                // visibility and any items already loaded.
                override fun onFailure(code: Int, msg: String?) {
                    isRequestAttendanceSuccess = false
                    tvNoData?.apply {
                        text = "数据走丢了"
                        visibility = View.VISIBLE
                    }
                }

            })
        }
    }
    override fun onDestroy() {
        // The IM user info fetch is started before super.onDestroy(). imUserId may still be null
        // at this point and is passed as it is.
        PluginService.getService(IImKitService::class.java).fetchUserInfo(imUserId)
        super.onDestroy()
    }

    private fun initWorkStatusClickListener(contactDetailInfoVO: ContactDetailInfoVO?) {
        // A user's own profile gets a status-setting dialog, while another user's profile only
        // gets a tap handler in the leave case. If neither branch applies, no click listener is
        // set.
        when {
            isSelfAccount() -> mBinding?.viewWorkStatus?.setOnClickListener {
                // Fast repeated taps are ignored so the dialog is not opened more than once.
                if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener
                activity?.let {
                    val workStatusSettingDialogFragment =
                            PluginService.getService(ISettingService::class.java)
                                    .getWorkStatusSettingDialog(it) { workStatusChange ->
                                        if (workStatusChange) {
                                            val workStatusType =
                                                    PluginService.getService(IWorkStatusService::class.java).getWorkStatusType()
                                            PluginService.getService(IWorkStatusService::class.java).setWorkStatusViewData(mBinding?.viewWorkStatus, workStatusType)
                                            KyLog.v(TAG, "当前工作状态：$workStatusType")
                                        }
                                    }
                    // The dialog is shown only while a fragment manager is available. If there is
                    // none, the tap does nothing.
                    fragmentManager?.let { manager -> workStatusSettingDialogFragment.show(manager, "profile") }
                }
            }
            // Work status 60 with a leave time: tapping the status shows the leave time in a pop-up
            !contactDetailInfoVO?.askForLeaveTime.isNullOrEmpty()&& contactDetailInfoVO?.workStatus==60 -> {
                mBinding?.viewWorkStatus?.setOnClickListener {
                    if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener
                    var view = LayoutInflater.from(context).inflate(R.layout.profile_card_location_pop, null)
                    view.findViewById<LinearLayout>(R.id.iconProfileCardNamePopRootView).setBackgroundResource(R.mipmap.profile_white_leave_pop)
                    val leaveTimeText = view.findViewById<TextView>(R.id.profileCardNamePopTxt)
                    leaveTimeText.run {
                        setTextColor(ContextCompat.getColor(AppGlobals.get() as Context, R.color.black))
                        text = contactDetailInfoVO?.askForLeaveTime
                    }
                    // A new local popup is created on each tap and is not the popupWindow field.
                    // Tapping the text or touching outside dismisses it.
                    var popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    popupWindow?.animationStyle = R.anim.pop_out_top_to_bottom
                    popupWindow?.isTouchable = true
                    popupWindow?.isOutsideTouchable = true
                    // The popup is shown 10px below the status view.
                    popupWindow?.showAsDropDown(mBinding?.viewWorkStatus, 0, 10)
                    leaveTimeText.setOnClickListener { popupWindow?.dismiss() }

                }
            }
        }
    }


    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of ProfileCardFragment.
         */
        fun newInstance(): ProfileCardFragment {
            return ProfileCardFragment()
        }
    }
}
