/*
 * Shows a card for one IM user and lets the viewer open a one-to-one chat with them. onCreateView
 * runs its steps in order: it reads the user id from the arguments, then fetches that user's JSON
 * from the IM kit service and parses it. Next it styles the transparent top bar, and last it fills
 * in the avatar, the name and a fixed description. The enter button opens the chat screen unless
 * the id is in a fixed set of ids.
 */
package com.sysarix.kuansheng.profile.ui.specialcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentSpecialAccountCardBinding
import com.sysarix.kimlib.sdk.models.UserInfo as ImUserInfo
import com.sysarix.kuansheng.profile.config.SessionIds
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.umeng.analytics.autotrack.ClickTracker

class SpecialAccountCardFragment : BaseFragment(), View.OnClickListener {

    private var mBinding: FragmentSpecialAccountCardBinding? = null

    private var imUserId: Long? = null
    private var imUserInfo: ImUserInfo? = null


    companion object {
        fun newInstance(): SpecialAccountCardFragment {
            return SpecialAccountCardFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //窗口透明
        activity?.let {
            val window = it.window
            if (window != null) {
                window.setBackgroundDrawable(null)
            }
        }
        mBinding = FragmentSpecialAccountCardBinding.inflate(inflater, container, false)
        initArguments()
        initTopBar()
        initView()
        return mBinding!!.root
    }

    private fun initArguments() {
        arguments?.let {
            // With no arguments, imUserId stays null. With a bundle that lacks the key, it becomes
            // -1.
            imUserId = it.getLong("extra_im_user_id", -1)
        }
        // imUserId is passed as it stands, which may be null or -1. If the service returns null,
        // imUserInfo stays null and initView sets a null name.
        val json =
            PluginService.getService(IImKitService::class.java).getUser(imUserId)
        json?.let {
            imUserInfo = GsonUtils.fromJson(json, ImUserInfo::class.java)
        }
    }

    private fun initTopBar() {
        context?.let {
            mBinding?.actionBar?.setBackgroundColor(
                ContextCompat.getColor(
                    it.applicationContext,
                    android.R.color.transparent
                )
            )
        }

        val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(activity)
        // The top margin equals the status bar height, so the bar starts below the system status
        // bar. The cast requires the bar's layout params to be FrameLayout.LayoutParams.
        val params = mBinding?.actionBar?.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, statusBarHeight, 0, 0)
        mBinding?.actionBar?.layoutParams = params
        mBinding?.actionBar?.setLeftBackIconRes(R.mipmap.kye_icon_back_white)
        mBinding?.actionBar?.setTitleTxtColor(R.color.white)
        mBinding?.actionBar?.setLineShow(false)
    }

    private fun initView() {
        // The avatar is loaded only when an id was read. The default avatar resource is passed as
        // the second argument.
        imUserId?.let {
            mBinding?.headImageView?.loadUrl(
                imUserInfo?.userIcon,
                com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default
            )
        }
        mBinding?.cardName?.text = imUserInfo?.userName
        mBinding?.itemDesc?.text = "暂无介绍"
        mBinding?.btnEnter?.setOnClickListener(this)

    }

    override fun onClick(view: View) {
        // A click on an id in this list does nothing. Any other non-null id, including -1, opens
        // the peer-to-peer chat. The click is tracked in both cases.
        when (imUserId) {
            SessionIds.BIZ_NEWS_NOTICE, 9L, 1L, SessionIds.KYE_STYLE, 80060011L, 80060010L, 80060013L, 80060008L -> {
            }
            else ->
                imUserId?.let {
                    RouterManager.jumpP2pMessageActivity(
                        context, it
                    )
                }
        }
        ClickTracker.trackViewOnClick(view)
    }
}
