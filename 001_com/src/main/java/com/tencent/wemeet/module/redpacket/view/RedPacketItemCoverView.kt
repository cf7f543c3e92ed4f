/*
 * Renders a red packet cover: the sender's avatar, name and suffix, plus a layout of greeting,
 * status text, details link, open icon and loading bar picked by a numeric state in
 * onUiDataAttached. The details link and open icon report to one registered
 * OnRedPacketItemPackViewClickListener. Tapping the open icon blocks further taps and starts an
 * endless spin until stopAnimatorIfNeeded ends it and makes the icon tappable again. When the view
 * leaves the window the spin is cancelled, and resumeSpinOnAttach restarts it on the next attach.
 * The animator and click handlers are set up in onFinishInflate, which Android calls only when the
 * view is inflated from XML.
 */
package com.tencent.wemeet.module.redpacket.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.module.redpacket.databinding.WmItemRedPacketCoverBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "red_packet")
class RedPacketItemCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until initAnimator runs, so every use goes through ?. and does nothing before
     * then.
     */
    private var openIconRotationAnimator: ObjectAnimator? = null

    /**
     * Set only when a started spin is cancelled on detach. Attaching again clears it, and so does
     * stopAnimatorIfNeeded, so a stop while detached prevents the restart.
     */
    private var resumeSpinOnAttach = false

    /**
     * Passing this as the parent attaches the layout's children to this ConstraintLayout during
     * construction. The field is public so callers can reach the child views.
     */
    val binding = WmItemRedPacketCoverBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only one receiver is kept; a later setClickListener replaces it. While it is null, taps
     * still track and spin but notify nobody.
     */
    private var receiver: OnRedPacketItemPackViewClickListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        initClickListener()
        initAnimator()
    }

    private fun initAnimator() {
        // Turns 0 to 360 degrees every 1000 ms with a linear interpolator, so repeats join without
        // easing: at 250 ms the icon sits at 90 degrees.
        openIconRotationAnimator = ObjectAnimator.ofFloat(binding.ivOpenRedPacketIcon, "rotationY", 0f, 360f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
    }

    fun setClickListener(clickListener: OnRedPacketItemPackViewClickListener) {
        receiver = clickListener
    }

    private fun initClickListener() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, " ", null, "unknown_file", "unknown_method", 0)
        // The receiver is notified before the click is tracked.
        binding.tvRedPacketDetails.setOnClickListener {
            receiver?.onDetailClick()
            ClickTracker.trackViewOnClick(it)
        }
        binding.tvRedPacketDetails.expandTouchArea()
        // Clearing isClickable ignores further taps until stopAnimatorIfNeeded restores it. The
        // spin starts before the receiver hears of the tap.
        binding.ivOpenRedPacketIcon.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, " ", null, "unknown_file", "unknown_method", 0)
            it.isClickable = false
            openIconRotationAnimator?.start()
            receiver?.onOpenClick()
        }
    }

    /**
     * This path disables the icon through isEnabled, not isClickable, and starts the spin only if
     * it is not already started or running.
     */
    fun startAnimatorIfNeeded() {
        binding.ivOpenRedPacketIcon.isEnabled = false
        // If the animator is null, both checks compare null with false and fail, so nothing
        // starts.
        if (openIconRotationAnimator?.isRunning == false && openIconRotationAnimator?.isStarted == false) {
            openIconRotationAnimator?.start()
        }
    }

    /**
     * Restores both isEnabled and isClickable, undoing either start path. end() jumps to 360
     * degrees, which looks the same as 0.
     */
    fun stopAnimatorIfNeeded() {
        binding.ivOpenRedPacketIcon.isEnabled = true
        resumeSpinOnAttach = false
        if (openIconRotationAnimator?.isStarted == true || openIconRotationAnimator?.isRunning == true) {
            openIconRotationAnimator?.end()
        }
        binding.ivOpenRedPacketIcon.isClickable = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarting begins from 0 degrees, not from the angle reached when the spin was
        // cancelled.
        if (resumeSpinOnAttach) {
            resumeSpinOnAttach = false
            openIconRotationAnimator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed when the view leaves the window; a running spin is cancelled here
        // and started again when the view is attached.
        openIconRotationAnimator?.removeAllListeners()
        // isStarted also covers a spin that is started but not yet running. cancel() leaves the
        // icon at its current angle.
        if (openIconRotationAnimator?.isStarted == true) {
            resumeSpinOnAttach = true
            openIconRotationAnimator?.cancel()
        }
    }

    /**
     * Each state branch sets visibility explicitly, because the previous state's layout stays
     * otherwise.
     */
    fun onUiDataAttached(uiData: Variant.Map, state: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$uiData, $state", null, "unknown_file", "unknown_method", 0)
        // State 11 hides three views and returns without reading uiData, leaving tvRedPacketState
        // and the loading bar as they were.
        if (state == 11) {
            binding.ivOpenRedPacketIcon.visibility = GONE
            binding.tvRedPacketGreetings.visibility = GONE
            binding.tvRedPacketDetails.visibility = GONE
            return
        }

        // Without sender_info the method returns before any state branch, so the views keep their
        // previous visibility.
        val senderInfo = uiData.getMap("sender_info") ?: return

        binding.ivRedPacketPersonImage.load(senderInfo)
        binding.tvRedPacketSender.text = senderInfo.getString("nickname")
        // The resource suffix is used only when the key is absent, not when its value is empty.
        binding.tvRedPacketSenderSuffix.text =
            if (uiData.has("red_packet_suffix")) uiData.getString("red_packet_suffix") else context.getString(
                R.string.wm_red_packet_suffix
            )

        // State -1 is the only branch that shows the loading bar. State 3 does not touch the bar,
        // so it keeps whatever visibility it had.
        when (state) {
            -1 -> {
                binding.tvRedPacketGreetings.visibility = VISIBLE
                binding.tvRedPacketGreetings.text = uiData.getString("wishing")
                binding.pbRedPacketLoading.visibility = VISIBLE
                binding.tvRedPacketState.visibility = GONE
                binding.ivOpenRedPacketIcon.visibility = GONE
                binding.tvRedPacketDetails.visibility = GONE
            }
            8 -> {
                binding.tvRedPacketState.visibility = VISIBLE
                binding.tvRedPacketState.text = uiData.getString("desc")
                binding.tvRedPacketDetails.visibility = if (uiData.getBoolean("show_detail_entrance")) VISIBLE else GONE
                // The details text is set even when show_detail_entrance hides the link.
                binding.tvRedPacketDetails.text = uiData.getString("detail_entrance_name")
                binding.tvRedPacketGreetings.visibility = GONE
                binding.ivOpenRedPacketIcon.visibility = GONE
                binding.pbRedPacketLoading.visibility = GONE
            }
            7 -> {
                binding.tvRedPacketGreetings.visibility = VISIBLE
                binding.tvRedPacketGreetings.text = uiData.getString("desc")
                // State 7 is the only branch that can show the open icon, and only when
                // show_open_icon is true.
                binding.ivOpenRedPacketIcon.visibility = if (uiData.getBoolean("show_open_icon")) VISIBLE else GONE
                binding.tvRedPacketDetails.visibility = if (uiData.getBoolean("show_detail_entrance")) VISIBLE else GONE
                binding.tvRedPacketDetails.text = uiData.getString("detail_entrance_name")
                binding.tvRedPacketState.visibility = GONE
                binding.pbRedPacketLoading.visibility = GONE
            }
            3 -> {
                binding.tvRedPacketState.visibility = GONE
                binding.tvRedPacketGreetings.visibility = GONE
                binding.ivOpenRedPacketIcon.visibility = GONE
                binding.tvRedPacketDetails.visibility = if (uiData.getBoolean("show_detail_entrance")) VISIBLE else GONE
                binding.tvRedPacketDetails.text = uiData.getString("detail_entrance_name")
            }
            9 -> {
                binding.tvRedPacketState.visibility = VISIBLE
                binding.tvRedPacketState.text = uiData.getString("desc")
                binding.tvRedPacketDetails.visibility =
                    if (uiData.getBoolean("show_detail_entrance")) VISIBLE else GONE
                binding.tvRedPacketDetails.text = uiData.getString("detail_entrance_name")
                binding.tvRedPacketGreetings.visibility = GONE
                binding.ivOpenRedPacketIcon.visibility = GONE
                binding.pbRedPacketLoading.visibility = GONE
            }
            10 -> {
                binding.tvRedPacketState.visibility = VISIBLE
                binding.tvRedPacketState.text = uiData.getString("desc")
                binding.tvRedPacketDetails.visibility =
                    if (uiData.getBoolean("show_detail_entrance")) VISIBLE else GONE
                binding.tvRedPacketDetails.text = uiData.getString("detail_entrance_name")
                binding.tvRedPacketGreetings.visibility = GONE
                binding.ivOpenRedPacketIcon.visibility = GONE
                binding.pbRedPacketLoading.visibility = GONE
            }
            else -> {
                binding.tvRedPacketState.visibility = VISIBLE
                binding.tvRedPacketState.text = uiData.getString("desc")
                binding.tvRedPacketDetails.visibility = GONE
                binding.tvRedPacketGreetings.visibility = GONE
                binding.ivOpenRedPacketIcon.visibility = GONE
                binding.pbRedPacketLoading.visibility = GONE
            }
        }

    }

    /**
     * Toggles only the progress bar; the other views keep their current state.
     */
    fun stopLoading() {
        binding.pbRedPacketLoading.visibility = GONE
    }

    fun startLoading() {
        binding.pbRedPacketLoading.visibility = VISIBLE
    }

    /**
     * Gives the same layout as state -1, but with an empty greeting and no data needed.
     */
    fun initUiIfNeeded() {
        binding.tvRedPacketGreetings.visibility = VISIBLE
        binding.tvRedPacketGreetings.text = ""
        binding.pbRedPacketLoading.visibility = VISIBLE
        binding.tvRedPacketState.visibility = GONE
        binding.ivOpenRedPacketIcon.visibility = GONE
        binding.tvRedPacketDetails.visibility = GONE
    }

    /**
     * Implemented by callers and registered through setClickListener.
     */
    interface OnRedPacketItemPackViewClickListener {
        fun onOpenClick()

        fun onDetailClick()
    }
}
