/*
 * Builds drawables in code: rounded rectangles with an optional stroke, StateListDrawables from
 * parallel state and drawable or color lists, and a sized cursor shape. Only the pressed/disabled
 * rectangle uses ColorLoader's cache, for its ColorStateList, and every call returns a new
 * Drawable. Empty or mismatched lists are logged and yield an empty StateListDrawable, whereas
 * ColorLoader.loadColorStateList throws on the same input.
 */
package com.tencent.wemeet.uikit.loader

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.Log
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.loader.protocol.IDrawableLoader
import com.tencent.wemeet.uikit.theme.UiKitManager

internal object DrawableLoader : IDrawableLoader {

    init {
        UiKitManager.registerLoader(this)
    }

    override fun loadGradientDrawable(
        solidColor: Int,
        radius: Float,
        strokeColor: Int,
        strokeWidth: Int
    ): Drawable {
        val gd = GradientDrawable()
        gd.setColor(solidColor)
        gd.shape = GradientDrawable.RECTANGLE
        // A zero radius leaves square corners; any other radius goes through SizeLoader.loadDp.
        // The strokeWidth below is passed to setStroke unconverted.
        if (radius != 0f) {
            gd.cornerRadius = SizeLoader.loadDp(radius).toFloat()
        }
        // A stroke is drawn only when both color and width are non-zero, so a stroke color of 0
        // cannot be requested.
        if (strokeColor != 0 && strokeWidth != 0) {
            gd.setStroke(strokeWidth, strokeColor)
        }
        return gd
    }

    override fun loadGradientDrawable(
        normalColor: Int,
        pressColor: Int,
        disableColor: Int,
        radius: Float,
        strokeColor: Int,
        strokeWidth: Int
    ): Drawable {
        val gd = GradientDrawable()
        // A ColorStateList picks the first matching state set. A disabled view (state_enabled
        // negated) gets disableColor even while pressed, an enabled pressed view gets pressColor,
        // and the empty array matches everything else as normalColor.
        gd.color = ColorLoader.loadColorStateList(
            listOf(
                IntArray(1).also {
                    it[0] = -android.R.attr.state_enabled
                },
                IntArray(1).also {
                    it[0] = android.R.attr.state_pressed
                },
                IntArray(0)
            ),
            listOf(disableColor, pressColor, normalColor)
        )
        gd.shape = GradientDrawable.RECTANGLE
        if (radius != 0f) {
            gd.cornerRadius = SizeLoader.loadDp(radius).toFloat()
        }
        if (strokeColor != 0 && strokeWidth != 0) {
            gd.setStroke(strokeWidth, strokeColor)
        }
        return gd
    }

    override fun loadStateListDrawable(
        stateList: List<IntArray>,
        drawableList: List<Drawable?>
    ): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        if (stateList.isEmpty() || drawableList.isEmpty()) {
            // The empty StateListDrawable returned has no states and draws nothing. The stack
            // trace of a fresh Exception is logged to show the caller.
            LoggerHolder.log(3, LogTag.DEFAULT.name, "load statelist drawable fail:${Log.getStackTraceString(Exception())}", null, "unknown_file", "unknown_method", 0)
            return stateListDrawable
        }
        if (stateList.size != drawableList.size) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "load statelist drawable fail:${Log.getStackTraceString(Exception())}", null, "unknown_file", "unknown_method", 0)
            return stateListDrawable
        }
        // States are added in list order and the first match is drawn, so a catch-all empty state
        // array belongs last.
        for (i in stateList.indices) {
            stateListDrawable.addState(stateList[i], drawableList[i])
        }
        return stateListDrawable
    }

    override fun loadColorStateListDrawable(
        stateList: List<IntArray>,
        colorList: List<Int>
    ): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        if (stateList.isEmpty() || colorList.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "load colorstatelist drawable fail:${Log.getStackTraceString(Exception())}", null, "unknown_file", "unknown_method", 0)
            return stateListDrawable
        }
        if (stateList.size != colorList.size) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "load colorstatelist drawable fail:${Log.getStackTraceString(Exception())}", null, "unknown_file", "unknown_method", 0)
            return stateListDrawable
        }
        for (i in stateList.indices) {
            stateListDrawable.addState(stateList[i], ColorDrawable(colorList[i]))
        }
        return stateListDrawable
    }

    /**
     * Each call allocates a new shape whose intrinsic size is cursorWidth by cursorHeight.
     */
    override fun loadTextCursorDrawable(cursorWidth: Int, cursorHeight: Int, cursorColor: Int): Drawable {
        return GradientDrawable().also {
            it.setSize(cursorWidth, cursorHeight)
            it.setColor(cursorColor)
        }
    }

    /**
     * Nothing is cached here, so there is nothing to clear.
     */
    override fun clearCache() {

    }
}
