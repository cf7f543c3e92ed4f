/*
 * Places in-meeting bars and the children that must stay clear of them, and slides them off screen
 * for an immersive mode. Each child's LayoutParams pack, from XML attributes, an area, the child's
 * own bar id, a bit set of bars it must clear, and flags. Adding or removing a child updates the
 * bar, margin and animation registries and drops cached dependency layers. After RelativeLayout
 * places children, onLayout shifts each margin child past the stacked heights of its bars, then
 * applies the animator's current value as translations. enterImmersiveAnimated runs the animator
 * from 0 to 1, leaveImmersiveAnimated reverses it, and callbacks queued by runOnLeaveEnded run
 * when the reverse finishes.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.annotation.IntDef
import androidx.core.view.ViewCompat

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlin.annotation.AnnotationRetention

open class ImmersiveBarsLayout @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, style: Int = 0) :
    RelativeLayout(ctx, attrs, style), Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    companion object {
        /**
         * Bar ids are single bits, so a set of bars fits in one int, e.g. TOP or CAPTION is 0x05;
         * sets are stored in 8-bit fields, so ids above 0x80 are cut off when packed.
         */
        const val BAR_ID_NONE = 0x00
        const val BAR_ID_TOP = 0x01
        const val BAR_ID_BOTTOM = 0x02
        const val BAR_ID_CAPTION = 0x04
        const val BAR_ID_CORNER_BUTTON_GROUP = 0x08
        const val BAR_ID_WHITEBOARD_TOOLBAR = 0x10
        const val BAR_ID_WHITEBOARD_EDIT_BTN = 0x20

        /**
         * Area values must fit the 2-bit area field of LayoutParams.
         */
        const val AREA_UNKNOWN = 0
        const val AREA_TOP = 1
        const val AREA_BOTTOM = 2

        private const val FLAG_WITH_ANIMATION = 1
        private const val BAR_IDS_NONE = BAR_ID_NONE
        /**
         * Every bit set; resolveMarginDependencies starts from it as the set of still unresolved
         * bars.
         */
        private const val BAR_IDS_ALL = -1

        /**
         * Climbs ancestors while each parent is a View and returns the nearest
         * ImmersiveBarsLayout, or null once a non-View parent is reached.
         */
        private fun findParent(view: View): ImmersiveBarsLayout? {
            var p = view.parent
            while (p is View) {
                if (p is ImmersiveBarsLayout) return p
                p = p.parent
            }
            return null
        }

        /**
         * Runs cb at once if the enclosing layout is not in or entering immersive mode; otherwise
         * queues it until the reverse animation ends. With no enclosing layout the call is logged
         * and cb never runs.
         */
        fun runOnLeaveEnded(view: View, cb: Runnable) {
            val ibl = findParent(view) ?: run {
                LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
                return
            }
            if (ibl.isImmersiveLeaveEnded()) {
                cb.run()
            } else {
                ibl.addLeaveEndedCallback(cb)
            }
        }
    }

    @IntDef(value = [AREA_UNKNOWN, AREA_TOP, AREA_BOTTOM])
    @Retention(AnnotationRetention.SOURCE)
    protected annotation class AreaType

    /**
     * Checked on each child when it is added and on every configuration change; landscape calls
     * the landscape hook, any other orientation the portrait one.
     */
    interface OrientationAwareParams {
        fun onUpdateParamsPortrait(params: LayoutParams)
        fun onUpdateParamsLandscape(params: LayoutParams)
    }

    /**
     * A child implementing this gets progress and offset instead of having its translationY set.
     */
    interface AnimationAwareView {
        fun onImmersiveAnimationUpdate(progress: Float, offset: Float)
    }

    /**
     * The clip height is subtracted from a bar's or child's measured extent, and the returned bar
     * ids are left out of a child's margin sum; both default to 0, meaning no clipping.
     */
    interface ClipResolver {
        fun onResolveClipHeight(params: LayoutParams): Int = 0
        fun onResolveClipBarIds(): Int = 0
    }

    class LayoutParams : RelativeLayout.LayoutParams {
        /**
         * Bit layout of packed: bits 0-1 area, 2-9 bar id, 10-17 margin bar ids, 18-21 flags. E.g.
         * area TOP, bar id CAPTION, margins TOP, flag 1 gives 1 + (4 shl 2) + (1 shl 10) + (1 shl
         * 18) = 263185.
         */
        private companion object {
            private const val LAYOUT_AREA_OFFSET = 0
            private const val LAYOUT_AREA_MASK = 3

            private const val BAR_ID_OFFSET = 2
            private const val BAR_ID_MASK = 255

            private const val MARGIN_IDS_OFFSET = 10
            private const val MARGIN_IDS_MASK = 255

            private const val FLAG_OFFSET = 18
            private const val FLAG_MASK = 15
        }

        // area, bar id, margin bar ids and flags packed into a single int
        private var packed: Int = 0

        /**
         * Each attribute is masked before shifting, so out-of-range values lose high bits rather
         * than spilling into the next field. Only the XML constructor fills packed; the other two
         * leave it 0: unknown area, no bar id, no margins, no flags.
         */
        private fun resolveFlags(ctx: Context, attrs: AttributeSet?): Int {
            val array = ctx.obtainStyledAttributes(attrs, R.styleable.WMImmersiveBarsLayout_Layout)
            val layoutArea = array.getInt(R.styleable.WMImmersiveBarsLayout_Layout_ibl_area, 0)
            val barId = array.getInt(R.styleable.WMImmersiveBarsLayout_Layout_ibl_barId, 0)
            val marginIds = array.getInt(R.styleable.WMImmersiveBarsLayout_Layout_ibl_marginBars, 0)
            val flags = array.getInt(R.styleable.WMImmersiveBarsLayout_Layout_ibl_flags, 0)
            array.recycle()
            return pack(layoutArea, LAYOUT_AREA_OFFSET, LAYOUT_AREA_MASK) or
                pack(barId, BAR_ID_OFFSET, BAR_ID_MASK) or
                pack(marginIds, MARGIN_IDS_OFFSET, MARGIN_IDS_MASK) or
                pack(flags, FLAG_OFFSET, FLAG_MASK)
        }

        private fun pack(value: Int, offset: Int, mask: Int) = (value and mask) shl offset
        private fun unpack(value: Int, offset: Int, mask: Int) = (value shr offset) and mask

        @AreaType
        val area: Int get() = unpack(packed, LAYOUT_AREA_OFFSET, LAYOUT_AREA_MASK)
        val barId: Int get() = unpack(packed, BAR_ID_OFFSET, BAR_ID_MASK)
        val marginIds: Int get() = unpack(packed, MARGIN_IDS_OFFSET, MARGIN_IDS_MASK)
        val flags: Int get() = unpack(packed, FLAG_OFFSET, FLAG_MASK)

        constructor() : super(WRAP_CONTENT, WRAP_CONTENT)
        constructor(p: ViewGroup.LayoutParams) : super(p)
        constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
            packed = resolveFlags(ctx, attrs)
        }
    }

    /**
     * Keyed by bar id; a later child with the same id replaces the earlier entry.
     */
    private val barViews: SparseArray<View> = SparseArray()
    /**
     * Children with a non-zero margin set, repositioned in every onLayout.
     */
    private val marginViews: ArrayList<View> = arrayListOf()
    /**
     * Children flagged FLAG_WITH_ANIMATION, translated along with the bar of their area.
     */
    private val animationViews: ArrayList<View> = arrayListOf()
    /**
     * Layer arrays per (bar set, area) key; cleared on every child add or remove.
     */
    private val marginDependencies: SparseArray<IntArray> = SparseArray()
    /**
     * Bar-set height per id set, valid for one layout pass only.
     */
    private val dependentHeightCache: SparseIntArray = SparseIntArray()
    /**
     * Scratch map reused by resolveMarginDependencies to avoid allocating per call.
     */
    private val dependencyCalcCache: SparseIntArray = SparseIntArray()

    private var topBar: View? = null
    private var bottomBar: View? = null

    /**
     * A set, so registering the same Runnable twice runs it once.
     */
    private val leaveEndedCallbacks = hashSetOf<Runnable>()

    private fun getCastedParams(view: View?): LayoutParams? = view?.layoutParams as? LayoutParams

    @Suppress("NOTHING_TO_INLINE")
    private inline fun View.takeIfNotGone(): View? = if (visibility != View.GONE) {
        this
    } else {
        null
    }

    private fun Int.takeIfNotNone(): Int? = if (this != 0) {
        this
    } else {
        null
    }

    /**
     * Null counts as no bits set.
     */
    private fun Int?.contains(bit: Int): Boolean = ((this ?: 0) and bit) != 0

    @Suppress("NOTHING_TO_INLINE")
    private inline fun Int.takeIfContains(i: Int, layout: ImmersiveBarsLayout): Int? = if (layout.run {
        contains(i)
    }) {
        this
    } else {
        null
    }

    /**
     * Visits set bits from low to high and stops once id exceeds ids, so 0x05 visits 1 then 4; a
     * negative ids visits nothing because the loop test fails at once.
     */
    private inline fun forEachId(ids: Int, cb: (id: Int) -> Unit) {
        var id = 0x01
        while (id <= ids) {
            if (id and ids != 0) {
                cb(id)
            }
            id = id shl 1
        }
    }

    private fun updateOrientationParams(view: View, params: LayoutParams, orientationHint: Int?) {
        if (view !is OrientationAwareParams) {
            return
        }
        // A null hint falls back to the orientation in the view's current resources.
        val orientation = orientationHint ?: view.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.onUpdateParamsLandscape(params)
        } else {
            view.onUpdateParamsPortrait(params)
        }
    }

    /**
     * Value 0 leaves bars in place, 1 moves them fully out; the layout listens both for lifecycle
     * and per-frame updates.
     */
    private val immersiveAnimator: ValueAnimator = android.animation.ValueAnimator.ofFloat(0.0f, 1.0f).apply {
        duration = resources.getInteger(com.tencent.wemeet.module.base.R.integer.wm_in_meeting_panel_anim_duration).toLong()
        addListener(this@ImmersiveBarsLayout)
        addUpdateListener(this@ImmersiveBarsLayout)
    }

    /**
     * Bar membership feeds the dependency graph, so cached layers are dropped before registering
     * the new child.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        marginDependencies.clear()

        if (child == null) return

        val params = getCastedParams(child)
        val barId = params?.barId
        when (barId) {
            BAR_ID_TOP -> topBar = child
            BAR_ID_BOTTOM -> bottomBar = child
        }
        params?.run {
            updateOrientationParams(child, this, null)
        }
        barId?.run {
            barViews.put(this, child)
        }
        params?.marginIds?.takeIfNotNone()?.run {
            child.takeIf { true }?.apply {
                marginViews.add(this)
            }
        }
        params?.flags?.takeIfContains(FLAG_WITH_ANIMATION, this)?.run {
            child.takeIf { true }?.apply {
                animationViews.add(this)
            }
        }
    }

    /**
     * Removes by the child's bar id, so whatever view is stored under that id is unregistered.
     */
    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        marginDependencies.clear()
        if (child == null) return
        if (child == topBar) {
            topBar = null
        } else if (child == bottomBar) {
            bottomBar = null
        }
        marginViews.remove(child)
        animationViews.remove(child)
        getCastedParams(child)?.barId?.run {
            barViews.remove(this)
        }
    }

    /**
     * Passes the new configuration's orientation to each child; a null configuration lets each
     * child read its resources instead.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val orientationHint = newConfig?.orientation
        for (i in 0 until childCount) {
            getChildAt(i)?.run {
                getCastedParams(this)?.let {
                    updateOrientationParams(this, it, orientationHint)
                }
            }
        }
    }

    /**
     * A registered bar depends on its own margin set, possibly 0; an absent bar falls back to the
     * area's default, e.g. an absent CAPTION in AREA_TOP resolves to TOP.
     */
    private fun onResolveBarDependentIds(barId: Int, @AreaType area: Int): Int {
        val params = barViews[barId]?.let(::getCastedParams)
        return params?.marginIds ?: getDefaultBarId(area)
    }

    private inline fun SparseIntArray.indicesReversed(): IntProgression = size().let {
        it - 1 downTo 0
    }

    // Groups the requested bar ids into layers, each layer only depending on bars of earlier layers
    private fun resolveMarginDependencies(barIds: Int, @AreaType area: Int): IntArray {
        // Results are cached per requested id set and area, since an absent bar falls back to the
        // area's default bar; the cache is cleared whenever a child is added or removed, since bar
        // membership changes the graph.
        val cacheKey = barIds or (area shl 8)
        marginDependencies[cacheKey]?.run {
            return this
        }
        // First phase gathers the transitive dependencies: dirty holds ids not yet looked up. E.g.
        // CAPTION depends on TOP, and TOP has no margins: round one stores 4 -> 1 and marks 1
        // dirty; round two stores 1 -> 0 and nothing new appears, so the loop stops.
        val calcCache = dependencyCalcCache
        calcCache.clear()
        var dirty = barIds or BAR_IDS_NONE
        var barDeps = BAR_IDS_NONE
        while (dirty != BAR_IDS_NONE) {
            var newDeps = barDeps
            forEachId(dirty) { id ->
                val deps = onResolveBarDependentIds(id, area)
                calcCache.put(id, deps)
                newDeps = newDeps or deps
            }
            dirty = barDeps.inv() and newDeps
            barDeps = newDeps
        }
        // Second phase peels off layers whose dependencies have all left the unresolved set; for
        // the example above the layers are [1, 4], TOP first and then CAPTION.
        var resolvedIds = BAR_IDS_ALL
        // At least one slot, so an empty request can still hold the single 0 layer written below.
        val result = IntArray(maxOf(calcCache.size(), 1))
        var index = 0
        while (calcCache.size() > 0) {
            var selected = 0
            // Walks indices from the end, because removeAt shifts entries after the removed one.
            for (i in calcCache.indicesReversed()) {
                val deps = calcCache.valueAt(i)
                val key = calcCache.keyAt(i)
                if (deps and resolvedIds == 0) {
                    selected = selected or key
                    calcCache.removeAt(i)
                }
            }
            // Ids in a cycle never become selectable; breaking leaves them out of the result so
            // the margin ignores them.
            if (selected == 0) {
                // the remaining ids depend on each other and cannot be resolved
                LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
                break
            }
            resolvedIds = resolvedIds and selected.inv()
            result[index++] = selected
        }
        if (index == 0) result[index++] = 0
        val output = result.sliceArray(0 until index)
        marginDependencies.put(cacheKey, output)
        return output
    }

    /**
     * Measured height plus vertical margins minus any clip, or 0 when the bar is missing or GONE.
     * E.g. height 120, margins 8 and 0, clip 20 gives 108.
     */
    protected open fun onResolveBarHeight(id: Int): Int {
        return barViews[id]?.takeIfNotGone()?.let {
            var height = 0 + it.height
            getCastedParams(it)?.let { params ->
                height += params.topMargin + params.bottomMargin
                if (it is ClipResolver) {
                    height -= it.onResolveClipHeight(params)
                }
            }
            return height
        } ?: 0
    }

    /**
     * indexOfKey separates a missing key from a stored 0 height, so zero heights are cached too.
     */
    private inline fun SparseIntArray.getOrFill(key: Int, cb: () -> Int): Int {
        val index = indexOfKey(key)
        return when {
            index < 0 -> {
                val value = cb()
                put(key, value)
                value
            }
            else -> valueAt(index)
        }
    }

    /**
     * A layer's height is the tallest of its bars, not their sum.
     */
    private fun getDependentHeightCached(ids: Int): Int {
        return dependentHeightCache.getOrFill(ids) {
            var height = 0
            forEachId(ids) { id ->
                height = maxOf(height, onResolveBarHeight(id))
            }
            height
        }
    }

    /**
     * Adds the height of each dependency layer, plus the area's padding minus the child's clip
     * height. A ClipResolver child masks its clip bar ids out of each layer; clipIds of -1 keeps
     * all bits. E.g. layers [TOP, CAPTION] with heights 100 and 40 and paddingTop 10 give 150.
     */
    protected open fun onResolveBarHeightSum(
        child: View?,
        barIds: Int,
        @AreaType area: Int
    ): Int {
        if (barIds == BAR_IDS_NONE) return 0
        val clipIds: Int
        val clipHeight: Int
        if (child is ClipResolver) {
            val params = getCastedParams(child)
            clipHeight = params?.let(child::onResolveClipHeight) ?: 0
            clipIds = child.onResolveClipBarIds().inv()
        } else {
            clipHeight = 0
            clipIds = -1
        }
        var height = 0
        resolveMarginDependencies(barIds, area).forEach {
            height += getDependentHeightCached(it and clipIds)
        }
        // For any other area the else branch returns at once, so neither padding nor clip height
        // is applied.
        height += when (area) {
            AREA_TOP -> paddingTop
            AREA_BOTTOM -> paddingBottom
            else -> return height
        } - clipHeight

        return height
    }

    /**
     * Skips GONE children, the top and bottom bars, unknown areas and vertically centred children.
     * A top child's top is the bar sum plus its topMargin; a bottom child's top is e.g. 1000 - 150
     * - 80 - 0 = 770 for layout height 1000, sum 150, child height 80.
     */
    private inline fun resolveChildTop(child: View, topCb: (top: Int) -> Unit) {
        if (child.visibility == GONE) return
        if (child == topBar || child == bottomBar) return
        val params = getCastedParams(child) ?: return
        if (params.area == AREA_UNKNOWN) {
            return
        }
        // vertically centered children keep their position
        if (params.rules[CENTER_VERTICAL] == TRUE) {
            return
        }
        val height = onResolveBarHeightSum(child, params.marginIds, params.area)
        when (params.area) {
            AREA_TOP -> {
                topCb(height + params.topMargin)
            }
            AREA_BOTTOM -> {
                topCb(this.height - height - child.height - params.bottomMargin)
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Bar heights may have changed in this pass, so cached bar-set heights are dropped before
        // any margin child is placed.
        dependentHeightCache.clear()
        for (view in marginViews) {
            resolveChildTop(view) {
                // Offsets by the difference, leaving the child's height as RelativeLayout measured
                // it.
                ViewCompat.offsetTopAndBottom(view, it - view.top)
            }
        }
        // Bar positions feed the animation offsets, so translations are reapplied after every
        // layout.
        updateImmersiveAnimation()
    }

    /**
     * AREA_UNKNOWN has no default bar and is logged.
     */
    private fun getDefaultBarId(@AreaType area: Int): Int {
        return when (area) {
            AREA_TOP -> BAR_ID_TOP
            AREA_BOTTOM -> BAR_ID_BOTTOM
            else -> BAR_ID_NONE.apply {
                LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    /**
     * start() runs from value 0 towards 1.
     */
    fun enterImmersiveAnimated() {
        immersiveAnimator.start()
        onImmersiveEnterStart()
    }

    /**
     * Listeners are detached so that jumping to the end with end() does not fire
     * onImmersiveEnterEnd; the update listener stays, then reverse() runs from 1 back to 0 with
     * the lifecycle listener attached again.
     */
    fun leaveImmersiveAnimated() {
        immersiveAnimator.removeAllListeners()
        immersiveAnimator.end()
        immersiveAnimator.addListener(this)
        immersiveAnimator.reverse()
        onImmersiveLeaveStart()
    }

    protected open fun onImmersiveEnterStart() {}
    protected open fun onImmersiveEnterEnd() {}
    protected open fun onImmersiveLeaveStart() {}

    /**
     * Runs and clears all queued callbacks; an override must call super or queued callbacks never
     * run.
     */
    protected open fun onImmersiveLeaveEnd() {
        for (cb in leaveEndedCallbacks) {
            cb.run()
        }
        leaveEndedCallbacks.clear()
    }

    /**
     * True before any start and after a reverse has finished at value 0.
     */
    private fun isImmersiveLeaveEnded(): Boolean {
        return !immersiveAnimator.isStarted && immersiveAnimator.animatedFraction == 0.0f
    }

    private fun addLeaveEndedCallback(cb: Runnable) {
        leaveEndedCallbacks.add(cb)
    }

    /**
     * The top bar moves up by its bottom edge, e.g. progress 0.5 and bottom 120 give -60.
     */
    protected open fun onImmersiveAnimationTopBar(progress: Float, offset: Float) {
        topBar?.translationY = offset
    }

    protected open fun onImmersiveAnimationBottomBar(progress: Float, offset: Float) {
        bottomBar?.translationY = offset
    }

    private fun doUpdateAnimation(view: View, progress: Float, translation: Float) {
        if (view is AnimationAwareView) {
            view.onImmersiveAnimationUpdate(progress, translation)
        } else {
            view.translationY = translation
        }
    }

    /**
     * The top group moves up by progress times the top bar's bottom; the bottom group moves down
     * by progress times the distance from the bottom bar's top to the layout's bottom, e.g. 1 *
     * (1000 - 880) = 120. Animated children share the offset of their area's bar.
     */
    private fun updateImmersiveAnimation() {
        // The animator is built with ofFloat, so its value is a Float.
        val progress = immersiveAnimator.animatedValue as Float
        val offsetTopBar = -progress * (topBar?.bottom ?: 0)
        val offsetBottomBar = progress * (bottomBar?.let { this@ImmersiveBarsLayout.height - it.top } ?: 0)
        onImmersiveAnimationTopBar(progress, offsetTopBar)
        onImmersiveAnimationBottomBar(progress, offsetBottomBar)
        for (view in animationViews) {
            when (getCastedParams(view)?.area) {
                AREA_TOP -> doUpdateAnimation(view, progress, offsetTopBar)
                AREA_BOTTOM -> doUpdateAnimation(view, progress, offsetBottomBar)
            }
        }
    }

    override fun onAnimationUpdate(v: ValueAnimator) {
        updateImmersiveAnimation()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}
    /**
     * On platforms that call the two-argument form, the direction picks the hook: a finished
     * reverse is the leave end and runs queued callbacks.
     */
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        if (isReverse) {
            onImmersiveLeaveEnd()
        } else {
            onImmersiveEnterEnd()
        }
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}

    /**
     * Only this LayoutParams type is accepted; others are converted via generateLayoutParams(p),
     * which leaves all packed fields 0.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams()
    }

    override fun generateLayoutParams(attrs: AttributeSet?): RelativeLayout.LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return LayoutParams(p)
    }
}
