/*
 * Plays Lottie "like" animations as stacked, full-size child views of this FrameLayout, taking
 * each view from a pool or creating a new one. play() gets a view from ensureChildView, which
 * gives it a new token and schedules a pool purge and a per-token force-finish timeout. When an
 * image path is given, Glide loads the bitmap first and the animation starts only once the bitmap
 * arrives. When an animation ends or is forced to finish, the view leaves `playing`, is marked for
 * delayed recycling, and a later main-looper message removes it and returns it to the pool. The
 * callback fires whenever `playing` becomes empty.
 */
package com.tencent.wemeet.sdk.view

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.utils.Utils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference

class LikeAnimPlayer
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        var enableLog = false

        /**
         * A message `what` packs a command in bits 28 to 30 and a token in the low 28 bits, so
         * each force-finish message can be removed on its own.
         */
        private const val BITS_CMD_SHIFT = 28
        private const val BITS_CMD_MASK = 0x7 shl BITS_CMD_SHIFT
        private const val BITS_TOKEN_SHIFT = 0
        private const val BITS_TOKEN_MASK = 0xfffffff shl BITS_TOKEN_SHIFT
        /**
         * Carries no token: one such message sweeps every child that has been marked for
         * recycling.
         */
        private const val CMD_DELAY_RECYCLE = 0x3 shl BITS_CMD_SHIFT
        private const val CMD_FORCE_FINISH_ANIMATION = 0x2 shl BITS_CMD_SHIFT
        private const val CMD_PURGE_ALL_CACHE = 0x1 shl BITS_CMD_SHIFT
        /**
         * ensureChildView restarts this countdown on every play, so the pool is cleared only after
         * five minutes with no new play.
         */
        private const val PURGE_CACHE_COUNTDOWN_MS = 300000L //5min
        private const val FORCE_FINISH_ANIMATION_COUNTDOWN_MS = 10000L //10s
    }

    interface PlayerController {
        fun bindPlayer(player: LikeAnimPlayer)
    }

    interface Callback {
        fun onAnimationAllFinished()
    }

    init {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "AnimationScale: ${Utils.getAnimationScale(context)}",
            null, "unknown_file", "unknown_method", 0
        )
    }

    private var callback: Callback? = null

    fun setCallback(cb: Callback?) {
        callback = cb
    }

    //对象池
    private val pool = ArrayDeque<AnimationViewImpl>()

    //用来查询当前正在播放的动画
    private val playing = ArrayDeque<AnimationViewImpl>()

    private val handler = HandlerImpl()

    // Delayed messages hold only this weak reference, so a pending purge cannot keep the view
    // alive; once the view is collected, getPlayerView returns null and the message does nothing.
    private val weakRef = WeakReference(this)

    private fun purgeCache() {
        pool.clear()
    }

    // A pooled view keeps the FrameLayout params from its last use; a new view gets default
    // params.
    private fun ensureLayoutParams(viewImpl: AnimationViewImpl): LayoutParams {
        val lp = viewImpl.layoutParams
        var result = lp as? LayoutParams
        if (result == null) {
            result = generateDefaultLayoutParams()
        }
        return result
    }

    // Incremented on every play, so each view in use has its own token to match against its
    // force-finish message.
    private var nextToken = 0
    private fun ensureChildView(): AnimationViewImpl {
        val token = ++nextToken
        // Pooled views are reused in the order they were recycled.
        val ret = pool.removeFirstOrNull() ?: AnimationViewImpl(context)
        ret.token = token

        // The view joins `playing` before it is attached, so a view still waiting on Glide counts
        // as playing without being a child.
        playing.add(ret)

        // 重置删除任务
        handler.removeMessages(CMD_PURGE_ALL_CACHE)
        // Removing before sending resets the purge timer rather than stacking a second purge.
        handler.sendMessageDelayed(handler.obtainMessage(CMD_PURGE_ALL_CACHE, weakRef), PURGE_CACHE_COUNTDOWN_MS)

        // 加入超时销毁动画任务，防止出现动画未消失的情况。
        handler.sendMessageDelayed(
            handler.obtainMessage(makeForceFinishCmd(token), weakRef),
            FORCE_FINISH_ANIMATION_COUNTDOWN_MS
        )
        return ret
    }

    // An empty imagePath starts the animation at once with no image; otherwise the start waits for
    // the bitmap, cropped to a circle when isAvatar is true.
    fun play(json: String, imagePath: String, isAvatar: Boolean) {

        val animationView = ensureChildView()
        printLog("like play", imagePath, animationView)
        if (TextUtils.isEmpty(imagePath)) {
            animationView.setAnimationFromJson(json, null)
            onStartAnimation(animationView)
            printLog("like load text avatar", imagePath, animationView)
        } else {
            var glideRequest = Glide.with(context)
                .asBitmap()
                .load(imagePath)
            if (isAvatar) {
                glideRequest = glideRequest.apply(RequestOptions.bitmapTransform(CircleCrop()))
            }
            animationView.tag = glideRequest.into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    animationView.setAnimationFromJson(json, null)
                    // Every image asset the animation asks for is served the same loaded bitmap.
                    animationView.setImageAssetDelegate { resource }
                    onStartAnimation(animationView)
                    printLog("like onResourceReady", imagePath, animationView)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    //播放失败， 直接释放view
                    endPlaying(animationView)
                    printLog("like load fail", imagePath, animationView)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    printLog("like onLoadCleared", imagePath, animationView)
                }
            })
        }
    }

    private fun printLog(content: String, imagePath: String, animationView: AnimationViewImpl) {
        if (enableLog) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "$content [$childCount,${playing.size},${pool.size}] ${animationView.token} $imagePath ${animationView}",
                null, "unknown_file", "unknown_method", 0
            )
        }
    }

    // While true, requestLayout on this player is swallowed, so adding or removing a child does
    // not trigger a layout pass of the whole container.
    private var forbiddenLayout = false
    private fun onStartAnimation(viewImpl: AnimationViewImpl) {
        forbiddenLayout = true

        val w = width
        val h = height
        ensureLayoutParams(viewImpl).apply {
            this.width = LayoutParams.MATCH_PARENT
            this.height = LayoutParams.MATCH_PARENT
            this.gravity = Gravity.NO_GRAVITY
            addView(viewImpl, childCount, this)
        }

        // The child is measured and laid out directly at the player's current size; before the
        // player has been laid out, w and h are 0.
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        viewImpl.forceLayout()
        viewImpl.measure(widthMeasureSpec, heightMeasureSpec)
        viewImpl.layout(0, 0, viewImpl.measuredWidth, viewImpl.measuredHeight)
        viewImpl.playAnimation()

        forbiddenLayout = false
    }

    override fun requestLayout() {
        if (!forbiddenLayout) {
            super.requestLayout()
        }
    }

    // Clears the mark first, and the contains check keeps the pool free of duplicate entries.
    private fun recycle(item: AnimationViewImpl) {
        item.isDelayToRecycle = false
        if (pool.contains(item)) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "recycle twice: $item",
                null, "unknown_file", "unknown_method", 0
            )
        } else {
            pool.add(item)
        }
    }

    internal class AnimationViewImpl(context: Context) : LottieAnimationView(context), Animator.AnimatorListener {

        init {
            addAnimatorListener(this)
        }

        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            (parent as LikeAnimPlayer).onEndAnimation(this)
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        var token = 0

        var isDelayToRecycle: Boolean = false
    }


    private fun onEndAnimation(viewImpl: AnimationViewImpl) {
        printLog("onEndAnimation","",viewImpl)
        if (-1 == indexOfChild(viewImpl)) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "anim view not in player: $viewImpl",
                null, "unknown_file", "unknown_method", 0
            )
        } else {
            // Removal is deferred to a handler message, so the child is detached only after the
            // animator's end callback has returned.
            viewImpl.isDelayToRecycle = true
            handler.sendMessage(handler.obtainMessage(CMD_DELAY_RECYCLE, weakRef))
        }
        // 取消强制销毁任务
        handler.removeMessages(makeForceFinishCmd(viewImpl.token))
        endPlaying(viewImpl)
    }

    // Called on load failure, normal end and forced finish; the callback runs each time `playing`
    // is left empty.
    private fun endPlaying(viewImpl: AnimationViewImpl) {
        // 剔除每条动画
        playing.remove(viewImpl)

        // 没有动画时，通知回调
        if (playing.size == 0) {
            callback?.onAnimationAllFinished()
        }
    }

    private fun recycleFinished() {
        forbiddenLayout = true
        // Walks from the last index down so that removeViewAt does not shift children that have
        // not been visited yet.
        for (i in childCount - 1 downTo 0) {
            val viewImpl = getChildAt(i) as AnimationViewImpl
            if (viewImpl.isDelayToRecycle) {
                removeViewAt(i)
                recycle(viewImpl)
            }
        }
        forbiddenLayout = false
    }

    // Runs 10 s after ensureChildView unless onEndAnimation has removed this token's message
    // first.
    private fun forceFinishAnimation(token: Int) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "like forceFinish [$childCount,${playing.size},${pool.size}] $token",
            null, "unknown_file", "unknown_method", 0
        )
        // A view already added is cancelled and recycled; one still loading is only dropped from
        // playing.
        playing.firstOrNull { it.token == token }?.let {
            if (-1 != indexOfChild(it)) {
                it.cancelAnimation()
                it.isDelayToRecycle = true
                handler.sendMessage(handler.obtainMessage(CMD_DELAY_RECYCLE, weakRef))
            }
            endPlaying(it)
        }
    }

    private class HandlerImpl : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val what = msg.what
            // For example, a `what` of 0x20000005 masks to CMD_FORCE_FINISH_ANIMATION, and its
            // token is 5.
            when (what and BITS_CMD_MASK) {
                CMD_DELAY_RECYCLE -> {
                    getPlayerView(msg)?.recycleFinished()
                }
                CMD_PURGE_ALL_CACHE -> {
                    getPlayerView(msg)?.purgeCache()
                }
                CMD_FORCE_FINISH_ANIMATION -> {
                    getPlayerView(msg)?.forceFinishAnimation(getBitsToken(msg.what))
                }
            }
        }

        private fun getPlayerView(msg: Message): LikeAnimPlayer? {
            return (msg.obj as? WeakReference<*>)?.get() as? LikeAnimPlayer
        }

        private fun getBitsToken(bits: Int): Int {
            // `and` and `shr` have equal precedence and group from the left, so the mask is
            // applied before the shift.
            return bits and BITS_TOKEN_MASK shr BITS_TOKEN_SHIFT
        }
    }

    private fun makeForceFinishCmd(token: Int): Int {
        // For example, token 5 gives 0x20000005.
        return CMD_FORCE_FINISH_ANIMATION or (token shl BITS_TOKEN_SHIFT)
    }
}
