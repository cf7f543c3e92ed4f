package com.sysarix.kuasheng.biz.calendar.ui.widget.scheduleview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import com.sysarix.kuasheng.biz.calendar.databinding.ViewScheduleCurrentTimeBinding
import com.sysarix.kuasheng.biz.calendar.databinding.ViewScheduleItemBinding
import com.sysarix.kuasheng.biz.calendar.databinding.ViewScheduleItemEditBinding
import com.sysarix.kuasheng.biz.calendar.ui.widget.calendar.WeekViewEvent
import java.util.Calendar
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.Period

/**
 * 一天的时间轴（0:00-24:00）：左侧为整点刻度，右侧按起止时刻排放日程块（ScheduleItem）。
 * 选中日期为今天时显示当前时间线；允许编辑时，点击空白处出现一小时的新建框（ScheduleEdit），
 * 再点新建框回调 [onCreateClickListener]；点击日程块回调 [onItemClickListener]（位置为适配器中的序号）。
 */
class ScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    /**
     * 日程块的数据源
     */
    abstract class Adapter<T> {
        abstract val itemCount: Int
        abstract fun getItem(position: Int): T
        abstract fun bindView(item: T, itemView: ScheduleItem)
        abstract fun bindEdit(item: T, view: ScheduleEdit)
        abstract fun bindCreate(view: ScheduleEdit)
        open fun update(weekViewEvents: ArrayList<WeekViewEvent>) {}
    }

    private val density = resources.displayMetrics.density
    private val hourHeight = (56 * density).toInt()
    private val timeColumnWidth = (52 * density).toInt()
    private val linePaint = Paint().apply { color = Color.parseColor("#EBEDF5"); strokeWidth = density }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#888EA6")
        textSize = 11 * density
    }

    private var adapter: Adapter<Any?>? = null
    private val items = mutableListOf<ScheduleItem>()
    private val currentTimeView: ScheduleCurrentTime =
        ViewScheduleCurrentTimeBinding.inflate(LayoutInflater.from(context), this, false).root
    val editView: ScheduleEdit =
        ViewScheduleItemEditBinding.inflate(LayoutInflater.from(context), this, false).root

    private var selectedDate: LocalDate = LocalDate.now()
    private var onlyTodayShowCurrentTime = false
    private var showEdit = false

    var onCreateClickListener: ((View) -> Unit)? = null
    var onItemClickListener: ((View, Int) -> Unit)? = null
    private var itemLongClickListener: ((View, Int) -> Unit)? = null

    init {
        setWillNotDraw(false)
        addView(currentTimeView)
        editView.visibility = View.GONE
        editView.setOnClickListener { onCreateClickListener?.invoke(it) }
        addView(editView)
    }

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: Adapter<*>) {
        this.adapter = adapter as Adapter<Any?>
        notifyAllItem()
    }

    fun setShowEdit(show: Boolean) {
        showEdit = show
        if (!show) cancelEdit()
    }

    fun setOnlyTodayShowCurrentTime(only: Boolean) {
        onlyTodayShowCurrentTime = only
        refreshCurrentTime()
    }

    fun setItemLongClickListener(listener: ((View, Int) -> Unit)?) {
        itemLongClickListener = listener
        items.forEachIndexed { position, item ->
            if (listener != null) item.setOnLongClickListener { listener(it, position); true } else item.setOnLongClickListener(null)
        }
    }

    fun setSelectedDate(date: LocalDate) {
        selectedDate = date
        refreshCurrentTime()
        notifyAllItem()
    }

    fun editIsShow(): Boolean = editView.isShow

    fun cancelEdit() {
        editView.visibility = View.GONE
    }

    /** 选中日期的 [duration] 时刻是否已过去 */
    fun compareIsPast(duration: Duration): Boolean {
        val time = selectedDate.toDateTimeAtStartOfDay().plus(duration).millis
        return time < System.currentTimeMillis()
    }

    /** 按适配器重建全部日程块 */
    fun notifyAllItem() {
        items.forEach { removeView(it) }
        items.clear()
        val adapter = adapter ?: return
        for (position in 0 until adapter.itemCount) {
            val item = ViewScheduleItemBinding.inflate(LayoutInflater.from(context), this, false).root
            adapter.bindView(adapter.getItem(position), item)
            item.isPast = compareIsPast(if (minutesOf(item.endPeriod) == 0) Duration.standardHours(24) else item.endPeriod.toStandardDuration())
            item.setOnClickListener { onItemClickListener?.invoke(it, position) }
            itemLongClickListener?.let { l ->
                item.setOnLongClickListener { l(it, position); true }
            }
            items.add(item)
            addView(item)
        }
        requestLayout()
        invalidate()
    }

    fun scrollToCurTime() {
        val now = Calendar.getInstance()
        scrollToTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
    }

    fun scrollToTime(hour: Int, minute: Int) {
        val y = ((hour * 60 + minute) * hourHeight / 60 - hourHeight).coerceAtLeast(0)
        when (val p = parent) {
            is NestedScrollView -> p.post { p.scrollTo(0, y) }
            is ScrollView -> p.post { p.scrollTo(0, y) }
        }
    }

    private fun minutesOf(p: Period): Int = p.hours * 60 + p.minutes

    private fun yOf(minutes: Int): Int = minutes * hourHeight / 60

    private fun refreshCurrentTime() {
        val today = selectedDate == LocalDate.now()
        currentTimeView.visibility = if (!onlyTodayShowCurrentTime || today) View.VISIBLE else View.GONE
        val now = Calendar.getInstance()
        currentTimeView.tvCurrentTime.text = String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec).takeIf { it > 0 } ?: (360 * density).toInt()
        val height = hourHeight * 24
        val contentWidth = width - timeColumnWidth
        for (item in items) {
            val h = (yOf(minutesOf(item.endPeriod).let { if (it == 0) 24 * 60 else it }) - yOf(minutesOf(item.startPeriod))).coerceAtLeast(hourHeight / 2)
            item.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        }
        val editH = (yOf(minutesOf(editView.endPeriod)) - yOf(minutesOf(editView.startPeriod))).coerceAtLeast(hourHeight / 2)
        editView.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(editH, MeasureSpec.EXACTLY))
        currentTimeView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (item in items) {
            val top = yOf(minutesOf(item.startPeriod))
            item.layout(timeColumnWidth, top, timeColumnWidth + item.measuredWidth, top + item.measuredHeight)
        }
        val editTop = yOf(minutesOf(editView.startPeriod))
        editView.layout(timeColumnWidth, editTop, timeColumnWidth + editView.measuredWidth, editTop + editView.measuredHeight)
        val now = Calendar.getInstance()
        val nowTop = yOf(now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) - currentTimeView.measuredHeight / 2
        currentTimeView.layout(0, nowTop, currentTimeView.measuredWidth, nowTop + currentTimeView.measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (hour in 0..24) {
            val y = (hour * hourHeight).toFloat()
            canvas.drawLine(timeColumnWidth.toFloat(), y, width.toFloat(), y, linePaint)
            if (hour in 1..23) {
                canvas.drawText(String.format("%02d:00", hour), 8 * density, y + textPaint.textSize / 3, textPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!showEdit) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            if (editView.isShow) {
                cancelEdit()
            } else {
                // 新建框从所点的整点开始，持续一小时
                val hour = (event.y / hourHeight).toInt().coerceIn(0, 23)
                editView.startPeriod = Period.hours(hour)
                editView.endPeriod = Period.hours(hour + 1)
                adapter?.bindCreate(editView)
                editView.visibility = View.VISIBLE
                requestLayout()
            }
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
