/*
 * A minus/plus stepper around an EditText keeps an integer within mMinValue..mMaxValue. The text
 * field holds the current value. setValue writes the text, moves the cursor to the end and runs
 * checkState, which toggles the buttons and stops any repeat at a bound. Holding a button starts a
 * Timer that steps every 250 ms on the UI thread. After 2 s a handler message raises the step from
 * 1 to 10, and release resets both. Typed values outside the range are clamped by the TextWatcher
 * and reported through OnDisabledClickedListener, the same callback used for taps on disabled
 * buttons.
 */
package com.tencent.wemeet.module.periodmeeting.view.widget

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.umeng.analytics.autotrack.ClickTracker
import java.util.Timer
import java.util.TimerTask

@WemeetModule(name = "period_meeting")
class StepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val mMinusView: EventImageView
    private val mPlusView: EventImageView
    private val mInputText: EditText
    private var mOnDisabledClickedListener: OnDisabledClickedListener? = null
    /**
     * Holds only the value set at startup or by initValue; the live value is read back from the
     * text.
     */
    private var mValue = 1
    private var mMinValue = 1
    private var mMaxValue = 100
    private var mTimer: Timer? = null
    /**
     * The amount added or removed per timer tick: 1 normally, 10 once the 2 s handler message
     * arrives.
     */
    private var mLadderValue = 1

    /**
     * This handler uses the main looper, so mLadderValue is written on the same thread that runs
     * the timer's steps.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            mLadderValue = 10
        }
    }

    private val touchListener = View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The pressed check stops a repeated DOWN from starting a second Timer while one
                // is running.
                if (!v.isPressed) {
                    v.isPressed = true
                    startChangeValue(v.id == R.id.ivPlus)
                    // finishChange removes what-0 messages, so releasing within 2 s cancels the
                    // switch to steps of 10.
                    mHandler.sendEmptyMessageDelayed(0, 2000)
                }
            }
            // Only ACTION_UP or ACTION_CANCEL ends the change. Returning true consumes every event,
            // so the buttons never get a normal click.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.isPressed = false
                finishChange()
            }
        }
        true
    }

    private val disabledClickListener = object : EventImageView.OnDisabledClickListener {
        override fun onClick(v: View) {
            mOnDisabledClickedListener?.onClicked(v.id == R.id.ivPlus)
            ClickTracker.trackViewOnClick(v)
        }

    }

    init {
        // The XML attributes default to 1 and 100; initValue later replaces them.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WMStepperView)
        mMinValue = typedArray.getInt(R.styleable.WMStepperView_minValue, 1)
        mMaxValue = typedArray.getInt(R.styleable.WMStepperView_maxValue, 100)
        typedArray.recycle()
        inflate(context, R.layout.wm_view_stepper, this)
        mMinusView = findViewById(R.id.ivMinus)
        mPlusView = findViewById(R.id.ivPlus)
        mInputText = findViewById(R.id.etNumber)
        mMinusView.setOnTouchListener(touchListener)
        mPlusView.setOnTouchListener(touchListener)
        mMinusView.setOnDisabledClickListener(disabledClickListener)
        mPlusView.setOnDisabledClickListener(disabledClickListener)
        // mValue is still 1 here, so the field starts at "1".
        setValue(mValue)
        mInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // On an empty field minus is disabled and plus stays enabled; plus() then fills in
                // mMinValue.
                if (s == null || s.isEmpty()) {
                    mMinusView.isEnabled = false
                    mPlusView.isEnabled = true
                    return
                }
                val value = s.toString().toInt()
                // With a range of 1..50, typing 70 calls setValue(50) and reports onClicked(true).
                // The rewrite fires this watcher again with 50, which is in range and goes to
                // checkState.
                if (value < mMinValue) {
                    setValue(mMinValue)
                    mOnDisabledClickedListener?.onClicked(false)
                } else if (value > mMaxValue) {
                    setValue(mMaxValue)
                    mOnDisabledClickedListener?.onClicked(true)
                } else {
                    checkState()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * With no timer running, this only clears the message and resets the step to 1.
     */
    private fun finishChange() {
        mTimer?.cancel()
        mTimer = null
        mHandler.removeMessages(0)
        mLadderValue = 1
    }


    fun setOnDisabledClickedListener(listener: OnDisabledClickedListener) {
        mOnDisabledClickedListener = listener
    }

    private fun startChangeValue(isPlus: Boolean) {
        // An initial delay of 0 applies the first step at once on press, then every 250 ms after.
        mTimer = Timer()
        mTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                (context as Activity).runOnUiThread(Runnable {
                    if (isPlus) {
                        plus()
                    } else {
                        minus()
                    }
                })
            }
        }, 0, 250)
    }

    private fun minus() {
        // Example: 25 with step 10 gives 15, while 5 with step 10 gives -5, which is clamped to
        // mMinValue.
        var value = mInputText.text.toString().toInt() - mLadderValue
        if (value < mMinValue) {
            value = mMinValue
        }
        setValue(value)
    }

    private fun plus() {
        // On an empty field, plus sets the minimum instead of adding to a number.
        if (mInputText.text.isNullOrEmpty()) {
            setValue(mMinValue)
            return
        }
        var value = mInputText.text.toString().toInt() + mLadderValue
        if (value > mMaxValue) {
            value = mMaxValue
        }
        setValue(value)
    }

    private fun checkState() {
        val value = mInputText.text.toString().toInt()
        mMinusView.isEnabled = value > mMinValue
        mPlusView.isEnabled = value < mMaxValue
        // Reaching either bound cancels the repeating timer, so holding a button stops at min or
        // max.
        if (!mMinusView.isEnabled || !mPlusView.isEnabled) {
            finishChange()
        }
    }

    private fun setValue(value: Int) {
        // setText fires the TextWatcher, which also runs its range check.
        mInputText.setText("$value")
        mInputText.setSelection("$value".length)
        checkState()
    }

    fun getValue(): Int {
        // Returns -1 when the field is empty.
        return if (mInputText.text.isNullOrEmpty()) -1 else mInputText.text.toString().toInt()
    }

    fun initValue(value: Int, minValue: Int, maxValue: Int) {
        finishChange()
        var vle = value
        // Any negative argument throws. An in-range 0 passes, and initValue(0, 1, 50) then clamps
        // to 1.
        if (minValue < 0 || maxValue < 0 || vle < 0) {
            throw IllegalArgumentException("value must be >= 0")
        }
        vle = if (vle < minValue) minValue else if (vle > maxValue) maxValue else vle
        mValue = vle
        mMinValue = minValue
        mMaxValue = maxValue
        setValue(vle)
    }

    fun showSoftInput() {
        KeyboardUtil.showSoftInput(this.mInputText)
    }

    interface OnDisabledClickedListener {
        fun onClicked(isPlus: Boolean)
    }
}
