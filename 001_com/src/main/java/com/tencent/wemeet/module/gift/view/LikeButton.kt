/*
 * Implements an in-meeting corner like button that shows a like count, scales up briefly while
 * pressed, and plays like animations through a bound LikeAnimPlayer. The host binds a
 * corner-button entry and a player. The view model then pushes values through the @VMProperty
 * methods, which toggle visibility on both, swap the entry icon, update the count text and trigger
 * animations. Touch down, touch up and the player's all-finished callback are reported back to the
 * view model. Activity start and stop events keep a background flag that, together with
 * picture-in-picture mode, suppresses animation playback.
 */
package com.tencent.wemeet.module.gift.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.module.gift.R
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.PIPController
import com.tencent.wemeet.sdk.view.LikeAnimPlayer
import com.tencent.wemeet.sdk.view.marginTop
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "gift")
class LikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes style: Int = 0
) : LinearLayout(context, attrs, style), MVVMView<StatefulViewModel>, InMeetingCornerButtonProvider,
    LikeAnimPlayer.PlayerController, InMeetingCornerButtonProvider.IconRenderer {

    /**
     * Both are resolved in onFinishInflate and stay null until inflation finishes, so text and
     * icon updates before then are dropped.
     */
    private var likeIcon: ImageView? = null
    private var likeCount: TextView? = null
    /**
     * Set by bindButtonEntry and bindPlayer; until then, visibility and icon updates aimed at them
     * do nothing.
     */
    private var buttonEntry: InMeetingCornerButtonProvider.Entry? = null
    private var likeAnimPlayer: LikeAnimPlayer? = null
    /**
     * One shared press animator, started on touch down and reversed on touch up or cancel.
     */
    private var animator = createAnimator()

    /**
     * True from ON_STOP until the next ON_START; onAddLike reads it.
     */
    private var isInBackground = false

    companion object {
        @Deprecated("")
        private const val CLICK_SCALE_START = 1.0f
        @Deprecated("")
        private const val CLICK_SCALE_END = 1.1f
        @Deprecated("")
        private const val CLICK_SCALE_DELTA = CLICK_SCALE_END - CLICK_SCALE_START
        @Deprecated("")
        private const val CLICK_DURATION_MS = 100L
    }

    override val viewModelType: Int get() {
        return 0
    }

    /**
     * Registers the finished callback on the player so that onAllAnimationFinished can report to
     * the view model.
     */
    override fun bindPlayer(player: LikeAnimPlayer) {
        likeAnimPlayer = player
        player.setCallback(object : LikeAnimPlayer.Callback {
            override fun onAnimationAllFinished() {
                onAllAnimationFinished()
            }
        })
    }

    /**
     * 动画完全结束时调用
     */
    fun onAllAnimationFinished() {
        // Skips the report when no view model is attached.
        if (isViewModelAttached) {
            viewModel.handle(1068018, Variant.ofBoolean(true))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        likeIcon = findViewById(R.id.likeIcon)
        likeCount = findViewById(R.id.likeCount)
    }

    private fun createAnimator(): ValueAnimator {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = CLICK_DURATION_MS
        // Maps progress 0..1 onto scale 1.0..1.1; at progress 0.5 the scale is 1.0 + 0.5 × 0.1 =
        // 1.05.
        valueAnimator.addUpdateListener { animation ->
            val value = CLICK_SCALE_START + (animation.animatedValue as Float) * CLICK_SCALE_DELTA
            scaleX = value
            scaleY = value
        }
        return valueAnimator
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event returns false without being handled.
        when (event?.actionMasked ?: return false) {
            MotionEvent.ACTION_DOWN -> {
                animator.start()
                viewModel.handle(1072382)
                // Returning true on down keeps the following up or cancel events coming to this
                // view.
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Runs the press scale back toward 1.0.
                animator.reverse()
                viewModel.handle(528413)
                return true
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }
    }

    @VMProperty(650355)
    fun onLikeCountUpdate(isVisible: Boolean) {
        buttonEntry?.setVisible(isVisible)
        likeAnimPlayer?.setVisible(isVisible)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        if (event == Lifecycle.Event.ON_STOP) {
            isInBackground = true
        } else if (event == Lifecycle.Event.ON_START) {
            isInBackground = false
        }
    }

    @VMProperty(770710)
    fun setEnableLog(enable: Boolean) {
        LikeAnimPlayer.enableLog = enable
    }

    @VMProperty(193334)
    fun onAddLike(data: Variant.Map) {
        // Requires the hosting context to implement InMeetingController; otherwise the cast throws
        // ClassCastException.
        val controller = context as InMeetingController
        val pipController = controller.pipController
        // 处于后台或画中画模式时不播放点赞动画
        if (!isInBackground && !pipController.isInPictureInPictureMode) {
            // The Lottie JSON, image path and avatar flag all come from the pushed map.
            likeAnimPlayer?.play(
                data.getString("InMeetingGiftLikeMsgFields_kStringLottieJson"),
                data.getString("InMeetingGiftLikeMsgFields_kStringImagePath"),
                data.getBoolean("InMeetingGiftLikeMsgFields_kBooleanShowAvatar")
            )
        }
    }

    @VMProperty(897189)
    fun onLikeCountUpdate(text: String) {
        likeCount?.text = text
    }

    @VMProperty(1019520)
    fun onLikeIconDisable(isDisable: Boolean) {
        // Before bindButtonEntry runs there is no entry, so this icon state is not applied.
        buttonEntry?.setIcon(if (isDisable) R.drawable.wm_video_like_disable else R.drawable.wm_video_like_normal)
    }

    /**
     * The host argument is not used; the drawable goes straight to likeIcon.
     */
    override fun onApplyIcon(host: View, icon: Drawable) {
        likeIcon?.setImageDrawable(icon)
    }

    override fun onResolveClipHeight(): Int {
        // Height plus top margin minus a dimension offset, for example 40 + 8 − 12 = 36 px;
        // returns 0 before likeCount is found.
        return likeCount?.let {
            it.height + it.marginTop -
                    context.resources.getDimensionPixelOffset(R.dimen.wm_gift_like_clip_height_substractor)
        } ?: 0
    }

    override fun bindButtonEntry(entry: InMeetingCornerButtonProvider.Entry) {
        // Attaches this view and sets the normal icon before storing the entry, so later property
        // updates reach it.
        entry.attachView(this)
        entry.setIcon(R.drawable.wm_video_like_normal)
        buttonEntry = entry
    }
}
