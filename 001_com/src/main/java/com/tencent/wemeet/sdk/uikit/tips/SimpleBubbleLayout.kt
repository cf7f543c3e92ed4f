/*
 * Wraps caller content in an inflated bubble frame that holds a content container and an arrow
 * image. The floating manager adds content through addContentView and places the arrow with
 * setLookPosition, using getLookWidth and getLookHeight. It also registers listeners here for
 * attach, detach and configuration changes, which this view forwards after the framework's own
 * handling.
 */
package com.tencent.wemeet.sdk.uikit.tips

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.wemeet.sdk.util.R

class SimpleBubbleLayout : FrameLayout {

    private var flContainer: FrameLayout? = null
    private var mArrow: AppCompatImageView? = null

    /** window状态变化监听 */
    private var mOnWindowChangedListener: OnWindowChangedListener? = null

    /** 屏幕旋转监听 */
    private var mOnConfigurationChanged: OnConfigurationChangedListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // 初始化控件
        val root = LayoutInflater.from(context).inflate(R.layout.wm_layout_simple_bubble, this, false)
        // Inflating without attaching and then adding the root gives it explicit full-width,
        // wrap-height params inside this frame.
        root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(root)
        flContainer = root.findViewById(R.id.flContainer)
        // Both lookups stay null if the layout lacks those ids, and the methods below then do
        // nothing or return 0.
        mArrow = root.findViewById(R.id.ivArrow)
    }


    fun addContentView(addView: View) {
        flContainer?.addView(addView)
    }

    /**
     * The value sets the arrow's x relative to its parent, so the manager passes an offset
     * measured from the bubble's left edge.
     */
    fun setLookPosition(marginLeft: Int) {
        mArrow?.let {
            it.x = marginLeft.toFloat()
        }
    }

    fun setOnConfigurationChangedListener(onConfigurationChanged: OnConfigurationChangedListener) {
        mOnConfigurationChanged = onConfigurationChanged
    }

    /**
     * 设置window状态变化监听
     */
    fun setOnWindowChangedListener(onWindowChangedListener: OnWindowChangedListener) {
        mOnWindowChangedListener = onWindowChangedListener
    }

    /**
     * Returns 0 until the arrow has been laid out, since a view's width and height are assigned
     * during layout.
     */
    fun getLookWidth(): Int {
        return mArrow?.width ?: 0
    }

    fun getLookHeight(): Int {
        return mArrow?.height ?: 0
    }

    /**
     * 屏幕旋转监听
     */
    interface OnConfigurationChangedListener {
        fun onConfigurationChanged(newConfig: Configuration?)

    }

    interface OnWindowChangedListener {
        fun onDetachedFromWindow()
        fun onAttachedToWindow()
    }

    /**
     * Forwarding after super lets the manager recompute the position once the new configuration is
     * in effect.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mOnConfigurationChanged?.onConfigurationChanged(newConfig)
    }

    /**
     * 从window移除的时候调用
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Calling super first completes the framework's detach before the manager unregisters its
        // layout listener.
        mOnWindowChangedListener?.onDetachedFromWindow()
    }

    /**
     * 添加到window的时候调用
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mOnWindowChangedListener?.onAttachedToWindow()
    }
}
