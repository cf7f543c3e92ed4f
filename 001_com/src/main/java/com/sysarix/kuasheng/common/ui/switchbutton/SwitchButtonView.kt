/*
 * A toggle view drawn entirely in onDraw as a rounded track, filled with the on or off color, plus
 * a white knob at the right end when on and the left end when off. A tap flips the state on
 * ACTION_UP and redraws, and setSwitchStatus sets the state from code. Each state change,
 * including the initial one read from XML, reaches the listener through post, so the callback runs
 * after the current call returns.
 */
package com.sysarix.kuasheng.common.ui.switchbutton

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.sysarix.kuasheng.common.ui.R

class SwitchButtonView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    private var isSwitchOn = false
    private var mWidth = 0f
    private var mHeight = 0f
    private var switchOnColor = 0
    private var switchOffColor = 0
    private var mOnChangedListener: OnChangedListener? = null
    private var rRectRadius = 0f
    /**
     * Gap in pixels between knob and track edge; the knob radius is the track radius minus this.
     */
    private var rRRadiusMargin = 8f
    private var mPaint: Paint
    private val rect: RectF = RectF()
    /**
     * The track fills the whole view, and its corner radius is half the shorter side, so a wide
     * view gets semicircular ends. For 100x40, the radius is 20, the knob radius is 12, the on
     * knob centre is (80,20) and the off knob centre is (20,20).
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w.toFloat()
        mHeight = h.toFloat()
        rect.left = 0f
        rect.top = 0f
        rect.right = mWidth
        rect.bottom = mHeight
        rRectRadius = mWidth.coerceAtMost(mHeight) / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawSwitch(canvas)
    }

    private fun drawSwitch(canvas: Canvas) {
        if (isSwitchOn) {
            mPaint.color = switchOnColor
            canvas.drawRoundRect(rect, rRectRadius, rRectRadius, mPaint)
            mPaint.color = context.resources.getColor(R.color.color_white)
            canvas.drawCircle(
                mWidth - rRectRadius, rRectRadius, rRectRadius - rRRadiusMargin, mPaint
            )
        } else {
            mPaint.color = switchOffColor
            canvas.drawRoundRect(rect, rRectRadius, rRectRadius, mPaint)
            mPaint.color = context.resources.getColor(R.color.color_white)
            canvas.drawCircle(rRectRadius, rRectRadius, rRectRadius - rRRadiusMargin, mPaint)
        }
    }

    /**
     * Returning true for every action keeps the rest of the gesture coming to this view, and only
     * ACTION_UP toggles, so one tap flips the state once.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                this.setSwitchOn(!isSwitchOn)
                invalidate()
            }
            else -> {}
        }
        return true
    }

    /**
     * The listener is notified even when the new value equals the old one. The posted lambda reads
     * mOnChangedListener when it runs, not when it is posted.
     */
    private fun setSwitchOn(on: Boolean) {
        isSwitchOn = on
        post { mOnChangedListener?.onChanged(this, on) }
    }

    fun getSwitchStatus(): Boolean {
        return isSwitchOn
    }

    fun setSwitchStatus(isOn: Boolean) {
        this.setSwitchOn(isOn)
        invalidate()
    }

    fun interface OnChangedListener {
        fun onChanged(v: View?, checkState: Boolean)
    }

    fun setOnChangedListener(listener: OnChangedListener) {
        mOnChangedListener = listener
    }

    /**
     * Colors are first read from resources and then overwritten by the XML attributes, which fall
     * back to the same resources. The paint's starting color is replaced on every draw.
     */
    init {
        switchOnColor = context.resources.getColor(R.color.switch_on)
        switchOffColor = context.resources.getColor(R.color.switch_off)
        val mDrawable = Paint()
        mDrawable.style = Paint.Style.FILL
        mDrawable.color = context.resources.getColor(R.color.switch_off)
        mDrawable.strokeCap = Paint.Cap.BUTT
        mDrawable.isAntiAlias = true
        mDrawable.isDither = true
        mPaint = mDrawable

        val mTypedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.SwitchButtonView)
        switchOnColor = mTypedArray.getColor(R.styleable.SwitchButtonView_switch_on_color,
            mTypedArray.resources.getColor(R.color.switch_on))
        switchOffColor =
            mTypedArray.getColor(R.styleable.SwitchButtonView_switch_off_color, mTypedArray.resources.getColor(R.color.switch_off))
        // The initial status defaults to off. Because the notification is posted, a listener set
        // right after inflation may still receive this initial value.
        setSwitchOn(mTypedArray.getBoolean(R.styleable.SwitchButtonView_status, false))
        mTypedArray.recycle()
    }
}
