/*
 * Lays out and coordinates the in-meeting screen on top of ImmersiveBarsLayout, binding the
 * inflated layout in onFinishInflate and handing horizontal paging between the main page and the
 * drive-mode page to a DualPageContainerHelper. The helper reads this view's width, scroll offset,
 * density and orientation through its resolve hooks, and touch, scroll and layout events are
 * forwarded to it. On each layout the top and bottom bar height sums from the superclass become
 * edges pushed to the float container and the main container's providers. Immersive enter and
 * leave phases fan out to the bullet provider, toolbar, host Callback, whiteboard provider and
 * video providers, and every hook reads binding, so it must be bound first.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.view.ViewCompat

import com.tencent.wemeet.module.provider.InMeetingWhiteBoardProvider
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.databinding.WmActivityInMeetingBinding
import com.tencent.wemeet.sdk.meeting.inmeeting.view.DriveModeView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.DualPageContainerHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTopPanel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout
import com.tencent.wemeet.sdk.view.visible

@WemeetModule(name = "app")
open class InMeetingViewBase @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ImmersiveBarsLayout(ctx, attrs, style) {
    /**
     * Set through setCallback; while it is null, immersive updates to it are skipped and
     * whiteboard-derived heights resolve to 0.
     */
    interface Callback {
        fun onUpdateImmersiveState(isEnterEnded: Boolean)
        fun onResolveWhiteboardProvider(): InMeetingWhiteBoardProvider?
    }

    val driveModeView: DriveModeView
        get() = binding.driveModeContent.root
    /**
     * Assigned in onFinishInflate; reading it earlier, including through driveModeView or
     * pageHelper hooks, throws because it is lateinit.
     */
    lateinit var binding: WmActivityInMeetingBinding
    private var callback: Callback? = null
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmActivityInMeetingBinding.bind(this)
        binding.floatContainer.mLikeAnimPlayer = binding.likeAnimPlayer
        // A request from the drive-mode page to go back is routed to the pager so the container
        // scrolls to the main page.
        driveModeView.setCallback(object : DriveModeView.Callback {
            override fun onRequestScrollToMainPage() {
                pageHelper.scrollToMainPage()
            }
        })
    }

    /**
     * Each hook resolves its value at call time, so the helper always sees the current width,
     * scrollX and orientation rather than values captured at construction.
     */
    private val pageHelper: DualPageContainerHelper =
        object : DualPageContainerHelper(ctx) {
            override fun onResolveTopBarView(): InMeetingTopPanel {
                return binding.rlInMeetingTop
            }

            override fun onResolveExtraPageView(): DriveModeView {
                return binding.driveModeContent.root
            }

            override fun onResolveIsLandscape(): Boolean {
                return isLandscape(resources)
            }

            override fun onResolveContainerWidth(): Int {
                return width
            }

            override fun onResolveContainerScrollX(): Int {
                return scrollX
            }

            override fun onResolveDensity(): Float {
                return resources.displayMetrics.density
            }

            override fun onResolveIsRootPageScrollEnabled(dir: Int): Boolean {
                return isRootPageScrollEnabled(dir)
            }

            // Schedules a redraw on the next animation frame, which leads to computeScroll and so
            // to pageHelper.onComputeScroll, keeping a scroll animation running.
            override fun onRequestInvalidateScroll() {
                ViewCompat.postInvalidateOnAnimation(this@InMeetingViewBase)
            }

            override fun onRequestContainerScrollTo(x: Int) {
                scrollTo(x, scrollY)
            }

            // Once the helper claims a gesture, this stops ancestors from intercepting the rest of
            // it.
            override fun onRequestDisallowParentIntercept() {
                parent.requestDisallowInterceptTouchEvent(true)
            }

            override fun onExtraPageEnter() {
                driveModeView.onPageEnter()
            }

            override fun onExtraPageLeave() {
                driveModeView.onPageLeave()
            }
        }

    /**
     * True if either the video or the audio provider allows the direction; a missing provider
     * yields null, and null == true is false, so video null plus audio true gives true.
     */
    private fun isRootPageScrollEnabled(dir: Int): Boolean {
        return binding.mainContainer.videoProvider?.onResolveIsRootPageScrollEnabled(
            dir
        ) == true ||
                binding.mainContainer.audioProvider?.onResolveIsRootPageScrollEnabled(
                    dir
                ) == true
    }

    /**
     * Reports the helper's range so horizontal scrolling spans the extra page as well as the main
     * one.
     */
    override fun computeHorizontalScrollRange(): Int {
        return pageHelper.onResolveHorizontalScrollRange()
    }

    override fun computeScroll() {
        super.computeScroll()
        pageHelper.onComputeScroll()
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Kotlin's infix or does not short-circuit, so super still sees every event even when the
        // helper returns true.
        return pageHelper.onInterceptTouchEvent(e) or super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return pageHelper.onTouchEvent(e) or super.onTouchEvent(e)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        pageHelper.onScrollChanged(l)
    }

    fun setCallback(cb: Callback) {
        callback = cb
    }

    private fun isLandscape(resources: Resources): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Ids 16 and 32 come from the whiteboard provider and fall back to 0 when the callback or
     * provider is absent; all other ids use the superclass.
     */
    override fun onResolveBarHeight(id: Int): Int {
        return when (id) {
            16 -> callback?.onResolveWhiteboardProvider()?.onResolveToolbarHeight()
                ?: 0
            32 -> callback?.onResolveWhiteboardProvider()?.onResolveEditButtonHeight()
                ?: 0
            else -> super.onResolveBarHeight(id)
        }
    }

    private fun doFilterCaptionBar(child: View?, barIds: Int, isLandscape: Boolean): Boolean {
        // 横屏下，悬浮麦克风区域不计入字幕条高度
        return (barIds and 4) != 0 && isLandscape && child === binding.floatingMicFrame
    }

    /**
     * In landscape the caption frame drops bit 0x20, the same value as id 32 that
     * onResolveBarHeight maps to the whiteboard edit button height.
     */
    private fun doFilterWhiteboardEditBtn(child: View?, isLandscape: Boolean): Boolean {
        return child === binding.captionFrame && isLandscape
    }

    /**
     * Filters only narrow barIds before the superclass sums them: with 0x24 in landscape,
     * captionFrame sends 0x04 and floatingMicFrame sends 0x20; in portrait both pass 0x24
     * unchanged.
     */
    override fun onResolveBarHeightSum(child: View?, barIds: Int, area: Int): Int {
        val isLandscape = isLandscape(resources)
        var filteredBarIds = barIds
        filteredBarIds =
            if (doFilterCaptionBar(child, filteredBarIds, isLandscape)) filteredBarIds and 4.inv() else filteredBarIds
        filteredBarIds =
            if (doFilterWhiteboardEditBtn(
                    child,
                    isLandscape
                )
            ) filteredBarIds and 0x20.inv() else filteredBarIds
        return super.onResolveBarHeightSum(child, filteredBarIds, area)
    }

    // 浮层内容要避让白板提供的工具条区域
    private val floatContainerReservedTop: Int
        private get() = callback?.onResolveWhiteboardProvider()?.onResolveTopBarHeight() ?: 0

    /**
     * Super runs first so children are placed before the pager and the bar-based edges adjust
     * them; a null child means neither bar filter can match here.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        pageHelper.onLayout(this)
        val viewHeight = height
        val topBarAreaSum = onResolveBarHeightSum(null, 1, 1)
        val bottomBarAreaSum =
            onResolveBarHeightSum(null, 2, 2)
        val topAreaTop = topBarAreaSum
        // The bottom edge is measured from the view's bottom, e.g. height 2000 with a bottom sum
        // of 160 gives 1840.
        val bottomAreaBottom = viewHeight - bottomBarAreaSum
        binding.floatContainer.onRelayoutTopAreaViews(topAreaTop, floatContainerReservedTop)
        binding.floatContainer.onRelayoutBottomAreaViews(bottomAreaBottom)
        binding.mainContainer.videoProvider?.onRelayoutTopViews(topAreaTop)
        binding.mainContainer.videoProvider?.onRelayoutBottomViews(bottomAreaBottom)
        binding.mainContainer.smallVideoProvider?.onRelayoutTopViews(topAreaTop)
        binding.mainContainer.smallVideoProvider?.onRelayoutBottomViews(bottomAreaBottom)
        binding.mainContainer.webShareProvider?.onUpdateImmersiveMargins(topBarAreaSum, bottomBarAreaSum)
        binding.mainContainer.webThirdAppProvider?.onUpdateImmersiveMargins(
            topBarAreaSum,
            bottomBarAreaSum
        )
        // Portrait passes 6, which is 2 plus bit 4, so the bullet bottom also clears that bar;
        // landscape passes only 2.
        binding.floatContainer.bulletProvider?.apply {
            onLayoutBullet(
                viewHeight - onResolveBarHeightSum(
                    null,
                    if (isLandscape(resources)) 2 else 6,
                    2
                )
            )
            // The bullet's max top reaches the video provider only while the bullet view is
            // showing.
            if (isBulletViewVisible()) {
                binding.mainContainer.videoProvider?.passOnBulletMaxTop(bulletMaxTop)
            }
        }
        // The hands-up count shifts by the container width only while the drive-mode page is
        // visible.
        if (driveModeView.visible) {
            //巡航模式下在有子页面的基础上更新举手数偏移
            binding.inMeetingHandsupCount.updateLandOffset(width)
        } else {
            //非巡航模式下举手数偏移为0
            binding.inMeetingHandsupCount.updateLandOffset(0)
        }
    }

    override fun onImmersiveAnimationTopBar(
        progress: Float,
        topAreaMoveUpDistance: Float
    ) {
        super.onImmersiveAnimationTopBar(progress, topAreaMoveUpDistance)
        // Top-area float views shift by the same distance the superclass animated the top bar.
        binding.floatContainer.onAnimateTopAreaViews(topAreaMoveUpDistance)
        binding.mainContainer.smallVideoProvider?.onUpdateImmersiveAnimationTop(
            progress,
            topAreaMoveUpDistance
        )
    }

    override fun onImmersiveAnimationBottomBar(
        progress: Float,
        bottomAreaMoveDownDistance: Float
    ) {
        super.onImmersiveAnimationBottomBar(progress, bottomAreaMoveDownDistance)
        // The bottom distance reaches the video, small video and bullet providers in the same
        // frame.
        binding.mainContainer.videoProvider?.onUpdateImmersiveAnimationBottom(
            progress,
            bottomAreaMoveDownDistance
        )
        binding.mainContainer.smallVideoProvider?.onUpdateImmersiveAnimationBottom(
            progress,
            bottomAreaMoveDownDistance
        )
        binding.floatContainer.bulletProvider?.onImmersiveAnimationUpdate(
            progress,
            bottomAreaMoveDownDistance
        )
    }

    /**
     * Called at the start of each transition (true on enter, false on leave), not at its end.
     */
    private fun onImmersiveStateChanged(isEnterEnd: Boolean) {
        binding.floatContainer.bulletProvider?.onUpdateImmersiveState(isEnterEnd)
    }

    override fun onImmersiveEnterStart() {
        super.onImmersiveEnterStart()
        onImmersiveStateChanged(true)
        binding.rlInMeetingToolBar.dismissSweetSheet()
        // The host's flag means the enter finished, so it stays false here and turns true only in
        // onImmersiveEnterEnd.
        callback?.onUpdateImmersiveState(false)
        binding.mainContainer.videoProvider?.onUpdateImmersiveState(true, false)
        binding.mainContainer.smallVideoProvider?.onUpdateImmersiveStates(true, false)
    }

    override fun onImmersiveEnterEnd() {
        super.onImmersiveEnterEnd()
        callback?.onUpdateImmersiveState(true)
        // The whiteboard provider hears only enter end (true) and leave start (false), not the
        // other two phases.
        callback?.onResolveWhiteboardProvider()?.onUpdateImmersiveState(true)
        binding.mainContainer.videoProvider?.onUpdateImmersiveState(true, true)
        binding.mainContainer.smallVideoProvider?.onUpdateImmersiveStates(true, true)
    }

    override fun onImmersiveLeaveStart() {
        super.onImmersiveLeaveStart()
        onImmersiveStateChanged(false)
        // The sweet sheet is dismissed at the start of both entering and leaving.
        binding.rlInMeetingToolBar.dismissSweetSheet()
        callback?.onUpdateImmersiveState(false)
        callback?.onResolveWhiteboardProvider()?.onUpdateImmersiveState(false)
        binding.mainContainer.videoProvider?.onUpdateImmersiveState(false, false)
        binding.mainContainer.smallVideoProvider?.onUpdateImmersiveStates(false, false)
    }

    override fun onImmersiveLeaveEnd() {
        super.onImmersiveLeaveEnd()
        callback?.onUpdateImmersiveState(false)
        binding.mainContainer.videoProvider?.onUpdateImmersiveState(false, true)
        binding.mainContainer.smallVideoProvider?.onUpdateImmersiveStates(false, true)
    }

}
