/*
 * A NumberPicker subclass that restyles its number input field as it is added, giving it a fixed
 * text color and a 16sp size. Every addView overload is overridden, so the styling applies
 * whichever overload adds the child. On API 28 and below, it also writes the private NumberPicker
 * fields for the selection divider's drawable and height through reflection, after each EditText
 * is added.
 */
package com.tencent.wemeet.module.periodmeeting.view.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DisplayUtil

@WemeetModule(name = "period_meeting")
class NumPickerView(context: Context?, attrs: AttributeSet?) : NumberPicker(context, attrs) {


    override fun addView(child: View) {
        super.addView(child)
        updateView(child)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, params)
        updateView(child)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        updateView(child)
    }

    /**
     * Only EditText children are styled, and other children pass through unchanged. The divider
     * fields are written again each time an EditText is added.
     */
    private fun updateView(child: View) {
        if (child is EditText) {
            child.setTextColor(ContextCompat.getColor(context, R.color.wm_pick_color))
            child.textSize = 16f
            if (Build.VERSION.SDK_INT <= 28) {
                setNumberPickerDividerColor(this)
                setDividerHight(this)
            }
        }
    }

    /**
     * getDeclaredFields is called on NumberPicker itself because the private fields are declared
     * there, not in this subclass. If no field matches, the loop ends and nothing changes.
     */
    private fun setNumberPickerDividerColor(numberPicker: NumberPicker) {
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    val colorDrawable = ColorDrawable(
                        ContextCompat.getColor(context, R.color.wm_pick_divider_color)
                    )
                    // Kotlin's indexed assignment here calls Field.set(numberPicker,
                    // colorDrawable).
                    pf[numberPicker] = colorDrawable
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                break
            }
        }
    }

    /**
     * This follows the same lookup as the divider color, but it catches any Exception from
     * Field.set instead of only IllegalAccessException.
     */
    private fun setDividerHight(numberPicker: NumberPicker) {
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDividerHeight") {
                pf.isAccessible = true //设置私有属性可访问
                try {
                    val mHeight = DisplayUtil.dip2px(1f)
                    // The Int pixel value is boxed for Field.set and unboxed by reflection into
                    // the int field.
                    pf[numberPicker] = mHeight
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                break
            }
        }
    }
}
