package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.view.View
import androidx.core.content.ContextCompat
import com.torrelia.xfyun.speech.util.DensityUtil
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.net.res.PersonDataBaseInfo
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.widget.RefreshHeadView
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class ProfileCardSplittingFragment : BaseFragment() {

    var mBinding: FragmentProfileCardBinding? = null

    private fun initPullRefresh() {
        val refreshHeadView = RefreshHeadView(context)
        mBinding?.contentPullView?.setRefreshHeader(refreshHeadView)
        mBinding?.contentPullView?.setHeaderMaxDragRate(2F)//这里设置刷新的偏好阈值
        mBinding?.contentPullView?.setEnableNestedScroll(false)//禁止嵌套滑动
        mBinding?.contentPullView?.setEnableLoadMore(false)//禁止上拉加载

        mBinding?.contentPullView?.setOnRefreshListener {
            if (!NetworkUtils.isAvailable(context)) {
                // Without network, the refresh is ended here so the header does not keep spinning
                // waiting for a request that never starts.
                mBinding?.contentPullView?.finishRefresh()
                ToastUtil.showWarn("网络异常，请检测网络情况")
            } else {
                //请求数据
                imUserId?.also { imUserId ->
                    isCheckLocation = false
                    // isCheckLocation is cleared first so the new request runs with it reset.
                    firstRequestInterfaces(imUserId)
                }
            }

        }

        //滑动指定距离处理
        mBinding?.contentRootScrollView?.setOnScrollChangeListener(
            View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                //dp转像素
                val dip2px = DensityUtil.dip2px(this.activity, 100f)
                // The alpha stays 0 up to 100dp of scroll, then equals scrollY/(2*dip2px), then 1
                // past 200dp. At density 3, dip2px is 300: scrollY 450 gives 0.75, and anything
                // above 600 gives 1. Just past 100dp the value starts at about 0.5, not 0.
                val alpha: Float = if(scrollY<=dip2px) {
                    0f
                }else if(dip2px<=scrollY&&scrollY<=dip2px*2){
                    scrollY.toFloat()/(2*dip2px)
                }else{
                    1f
                }
                mBinding?.viewStatus?.alpha = alpha
                KyLog.e(arrayOf("scrollProfile", "alpha: $alpha"))

                // 解决向上滑动显示，向下滑动隐藏的问题
                if (alpha ==0f) {
                    //更改背景色
                    isWhiteTop = false
                    // The transparent state pairs dark status bar mode with white top bar icons.
                    // The else branch must set the opposite pair, or icons and bar will not match.
                    QMUIStatusBarHelper.setStatusBarDarkMode(activity)
                    mBinding?.topBar?.headImageView?.visibility = View.GONE
                    mBinding?.topBar?.titleLeftName?.visibility = View.GONE
                    mBinding?.topBar?.getmLeftBackText()?.visibility= View.VISIBLE
                    mBinding?.topBar?.setLeftRes(R.mipmap.kye_icon_back_white)
                    if (isSelfAccount()) {
                        mBinding?.topBar?.rightTextView?.let {
                            it.setTextColor(ContextCompat.getColor(it.context, R.color.white))
                        }
                    } else {
                        // These icons depend on isSpecialFocus and isFrequentContact, so those
                        // flags must be current before the next scroll event redraws the bar.
                        mBinding?.topBar?.iv1RightIcon?.setImageResource(if(isSpecialFocus) R.mipmap.icon_special_focus2 else R.mipmap.icon_unfocuse)
                        mBinding?.topBar?.setIv2RightIconRes(if(isFrequentContact) R.mipmap.icon_added_communication2 else R.mipmap.icon_unadd_communication)
                        if (isFriend) {
                            mBinding?.topBar?.iv0RightIcon?.setImageResource(R.mipmap.icon_profile_delete_friend_up1)
                        }
                    }
                } else {
                    //更改背景色
                    isWhiteTop = true
                    QMUIStatusBarHelper.setStatusBarLightMode(activity)
                    mBinding?.topBar?.setLeftRes(R.mipmap.kye_icon_back)
                    // The avatar and name appear only once employeeInfo is loaded. Without it, the
                    // left back text keeps whatever visibility it had before.
                    if(personDetailInfo?.employeeInfo != null){
                        mBinding?.topBar?.getmLeftBackText()?.visibility= View.GONE
                        mBinding?.topBar?.headImageView?.visibility=View.VISIBLE
                        // The value returned from loading the avatar is passed on below as the
                        // cache path for the full-size image screen.
                        val headImgUrl =
                            mBinding?.topBar?.headImageView?.loadBuddyAvatarForProfile(
                                headUrl = personDetailInfo?.employeeInfo?.headUrl
                            )
                        personDetailInfo?.also {it_this ->
                            val employeeInfo = it_this.employeeInfo
                            if (employeeInfo != null) {
                                mBinding?.topBar?.headImageView?.setHeadState(employeeInfo.state,true)
                            }
                        }
                        // This listener is set again on every scroll event while the bar is
                        // opaque. It reads personDetailInfo when clicked, not when set.
                        mBinding?.topBar?.headImageView?.setOnClickListener {
                            RouterManager.jumpHeadImgActivity(
                                activity,
                                headImgHttpUrl = personDetailInfo?.employeeInfo?.headUrl,
                                headImgCachePath = headImgUrl
                            )
                            activity?.overridePendingTransition(
                                com.sysarix.kuasheng.common.ui.R.anim.fade_in,
                                com.sysarix.kuasheng.common.ui.R.anim.fade_out
                            )
                        }
                        mBinding?.topBar?.titleLeftName?.visibility = View.VISIBLE
                        mBinding?.topBar?.titleLeftName?.text = personDetailInfo?.employeeInfo?.employeeNameOnlyV1
                    }
                    if (isSelfAccount()) {
                        mBinding?.topBar?.rightTextView?.let {
                            it.setTextColor(ContextCompat.getColor(it.context, com.sysarix.kuasheng.common.ui.R.color.color_7972FE))
                        }
                    } else {
                        mBinding?.topBar?.iv1RightIcon?.setImageResource(if(isSpecialFocus) R.mipmap.icon_special_focus2 else R.mipmap.icon_unfocuse_up)
                        mBinding?.topBar?.setIv2RightIconRes(if(isFrequentContact) R.mipmap.icon_added_communication2 else R.mipmap.icon_unadd_communication_up)
                        if (isFriend) {
                            mBinding?.topBar?.iv0RightIcon?.setImageResource(R.mipmap.icon_profile_delete_friend_up1)
                        }
                    }
                }
            }
        );
    }

    /**
     * This is true while the top bar is in its opaque state and false while it is transparent.
     */
    private var isWhiteTop: Boolean = false

    var isFriend: Boolean = false

    private var isSpecialFocus: Boolean = false  //特别关注

    private var isFrequentContact: Boolean = false  //常联系人

    private var isCheckLocation: Boolean = false

    /**
     * This starts at 0, not null, so a pull refresh before a real id is set still requests with 0.
     */
    private var imUserId: Long? =0

    /**
     * This starts as an empty instance, not null, so its employeeInfo is what gates the avatar and
     * name on the top bar.
     */
    var personDetailInfo:PersonDataBaseInfo? =PersonDataBaseInfo()
}
