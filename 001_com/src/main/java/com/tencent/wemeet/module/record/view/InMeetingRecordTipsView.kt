/*
 * Blinks the record icon with a single AlphaAnimation that fades it between full and half opacity
 * once a second, reversing forever. The constructor inflates the layout and binds the animation,
 * and callers then drive it with startAnimation and stopAnimation. The animation listener only
 * logs lifecycle events.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout

import com.tencent.wemeet.module.record.databinding.WmItemTipsRecordTypeBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "record")
class InMeetingRecordTipsView : LinearLayout {

    private val binding: WmItemTipsRecordTypeBinding

    /**
     * A single instance is reused on every startAnimation call, so its repeat settings persist
     * between runs.
     */
    val animationDrawable = AlphaAnimation(FROM_ALPHA, TO_ALPHA)

    companion object {
        const val TAG = "InMeetingRecordTipsView"
        const val FROM_ALPHA = 1.0f
        const val TO_ALPHA = 0.5f
        const val DURATION = 1000L
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = WmItemTipsRecordTypeBinding.inflate(LayoutInflater.from(context), this, true)
        animationDrawable.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onAnimationStart",
                        null, "unknown_file", "unknown_method", 0)
            }

            override fun onAnimationEnd(animation: Animation?) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onAnimationEnd",
                        null, "unknown_file", "unknown_method", 0)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onAnimationRepeat",
                        null, "unknown_file", "unknown_method", 0)
            }

        })

        initAnimation()
    }

    /**
     * Cancels only an animation that has started, so calling this before any start does nothing.
     */
    fun stopAnimation() {
        if (animationDrawable.hasStarted()) {
            animationDrawable.cancel()
        }
    }

    /**
     * Restarts the shared animation on the icon; calling it again restarts the blink from full
     * opacity.
     */
    fun startAnimation() {
        binding.recordIcon.startAnimation(animationDrawable)
    }

    /**
     * Assigning the animation only binds it to the icon; startAnimation is what starts the blink.
     */
    private fun initAnimation() {
        // 闪烁动画
        animationDrawable.repeatCount = Animation.INFINITE
        animationDrawable.repeatMode = Animation.REVERSE
        animationDrawable.duration = DURATION
        binding.recordIcon.animation = animationDrawable
    }
}
