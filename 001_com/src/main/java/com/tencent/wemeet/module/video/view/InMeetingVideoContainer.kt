/*
 * Hosts the in-meeting video grid and connects it to the provider interface that the rest of the
 * meeting screen calls. After inflation it binds its layout and registers one callback on the
 * video recycler view. That callback forwards page counts to the circle indicator and forwards
 * page and item changes to whichever rotate buttons exist. Corner buttons are inflated on demand
 * by the onInit methods and handed their entry; until then their fields stay null and the related
 * events are dropped. Positions given in container coordinates are turned into each speaker view's
 * own coordinates by subtracting that view's summed top offset.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.forEach
import com.tencent.wemeet.ktextensions.offsetToAbove
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.module.provider.InMeetingVideoProvider
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.module.video.databinding.WmVideoContainerBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "video")
class InMeetingVideoContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
), InMeetingVideoProvider {
    /**
     * Read-only layout data handed to each speaker delegate so it can place itself relative to
     * this container.
     */
    interface RelayData {
        val positionTopViews: Int
        fun getChildViewOffset(childView: View): Int
    }

    private inner class RelayDataImpl : RelayData {
        /**
         * The getter reads the container field on every access, so later onRelayoutTopViews calls
         * are seen without handing delegates a new object.
         */
        override val positionTopViews: Int get() = this@InMeetingVideoContainer.positionTopViews
        override fun getChildViewOffset(childView: View): Int =
            getChildViewOffsetTop(childView)
    }

    private lateinit var binding: WmVideoContainerBinding
    /**
     * Last value passed to onRelayoutTopViews, zero until that call; it is only read through
     * RelayData.
     */
    private var positionTopViews: Int = 0

    private val relayData = RelayDataImpl()

    /**
     * Each button is null until its onInit method runs; recycler events use safe calls, so events
     * for buttons that don't exist yet change nothing.
     */
    private var rotateLock: LockButton? = null
    private var rotateToggleLegacy: RotateButtonLegacy? = null
    private var rotateToggleUnified: RotateButtonUnified? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding is lateinit, so any method here that touches it before inflation finishes
        // throws; the callback below is registered only after this assignment.
        binding = WmVideoContainerBinding.bind(this)

        binding.inMeetingVideosRecyclerView.setCallback(object : InMeetingVideosRecyclerView.Callback {
            // Every speaker view the recycler adds gets the same shared RelayData instance.
            override fun onAddSpeakerView(delegate: InMeetingSpeakerViewProvider.Delegate) {
                delegate.setRelayData(relayData)
            }

            override fun onUpdatePageIndicator(pages: Int, currentPageIndex: Int) {
                binding.pageCircleIndicator.setPages(pages, currentPageIndex)
            }

            override fun onUpdateRotateToggleVisible(visible: Boolean) {
                rotateToggleLegacy?.setRequestToShow(visible)
            }

            override fun onUpdateFirstPageState(visible: Boolean) {
                rotateLock?.onFirstPageVisibleChanged(visible)
            }

            override fun onUpdateCurrentPageItemType(type: VideoViewType) {
                rotateToggleUnified?.onVideoItemScrolled(type)
            }
        })
    }

    // Sums the tops of the view and its ancestors up to this container.
    private fun getChildViewOffsetTop(childView: View?): Int {
        var offset = 0
        var v: View? = childView
        while (null != v) {
            offset += v.top
            val parent = v.parent
            // Stops once the direct child of this container has been added, so the result is the
            // view's top in container coordinates; for example, a view top of 40 inside a child at
            // 200 gives 240.
            if (parent == this) break
            v = parent as? View
        }
        // v ends up null when the input is null, or when the chain reaches a non-View parent
        // without meeting this container; zero is returned in that case.
        if (null == v) {
            LoggerHolder.w(LogTag.DEFAULT, "Can't find view in current container: " + (v as? View))
            return 0
        }
        return offset
    }

    private inline fun forEachSpeakerViewTransformed(
        pos: Int,
        cb: (delegate: InMeetingSpeakerViewProvider.Delegate, offset: Int) -> Unit
    ) {
        binding.inMeetingVideosRecyclerView.forEach {
            (it as? InMeetingSpeakerViewProvider)?.inMeetingSpeakerView?.also { delegate ->
                val offset = getChildViewOffsetTop(delegate as? View)
                // Turns a container position into the delegate's own coordinates: pos 500 with an
                // offset of 120 gives 380.
                cb(delegate, pos - offset)
            }
        }
    }

    private inline fun forEachSpeakerViewTransformed(
        pos: Float,
        cb: (delegate: InMeetingSpeakerViewProvider.Delegate, offset: Float) -> Unit
    ) {
        binding.inMeetingVideosRecyclerView.forEach {
            (it as? InMeetingSpeakerViewProvider)?.inMeetingSpeakerView?.also { delegate ->
                val offset = getChildViewOffsetTop(delegate as? View).toFloat()
                // Same conversion in floating point; the integer offset is widened before
                // subtracting.
                cb(delegate, pos - offset)
            }
        }
    }

    private fun <T : View> bind(
        entry: InMeetingCornerButtonProvider.Entry,
        ctx: Context,
        @LayoutRes layout: Int,
        cb: (View) -> Unit = {}
    ): T {
        val inflater = LayoutInflater.from(ctx)
        val attachRoot: ViewGroup? = null
        // With a null root the view is returned unattached, and the layout attributes on its root
        // element are not applied.
        val view = inflater.inflate(layout, attachRoot)
        (view as? InMeetingCornerButtonProvider)?.let {
            cb(view)
            entry.attachView(view)
            it.bindButtonEntry(entry)
        }
        return (view as T)
    }

    private fun <T : RotateButtonBase> registerClickListener(view: T): T {
        // A click flips the recycler's orientation and then reports the click to the click
        // tracker.
        view.setOnClickListener { v ->
            binding.inMeetingVideosRecyclerView.toggleOrientation()
            ClickTracker.trackViewOnClick(v)
        }
        return view
    }

    override fun onInitRotateLockButton(entry: InMeetingCornerButtonProvider.Entry) {
        rotateLock = bind(entry, context, R.layout.wm_video_layout_rotate_lock_button)
    }

    override fun onInitRotateToggleButtonLegacy(entry: InMeetingCornerButtonProvider.Entry) {
        rotateToggleLegacy =
            registerClickListener(bind(entry, context, R.layout.wm_video_layout_rotate_toggle_button_legacy))
    }

    override fun onInitRotateToggleButtonUnified(entry: InMeetingCornerButtonProvider.Entry) {
        rotateToggleUnified =
            registerClickListener(bind(entry, context, R.layout.wm_video_layout_rotate_toggle_button_unified))
    }

    override fun onUpdateImmersiveState(isEnter: Boolean, aniFinished: Boolean) {
        // The legacy toggle is only updated while the animation is still running; calls with
        // aniFinished true change nothing.
        if (!aniFinished) {
            rotateToggleLegacy?.setImmersiveState(isEnter)
        }
    }

    override fun onUpdateImmersiveAnimationBottom(progress: Float, offset: Float) {
        // The indicator is moved by the given offset directly, independent of progress.
        binding.pageCircleIndicator.translationY = offset
    }

    override fun onRelayoutTopViews(top: Int) {
        // Stored only; delegates see the new value through RelayData on their next read.
        positionTopViews = top
    }

    override fun onRelayoutBottomViews(bottom: Int) {
        // top here is this container's own View.top, not positionTopViews, so the offset is the
        // bottom value minus the container's top edge in its parent.
        val offset = bottom - top
        binding.pageCircleIndicator.offsetToAbove(offset)
    }

    override fun getTapCallback(): Runnable {
        // Each call builds a new Runnable, and each run forwards one tap to the recycler's
        // small-video handler.
        return Runnable { binding.inMeetingVideosRecyclerView.onSmallVideoClick() }
    }

    override fun setCollectVisibleVideoCallback(
        callback: InMeetingVideoProvider.ICollectVisibleVideoCallback
    ) {
        binding.inMeetingVideosRecyclerView.setCollectVisibleVideoCallback(callback)
    }

    override fun passOnBulletMaxTop(optimizedTop: Int) {
        // Same per-speaker conversion as forEachSpeakerViewTransformed: the max top is rebased by
        // each speaker view's offset, so 900 with an offset of 300 gives 600.
        binding.inMeetingVideosRecyclerView.forEach {
            (it as? InMeetingSpeakerViewProvider)?.inMeetingSpeakerView?.also { delegate ->
                val offset = getChildViewOffsetTop(delegate as? View)
                delegate.passOnBulletMaxTop(optimizedTop - offset)
            }
        }
    }

    override fun onResolveIsRootPageScrollEnabled(dir: Int): Boolean {
        // The recycler alone decides, per direction, whether the outer page may scroll.
        return binding.inMeetingVideosRecyclerView.isRootPageScrollEnabled(dir)
    }
}
