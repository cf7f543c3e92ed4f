/*
 * Shows a row of invitee avatars, capped at a maximum count, with an out-of-limit indicator and a
 * clickable detail text. The cap is computed once in init from the screen width minus the
 * surrounding margins and fixed widths. calcHeadLimit can later replace it with a different
 * formula. Each public add method clears the row and records whether the list exceeds the cap. For
 * each item it asks isNeedAddChild, and a private helper inflates and appends one avatar; then the
 * indicator's visibility is refreshed. The two add paths differ only in the AvatarView loading
 * call they use.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmViewHeadIconGroupBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ScreenUtils

class HeadIconGroupView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * attachToParent is true, so the binding's root is added to this layout during construction.
     */
    private val binding = WmViewHeadIconGroupBinding.inflate(LayoutInflater.from(context), this, true)

    // UI状态
    private var mIsOutLimit = false
    /**
     * Set before each item by the public add loops and read by the private helpers, so it only
     * carries the per-item decision from one to the other.
     */
    private var mIsNeedAddChild = false

    // 最大显示头像个数
    private var mMaxLimit = 6

    // 头像区域宽度
    private var mIConGroupWidth = 0

    init {
        // Space left for avatars is the screen width minus the list's start and end margins, the
        // out-of-limit indicator's width, and the detail control's width and margins.
        mIConGroupWidth =
            ScreenUtils.getScreenWidth(context) -
                    DimenUtil.dp2px(R.dimen.wm_corporate_invite_list_margin_start) -
                    DimenUtil.dp2px(R.dimen.wm_corporate_invite_list_margin_end) -
                    DimenUtil.dp2px(R.dimen.wm_corporate_tv_out_limit_width) -
                    DimenUtil.dp2px(R.dimen.wm_corporate_invite_list_Check_width) -
                    DimenUtil.dp2px(R.dimen.wm_corporate_invite_list_Check_margin_start) -
                    DimenUtil.dp2px(R.dimen.wm_corporate_invite_list_Check_margin_end)
        if (mIConGroupWidth > 0) {
            // 默认最多显示的头像的个数
            val itemWidth = DimenUtil.dp2px(R.dimen.wm_corporate_user_icon_group_width).toFloat()
            // Integer truncation, e.g. 700 px available and a 96 px item gives 7.29, so the cap is
            // 7.
            mMaxLimit = (mIConGroupWidth / itemWidth).toInt()
        }
    }

    private fun refreshActionButton() {
        binding.tvOutLimit.visibility = if (mIsOutLimit) View.VISIBLE else View.GONE
    }

    /**
     * The item is inflated against this view only for layout params (attachToRoot false), then
     * added to the inner list rather than to this view.
     */
    private fun addAvatarView(data: Variant.Map) {
        if (mIsNeedAddChild) {
            val item = LayoutInflater.from(context).inflate(
                R.layout.wm_schedule_corporate_user_invite_item,
                this,
                false
            )
            val ivAvatar = item.findViewById<AvatarView>(R.id.ivAvatar)
            // load data
            ivAvatar.load(data)
            ivAvatar.disableGrayScaleEffect()
            binding.inviteHeadList.addView(item)
        }
    }

    fun addAvatarView(dataList: Variant.List) {
        // Decided from the full list size before any views are added, e.g. cap 6 and 9 items gives
        // 6 avatars plus a visible indicator.
        mIsOutLimit = dataList.sizeDeprecated() > mMaxLimit
        // Clearing first makes each call replace the row instead of appending to it.
        binding.inviteHeadList.removeAllViews()
        if (dataList.sizeDeprecated() > 0) {
            for (i in 0 until dataList.sizeDeprecated()) {
                // Recomputed from the current child count on every pass; once the row holds
                // mMaxLimit children, the remaining items are still iterated but not added.
                mIsNeedAddChild = isNeedAddChild()
                addAvatarView(dataList[i].asMap().copy())
            }

        }
        refreshActionButton()
    }


    private fun addAvatarViewByTokenAndNickName(data: Variant.Map) {
        if (mIsNeedAddChild) {
            val avatarView = LayoutInflater.from(context).inflate(
                R.layout.wm_schedule_corporate_user_invite_item,
                this,
                false
            )
            val ivAvatar = avatarView.findViewById<AvatarView>(R.id.ivAvatar)
            //load data
            ivAvatar.loadByTokenAndNickname(data)
            ivAvatar.disableGrayScaleEffect()
            binding.inviteHeadList.addView(avatarView)
        }
    }

    fun addAvatarViewsByTokenAndNickName(dataList: Variant.List) {
        // Same flow as addAvatarView(Variant.List); only the per-item loader differs.
        mIsOutLimit = dataList.sizeDeprecated() > mMaxLimit
        binding.inviteHeadList.removeAllViews()
        if (dataList.sizeDeprecated() > 0) {
            for (i in 0 until dataList.sizeDeprecated()) {
                mIsNeedAddChild = isNeedAddChild()
                addAvatarViewByTokenAndNickName(dataList[i].asMap().copy())
            }

        }
        refreshActionButton()
    }


    private fun isNeedAddChild(): Boolean {
        // With a cap of zero or less, no avatar is ever added.
        return mMaxLimit > 0 && binding.inviteHeadList.childCount < mMaxLimit
    }

    fun setViewDetailText(str: String, color: Int) {
        binding.inviteListCheck.apply {
            text = str
            setTextColor(color)
        }
    }

    fun setViewDetailVisiable(isVisible: Boolean) {
        binding.inviteListCheck.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Overwrites the cap from init with screen width minus twice a common spacing, divided by the
     * item width. For example, (1080 - 2*48) / 120 gives 8. It affects only later add calls.
     */
    fun calcHeadLimit() {
        val itemWidth = DimenUtil.dp2px(R.dimen.wm_corporate_user_icon_group_width)
        mMaxLimit = (ScreenUtils.getScreenWidth(context) - DimenUtil.dp2px(R.dimen.wm_schedule_common_space) * 2) / itemWidth
    }

    fun setViewDetailClickListener(listener: () -> Unit) {
        // The throttled listener is attached to the whole group view, not only to the detail text.
        this.setOnThrottleClickListener {
            listener()
        }
    }
}
