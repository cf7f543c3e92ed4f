/*
 * Shows the network-quality and spotlight icons that follow a member's nickname, updated from a
 * member Variant.Map. An end margin read from the WMIconsAfterNickName styleable is applied to
 * each child once inflation from XML finishes.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.module.video.databinding.WmIconsAfterNicknameContentBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.setMarginEnd
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "video")
class IconsAfterNickName @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Pixel size of the margin attribute, 0 when the attribute is unset.
     */
    private var mMargin = 0

    val binding = WmIconsAfterNicknameContentBinding.inflate(LayoutInflater.from(context), this)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.WMIconsAfterNickName)
        mMargin = ta.getDimensionPixelSize(R.styleable.WMIconsAfterNickName_margin, 0)
        ta.recycle()
    }

    /**
     * Runs only when this view is inflated from XML, so instances built in code keep the
     * children's own margins.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        children.forEach { it.setMarginEnd(mMargin) }
    }

    fun updateUserInfo(user: Variant.Map) {
        // Values 1 to 4 choose an icon; any other value, 0 included, hides the icon.
        val networkState = user.getInt("network_display_state_video")
        if (networkState != 0) {
            binding.memberNetworkQuality.visibility = View.VISIBLE
        }
        when (networkState) {
            1 -> binding.memberNetworkQuality.setImageResource(R.drawable.wm_network_quality_signal_great)
            2 -> binding.memberNetworkQuality.setImageResource(R.drawable.wm_network_quality_signal_normal)
            3 -> binding.memberNetworkQuality.setImageResource(R.drawable.wm_network_quality_signal_bad)
            4 -> binding.memberNetworkQuality.setImageResource(R.drawable.wm_network_quality_signal_disconnect)
            else -> binding.memberNetworkQuality.visibility = View.GONE
        }

        binding.memberFocusIcon.setVisible(user.getBoolean("spotlight_on"))
        // Must run last, since it can hide the network icon even after the state above made it
        // visible.
        updateAttendeeUserInfo(user)
    }

    private fun updateAttendeeUserInfo(item: Variant.Map) {
        val isHideUserIcon = item.getBoolean("hide_member_user_info")
        if (isHideUserIcon) binding.memberNetworkQuality.visibility = View.GONE
    }
}
