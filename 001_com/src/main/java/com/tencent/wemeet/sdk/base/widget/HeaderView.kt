/*
 * A horizontal header bar split into left, middle and right containers, inflated from the layout
 * named by the headerViewLayoutId attribute, or from wm_header_view when the attribute is missing.
 * Each area is changed in one of two ways: a setXxxView call replaces the container's children
 * with a caller's view, and the text setters restore the built-in view through a private check
 * helper. That helper re-adds the stock child when it is missing and makes it visible. A text
 * setter called after a custom view therefore discards that view, so call order decides what
 * shows. Click listeners and enable flags act on the containers, while the image setters only
 * toggle the built-in icons.
 */
package com.tencent.wemeet.sdk.base.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 自定义通用头部布局，分为左中右。
 */
class HeaderView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Read once in init before inflation; assigning it later changes nothing on screen.
     */
    private var layoutId = R.layout.wm_header_view
    private val leftContainer: FrameLayout
    private val middleContainer: RelativeLayout
    private val tvOnlyLeft: TextView
    private val layoutLeft: RelativeLayout
    private val ivLeft: ImageView
    private val tvLeft: TextView
    private val tvMiddle: TextView
    private val tvMiddleSub: TextView
    private val tvMiddleBottomSub: TextView
    private val rightContainer: ConstraintLayout
    private val tvRight: TextView
    private val ivRight: ImageView

    init {
        // Context may be null, so both the styled attributes and the resource id fall back to the
        // default layout. The array is recycled before inflating.
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.WMHeaderView)
        layoutId = typedArray?.getResourceId(
            R.styleable.WMHeaderView_headerViewLayoutId,
            R.layout.wm_header_view
        ) ?: R.layout.wm_header_view
        typedArray?.recycle()
        // The lookups below need every id in the chosen layout. A custom layout lacking one yields
        // null into a non-null val and fails here.
        inflate(context, layoutId, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Runs after inflation, so it overrides any padding given in XML.
        setPadding(0, 0, 0, 0)

        leftContainer = findViewById(R.id.leftContainer)
        middleContainer = findViewById(R.id.middleContainer)
        tvOnlyLeft = findViewById(R.id.tvOnlyLeft)
        layoutLeft = findViewById(R.id.layoutLeft)
        ivLeft = findViewById(R.id.ivLeft)
        tvLeft = findViewById(R.id.tvLeft)
        tvMiddle = findViewById(R.id.tvMiddle)
        tvMiddleSub = findViewById(R.id.tvMiddleSub)
        tvMiddleBottomSub = findViewById(R.id.tvMiddleBottomSub)
        rightContainer = findViewById(R.id.rightContainer)
        tvRight = findViewById(R.id.tvRight)
        ivRight = findViewById(R.id.ivRight)
    }

    /**
     * Shows the back icon with an accessibility label. A tap finishes the context only when it is
     * an Activity, and every tap is tracked. It replaces any earlier left listener.
     */
    fun setDefaultAction(activity: Context) {
        setLeftImage(R.drawable.wm_back_normal, R.string.wm_abt_common_back)
        setLeftClickListener { view ->
            if (activity is Activity) {
                activity.finish()
            }
            ClickTracker.trackViewOnClick(view)
        }
    }

    /**
     * 设置左中右区域的权重占比
     */
    fun setLayoutWeight(leftWeight: Float, middleWeight: Float, rightWeight: Float) {

        (leftContainer.layoutParams as LinearLayout.LayoutParams).apply {
            weight = leftWeight
            leftContainer.layoutParams = this
        }
        (middleContainer.layoutParams as LinearLayout.LayoutParams).apply {
            weight = middleWeight
            middleContainer.layoutParams = this
        }
        (rightContainer.layoutParams as LinearLayout.LayoutParams).apply {
            weight = rightWeight
            rightContainer.layoutParams = this
        }
    }

    /**
     * Also removes layoutLeft and tvOnlyLeft. A later left text setter restores only layoutLeft.
     */
    fun setLeftView(view: View) {
        leftContainer.run {
            removeAllViews()
            addView(view)
        }
    }

    fun setLeftText(@StringRes strId: Int) {
        checkLeftText()
        tvLeft.text = context.getString(strId)
    }

    fun setLeftText(text: String?) {
        checkLeftText()
        // Null is shown as an empty string.
        tvLeft.text = text ?: ""
    }

    /**
     * Swaps visibility between the two stock left children without re-adding them, so after
     * setLeftView neither is shown.
     */
    fun setLeftOnlyText(text: String?) {
        layoutLeft.visibility = GONE
        tvOnlyLeft.visibility = VISIBLE
        tvOnlyLeft.text = text
    }

    fun setLeftOnlyTextSize(textSize: Float) {
        checkLeftText()
        tvOnlyLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setLeftOnlyTextXOffset(offset: Int) {
        // The margin applies only when the params are FrameLayout params; otherwise the call does
        // nothing.
        val lp = tvOnlyLeft.layoutParams as? FrameLayout.LayoutParams
        lp?.also {
            it.marginStart = offset
            tvOnlyLeft.layoutParams = it
        }
    }

    fun setLeftOnlyTextColor(@ColorInt color: Int) {
        checkLeftText()
        tvOnlyLeft.setTextColor(color)
    }

    fun setLeftTextSize(textSize: Float) {
        checkLeftText()
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setLeftTextColor(@ColorInt color: Int) {
        checkLeftText()
        tvLeft.setTextColor(color)
    }

    /**
     * Clears and re-adds only layoutLeft when it is missing, never tvOnlyLeft, and always makes
     * tvLeft visible.
     */
    private fun checkLeftText() {
        leftContainer.run {
            if (indexOfChild(layoutLeft) == -1) {
                removeAllViews()
                addView(layoutLeft)
            }
            tvLeft.visibility = VISIBLE
        }
    }

    fun setMiddleView(view: View) {
        middleContainer.run {
            removeAllViews()
            addView(view)
        }
    }

    fun setMiddleText(@StringRes strId: Int) {
        checkMiddleText()
        tvMiddle.text = context.getString(strId)
    }

    fun setMiddleText(text: String) {
        checkMiddleText()
        tvMiddle.text = text
    }

    fun setMiddleTextSize(textSize: Float) {
        checkMiddleText()
        tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Value is in pixels and bypasses checkMiddleText, so it applies even while a custom middle
     * view is shown.
     */
    fun setMiddleTextMaxWidth(maxWidth: Int) {
        tvMiddle.maxWidth = maxWidth
    }

    fun setMiddleTextColor(@ColorInt color: Int) {
        checkMiddleText()
        tvMiddle.setTextColor(color)
    }

    fun setMiddleSubText(@StringRes id: Int) {
        val text = context.getString(id)
        setMiddleSubText(text)
    }

    fun setMiddleSubText(text: String) {
        checkMiddleSubText()
        tvMiddleSub.text = text
    }

    fun setMiddleSubTextVisibility(visibility: Int) {
        tvMiddleSub.visibility = visibility
    }

    fun setMiddleSubTextColor(@ColorInt color: Int) {
        checkMiddleSubText()
        tvMiddleSub.setTextColor(color)
    }

    /**
     * Made visible directly with no container check, so after setMiddleView it stays detached.
     */
    fun setMiddleBottomSubText(text: String) {
        tvMiddleBottomSub.visibility = VISIBLE
        tvMiddleBottomSub.text = text
    }

    fun setMiddleBottomSubText(@StringRes id: Int) {
        val text = context.getString(id)
        setMiddleBottomSubText(text)
    }

    fun setMiddleBottomSubTextVisibility(visibility: Int) {
        tvMiddleBottomSub.visibility = visibility
    }

    fun setMiddleBottomSubTextColor(@ColorInt color: Int) {
        tvMiddleBottomSub.visibility = VISIBLE
        tvMiddleBottomSub.setTextColor(color)
    }

    /**
     * When tvMiddle is missing the container is cleared, which also drops a custom view and both
     * sub text views.
     */
    private fun checkMiddleText() {
        middleContainer.run {
            if (indexOfChild(tvMiddle) == -1) {
                removeAllViews()
                addView(tvMiddle)
            }
            tvMiddle.visibility = VISIBLE
        }
    }

    /**
     * Appends without clearing, so a custom middle view and the sub text can coexist. The
     * indexOfChild check prevents adding it twice.
     */
    private fun checkMiddleSubText() {
        middleContainer.run {
            if (indexOfChild(tvMiddleSub) == -1) {
                addView(tvMiddleSub)
            }
            tvMiddleSub.visibility = VISIBLE
        }
    }


    fun setRightView(view: View) {
        rightContainer.run {
            removeAllViews()
            addView(view)
        }
    }

    fun setRightText(@StringRes strId: Int) {
        checkRightText()
        tvRight.text = context.getString(strId)
    }

    fun setRightText(text: String) {
        checkRightText()
        tvRight.text = text
    }

    fun setRightTextImage(
        @DrawableRes drawableId: Int,
        @StringRes strId: Int = 0
    ) {
        checkRightText()
        // Places the drawable at the right side only; 0 means no drawable for the other sides.
        // With strId 0 the existing description is kept.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0)
        if (strId != 0) {
            tvRight.contentDescription = context.getString(strId)
        }
    }

    fun setRightTextSize(textSize: Float) {
        checkRightText()
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setRightTextColorRes(@ColorRes color: Int) {
        checkRightText()
        // Resolves the color resource against the view's context.
        tvRight.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setRightTextColor(@ColorInt color: Int) {
        checkRightText()
        tvRight.setTextColor(color)
    }

    fun setRightTextColor(colorState: ColorStateList) {
        checkRightText()
        tvRight.setTextColor(colorState)
    }

    /**
     * Same pattern as the left helper: a custom right view is replaced only when tvRight is not
     * already a child.
     */
    private fun checkRightText() {
        rightContainer.run {
            if (indexOfChild(tvRight) == -1) {
                removeAllViews()
                addView(tvRight)
            }
            tvRight.visibility = VISIBLE
        }
    }

    fun getMiddleText(): CharSequence {
        return tvMiddle.text
    }

    /**
     * Returns tvMiddle even when a custom view has replaced it in the container.
     */
    fun getMiddleView(): View {
        return tvMiddle
    }

    /**
     * 设置右侧Text的点击可见性
     */
    fun setRightTvClickVisible(rightTvClickVisible: Boolean) {
        // Changes only tvRight; the container keeps its visibility and its click listener.
        tvRight.visibility = if (rightTvClickVisible) VISIBLE else GONE
    }

    /**
     * Container listeners react to taps anywhere in that area. The ivRight and tvRight listeners
     * below attach to the child views instead.
     */
    fun setLeftClickListener(listener: OnClickListener?) {
        leftContainer.setOnClickListener(listener)
    }

    fun setMiddleClickListener(listener: OnClickListener?) {
        middleContainer.setOnClickListener(listener)
    }

    fun setRightClickListener(listener: OnClickListener?) {
        rightContainer.setOnClickListener(listener)
    }

    fun setRightImageClickLister(listener: OnClickListener?) {
        ivRight.setOnClickListener(listener)
    }

    /** 设置只有右边的文本点击监听 */
    fun setRightTextClickLister(listener: OnClickListener?) {
        tvRight.setOnClickListener(listener)
    }

    /**
     * 设置左边是否可用
     */
    fun setLeftEnable(enable: Boolean) {
        // Affects the container only; View.setEnabled does not propagate to the children.
        leftContainer.isEnabled = enable
    }

    /**
     * 设置右边是否可用
     */
    fun setRightEnable(enable: Boolean) {
        rightContainer.isEnabled = enable
    }

    fun setRightClickable(clickable: Boolean) {
        rightContainer.isClickable = clickable
    }

    /**
     * 设置左边点击图片
     */
    fun setLeftImage(
        @DrawableRes imageId: Int,
        @StringRes strId: Int = 0,
        enable: Boolean = true
    ) {
        // When disabled the image is left unchanged and hidden as INVISIBLE, so it still takes its
        // space.
        if (enable) {
            ivLeft.setImageResource(imageId)
            // Zero or negative ids skip the description.
            if (strId > 0) {
                ivLeft.contentDescription = context.getString(strId)
            }
        }
        ivLeft.visibility = if (enable) VISIBLE else INVISIBLE
    }

    /**
     * Mirror of setLeftOnlyText: hides tvOnlyLeft and shows layoutLeft, but does not re-add it
     * after setLeftView.
     */
    fun setLeftOnlyImage(@DrawableRes imageId: Int, enable: Boolean = true) {
        tvOnlyLeft.visibility = GONE
        layoutLeft.visibility = VISIBLE
        if (enable) {
            ivLeft.setImageResource(imageId)
        }
        ivLeft.visibility = if (enable) VISIBLE else INVISIBLE
    }

    /**
     * 设置右边的图片
     */
    fun setRightImage(enable: Boolean, @DrawableRes imageId: Int = 0) {
        if (enable) {
            ivRight.setImageResource(imageId)
        }
        // INVISIBLE keeps the right area's width. enableRightDefaultImage uses GONE, which
        // collapses it.
        ivRight.visibility = if (enable) View.VISIBLE else View.INVISIBLE
    }

    fun setRightImageVisible(enable: Boolean) {
        ivRight.visibility = if (enable) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 启用和禁用左边默认返回按钮
     */
    fun enableLeftDefaultImage(enable: Boolean) {
        ivLeft.visibility = if (enable) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 启用和禁用右边默认图片
     */
    fun enableRightDefaultImage(enable: Boolean) {
        ivRight.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * Enabled centers the icon. Disabled hides it with GONE and still schedules the matrix
     * alignment below.
     */
    fun enableRightTextDefault(enable: Boolean) {
        ivRight.visibility = if (enable) View.VISIBLE else View.GONE
        if (enable) {
            ivRight.scaleType = ImageView.ScaleType.CENTER
        } else {
            // Posted so it runs after layout, when ivRight has a measured width and height.
            post {
                try {
                    ivRight.scaleType = ImageView.ScaleType.MATRIX
                    val matrix = Matrix()
                    // A missing drawable throws here; the exception is caught and only logged.
                    val drawableWidth = ivRight.drawable.intrinsicWidth.toFloat()
                    val drawableHeight = ivRight.drawable.intrinsicHeight.toFloat()
                    // Align the drawable to the right edge and center it vertically
                    val dx = ivRight.width - drawableWidth
                    // Example: a 48x48 view with a 24x20 drawable gives dx 24 and dy round(14) =
                    // 14.
                    val dy = Math.round((ivRight.height - drawableHeight) * 0.5).toFloat()
                    matrix.setTranslate(dx, dy)
                    ivRight.imageMatrix = matrix
                    ivRight.requestLayout()
                } catch (e: Exception) {
                    val tag = LogTag.DEFAULT
                    // Logged through LoggerHolder and also printed, so a failure never reaches the
                    // caller.
                    LoggerHolder.log(3, tag.name, null, e, "unknown_file", "unknown_method", 0)
                    e.printStackTrace()
                }
            }
        }
    }

    fun showRightContainer(show: Boolean) {
        // INVISIBLE hides the right area while keeping its width in the weighted layout.
        rightContainer.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

}
