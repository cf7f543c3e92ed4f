/*
 * A full-frame member menu that fades in and out, with a title, a username line and an avatar
 * filled from a Variant.Map. A tap on the close icon or on the outer frame calls dismiss. A tap on
 * the content block can open a FullScreenDialog when show_org_info is true. The background and the
 * title's line limit follow the orientation at creation time and on every configuration change.
 * show and dismiss share alphaAnimator.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmDialogInmeetingMemberActionBinding
import com.tencent.wemeet.sdk.animation.SimpleAnimatorListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.dialog.FullScreenDialog
import com.umeng.analytics.autotrack.ClickTracker

open class MemberMenuDialogView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as the parent attaches the inflated layout directly to this frame.
     */
    private val binding = WmDialogInmeetingMemberActionBinding.inflate(LayoutInflater.from(context), this)
    val menuView get() = binding.memberMenuView

    companion object {
        private const val ANIMATION_DURATION = 150L
    }

    private var alphaAnimator: ValueAnimator? = null

    /**
     * An empty title hides the title view entirely. Any other value shows it.
     */
    var title: String
        get() = binding.tvMemberTitle.text.toString()
        set(value) {
            binding.tvMemberTitle.text = value
            binding.tvMemberTitle.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        }

    open var userInfo: Variant.Map? = null
        set(value) {
            // Keeps the result of copy() rather than the passed map. Null clears the stored value.
            field = value?.copy()
        }

    init {
        binding.imgClose.setOnClickListener {
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }

        // Taps outside the content block reach this frame and dismiss the menu.
        setOnClickListener {
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }

        // Having a click listener makes the content clickable, so its taps are consumed here and
        // never reach the frame's dismiss listener. The dialog shows nickname and remark joined
        // with no separator, and org_info_txt is read without a has() check.
        binding.memberMenuDialogContent.setOnClickListener {
            val userInfo = userInfo
            if (userInfo != null && userInfo.has("show_org_info") && userInfo.getBoolean("show_org_info")) {
                FullScreenDialog(
                        context,
                        "${
                            if (userInfo.has("nickname")) {
                                userInfo.getString("nickname")
                            } else {
                                ""
                            }
                        }${
                            if (userInfo.has("remark")) {
                                userInfo.getString("remark")
                            } else {
                                ""
                            }
                        }",
                        userInfo.getString("org_info_txt")
                ).show()
            }
            ClickTracker.trackViewOnClick(it)
        }

        // Applies the current orientation once here. Later changes arrive through
        // onConfigurationChanged.
        initWithConfiguration(resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initWithConfiguration(newConfig)
    }

    private fun initWithConfiguration(configuration: Configuration) {
        // Landscape picks the landscape background and a one-line title. Every other orientation
        // gets the portrait background and up to two lines.
        background = ResourcesCompat.getDrawable(resources, if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            R.drawable.wm_bg_member_menu_dialog_view_landscape
        } else {
            R.drawable.wm_bg_member_menu_dialog_view_portrait
        }, context.theme)

        binding.tvMemberTitle.maxLines = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 1 else 2
        binding.memberMenuDialogContent.requestLayout()
    }

    open fun show() {
        alphaAnimator?.cancel()
        // This runs after cancel because a cancelled dismiss fade still calls onAnimationEnd,
        // which sets GONE. That GONE is then overwritten here.
        visibility = View.VISIBLE

        // Show cancels a running fade before starting its own; dismiss does not, so quick
        // toggles can overlap fades.
        makeAlphaAnimator(0f, 1f)
                .also {
                    it.start()
                }

        // With show_org_info true, the username is nickname plus remark, for example "A" and "(B)"
        // giving "A(B)". Otherwise it is the nickname alone, or empty when no nickname key exists.
        userInfo?.let {
            val nickname = if (it.has("nickname")) it.getString("nickname") else ""
            val text = if (it.has("show_org_info") && it.getBoolean("show_org_info")) {
                "${nickname}${if (it.has("remark")) {
                    it.getString("remark")
                } else {
                    ""
                }}"
            } else {
                nickname
            }

            binding.tvMemberUsername.text = text
            binding.memberAvatar.load(it)
        }
    }

    open fun dismiss() {
        makeAlphaAnimator(1f, 0f)
                .also {
                    it.addListener(object : SimpleAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The view is hidden only when the fade finishes, or when it is
                            // cancelled, since cancel also ends an Animator.
                            visibility = View.GONE
                        }
                    })

                    it.start()
                }
    }

    /**
     * Each call builds a new 150 ms linear animator and replaces alphaAnimator, so only the most
     * recent fade can be cancelled by show.
     */
    private fun makeAlphaAnimator(from: Float, to: Float): ValueAnimator {
        return ValueAnimator.ofFloat(from, to)
                .apply {
                    duration = ANIMATION_DURATION

                    addUpdateListener {
                        alpha = it.animatedValue as Float
                    }

                    interpolator = LinearInterpolator()
                }
                .also { alphaAnimator = it }
    }
}
