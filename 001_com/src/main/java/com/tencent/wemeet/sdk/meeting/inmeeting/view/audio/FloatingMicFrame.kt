/*
 * Shows a floating microphone, held as its first child, that slides up from the parent's bottom
 * edge, slides back down or fades according to view-model state. onFinishInflate must run before
 * any state arrives, since it creates both animators. onStateChange chooses the animation, and the
 * listener callbacks for the show animator set visibility, clickability and translationY from its
 * progress. Clicks and permission requests are passed to the view model and the host activity. As
 * an ImmersiveBarsLayout child it centres itself at the bottom in portrait and at the end,
 * vertically centred, in landscape.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.audio

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout
import com.tencent.wemeet.sdk.permissionutils.PermissionHandlerDefaultImpl
import com.umeng.analytics.autotrack.ClickTracker

class FloatingMicFrame @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : FrameLayout(ctx, attrs, style),
    MVVMView<StatefulViewModel>,
    Animator.AnimatorListener,
    ValueAnimator.AnimatorUpdateListener, View.OnClickListener,
    ImmersiveBarsLayout.OrientationAwareParams,
    ImmersiveBarsLayout.ClipResolver {

    override val viewModelType: Int = 72 // 设置当前view的ViewModel类型，以此来创建对应的ViewModel

    /**
     * Casts child 0 on every access, so the cast fails if the frame has no children or its first
     * child is another view type.
     */
    private val micAnimatorView: MicAnimatorView
        get() {
            return getChildAt(0) as MicAnimatorView
        }

    // 显示、隐藏动画
    private lateinit var animatorShow: ValueAnimator
    private lateinit var animatorFade: ValueAnimator

    override fun onFinishInflate() {
        super.onFinishInflate()
        context.also { ctx ->
            animatorShow = loadAnimator(ctx, R.animator.wm_in_meeting_floating_mic_show)
            // The fade animator targets the mic view, while the show animator gets a null target
            // and only drives onAnimationUpdate.
            animatorFade = loadAnimator(
                ctx, R.animator.wm_in_meeting_floating_mic_fade, micAnimatorView
            )
        }

        animatorShow.also { p ->
            p.addListener(this)
            p.addUpdateListener(this)
        }

        setOnClickListener(this)
    }

    /**
     * The inflated animator must be a ValueAnimator or a subclass, otherwise the cast throws.
     */
    private fun loadAnimator(ctx: Context, id: Int, target: Any? = null) =
        AnimatorInflater.loadAnimator(ctx, id).apply {
            setTarget(target)
        } as ValueAnimator

    // 播放动画
    private fun doUpdateState(state: Int, animated: Boolean) {
        val micAnimatorView = micAnimatorView
        when (state) {
            1 -> {
                // show when: 1.show from hide. 2.from fade
                micAnimatorView.alpha = 1f
                // A fade may have lowered the mic view's alpha, so it is restored and the fade is
                // stopped before showing again.
                animatorFade.cancel()

                // end() first snaps any running show or hide to its final value, so start() always
                // replays from the beginning.
                animatorShow.end()
                animatorShow.start()
                // end() jumps to the final frame and fires onAnimationEnd with fraction 1, leaving
                // the frame visible and clickable at once.
                if (!animated) animatorShow.end() // direct to end
            }

            2 -> {
                // Finishing any running show before reverse() makes the hide always play from
                // fully shown back down.
                animatorShow.end()
                animatorShow.reverse()
                if (!animated) animatorShow.end() // direct to end
            }

            3 -> {
                // Fades only the mic view; the frame's visibility and clickability stay as they
                // are. States other than 1, 2 and 3 do nothing.
                animatorFade.start()
            }
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super<MVVMView>.onStateChange(value)
        val data = value.getMap("data")
        // A missing data map or flag counts as not animated, so state 2 without data hides
        // immediately.
        val animated = data?.getBoolean("animated") ?: false
        val stateType = value.getInt("state")
		doUpdateState(stateType, animated)
    }

    override fun onClick(v: View) {
        viewModel.handle(0) // 给ViewModel发送用户行为
        ClickTracker.trackViewOnClick(v)
    }

    @VMProperty(name = 161000)
    fun onMicViewSelfInfo(userInfo: Variant.Map) {
        // Hands the self-info map from the view model to the mic view.
        micAnimatorView.setUser(userInfo)
    }

    @VMProperty(name = 161001)
    fun onMediaNotAccessible(data: Variant.Map) {
        (activity as BaseActivity).run {
            // Requires the host activity to be a BaseActivity, otherwise the cast throws; this
            // view and the incoming data go to the permission handler.
            requestPermission(
                PermissionHandlerDefaultImpl(
                    this@FloatingMicFrame, data,
                    2,
                    1
                )
            )
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (animation == animatorShow) {
            val va = animation as ValueAnimator
            // Any end fraction other than 1, as after a reversed or interrupted show, is treated
            // as hidden.
            val showEnd = va.animatedFraction == 1f
            isClickable = showEnd // 隐藏时，不响应点击事件
            visibility = if (showEnd) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        if (animation == animatorShow) {
            // Visible for the whole run so the slide is drawn in both directions, but not
            // clickable until a show completes.
            isClickable = false
            visibility = View.VISIBLE
        }
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // 只针对show动画
        if (animation == animatorShow) {
            // Distance from the view's top plus padding to the parent's bottom, e.g. parent 1000,
            // top 800, paddingTop 20 gives 180, and fraction 0.5 gives translationY 90.
            val h = (parent as View).height - top - paddingTop
            // The show animator must produce Float values or this cast throws.
            val frac = animation.animatedValue as Float
            translationY = h * (1 - frac)
        }
    }

    /**
     * Removes the margins and rules that either orientation sets, so switching orientation leaves
     * no stale layout rule behind.
     */
    private fun RelativeLayout.LayoutParams.clear() {
        bottomMargin = 0
        marginEnd = 0
        removeRule(RelativeLayout.CENTER_HORIZONTAL)
        removeRule(RelativeLayout.CENTER_VERTICAL)
        removeRule(RelativeLayout.ALIGN_PARENT_END)
    }

    override fun onUpdateParamsPortrait(params: ImmersiveBarsLayout.LayoutParams) {
        (params as RelativeLayout.LayoutParams).also { p ->
            p.clear()
            p.addRule(RelativeLayout.CENTER_HORIZONTAL)
            p.bottomMargin = resources.getDimensionPixelOffset(
                R.dimen.wm_in_meeting_floating_mic_frame_margin_bottom_portrait
            )
        }
    }

    override fun onUpdateParamsLandscape(params: ImmersiveBarsLayout.LayoutParams) {
        (params as RelativeLayout.LayoutParams).also { p ->
            p.clear()
            p.addRule(RelativeLayout.ALIGN_PARENT_END)
            p.addRule(RelativeLayout.CENTER_VERTICAL)
            p.marginEnd = resources.getDimensionPixelOffset(
                R.dimen.wm_in_meeting_floating_mic_frame_margin_end_landscape
            )
        }
    }

    override fun onResolveClipBarIds(): Int {
        return 2
    }
}
