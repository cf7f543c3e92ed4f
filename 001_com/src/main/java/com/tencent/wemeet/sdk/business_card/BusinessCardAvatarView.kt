/*
 * Shows a business-card avatar in one of three ways: a remote image when a URL is given, otherwise
 * the name as text, otherwise a default drawable. setAvatar shows one of the two inflated child
 * views and hides the other. The name text is sized from the view's height and sized again after a
 * configuration change.
 */
package com.tencent.wemeet.sdk.business_card

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmViewBusinessCardAvatarBinding
import com.tencent.wemeet.sdk.util.GlideLoader
import com.tencent.wemeet.sdk.util.ImageTarget
import com.tencent.wemeet.sdk.view.setVisible

/**
 * #Description  : 名片功能头像显示控件，具备显示 用户头像 或 用户名字 的能力
 */
class BusinessCardAvatarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: WmViewBusinessCardAvatarBinding = WmViewBusinessCardAvatarBinding.inflate(
            LayoutInflater.from(context), this, true
    )

    fun setAvatar(url: String, name: String) {
        // A non-empty URL takes priority even when a name is also given. The default drawable is
        // passed to the loader together with the target view.
        if (!TextUtils.isEmpty(url)) {
            binding.ivAvatarImage.setVisible(true)
            GlideLoader.loadImage(
                    context, url, ImageTarget(binding.ivAvatarImage, R.drawable.wm_default_avatar_voip), wifiMode = true, nonPortrait = true
            )
            binding.tvAvatarText.setVisible(false)
        } else if (!TextUtils.isEmpty(name)) {
            binding.tvAvatarText.setVisible(true)
            binding.tvAvatarText.text = name
            binding.ivAvatarImage.setVisible(false)
            // Set each time a name is shown, so the size follows the view's current height.
            binding.tvAvatarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        } else {
            binding.ivAvatarImage.setVisible(true)
            // With neither a URL nor a name, the default drawable is set as the background rather
            // than as image content.
            binding.ivAvatarImage.setBackgroundResource(R.drawable.wm_default_avatar_voip)
            binding.tvAvatarText.setVisible(false)
        }
    }

    /**
     * Falls back to layoutParams.height until the view has been measured. For example, a height of
     * 70 px gives 70 / 3.5 = 20 px text.
     */
    private val textSize: Float
        get() = (if (measuredHeight == 0) layoutParams.height else measuredHeight) / NAME_AVATAR_TEXT_SCALE

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // recompute the text size after the new layout has been measured
        post { binding.tvAvatarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize) }
    }

    companion object {
        private const val NAME_AVATAR_TEXT_SCALE = 3.5f
    }
}
