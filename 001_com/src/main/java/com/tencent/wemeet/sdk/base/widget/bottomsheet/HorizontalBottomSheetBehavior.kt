/*
 * Lets a CoordinatorLayout child slide in and out horizontally, reusing the bottom-sheet states
 * but measuring every offset as a left position from the parent's left edge. onLayoutChild works
 * out the peek width and the expanded, half-expanded and collapsed offsets from the parent and
 * child widths, then moves the child to the offset of the current state. Touch events pass through
 * onInterceptTouchEvent and onTouchEvent into a ViewDragHelper, whose callback limits capture,
 * clamps the left edge and picks a hidden or expanded target on release. SettleRunnable advances
 * settling frame by frame, and setStateInternal commits each state, toggles sibling accessibility
 * and notifies the callback. onLayoutChild must run before the rest, because it creates the drag
 * helper and the view references the other methods read.
 */
package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewParent
import androidx.annotation.IntDef
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.customview.view.AbsSavedState
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.R
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.log.logDebug
import java.lang.ref.WeakReference
import kotlin.annotation.AnnotationRetention

/**
 * Behavior for a sheet that moves along the x axis. Offsets grow to the right: the smallest one is
 * expanded and parentWidth is fully hidden.
 */
open class HorizontalBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    companion object {

        private const val TAG = "HorizontalSheetBehavior"

        /**
         * The bottom sheet is dragging.
         */
        private const val STATE_DRAGGING = 1

        /**
         * The bottom sheet is settling.
         */
        private const val STATE_SETTLING = 2

        /**
         * The bottom sheet is expanded.
         */
        private const val STATE_EXPANDED = 3

        /**
         * The bottom sheet is collapsed.
         */
        private const val STATE_COLLAPSED = 4

        /**
         * The bottom sheet is hidden.
         */
        private const val STATE_HIDDEN = 5

        /**
         * The bottom sheet is half-expanded.
         */
        private const val STATE_HALF_EXPANDED = 6

        /**
         * A value for PeekHeight to calculate the peek width automatically from the parent's width
         */
        const val PEEK_HEIGHT_AUTO = -1

        // Rightward fling speed above which a released sheet is hidden
        private val SPEED_DOWN_FOR_DISMISS = DisplayUtil.dip2px(600F)

        /**
         * Value accepted by setOrientation. Positioning in this class is horizontal either way.
         */
        const val ORIENTATION_VERTICAL = 0

        const val ORIENTATION_HORIZONTAL = 1

        /**
         * Retrieve the current [HorizontalBottomSheetBehavior] for the given [View]. This method will
         * attempt to retrieve the [HorizontalBottomSheetBehavior] of a child of [CoordinatorLayout].
         *
         * @param view The [View] to find the [HorizontalBottomSheetBehavior]. The [View]'s
         * [CoordinatorLayout.LayoutParams] must have [HorizontalBottomSheetBehavior].
         * @return The [HorizontalBottomSheetBehavior] associated with the `view`.
         */
        @SuppressWarnings("unchecked")
        @JvmStatic
        fun <V : View> from(view: V): HorizontalBottomSheetBehavior<V> {
            // Throws IllegalArgumentException when the view has no CoordinatorLayout params or its
            // behavior is of another type. The returned cast is unchecked on the view type
            // parameter.
            val params: ViewGroup.LayoutParams? = view.layoutParams
            require(params is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }
            val behavior: CoordinatorLayout.Behavior<*>? = params.behavior
            require(behavior is HorizontalBottomSheetBehavior<*>) { "The view is not associated with BottomSheetBehavior" }
            return behavior as HorizontalBottomSheetBehavior<V>
        }
    }

    @IntDef(ORIENTATION_VERTICAL, ORIENTATION_HORIZONTAL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Orientation {
    }


    /**
     * Saved state that appends the behavior's state int after the parent state. The constructor
     * that reads from a Parcel reads the fields in the same order that writeToParcel writes them.
     */
    protected open class SavedState : AbsSavedState {

        protected companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }

        internal val state: Int

        constructor(parcel: Parcel) : this(parcel, null)

        /**
         * Reads the superclass data first, then the int written last by writeToParcel.
         */
        constructor(source: Parcel, loader: ClassLoader? = null) : super(source, loader) {
            state = source.readInt()
        }

        constructor(superState: Parcelable, state: Int) : super(superState) {
            this.state = state
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(state)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Starts as collapsed. Only setState, setStateInternal and onRestoreInstanceState assign it,
     * and onLayoutChild reads it to place the child.
     */
    internal var mState: Int = STATE_COLLAPSED
        private set

    @Orientation
    private var mOrientation = ORIENTATION_VERTICAL

    /**
     * Created lazily on the first onLayoutChild. Until then, touch handling and settling skip any
     * work that needs it.
     */
    internal var viewDragHelper: ViewDragHelper? = null

    /**
     * Set when the gesture starts on a hidden sheet, or outside both the sheet and the scrolling
     * child. It stays set until the next ACTION_UP or ACTION_CANCEL reaches onInterceptTouchEvent.
     */
    private var ignoreEvents = false

    /**
     * Peek width resolved on each layout, either from peekWidth or from the automatic formula.
     * calculateCollapsedOffset reads it.
     */
    private var lastPeekWidth = 0

    private var peekWidth = 0

    private var peekWidthAuto = false

    /**
     * Minimum automatic peek width, read from resources once and then cached while it is non-zero.
     */
    private var peekHeightMin = 0

    @get:JvmName("isFitToContents")
    var fitToContents = true
        set(value) {
            // Assigning the same value does nothing, so no recalculation or callback happens.
            if (field == value) {
                return
            }
            field = value
            // Before the first layout there are no widths, so the offsets wait for onLayoutChild.
            if (viewRef != null) {
                calculateCollapsedOffset()
            }
            // Fix incorrect expanded settings depending on whether or not we are fitting sheet to contents.
            setStateInternal(if (field && mState == STATE_HALF_EXPANDED) STATE_EXPANDED else mState)
        }

    private var skipCollapsed = false

    internal var mHideable = false

    private var velocityTracker: VelocityTracker? = null

    private var maximumVelocity = 0F

    /**
     * Pointer that went down on the nested scrolling child, or INVALID_POINTER_ID. tryCaptureView
     * compares it with the pointer being captured.
     */
    internal var activePointerId = 0

    private var initialX = 0

    internal var touchingScrollingChild = false

    private var callback: BottomSheetCallback? = null

    /**
     * Held weakly so the behavior does not keep a detached sheet alive. A null reference means
     * onLayoutChild has not run yet.
     */
    internal var viewRef: WeakReference<V>? = null

    internal var nestedScrollingChildRef: WeakReference<View?>? = null

    /**
     * Left position of the collapsed sheet. Once it is positive, calculateCollapsedOffset never
     * recomputes it; only the peekHeight setter or setCollapsedOffset can change it after that.
     */
    internal var mCollapsedOffset = 0
        private set

    /**
     * Expanded left position when fitting to contents: parentWidth minus the child width, never
     * below 0.
     */
    internal var fitToContentsOffset = 0

    internal var halfExpandedOffset = 0

    /**
     * Holds each sibling's original accessibility importance while the sheet is expanded. It is
     * null while the sheet is collapsed or hidden.
     */
    private var importantForAccessibilityMap: MutableMap<View, Int>? = null

    internal var parentWidth = 0


    constructor()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The styleable attributes are the ones the Material bottom sheet uses, so the XML
        // attributes with peekHeight in their names set the peek width here.
        val a = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetBehavior_Layout)
        val value = a.peekValue(R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight)
        // When the raw attribute data equals PEEK_HEIGHT_AUTO, automatic mode is kept as it is.
        // Otherwise the attribute is resolved to pixels, and a missing attribute also gives
        // automatic mode.
        if (value != null && value.data == PEEK_HEIGHT_AUTO) {
            peekHeight = value.data
        } else {
            peekHeight = a.getDimensionPixelSize(
                R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, PEEK_HEIGHT_AUTO
            )
        }
        setHideable(a.getBoolean(R.styleable.BottomSheetBehavior_Layout_behavior_hideable, false))
        // The setter runs here, but viewRef is still null and the state is unchanged, so nothing
        // beyond the field is affected.
        fitToContents = a.getBoolean(R.styleable.BottomSheetBehavior_Layout_behavior_fitToContents, true)
        skipCollapsed = a.getBoolean(R.styleable.BottomSheetBehavior_Layout_behavior_skipCollapsed, false)
        a.recycle()
        maximumVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
    }


    fun setOrientation(orientation: Int) {
        mOrientation = orientation
    }


    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        logDebug(
            TAG + "onLayoutChild  child : " + child.javaClass.simpleName + "  layoutDirection : " + layoutDirection
        )

        // If the parent fits system windows, the sheet is made to fit them as well, before the
        // parent lays it out.
        if (ViewCompat.getFitsSystemWindows(parent)) {
            if (!ViewCompat.getFitsSystemWindows(child)) {
                child.setFitsSystemWindows(true)
            }
        }
        // The left edge from before relayout, kept so a drag or settle in progress can be put back
        // where it was.
        val savedLeft = child.getLeft()
        // Let the parent lay it out by default
        parent.onLayoutChild(child, layoutDirection)

        // Offset the bottom sheet
        parentWidth = parent.getWidth()
        logDebug(TAG + "PARENT WIDTH : " + parent.getWidth())
        if (peekWidthAuto) {
            if (peekHeightMin == 0) {
                peekHeightMin = parent.getResources().getDimensionPixelSize(
                    R.dimen.design_bottom_sheet_peek_height_min
                )
            }
            // parentWidth equals parent.getWidth() here, so the result is 7/16 of the width with
            // the minimum as a floor. For example, 1600 gives 1600 - 900 = 700.
            lastPeekWidth = Math.max(peekHeightMin, parentWidth - parent.getWidth() * 9 / 16)
        } else {
            lastPeekWidth = peekWidth
        }
        // Example: a parent 1080 wide and a child 800 wide give a fit-to-contents offset of 280
        // and a half-expanded offset of 540. With an automatic peek of 472, the collapsed offset
        // is max(608, 280) = 608.
        fitToContentsOffset = Math.max(0, parentWidth - child.width)
        halfExpandedOffset = parentWidth / 2
        calculateCollapsedOffset()
        // Each offset is added to the left edge where the parent placed the child, so the child
        // ends up at the left position for its state.
        if (mState == STATE_EXPANDED) {
            ViewCompat.offsetLeftAndRight(child, getExpandedOffset())
        } else if (mState == STATE_HALF_EXPANDED) {
            ViewCompat.offsetLeftAndRight(child, halfExpandedOffset)
        } else if (mHideable && mState == STATE_HIDDEN) {
            ViewCompat.offsetLeftAndRight(child, parentWidth)
        } else if (mState == STATE_COLLAPSED) {
            ViewCompat.offsetLeftAndRight(child, mCollapsedOffset)
        } else if (mState == STATE_DRAGGING || mState == STATE_SETTLING) {
            ViewCompat.offsetLeftAndRight(child, savedLeft - child.left)
        }
        if (viewDragHelper == null) {
            viewDragHelper = ViewDragHelper.create(parent, dragCallback)
        }
        viewRef = WeakReference(child)
        // Found again on every layout, because the content tree may have changed.
        nestedScrollingChildRef = WeakReference(findScrollingChild(child))
        return true
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // A sheet that is not shown ignores the whole gesture, and the flag is only cleared by a
        // later up or cancel.
        if (!child.isShown) {
            ignoreEvents = true
            logDebug(TAG + "onInterceptTouchEvent  FALSE")
            return false
        }
        val action: Int = event.actionMasked
        // Record the velocity
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture clears the pointer id and throws away the old tracker, so velocity is
            // measured from this down event only.
            reset()
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        when (action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchingScrollingChild = false
                activePointerId = MotionEvent.INVALID_POINTER_ID
                // Reset the ignore flag
                if (ignoreEvents) {
                    ignoreEvents = false
                    return false
                }
            }

            MotionEvent.ACTION_DOWN -> {
                val initialY: Int = event.y.toInt()
                initialX = event.x.toInt()
                val scroll = if (nestedScrollingChildRef == null) null else nestedScrollingChildRef!!.get()
                // A down on the nested scrolling child records its pointer. tryCaptureView then
                // refuses to drag the sheet for this gesture and leaves the content to scroll.
                if (scroll != null && parent.isPointInChildBounds(scroll, initialX, initialY)) {
                    activePointerId = event.getPointerId(event.actionIndex)
                    touchingScrollingChild = true
                }
                // Ignore the gesture only if it did not land on the scrolling child and also fell
                // outside the sheet.
                ignoreEvents = (activePointerId == MotionEvent.INVALID_POINTER_ID && !parent.isPointInChildBounds(child, initialX, initialY))
            }
        }
        if (!ignoreEvents) {
            if (viewDragHelper != null) {
                if (viewDragHelper!!.shouldInterceptTouchEvent(event)) {
                    logDebug(TAG + "onInterceptTouchEvent  TRUE")
                    return true
                }
            }
        }
        // We have to handle cases that the ViewDragHelper does not capture the bottom sheet because
        // it is not the top most view of its parent. This is not necessary when the touch event is
        // happening over the scrolling content as nested scrolling logic handles that case.
        val scroll = if (nestedScrollingChildRef == null) null else nestedScrollingChildRef!!.get()
        // Intercepts a horizontal move past the touch slop that started outside the scrolling
        // child while no drag is running. Example: with a slop of 24 px, a move from x = 100 to x
        // = 130 is intercepted.
        val result = (action == MotionEvent.ACTION_MOVE && scroll != null && !ignoreEvents && mState != STATE_DRAGGING && !parent.isPointInChildBounds(scroll, event.x.toInt(), event.y.toInt())
                    && viewDragHelper != null && Math.abs(initialX - event.x) > viewDragHelper!!.touchSlop)
        logDebug(TAG + "onInterceptTouchEvent  result : $result")
        return result
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (!child.isShown()) {
            logDebug(TAG + "onTouchEvent  :  false ")
            return false
        }
        val action: Int = event.actionMasked
        // While a drag is running, a new down is consumed without reaching the drag helper or
        // resetting the tracker.
        if (mState == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
            logDebug(TAG + "onTouchEvent  :  true ")
            return true
        }
        if (viewDragHelper != null) {
            // The drag helper sees the event before reset runs, so on a down it gets the event
            // before the tracker is replaced.
            viewDragHelper!!.processTouchEvent(event)
        }
        // Record the velocity
        if (action == MotionEvent.ACTION_DOWN) {
            reset()
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        // The ViewDragHelper tries to capture only the top-most View. We have to explicitly tell it
        // to capture the bottom sheet in case it is not captured and the touch slop is passed.
        if (action == MotionEvent.ACTION_MOVE && !ignoreEvents) {
            if (viewDragHelper != null) {
                if (Math.abs(initialX - event.x) > viewDragHelper!!.touchSlop) {
                    viewDragHelper!!.captureChildView(child, event.getPointerId(event.actionIndex))
                }
            }
        }
        // Touch is consumed for the whole gesture unless it was marked as ignored.
        val result = (!ignoreEvents)
        logDebug(TAG + "onTouchEvent  :  result $result")
        return result
    }

    /**
     * In this behavior the peek height means a width measured in from the parent's right edge. The
     * getter returns PEEK_HEIGHT_AUTO while automatic mode is on.
     */
    var peekHeight: Int
        get() {
            return if (peekWidthAuto) PEEK_HEIGHT_AUTO else peekWidth
        }
        set(peekHeight) {
            var layout = false
            if (peekHeight == PEEK_HEIGHT_AUTO) {
                if (!peekWidthAuto) {
                    peekWidthAuto = true
                    layout = true
                }
            } else if (peekWidthAuto || peekWidth != peekHeight) {
                peekWidthAuto = false
                peekWidth = Math.max(0, peekHeight)
                mCollapsedOffset = parentWidth - peekHeight
                layout = true
            }
            // Relayout is only requested when the sheet already sits at the collapsed offset, the
            // only position that depends on the peek.
            if (layout && mState == STATE_COLLAPSED && viewRef != null) {
                val view = if (viewRef == null) null else viewRef!!.get()
                view?.requestLayout()
            }
        }

    override fun setBottomSheetCallback(callback: BottomSheetCallback) {
        this.callback = callback
    }

    override fun setHideable(hideable: Boolean) {
        mHideable = hideable
    }

    /**
     * Sets the collapsed offset directly. A positive value stops calculateCollapsedOffset from
     * recomputing it on later layouts.
     */
    override fun setCollapsedOffset(value: Int)  {
        mCollapsedOffset = value
    }

    override fun setState(state: Int) {
        if (state == mState) {
            return
        }
        // Before the first layout only the stable states are stored, and hidden only when
        // hideable. Any other value is dropped without effect.
        if (viewRef == null) {
            // The view is not laid out yet; modify mState and let onLayoutChild handle it later
            if (state == STATE_COLLAPSED || state == STATE_EXPANDED ||
                state == STATE_HALF_EXPANDED || (mHideable && state == STATE_HIDDEN)
            ) {
                mState = state
            }
            return
        }
        val child = (if (viewRef == null) null else viewRef!!.get()) ?: return
        run {

            // Start the animation; wait until a pending layout if there is one.
            val parent: ViewParent? = child.parent
            // If a layout is still pending, the animation is posted so it starts from offsets
            // computed by that layout.
            if (parent != null && parent.isLayoutRequested && ViewCompat.isAttachedToWindow(
                    child
                )
            ) {
                child.post(Runnable { startSettlingAnimation(child, state) })
            } else {
                startSettlingAnimation(child, state)
            }
        }
    }

    /**
     * Commits a state without animating. Repeating the current state sends no callback and makes
     * no accessibility change.
     */
    fun setStateInternal(state: Int) {
        if (mState == state) {
            return
        }
        mState = state
        // Dragging and settling leave sibling accessibility as it was. Only the stable states
        // change it.
        if (state == STATE_EXPANDED || state == STATE_HALF_EXPANDED) {
            updateImportantForAccessibility(true)
        } else if (state == STATE_HIDDEN || state == STATE_COLLAPSED) {
            updateImportantForAccessibility(false)
        }
        val child = if (viewRef == null) null else viewRef!!.get()
        if (child != null && callback != null) {
            // The callback also learns whether the current touch started on the nested scrolling
            // child.
            callback!!.onStateChanged(child, state, touchingScrollingChild)
        }
    }

    // |--------------------------|
    // |     Override Methods     |
    // |--------------------------|
    // [START Override Methods]
    override fun onSaveInstanceState(parent: CoordinatorLayout, child: V): Parcelable? {
        // If the parent state is null, nothing is saved for this behavior.
        val superState = super.onSaveInstanceState(parent, child) ?: return null
        return SavedState(superState, mState)
    }

    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: V, state: Parcelable) {
        // A state of any other type is ignored, and the behavior keeps its current state.
        val ss = state as? SavedState ?: return
        super.onRestoreInstanceState(parent, child, ss.superState!!)
        // Intermediate states are restored as collapsed state
        if (ss.state == STATE_DRAGGING || ss.state == STATE_SETTLING) {
            mState = STATE_COLLAPSED
        } else {
            mState = ss.state
        }
    }

    // |--------------------------|
    // |      Private Methods     |
    // |--------------------------|
    // [START Private Methods]
    private fun calculateCollapsedOffset() {
        // A positive collapsed offset is kept. This lets the peekHeight setter and
        // setCollapsedOffset override the calculated value on later layouts.
        if (mCollapsedOffset > 0) {
            return
        }
        if (fitToContents) {
            // The collapsed sheet never rests left of the fit-to-contents offset. For example,
            // width 1080, peek 900 and offset 280 give max(180, 280) = 280.
            mCollapsedOffset = Math.max(parentWidth - lastPeekWidth, fitToContentsOffset)
        } else {
            // Without fitting to contents, only the peek width is used.
            mCollapsedOffset = parentWidth - (lastPeekWidth)
        }
    }

    private fun reset() {
        activePointerId = MotionEvent.INVALID_POINTER_ID
        if (velocityTracker != null) {
            velocityTracker!!.recycle()
            velocityTracker = null
        }
    }

    /**
     * Depth-first search. The view passed in is returned if nested scrolling is enabled on it. A
     * descendant qualifies only if it is shown and can scroll horizontally in either direction.
     * The argument must not be null.
     */
    fun findScrollingChild(view: View?): View? {
        if (ViewCompat.isNestedScrollingEnabled(view!!)) {
            return view
        }
        if (view is ViewGroup) {
            val group = view
            var i = 0
            val count = group.childCount
            while (i < count) {
                val scrollingChild = findScrollingChild(group.getChildAt(i))
                if (scrollingChild != null) {
                    if (scrollingChild.isShown) {
                        if (scrollingChild.canScrollHorizontally(1) || scrollingChild.canScrollHorizontally(
                                -1
                            )
                        ) {
                            return scrollingChild
                        }
                    }
                }
                i++
            }
        }
        return null
    }

    /**
     * Left position of the expanded sheet: the fit-to-contents offset, or 0 when the sheet spans
     * the parent.
     */
    private fun getExpandedOffset(): Int {
        return if (fitToContents) fitToContentsOffset else 0
    }

    /**
     * Reposts itself each animation frame while the drag helper is still moving the view. After
     * that it commits the target state, so the sheet reports settling until it arrives.
     */
    private inner class SettleRunnable internal constructor(private val view: View, private val targetState: Int) :
        Runnable {
        override fun run() {
            if (viewDragHelper != null && viewDragHelper!!.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this)
            } else {
                setStateInternal(targetState)
            }
        }
    }

    fun startSettlingAnimation(child: View, state: Int) {
        var state = state
        logDebug(
            TAG + "startSettlingAnimation  :  child " + child.javaClass.simpleName + "  state :  "
                    + state
        )
        val targetLeft: Int
        if (state == STATE_COLLAPSED) {
            targetLeft = mCollapsedOffset
        } else if (state == STATE_HALF_EXPANDED) {
            // Example: width 1080 and a child 400 wide give a fit offset of 680, which is at least
            // the half offset of 540, so the request becomes expanded at 680. A child 600 wide
            // gives 480, so half-expanded stays at 540.
            if (fitToContents && halfExpandedOffset <= fitToContentsOffset) {
                // Skip to the expanded state if we would scroll past the max offset.
                targetLeft = fitToContentsOffset
                state = STATE_EXPANDED
            } else {
                targetLeft = halfExpandedOffset
            }
        } else if (state == STATE_EXPANDED) {
            targetLeft = getExpandedOffset()
        } else if (mHideable && state == STATE_HIDDEN) {
            targetLeft = parentWidth
        } else {
            // Hidden on a sheet that is not hideable, dragging and settling all throw here.
            throw IllegalArgumentException("Illegal state argument: $state")
        }
        // A false result from smoothSlideViewTo means there is nothing to animate, so the target
        // state is set at once.
        if (viewDragHelper != null && viewDragHelper!!.smoothSlideViewTo(child, targetLeft, child.top)) {
            setStateInternal(STATE_SETTLING)
            ViewCompat.postOnAnimation(child, SettleRunnable(child, state))
        } else {
            setStateInternal(state)
        }
    }

    /**
     * 通知滑动
     */
    fun dispatchOnSlide(top: Int) {
        // The value passed in is the sheet's left position.
        logDebug(TAG + "dispatchOnSlide  :  top $top")
        val bottomSheet = if (viewRef == null) null else viewRef!!.get()
        if (bottomSheet != null) {
            if (callback != null) {
                // Right of the collapsed offset the fraction runs from 0 down to -1 at
                // parentWidth. Left of it, the fraction rises to 1 at the expanded offset.
                // Example: collapsed 780, expanded 280 and width 1080 give 0.5 at left 530 and
                // -0.5 at left 930.
                if (top > mCollapsedOffset) {
                    callback!!.onSlide(
                        bottomSheet,
                        (mCollapsedOffset - top).toFloat() / (parentWidth - mCollapsedOffset)
                    )
                } else {
                    callback!!.onSlide(
                        bottomSheet,
                        (mCollapsedOffset - top).toFloat() / (mCollapsedOffset - getExpandedOffset())
                    )
                }
            }
        }
    }

    private fun updateImportantForAccessibility(expanded: Boolean) {
        if (viewRef == null) {
            return
        }
        val view = (if (viewRef == null) null else viewRef!!.get()) ?: return
        run {
            val viewParent: ViewParent? = view.parent
            // Works only when the sheet's parent is a CoordinatorLayout. Other parents leave
            // accessibility as it is.
            if (viewParent is CoordinatorLayout) {
                val parent: CoordinatorLayout = viewParent as CoordinatorLayout
                val childCount: Int = parent.childCount
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && expanded) {
                    // A map that already exists means the siblings are hidden already. Returning
                    // here keeps their first saved values from being overwritten.
                    if (importantForAccessibilityMap != null) {
                        return
                    }
                    importantForAccessibilityMap = HashMap<View, Int>(childCount)
                }
                var i = 0
                while (i < childCount) {
                    val child: View = parent.getChildAt(i)
                    // The sheet itself is skipped, so it stays reachable by accessibility
                    // services.
                    if (child === this.viewRef!!.get()) {
                        i++
                        continue
                    }
                    if (!expanded) {
                        // Only siblings saved in the map get their value back. Siblings added
                        // since expanding keep whatever they have now.
                        if (importantForAccessibilityMap != null
                            && importantForAccessibilityMap!!.containsKey(child)
                        ) {
                            // Restores the original important for accessibility value of the child view.
                            ViewCompat.setImportantForAccessibility(
                                child, importantForAccessibilityMap!![child]!!
                            )
                        }
                    } else {
                        // Hides the child from accessibility.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            importantForAccessibilityMap!!.put(child, child.importantForAccessibility)
                        }
                        ViewCompat.setImportantForAccessibility(
                            child,
                            ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                        )
                    }
                    i++
                }
                if (!expanded) {
                    // Cleared once restored, so the next expand takes a new snapshot.
                    importantForAccessibilityMap = null
                }
            }
        }
    }

    /**
     * Connects the drag helper to this behavior's state: it decides what may be captured, limits
     * the left edge and chooses where a release settles.
     */
    private val dragCallback: ViewDragHelper.Callback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            logDebug(TAG + "tryCaptureView : STATE : $mState")
            // A sheet that is already being dragged is not captured again, and neither is a
            // gesture that began on the scrolling child.
            if (mState == STATE_DRAGGING) {
                logDebug(TAG + "tryCaptureView : return false : HorizontalBottomSheetBehavior.this.state == 1")
                return false
            } else {
                if (touchingScrollingChild) {
                    logDebug(TAG + "tryCaptureView : return false : HorizontalBottomSheetBehavior.this.touchingScrollingChild")
                    return false
                }
            }
            // Prevent dragging if the scroll child is in the state of flings or settings.
            if (mState == STATE_EXPANDED && activePointerId == pointerId) {
                val scroll : View? = if (nestedScrollingChildRef == null) null else nestedScrollingChildRef!!.get()
                if (scroll != null && scroll.canScrollHorizontally(-1)) {
                    // Let the content scroll
                    logDebug(TAG + "tryCaptureView : return false :  scroll != null && scroll.canScrollHorizontally(-1)")
                    return false
                }
            }
            val result = if (viewRef == null) false else (viewRef!!.get() === child)
            logDebug(TAG + "tryCaptureView : result : $result")
            return result
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            logDebug(TAG + "onViewPositionChanged : changedView : " + changedView.javaClass.simpleName + " left : " + left + " top : " + top + " dx : " + dx + " dy : " + dy)
            // Every move reports a slide fraction to the callback.
            dispatchOnSlide(left)
        }

        override fun onViewDragStateChanged(state: Int) {
            logDebug(TAG + "onViewDragStateChanged : state : $state")
            // Only the start of a drag is mapped here. Settling and idle are set by
            // startSettlingAnimation, onViewReleased and SettleRunnable.
            if (state == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(STATE_DRAGGING)
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            logDebug(TAG + "onViewReleased : releasedChild : " + releasedChild.javaClass.simpleName + "  xvel : " + xvel + " yvel : " + yvel)
            val left: Int = releasedChild.left

            var isFastFrowRight = false
            if (velocityTracker != null) {
                // The units of 1000 give pixels per second, the same units as the dismiss
                // threshold. The decision uses this behavior's own tracker.
                velocityTracker!!.computeCurrentVelocity(1000)
                logDebug(TAG + "  onViewReleased : speed : " + velocityTracker!!.xVelocity)
                isFastFrowRight = velocityTracker!!.xVelocity > SPEED_DOWN_FOR_DISMISS
            }
            val targetState: Int
            val targetX : Int
            // On a hideable sheet, a release right of the collapsed offset, or a fast rightward
            // fling, hides the sheet; every other release settles at the fit-to-contents offset, so
            // collapsed and half-expanded are never targets of a drag release.
            if (mHideable && (left > mCollapsedOffset || isFastFrowRight)) {
                targetX = parentWidth
                targetState = STATE_HIDDEN
            } else {
                targetState = STATE_EXPANDED
                targetX = fitToContentsOffset
            }

            // With no helper, or when the sheet is already at the target, the target state is set
            // at once. Otherwise the sheet settles over the following frames.
            if (viewDragHelper == null || !viewDragHelper!!.settleCapturedViewAt(
                    targetX,
                    releasedChild.top
                )
            ) {
                setStateInternal(targetState)
            } else {
                setStateInternal(STATE_SETTLING)
                ViewCompat.postOnAnimation(
                    releasedChild, SettleRunnable(releasedChild, targetState)
                )
            }
            logDebug(
                TAG + "targetState : " + targetState + "  halfExpandedOffset : " + (halfExpandedOffset) + "   collapsedOffset : " + (mCollapsedOffset) + "  left : " + left
            )
        }

        // Example: expanded 280, collapsed 780 and width 1080 keep the left edge between 280 and
        // 1080 when hideable, and between 280 and 780 when not.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            logDebug(TAG + "clampViewPositionHorizontal child : " + child.javaClass.simpleName + "   left  : " + left + "  dx : " + dx)
            return if (mHideable) {
                MathUtils.clamp(left, getExpandedOffset(), parentWidth)
            } else {
                MathUtils.clamp(left, getExpandedOffset(), mCollapsedOffset)
            }
        }

        // A positive range lets the drag helper treat horizontal moves past the slop as drags of
        // this view.
        override fun getViewHorizontalDragRange(child: View): Int {
            logDebug(TAG + "getViewHorizontalDragRange  parentWidth : $parentWidth  collapsedOffset : $mCollapsedOffset")
            return if (mHideable) parentWidth else mCollapsedOffset
        }
    }

}
