/*
 * A FrameLayout that hosts in-meeting floating extension views and arranges the ones in its top
 * area on its own. Extension views arrive through the MVVM child-change callbacks: the start
 * callback tears down the previous set, then each item is routed by its extension id to be added
 * with suitable params, remembered in a field, or bound to a corner-button entry. onLayout stacks
 * the top-area views (preparation mode, tips, record status) and records each one's top in
 * LayoutParams.layoutTop. The relayout and animate methods later shift those views from that
 * recorded top. Corner-button entries must be created with initCornerButtonEntries before items
 * are iterated, or their binding is skipped.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.container

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.tencent.wemeet.ktextensions.offsetToAbove
import com.tencent.wemeet.ktextensions.offsetToBelow
import com.tencent.wemeet.module.provider.InMeetingBulletProvider
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTipsView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.LikeAnimPlayer

@WemeetModule(name = "app")
class InMeetingFloatContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : FrameLayout(context, attrs, style), MVVMViewGroup {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(224)

    private var prepareModeView: View? = null
    private val inMeetingTipsView: View?
    private var recordStatusView: View? = null
    private var webinarGuidePlayerView: View? = null
    private var giveLikeEntry: InMeetingCornerButtonProvider.Entry? = null
    private var breakoutRoomEntry: InMeetingCornerButtonProvider.Entry? = null
    private var webShareDocEntry: InMeetingCornerButtonProvider.Entry? = null
    private var switchToToolboxEntry: InMeetingCornerButtonProvider.Entry? = null
    private var simInterpretSwitchView: View? = null

    var mLikeAnimPlayer: LikeAnimPlayer? = null
    var bulletProvider: InMeetingBulletProvider? = null
        private set
    var inMeetingGlobalWatermarkView: View? = null
        private set

    /**
     * Pixel sizes read once at construction; the margin sets the top-area inset, and the two gaps
     * set the spacing between stacked top-area views.
     */
    private val topAreaMargin = resources.getDimensionPixelOffset(R.dimen.wm_inmeeting_float_container_top_area_margin)
    private val topAreaGapH = resources
        .getDimensionPixelOffset(R.dimen.wm_inmeeting_float_container_top_area_gap_horizontal)
    private val topAreaGapV = resources
        .getDimensionPixelOffset(R.dimen.wm_inmeeting_float_container_top_area_gap_vertical)

    init {
        View.inflate(context, R.layout.wm_inmeeting_float_container, this)

        // The tips view comes from the inflated layout, not from extensions, so clearItemViews
        // never removes it; it is null if the layout lacks that id.
        inMeetingTipsView = findViewById<InMeetingTipsView>(R.id.rvInMeetingTips)?.apply {
            setItemMargin(
                horizontal = topAreaGapH,
                vertical = topAreaGapV,
            )
        }
    }

    /**
     * Entries are created once and kept across child-view changes; clearItemViews only detaches
     * their views.
     */
    fun initCornerButtonEntries(host: InMeetingCornerButtonProvider.Host) {
        giveLikeEntry = host.createButtonEntry(256)
        breakoutRoomEntry = host.createButtonEntry(257)
        webShareDocEntry = host.createButtonEntry(518)
        switchToToolboxEntry = host.createButtonEntry(264)
    }

    /**
     * Does nothing unless the entry exists and the view implements InMeetingCornerButtonProvider;
     * the entry is attached to the view before the view binds to the entry.
     */
    private fun bind(entry: InMeetingCornerButtonProvider.Entry?, view: View) {
        entry?.also {
            (view as? InMeetingCornerButtonProvider)?.run {
                it.attachView(view)
                bindButtonEntry(it)
            }
        }
    }

    private fun isGone(view: View?) = view?.visibility == View.GONE
    /**
     * Returns null for a GONE view, so later offset calls receive a null receiver instead of
     * moving a hidden view.
     */
    private fun takeIfNotGone(view: View?) = view.takeUnless { isGone(it) }

    /**
     * Shifts the view sideways so its left edge equals the given value and returns its new right
     * edge, which callers use to chain views in a row. Example: left 40 with view.left 10 gives an
     * offset of 30.
     */
    private fun offsetToLeft(view: View, left: Int): Int {
        val offset = left - view.left
        if (offset != 0) ViewCompat.offsetLeftAndRight(view, offset)
        return view.right
    }

    /**
     * Only horizontal gravity is set, so the vertical position comes from
     * onRelayoutBottomAreaViews.
     */
    private fun makeSimInterpretSwitchParams(): LayoutParams {
        return LayoutParams().apply {
            width = FrameLayout.LayoutParams.WRAP_CONTENT
            height = FrameLayout.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER_HORIZONTAL
            bottomMargin = resources.getDimensionPixelOffset(
                R.dimen.wm_inmeeting_float_container_si_switch_margin_bottom
            )
        }
    }

    private fun makePrepareModeParams(): LayoutParams {
        return LayoutParams().apply {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = FrameLayout.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    private fun makeWrapContentParams(): LayoutParams {
        return LayoutParams().apply {
            width = FrameLayout.LayoutParams.WRAP_CONTENT
            height = FrameLayout.LayoutParams.WRAP_CONTENT
        }
    }

    private fun makeMatchContentParams(): LayoutParams {
        return LayoutParams().apply {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = FrameLayout.LayoutParams.MATCH_PARENT
        }
    }

    private fun makeWebinarTrailParams(): LayoutParams {
        return LayoutParams().apply {
            width = FrameLayout.LayoutParams.WRAP_CONTENT
            height = FrameLayout.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
    }

    /**
     * Each round of child changes starts from an empty set, so views from the previous round are
     * never duplicated.
     */
    override fun onChildViewsChangedStart() {
        clearItemViews()
    }

    fun onChildViewsChangedIterate(
        item: ExtensionViewItem,
        parent: InMeetingFloatContainerView,
    ) {
        // Ids not listed here are only logged and their views are not added.
        when (item.properties.extensionId()) {
            "extension:webinar.guide_video_player" -> {
                addView(item.view, makeWebinarTrailParams())
                mLikeAnimPlayer?.let {
                    ViewCompat.setElevation(
                        it as View, (item.view.parent as View).run {
                            ViewCompat.getElevation(this) + 1
                        }
                    )
                }
                webinarGuidePlayerView = item.view
            }
            "extension:chat.bullet" -> {
                // The cast requires the extension view to implement InMeetingBulletProvider.
                // Without explicit params, addView keeps the view's own params (converted to this
                // container's type) or falls back to wrap-content defaults.
                bulletProvider = item.view as InMeetingBulletProvider
                addView(item.view)
            }
            "extension:setting.inmeeting_global_watermark" -> {
                addView(item.view, makeMatchContentParams())
                inMeetingGlobalWatermarkView = item.view
            }
            "extension:webinar.give_like" -> {
                // This view is raised above the container's z but not added here; it only gets
                // bound to the like entry and, if present, to the animation player.
                item.view.z = z + 1
                bind(giveLikeEntry, item.view)
                mLikeAnimPlayer?.let {
                    (item.view as LikeAnimPlayer.PlayerController).bindPlayer(it)
                }
            }
            "extension:webinar.preparation_mode" -> {
                addView(item.view, makePrepareModeParams())
                prepareModeView = item.view
            }
            "extension:record.record_status" -> {
                addView(item.view, makeWrapContentParams())
                recordStatusView = item.view
            }
            "extension:breakout_room_icon" -> bind(breakoutRoomEntry, item.view)
            "extension:webshare.unfold" -> bind(webShareDocEntry, item.view)
            "extension:inmeeting.floating_switch_to_toolbox_app" -> bind(switchToToolboxEntry, item.view)
            "extension:sim_interpret.speak_switch" -> {
                addView(item.view, makeSimInterpretSwitchParams())
                simInterpretSwitchView = item.view
            }
            else -> LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * The interface callback forwards to the typed overload; the cast requires the parent to be
     * this container type.
     */
    override fun onChildViewsChangedIterate(item: ExtensionViewItem, parent: ViewGroup) =
        onChildViewsChangedIterate(item, parent as InMeetingFloatContainerView)

    /**
     * Read on every access, so it follows configuration changes without caching.
     */
    private val isLandscape get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // Only the preparation-mode view gets special measuring; every other child is measured
        // normally.
        if (child == prepareModeView) {
            if (isLandscape) {
                // In landscape the width is temporarily forced to wrap content for this measure
                // and then restored, so the stored params keep their match-parent width for
                // portrait.
                val lp: LayoutParams? = child?.getCastParams()
                val origWidth = lp?.width ?: 0
                lp?.width = FrameLayout.LayoutParams.WRAP_CONTENT
                // 横屏时prepareMode尺寸为卡片大小
                super.measureChildWithMargins(
                    child, parentWidthMeasureSpec, widthUsed,
                    parentHeightMeasureSpec, heightUsed
                )
                lp?.width = origWidth
            } else {
                // 竖屏时prepareMode铺满屏幕内容宽度
                super.measureChildWithMargins(
                    child, parentWidthMeasureSpec, widthUsed + topAreaMargin * 2,
                    parentHeightMeasureSpec, heightUsed
                )
            }
        } else {
            super.measureChildWithMargins(
                child, parentWidthMeasureSpec, widthUsed,
                parentHeightMeasureSpec, heightUsed
            )
        }
    }

    private fun clearItemViews() {
        // Entries are detached before views are removed and fields are nulled, so no entry still
        // points at a removed view.
        giveLikeEntry?.detachView()
        breakoutRoomEntry?.detachView()
        webShareDocEntry?.detachView()
        switchToToolboxEntry?.detachView()
        (bulletProvider as? View)?.let { removeView(it) }
        inMeetingGlobalWatermarkView?.let { removeView(it) }
        prepareModeView?.let { removeView(it) }
        webinarGuidePlayerView?.let { removeView(it) }
        recordStatusView?.let { removeView(it) }
        simInterpretSwitchView?.let { removeView(it) }
        prepareModeView = null
        webinarGuidePlayerView = null
        recordStatusView = null
        simInterpretSwitchView = null
        bulletProvider = null
        inMeetingGlobalWatermarkView = null
    }

    /**
     * Visits the top-area views in stacking order: preparation mode, tips, record status. Null
     * views are skipped, but GONE ones are still passed on.
     */
    private fun forEachTopAreaViews(cb: (View) -> Unit) {
        prepareModeView?.let(cb)
        inMeetingTipsView?.let(cb)
        recordStatusView?.let(cb)
    }

    private fun View.getCastParams() = layoutParams as? LayoutParams

    /**
     * The top edge is the larger of topPos and topReserved, made relative to the container's own
     * top. Each view then moves to its recorded layoutTop plus that delta. Example: topPos 100,
     * topReserved 150, container top 0, layoutTop 24 puts the view at 174. This relies on a prior
     * onLayout having filled layoutTop.
     */
    fun onRelayoutTopAreaViews(topPos: Int, topReserved: Int) {
        val topAreaTop = topPos.coerceAtLeast(topReserved)
        val dy = topAreaTop - top

        prepareModeView?.let {
            takeIfNotGone(it).offsetToBelow((it.getCastParams()?.layoutTop ?: 0) + dy)
        }
        inMeetingTipsView?.let {
            takeIfNotGone(it).offsetToBelow((it.getCastParams()?.layoutTop ?: 0) + dy)
        }
        recordStatusView?.let {
            takeIfNotGone(it).offsetToBelow((it.getCastParams()?.layoutTop ?: 0) + dy)
        }
        // Saved for onAnimateTopAreaViews, where a non-zero value pins the top-area views.
        topReservedHeight = topReserved
    }

    /**
     * The offset is converted from parent coordinates to the container's own by subtracting top;
     * only a visible sim-interpret switch is moved.
     */
    fun onRelayoutBottomAreaViews(offset: Int) {
        val dy = offset - top

        takeIfNotGone(simInterpretSwitchView)?.let {
            it.offsetToAbove(dy)
        }
    }

    private var topReservedHeight = 0

    fun onAnimateTopAreaViews(offset: Float) {
        // 有顶部预留高度时，顶部区域的View不随偏移移动
        val translationY = if (topReservedHeight != 0) 0f else offset
        this.prepareModeView?.let { it.translationY = translationY }
        this.inMeetingTipsView?.let { it.translationY = translationY }
        this.recordStatusView?.let { it.translationY = translationY }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // 窗口上下左右margin相等。竖屏时InMeetingTips宽度铺满内容区。横屏时左对齐
        val baseOffset = topAreaMargin - topAreaGapV
        var lastOffset = baseOffset

        // 横屏顶部对齐
        val baseOffsetX = topAreaMargin - topAreaGapH
        var lastOffsetX = baseOffsetX
        if (isLandscape) {
            val firstViewBottom = takeIfNotGone(prepareModeView).offsetToBelow(lastOffset + topAreaGapV
            )
            prepareModeView?.also { prepareModeView ->
                if (prepareModeView !== this.prepareModeView && !isGone(prepareModeView)) {
                    prepareModeView.offsetToBelow(firstViewBottom + topAreaGapV)
                    lastOffsetX = offsetToLeft(prepareModeView, lastOffsetX + topAreaGapH)
                }
            }
            // In landscape, tips and then record status sit in one row one gap below the
            // preparation view. Each starts one horizontal gap after the previous right edge, and
            // the first starts at the margin.
            inMeetingTipsView?.also {
                if (it != prepareModeView && !isGone(it)) {
                    it.offsetToBelow(firstViewBottom + topAreaGapV)
                    lastOffsetX = offsetToLeft(it, lastOffsetX + topAreaGapH)
                }
            }
            recordStatusView?.also {
                if (it != prepareModeView && !isGone(it)) {
                    it.offsetToBelow(firstViewBottom + topAreaGapV)
                    offsetToLeft(it, lastOffsetX + topAreaGapH)
                }
            }
        } else {
            forEachTopAreaViews {
                // In portrait each visible view is placed one gap below the value the previous
                // call returned, which chains them down the column.
                lastOffset = takeIfNotGone(it).offsetToBelow(lastOffset + topAreaGapV)
                if (it != prepareModeView) {
                    // Every view except the preparation one is moved so its left edge sits at the
                    // margin; the preparation view keeps its full-width placement.
                    ViewCompat.offsetLeftAndRight(it, topAreaMargin - it.left)
                }
            }
        }

        // The resulting tops are stored after every layout pass. onRelayoutTopAreaViews offsets
        // from these values, not from the current, possibly shifted, positions.
        forEachTopAreaViews {
            it.getCastParams()?.run {
                layoutTop = it.top
            }
        }
    }

    private fun replaceStub(viewId: Int, extension: ExtensionViewItem) {
        indexOfViewId(viewId)?.let {
            val oldView = getChildAt(it)
            removeViewAt(it)
            addView(extension.view, it, oldView.layoutParams)
            extension.view.id = it
        }
    }

    /**
     * Linear scan that returns the first child whose id matches, or null when there are no
     * children or no match.
     */
    fun indexOfViewId(viewId: Int): Int? {
        (childCount.takeIf { it > 0 })?.run {
            (0 until this).forEach { index ->
                val child = getChildAt(index)
                if (child?.id == viewId) {
                    return index
                }
            }
        }
        return null
    }

    /**
     * Only this container's LayoutParams pass the check, so addView converts any other params
     * through generateLayoutParams(p) and each child ends up with a layoutTop field.
     */
    override fun checkLayoutParams(p: android.view.ViewGroup.LayoutParams?) = p is LayoutParams

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams = LayoutParams()

    override fun generateLayoutParams(attrs: AttributeSet?): android.widget.FrameLayout.LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: android.view.ViewGroup.LayoutParams): android.view.ViewGroup.LayoutParams {
        return LayoutParams(p)
    }

    @WemeetModule(name = "app")
    class LayoutParams : FrameLayout.LayoutParams {
        /**
         * The child's top as recorded at the end of the last onLayout, in container coordinates.
         */
        var layoutTop = 0

        constructor() : super(WRAP_CONTENT, WRAP_CONTENT)
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)
        constructor(lp: ViewGroup.LayoutParams) : super(lp)
    }
}
