/*
 * Lays out a horizontal row of in-meeting corner buttons, each one driven by an entry object.
 * Entries made by createButtonEntry attach views into the group. The group keeps its children
 * ordered by the index byte of their type, and each entry forwards its icon, check and visibility
 * calls to the matching child. Each child's LayoutParamsImpl holds its entry, its icon, its
 * checked flag and a two-layer drawable whose alphas follow the pressed and checked state. Measure
 * and layout walk the children the same way, giving zero size to children whose category is
 * switched off, and layout records a bottom clip height that the surrounding ImmersiveBarsLayout
 * reads later.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.sdk.view.setVisible
import java.lang.ref.WeakReference
import kotlin.math.max

class CornerButtonGroup @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0,
) : ViewGroup(ctx, attrs, style),
    InMeetingCornerButtonProvider.Host,
    ImmersiveBarsLayout.OrientationAwareParams,
    ImmersiveBarsLayout.ClipResolver {

    /**
     * Added after the right padding when measuring in portrait; it widens the group but does not
     * move any child.
     */
    private val extraPaddingRightPortrait: Int

    private val extraPaddingRightLandscape: Int

    private val buttonGap: Int
    private val buttonBackground: Drawable
    private val buttonNormalAlpha: Int
    private val buttonPressedAlpha: Int
    private val buttonCheckedAlpha: Int

    private var dummyDrawable: Drawable? = null
    /**
     * Starts with the single category bit 256 set, so only buttons whose type shares that bit get
     * their real size until setCategoryVisible changes the mask.
     */
    private var visibleCategoryBits: Int = 256

    /**
     * Written by onLayout and read by onResolveClipHeight, so it reflects the most recent layout
     * pass.
     */
    private var bottomClipHeight: Int = 0

    init {
        extraPaddingRightPortrait = resources.getDimensionPixelOffset(R.dimen.wm_core_corner_button_group_margin_right_portrait)
        extraPaddingRightLandscape = resources.getDimensionPixelOffset(R.dimen.wm_core_corner_button_group_margin_right_landscape)

        val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.WMCornerButtonGroup, style, 0)

        buttonGap = typedArray.getDimensionPixelOffset(R.styleable.WMCornerButtonGroup_cbg_buttonGap, 0)
        buttonBackground = typedArray.getDrawable(R.styleable.WMCornerButtonGroup_cbg_buttonBackground) ?: ensureDummyDrawable()
        buttonNormalAlpha = typedArray.getAlpha(R.styleable.WMCornerButtonGroup_cbg_buttonNormalAlpha)
        buttonPressedAlpha = typedArray.getAlpha(R.styleable.WMCornerButtonGroup_cbg_buttonPressedAlpha)
        buttonCheckedAlpha = typedArray.getAlpha(R.styleable.WMCornerButtonGroup_cbg_buttonCheckedAlpha)

        typedArray.recycle()
    }

    /**
     * Turns a fraction attribute into a 0..255 alpha by truncating, e.g. 0.5 gives 127; a missing
     * attribute defaults to 1, which gives 255.
     */
    private fun TypedArray.getAlpha(idx: Int): Int {
        return (getFloat(idx, 1F) * ALPHA_MAX).toInt()
    }

    private val LayoutParams?.impl: LayoutParamsImpl?
        get() = this as? LayoutParamsImpl

    // A button type keeps its category in bits 8..23 and its ordering index in the low byte.
    private fun Int.getBitsCategory(): Int = this and 0xffff00

    private fun Int.getBitsIndex(): Int = this and 0xff

    override fun createButtonEntry(type: Int): InMeetingCornerButtonProvider.Entry {
        return ButtonEntryImpl(type, WeakReference(this))
    }

    /**
     * Sets or clears the given bits in the mask. Only bits 8..23 take effect, because
     * isVisibleCategory masks both sides. Example: a mask of 0x100 with setCategoryVisible(0x200,
     * true) becomes 0x300. An unchanged mask returns without requesting a layout.
     */
    override fun setCategoryVisible(layer: Int, visible: Boolean) {
        fun Int.updateBit(bit: Int, set: Boolean): Int = if (set) this or bit else this and bit.inv()

        val newBits = visibleCategoryBits.updateBit(layer, visible)
        if (visibleCategoryBits == newBits) {
            return
        }
        visibleCategoryBits = newBits
        requestLayout()
    }

    override fun onUpdateParamsPortrait(params: ImmersiveBarsLayout.LayoutParams) {
        params.bottomMargin = resources.getDimensionPixelOffset(R.dimen.wm_core_corner_button_group_margin_bottom_portrait)
    }

    override fun onUpdateParamsLandscape(params: ImmersiveBarsLayout.LayoutParams) {
        params.bottomMargin = resources.getDimensionPixelOffset(R.dimen.wm_core_corner_button_group_margin_bottom_landscape)
    }

    private fun View.isVisibleCategory(visibleBits: Int): Boolean {
        val params = layoutParams.impl ?: return false
        // Children without LayoutParamsImpl return false above, so they are treated as hidden and
        // measured at zero size.
        return visibleBits.getBitsCategory() and params.provider.type.getBitsCategory() != 0
    }

    // The gap is only inserted before a shown button once an earlier shown button exists.
    private inline fun forEachLayoutChild(block: (extraPaddingLeft: Int, child: View, vgone: Boolean) -> Unit) {
        val visibleBits = visibleCategoryBits
        var foundVisibleChild = false
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == null || child.visibility == GONE) {
                continue
            }
            val vgone = !child.isVisibleCategory(visibleBits)
            block(if (foundVisibleChild && !vgone) buttonGap else 0, child, vgone)
            if (!vgone) {
                foundVisibleChild = true
            }
        }
    }

    // Children are kept sorted by descending index; reports the matching child or the insert position.
    private inline fun findButtonView(type: Int, callback: (index: Int, child: View?) -> Unit) {
        val typeIndex = type.getBitsIndex()
        var i = 0
        val n = childCount
        // Defaults to the end, so a type whose index is lower than every child's is appended.
        // Example: children with indices 5, 3, 1 and a new index of 4 give position 1, which keeps
        // 5, 4, 3, 1 descending.
        var shouldAddAfter = n
        while (i < n) {
            val child = getChildAt(i)
            val params = child?.layoutParams.impl
            if (params != null) {
                val compareIndex = params.provider.type.getBitsIndex()
                if (compareIndex == typeIndex) {
                    callback(i, child)
                    return
                }
                if (compareIndex < typeIndex) {
                    shouldAddAfter = i
                    break
                }
            }
            i++
        }
        callback(shouldAddAfter, null)
    }

    private val extraPaddingRightResolved: Int
        get() = when {
            // Read on every measure, so a configuration change picks up the other orientation's
            // value on the next pass.
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> extraPaddingRightPortrait
            else -> extraPaddingRightLandscape
        }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Width adds up the horizontal padding, each child's width and the gaps. Example: zero
        // padding, an extra 8, two shown 40px buttons and a gap of 12 give 8+40+12+40 = 100.
        var giveWidth = paddingLeft + paddingRight + extraPaddingRightResolved
        val giveHeight = paddingTop + paddingBottom

        // Shown buttons are measured unconstrained, so each reports its own preferred size
        // regardless of the group's spec.
        val innerSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // Buttons of hidden categories are measured with zero size.
        val vgoneSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)

        var childState = 0
        var measuredHeight = 0

        forEachLayoutChild { extraPaddingLeft, child, vgone ->
            val childSpec = if (vgone) vgoneSpec else innerSpec
            child.measure(childSpec, childSpec)
            giveWidth += child.measuredWidth + extraPaddingLeft
            measuredHeight = max(measuredHeight, child.measuredHeight)
            childState = combineMeasuredStates(childState, child.measuredState)
        }

        // When no child has height, both dimensions resolve from 0, so the padding alone never
        // gives the group a visible size.
        val hasSelfSize = measuredHeight > 0
        if (hasSelfSize) {
            measuredHeight += giveHeight
        }
        setMeasuredDimension(
            resolveSizeAndState(if (!hasSelfSize) 0 else giveWidth, widthSpec, childState),
            resolveSizeAndState(if (!hasSelfSize) 0 else measuredHeight, heightSpec, childState shl MEASURED_HEIGHT_STATE_SHIFT),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are placed left to right and top-aligned at paddingTop; the l/t/r/b arguments
        // are not used. Hidden-category children have zero width and get no gap, so they take no
        // space.
        var offsetLeft = paddingLeft
        val offsetTop = paddingTop
        var clipHeight = 0
        forEachLayoutChild { extraPaddingLeft, child, _ ->
            offsetLeft += extraPaddingLeft
            val childHeight = child.measuredHeight
            val childRight = offsetLeft + child.measuredWidth
            child.layout(offsetLeft, offsetTop, childRight, offsetTop + childHeight)
            // Only children with height and the IconRenderer role add to the clip height; the
            // largest value wins.
            if (childHeight > 0 && child is InMeetingCornerButtonProvider.IconRenderer) {
                clipHeight = max(clipHeight, child.onResolveClipHeight())
            }
            offsetLeft = childRight
        }
        bottomClipHeight = clipHeight
    }

    override fun onResolveClipHeight(params: ImmersiveBarsLayout.LayoutParams): Int {
        // The clip is passed on only if it fits inside the bottom margin set by the orientation
        // callbacks. Example: a clip of 10 with a margin of 16 returns 10; a clip of 20 returns 0.
        if (bottomClipHeight > params.bottomMargin) {
            return 0
        }
        return bottomClipHeight
    }

    override fun shouldDelayChildPressedState(): Boolean {
        // Returning false makes pressed state show at once instead of after the tap delay used for
        // scrolling containers.
        return false
    }

    /**
     * Runs when a child's drawable state changes, e.g. on press, so the background switches
     * between pressed and normal alpha. Children without a ButtonDrawable are ignored.
     */
    override fun childDrawableStateChanged(child: View?) {
        super.childDrawableStateChanged(child)
        if (child == null) {
            return
        }
        val params = child.layoutParams.impl
        if (params != null) {
            val drawable = params.drawable ?: return
            updateButtonDrawableAlpha(child, drawable)
        }
    }

    /**
     * Lazily creates one DummyDrawable and hands the same instance to every caller that lacks a
     * real drawable.
     */
    private fun ensureDummyDrawable(): Drawable {
        if (dummyDrawable == null) {
            dummyDrawable = DummyDrawable()
        }
        return dummyDrawable!!
    }

    private fun createButtonDrawable(child: View, @DrawableRes icon: Int): ButtonDrawable {
        val iconDrawable =
            if (icon != 0) this.getDrawable(icon) ?: ensureDummyDrawable() else ensureDummyDrawable()
        // The background is cloned and mutated so that changing one button's alpha does not change
        // the shared background of other buttons.
        val backgroundDrawable = buttonBackground.constantState?.newDrawable()?.mutate() ?: ensureDummyDrawable()
        val imageDrawable = ButtonDrawable(backgroundDrawable, iconDrawable)
        updateButtonDrawableAlpha(child, imageDrawable)
        return imageDrawable
    }

    private fun View.isCheckedByParams(): Boolean {
        return layoutParams.impl?.checked == true
    }

    /**
     * Icon alpha depends only on the checked flag and background alpha only on the pressed state,
     * so the two can vary independently.
     */
    private fun updateButtonDrawableAlpha(view: View, drawable: ButtonDrawable) {
        drawable.setIconAlpha(
            when {
                view.isCheckedByParams() -> buttonCheckedAlpha
                else -> ALPHA_MAX
            },
        )
        drawable.setBackgroundAlpha(
            when {
                view.isPressed -> buttonPressedAlpha
                else -> buttonNormalAlpha
            },
        )
    }

    private fun doUpdateCheckState(child: View, checked: Boolean) {
        val params = child.layoutParams.impl ?: return
        params.checked = checked
        val drawable = params.drawable
        if (drawable != null) {
            updateButtonDrawableAlpha(child, drawable)
        }
    }

    private fun doApplyIcon(child: View, @DrawableRes icon: Int, force: Boolean = false) {
        val params = child.layoutParams.impl ?: return
        // Setting the icon a button already has is skipped unless forced; attachView forces icon 0
        // because a fresh LayoutParamsImpl already stores 0 and would otherwise get no drawable.
        if (!force && params.icon == icon) {
            return
        }
        val imageDrawable = createButtonDrawable(child, icon)
        // IconRenderer views decide for themselves where the drawable goes; any other view gets it
        // as its background.
        when (child) {
            is InMeetingCornerButtonProvider.IconRenderer -> child.onApplyIcon(child, imageDrawable)
            else -> ViewCompat.setBackground(child, imageDrawable)
        }
        params.icon = icon
        params.drawable = imageDrawable
    }

    private companion object {

        @Deprecated(message = "")
        private const val ALPHA_MAX = 255
    }

    /**
     * A new instance is created on each attach, so a re-attached view starts unchecked and with
     * icon 0.
     */
    private class LayoutParamsImpl(
        val provider: ButtonEntryImpl,
    ) : ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

        @DrawableRes
        var icon: Int = 0

        var checked: Boolean = false

        var drawable: ButtonDrawable? = null
    }

    /**
     * Layer 0 is the background and layer 1 is the icon; the getters below depend on this order.
     */
    private class ButtonDrawable(
        backgroundDrawable: Drawable,
        iconDrawable: Drawable,
    ) : LayerDrawable(arrayOf(backgroundDrawable, iconDrawable)) {

        private companion object {
            @Deprecated(message = "")
            private const val IDX_BG = 0

            @Deprecated(message = "")
            private const val IDX_ICON = 1
        }

        private val icon: Drawable
            get() {
                return getDrawable(IDX_ICON)
            }

        private val background: Drawable
            get() {
                return getDrawable(IDX_BG)
            }

        fun setIconAlpha(alpha: Int) {
            icon.alpha = alpha
        }

        fun setBackgroundAlpha(alpha: Int) {
            background.alpha = alpha
        }

        // Keeps the icon at its intrinsic size, centered in the bounds when it fits.
        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)
            val icon = this.icon
            val width = icon.intrinsicWidth
            val height = icon.intrinsicHeight

            // Example: 48x48 bounds with a 24x24 icon give offsets of 12, placing the icon at
            // 12..36 on both axes. A larger icon keeps the full-size bounds that super assigned.
            val widthOffset = (bounds.width() - width) / 2
            val heightOffset = (bounds.height() - height) / 2

            if (widthOffset < 0 || heightOffset < 0) {
                return
            }

            icon.setBounds(
                bounds.left + widthOffset,
                bounds.top + heightOffset,
                bounds.left + widthOffset + width,
                bounds.top + heightOffset + height,
            )
        }
    }

    /**
     * Draws nothing and ignores alpha and color filters; it fills missing icon or background slots
     * so ButtonDrawable always has two layers.
     */
    private class DummyDrawable() : Drawable() {

        override fun draw(canvas: Canvas) {

        }

        override fun setAlpha(alpha: Int) {

        }

        override fun setColorFilter(colorFilter: ColorFilter?) {

        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }
    }

    /**
     * Holds the group only weakly, so the entry does not keep the group alive; every call does
     * nothing once the group is gone.
     */
    private class ButtonEntryImpl(
        val type: Int,
        val ref: WeakReference<CornerButtonGroup>,
    ) : InMeetingCornerButtonProvider.Entry {

        private val parentView: CornerButtonGroup?
            get() = ref.get()

        /**
         * Runs the block only when a child with the same index byte exists. The scan stops at the
         * first lower index because children are sorted descending. Matching uses the index alone,
         * so types that differ only in category address the same child.
         */
        private inline fun CornerButtonGroup.getAttachedView(block: (CornerButtonGroup.(child: View) -> Unit)) {
            val index = type.getBitsIndex()
            var i = 0
            val n = childCount
            while (i < n) {
                val child = getChildAt(i)
                val impl = child?.layoutParams.impl
                if (impl != null) {
                    val compareIndex = impl.provider.type.getBitsIndex()
                    if (compareIndex == index) {
                        child ?: return
                        block(child)
                        return
                    }
                    if (compareIndex < index) {
                        return
                    }
                }
                i++
            }
        }

        override fun setIcon(icon: Int) {
            parentView?.getAttachedView { child ->
                doApplyIcon(child, icon)
            }
        }

        override fun setVisible(visible: Boolean) {
            parentView?.getAttachedView { child ->
                child.setVisible(visible)
            }
        }

        override fun setChecked(checked: Boolean) {
            parentView?.getAttachedView { child ->
                doUpdateCheckState(child, checked)
            }
        }

        /**
         * Any view already at this index is removed first, so each index holds at most one child,
         * and the new view is inserted where the descending order is kept.
         */
        override fun attachView(view: View) {
            val group = parentView ?: return
            group.findButtonView(type) { index, attachedView ->
                attachedView?.let(group::removeView)
                group.addView(view, index, LayoutParamsImpl(this@ButtonEntryImpl))
                group.doApplyIcon(view, 0, force = true)
            }
        }

        override fun detachView() {
            parentView?.getAttachedView { child ->
                removeView(child)
            }
        }
    }
}
