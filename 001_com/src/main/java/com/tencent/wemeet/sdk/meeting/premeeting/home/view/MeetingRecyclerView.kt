/*
 * A swipe-enabled RecyclerView that clears RecyclerView's private nested-scroll offset array
 * whenever nested scrolling stops, so the next gesture starts from zero. The field is looked up
 * once by reflection at construction. If that lookup fails, the reset quietly does nothing.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.uikit.recycleview.SwipeLinearRecycleView
import java.lang.reflect.Field

class MeetingRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0,
) : SwipeLinearRecycleView(context, attrs, defStyle) {

    /**
     * Looked up on RecyclerView itself because the field is declared there, not on this subclass.
     */
    private val mScrollOffset: Field?

    init {
        // 利用反射，去拿到RecyclerView中的mScrollOffset
        mScrollOffset = try {
            val clazz = RecyclerView::class.java
            val field = clazz.getDeclaredField("mScrollOffset")
            field.isAccessible = true
            field
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        setDragEnable(true)
    }

    /**
     * 修复偏差值
     */
    private fun resetScrollOffset() {
        mScrollOffset?.run {
            runCatching {
                // A failed cast or read is absorbed by runCatching, leaving the offsets untouched.
                val array = get(this@MeetingRecyclerView) as IntArray
                array[0] = 0
                array[1] = 0
            }
        }
    }

    override fun stopNestedScroll() {
        super.stopNestedScroll()
        // Runs after super, so the zeroed offsets are what remains once the base class has
        // finished stopping.
        resetScrollOffset()
    }

    override fun stopNestedScroll(type: Int) {
        // The typed overload is covered too, so every stop of nested scrolling clears the offsets.
        super.stopNestedScroll(type)
        resetScrollOffset()
    }

}
