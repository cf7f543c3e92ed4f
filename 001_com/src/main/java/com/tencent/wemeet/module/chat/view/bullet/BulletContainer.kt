/*
 * Hosts two bullet message lists, a normal one and a webinar one, and setIsWebinar decides which
 * one is shown. Every forwarding call goes through getMBulletList, so the active list follows the
 * latest webinar flag. The container caps its own height at a shared maximum that is refreshed on
 * configuration change. It also freezes its height while the mask is visible.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.databinding.WmChatLayoutBulletContainerBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.setVisible
import kotlin.math.min

@WemeetModule(name = "chat")
class BulletContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = WmChatLayoutBulletContainerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Picks the list by mIsWebinar; the chosen view must implement BulletListInterface or the cast
     * throws.
     */
    private fun getMBulletList(): BulletListInterface {
        return (if (mIsWebinar) binding.webinarBulletView else binding.normalBulletView) as BulletListInterface
    }

    /**
     * Set on both lists so the listener survives a later switch between normal and webinar mode.
     */
    fun setListener(listener: BulletListInterface.IBulletListener) {
        binding.normalBulletView.listener = listener
        binding.webinarBulletView.listener = listener
    }

    fun forceBulletRelayout() {
        (getMBulletList() as View).requestLayout()
    }

    fun onMaskVisibleChanged(visible: Boolean) {
        // Skips repeat values, so the list is not notified and no layout is requested when nothing
        // changed.
        if (mMaskVisible == visible) {
            return
        }
        mMaskVisible = visible
        getMBulletList().onMaskVisibleChanged(visible)
        requestLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        BulletListInterface.bulletMaxHeight = resources.getDimensionPixelSize(R.dimen.wm_inmeeting_bullet_height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(heightMeasureSpec)
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        // While the mask is visible, the current height is kept exactly; otherwise height is
        // capped at bulletMaxHeight. Example: max 300 with parent AT_MOST 500 gives AT_MOST 300,
        // and UNSPECIFIED also becomes AT_MOST 300.
        super.onMeasure(
            widthMeasureSpec, if (mMaskVisible) {
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            } else if (mode == MeasureSpec.UNSPECIFIED) {
                MeasureSpec.makeMeasureSpec(BulletListInterface.bulletMaxHeight, MeasureSpec.AT_MOST)
            } else {
                MeasureSpec.makeMeasureSpec(min(BulletListInterface.bulletMaxHeight, size), mode)
            }
        )
    }

    fun setIsWebinar(isWebinar: Boolean) {
        mIsWebinar = isWebinar
        binding.normalBulletView.setVisible(!isWebinar)
        binding.webinarBulletView.setVisible(isWebinar)
    }

    fun onImmersiveModeChanged(enterImmersiveMode: Boolean) {
        getMBulletList().onImmersiveModeChanged(enterImmersiveMode)
    }

    fun getMsgList(): Variant.List {
        return getMBulletList().getMsgList()
    }

    fun onMsgItemChanged(data: Variant.Map) {
        getMBulletList().onMsgItemChanged(data)
    }

    fun onWebinarWelcome(data: Variant.Map) {
        getMBulletList().onWebinarWelcome(data)
    }

    private var mIsWebinar = false
    private var mMaskVisible = false
}
