package com.sysarix.kuansheng.profile.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.torrelia.xfyun.speech.util.DensityUtil
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.widget.RefreshHeadView
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class ProfileCardFragment : BaseFragment() {


    var mBinding: FragmentProfileCardBinding? = null

    lateinit var viewModel: ProfileCardViewMode

    var isFriend = false

    private var imUserId: Long? = null
    private var isFrequentContact = false
    private var isSpecialFocus = false
    private var isWhiteTop = false

    var personDetailInfo: PersonDetailInfo? = null

    private fun initPullRefresh() {
        mBinding?.contentPullView?.setRefreshHeader(RefreshHeadView(context))
        // The reload uses the stored imUserId and does nothing if it is still null.
        mBinding?.contentPullView?.setOnRefreshListener {
            if (!NetworkUtils.isAvailable(context)) {
                mBinding?.contentPullView?.finishRefresh()
                ToastUtil.showWarn("网络异常，请检测网络情况")
            }
            imUserId?.let { viewModel.getProfileCardData(it, null) }
        }

        // Lets the header be dragged to twice its height. Nested scrolling and load-more are
        // turned off, so only pull-to-refresh is active.
        mBinding?.contentPullView?.setHeaderMaxDragRate(2f)
        mBinding?.contentPullView?.setEnableNestedScroll(false)
        mBinding?.contentPullView?.setEnableLoadMore(false)

        // Switches the status bar and top bar between the transparent and the white style while scrolling
        mBinding?.contentRootScrollView?.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val headerHeight = DensityUtil.dip2px(activity, 50f)
                // Alpha stays 0 while scrollY is at most headerHeight (50dp converted to pixels)
                // and becomes 1 once scrollY passes twice that height, so every branch below only
                // checks whether it is exactly 0.
                val alpha: Float =
                    if (scrollY <= headerHeight) 0f
                    else if (scrollY in headerHeight..headerHeight * 2) scrollY.toFloat() / 2 * headerHeight
                    else 1f

                mBinding?.viewStatus?.alpha = alpha

                KyLog.e("scrollProfile", "alpha: $alpha")
                // At alpha 0 the header is transparent, so the status bar uses dark mode and the
                // top bar uses white icons. Any nonzero alpha switches to the white-top style
                // below.
                if(alpha==0f) {
                    // isWhiteTop records which of the two styles was applied last.
                    isWhiteTop = false
                    QMUIStatusBarHelper.setStatusBarDarkMode(activity)

                    mBinding?.topBar?.headImageView?.visibility = View.GONE
                    mBinding?.topBar?.titleLeftName?.visibility = View.GONE
                    mBinding?.topBar?.getmLeftBackText()?.visibility = View.VISIBLE
                    mBinding?.topBar?.setLeftRes(com.sysarix.kuansheng.biz_profile.R.mipmap.kye_icon_back_white)
                    // On the user's own card, only the right text colour changes; the focus,
                    // contact and friend icons are set only when viewing someone else.
                    if (isSelfAccount()) {
                        mBinding?.topBar?.rightTextView?.let {
                            it.setTextColor(ContextCompat.getColor(it.context, com.sysarix.kuansheng.biz_profile.R.color.white))
                        }
                    } else {

                        // The special-focus icon is the same in both styles. Only the unfocused
                        // icon has a separate "_up" variant for the white top bar.
                        mBinding?.topBar?.iv1RightIcon?.setImageResource(
                            if (isSpecialFocus) R.mipmap.icon_special_focus2 else R.mipmap.icon_unfocuse
                        )

                        mBinding?.topBar?.setIv2RightIconRes(
                            if (isFrequentContact) R.mipmap.icon_added_communication2 else R.mipmap.icon_unadd_communication
                        )

                        // The delete-friend icon is set only for friends. For non-friends,
                        // iv0RightIcon keeps whatever image it already had.
                        if (isFriend)
                            mBinding?.topBar?.iv0RightIcon?.setImageResource(R.mipmap.icon_profile_delete_friend_up1)
                    }
                }else{
                    isWhiteTop = true

                    QMUIStatusBarHelper.setStatusBarLightMode(activity)
                    mBinding?.topBar?.setLeftRes(com.sysarix.kuansheng.biz_profile.R.mipmap.kye_icon_back)
                    // The avatar and name appear only after contactDetailInfoVO has loaded. Until
                    // then the back text stays as it was.
                    if (personDetailInfo?.contactDetailInfoVO != null){
                        mBinding?.topBar?.getmLeftBackText()?.visibility = View.GONE
                        val headImageView = mBinding?.topBar?.headImageView
                        headImageView?.visibility = View.VISIBLE
                        KyLog.v("fillData", "资料卡 头像url: ${personDetailInfo?.contactDetailInfoVO?.headUrl}")
                        // The value returned from loading the avatar is passed to the full-screen
                        // head image page when the avatar is clicked.
                        val coverLoadMarkBuddyIdStr = headImageView?.loadBuddyAvatarForProfile(
                            personDetailInfo?.contactDetailInfoVO?.headUrl
                        )

                        personDetailInfo?.contactDetailInfoVO?.let {
                            headImageView?.setHeadState(it.state, true)
                        }

                        // This reassigns the listener on every scroll event while the top is
                        // white. The click reads personDetailInfo when tapped, so it uses the
                        // latest loaded data.
                        headImageView?.setOnClickListener {
                            RouterManager.jumpHeadImgActivity(
                                activity,
                                personDetailInfo?.contactDetailInfoVO?.getHeadUrl(),
                                coverLoadMarkBuddyIdStr
                            )
                            // The fade animation replaces the default transition for the head
                            // image page.
                            activity?.overridePendingTransition(
                                com.sysarix.kuasheng.common.ui.R.anim.fade_in,
                                com.sysarix.kuasheng.common.ui.R.anim.fade_out
                            )
                        }

                        mBinding?.topBar?.titleLeftName?.let {
                            it.visibility = View.VISIBLE
                            it.text = personDetailInfo?.contactDetailInfoVO?.employeeNameOnlyV1
                        }
                    }

                    if (isSelfAccount()) {
                        mBinding?.topBar?.rightTextView?.let {
                            it.setTextColor(ContextCompat.getColor(it.context, com.sysarix.kuasheng.common.ui.R.color.color_7972FE))
                        }
                    } else {

                        mBinding?.topBar?.iv1RightIcon?.setImageResource(
                            if (isSpecialFocus) R.mipmap.icon_special_focus2 else R.mipmap.icon_unfocuse_up
                        )

                        mBinding?.topBar?.setIv2RightIconRes(
                            if (isFrequentContact) R.mipmap.icon_added_communication2 else R.mipmap.icon_unadd_communication_up
                        )

                        if (isFriend)
                            mBinding?.topBar?.iv0RightIcon?.setImageResource(R.mipmap.icon_profile_delete_friend_up1)
                    }
                }
            }
        )
    }
}
